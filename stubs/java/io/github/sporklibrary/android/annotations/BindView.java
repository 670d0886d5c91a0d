/*
 * Replacement for Spork's annotation of this name (io.github.sporklibrary, which no registry serves),
 * written from the app's own calls. The view, by id, that Spork.bind puts in this field.
 */
package io.github.sporklibrary.android.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface BindView {
    int value();
}
