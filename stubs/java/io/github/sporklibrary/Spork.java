/*
 * Replacement for Spork (io.github.sporklibrary), which no registry serves, written from the app's
 * own calls: Spork.bind(object) on activities, fragments and adapters sets an activity's
 * @BindLayout content view, then fills each @BindView field with the view of that id and hands each
 * @BindClick view's clicks to its method. An object without these annotations is left as it is.
 */
package io.github.sporklibrary;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import io.github.sporklibrary.android.annotations.BindClick;
import io.github.sporklibrary.android.annotations.BindLayout;
import io.github.sporklibrary.android.annotations.BindView;

public final class Spork {

    private Spork() {
    }

    public static void bind(Object object) {
        BindLayout layout = object.getClass().getAnnotation(BindLayout.class);
        if (layout != null && object instanceof Activity) {
            ((Activity) object).setContentView(layout.value());
        }
        for (Class<?> type = object.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                BindView bindView = field.getAnnotation(BindView.class);
                if (bindView != null) {
                    field.setAccessible(true);
                    try {
                        field.set(object, find(object, bindView.value()));
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
            for (final Method method : type.getDeclaredMethods()) {
                BindClick bindClick = method.getAnnotation(BindClick.class);
                if (bindClick != null) {
                    method.setAccessible(true);
                    for (int id : bindClick.value()) {
                        find(object, id).setOnClickListener(view -> invoke(object, method));
                    }
                }
            }
        }
    }

    private static View find(Object object, int id) {
        View view = null;
        android.content.res.Resources resources = null;
        if (object instanceof Activity) {
            view = ((Activity) object).findViewById(id);
            resources = ((Activity) object).getResources();
        } else if (object instanceof Fragment && ((Fragment) object).getView() != null) {
            view = ((Fragment) object).getView().findViewById(id);
            resources = ((Fragment) object).getResources();
        }
        if (view == null) {
            throw new IllegalStateException("No view " + (resources != null ? resources.getResourceEntryName(id) : id)
                    + " in " + object.getClass().getName());
        }
        return view;
    }

    private static void invoke(Object object, Method method) {
        try {
            method.invoke(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new IllegalStateException(cause);
        }
    }
}
