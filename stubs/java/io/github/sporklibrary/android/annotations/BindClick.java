/*
 * Replacement for Spork's annotation of this name (io.github.sporklibrary, which no registry serves),
 * written from the app's own calls. The views, by id, whose clicks Spork.bind hands to this method (no arguments).
 */
package io.github.sporklibrary.android.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface BindClick {
    int[] value();
}
