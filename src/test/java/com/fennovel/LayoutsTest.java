/*
 * Walks every field of the generated layout class, turns each layout name into its binding class
 * name, and calls that class's static inflate method by reflection. Inflation errors are collected
 * rather than thrown, so a single run reports every broken layout. The final count catches layouts
 * that were skipped without notice.
 */
package com.fennovel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Every layout inflates through its view binding class, so a missing view, or one of another type
 * than the code binds, fails here.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    @Test
    public void everyLayoutInflatesThroughItsBinding() throws Exception {
        int bound = 0;
        StringBuilder failures = new StringBuilder();
        for (Field layout : R.layout.class.getFields()) {
            StringBuilder name = new StringBuilder("com.fennovel.databinding.");
            // activity_main becomes ActivityMainBinding: each part between underscores is
            // capitalised, and the parts are joined.
            for (String part : layout.getName().split("_")) {
                name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
            Class<?> binding;
            try {
                binding = Class.forName(name.append("Binding").toString());
            } catch (ClassNotFoundException e) {
                // A layout with no binding class is skipped and not counted.
                continue;
            }
            // A new activity for each, since a layout may hold a fragment with a fixed id.
            AppCompatActivity context = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            LayoutInflater inflater = LayoutInflater.from(context);
            ViewGroup parent = new FrameLayout(context);
            try {
                ViewBinding result;
                try {
                    Method inflate = binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                    result = (ViewBinding) inflate.invoke(null, inflater, parent, false);
                } catch (NoSuchMethodException e) {
                    // A <merge> layout inflates into the parent it is given.
                    Method inflate = binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class);
                    result = (ViewBinding) inflate.invoke(null, inflater, new FrameLayout(context));
                }
                assertNotNull(result.getRoot());
                bound++;
            } catch (InvocationTargetException e) {
                // Unwraps the reflection and inflation wrappers down to the innermost cause for
                // the report.
                Throwable cause = e;
                while (cause.getCause() != null) {
                    cause = cause.getCause();
                }
                failures.append(layout.getName()).append(": ").append(cause).append('\n');
            }
        }
        // Comparing with the empty string makes a failure print every broken layout in its
        // message.
        assertEquals("", failures.toString());
        // Exactly 150 layouts must bind, so adding or removing a bound layout means changing this
        // number.
        assertEquals(150, bound);
    }
}
