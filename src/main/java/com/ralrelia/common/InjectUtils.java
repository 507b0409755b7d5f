/*
 * Binds views by reflection. inject walks the target's class and each superclass up to Object,
 * sets every ViewInject field to the view found by its id under the root, and hooks every OnClick
 * method to the views whose ids it lists. ButterKnife then binds the same target against the same
 * root, so both kinds of annotation can sit on one class. Click listeners go through invoke, which
 * picks the call shape from the method's parameter count.
 */
package com.ralrelia.common;

import android.app.Activity;
import android.view.View;

import com.ralrelia.common.inject.annotation.ViewInject;
import com.ralrelia.common.inject.annotation.event.OnClick;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import butterknife.ButterKnife;

/**
 * Binds a target's {@link ViewInject} fields and {@link OnClick} methods to the views found under
 * a root view, and runs the target's ButterKnife binding (its generated _ViewBinding) when it has
 * one.
 */
public class InjectUtils {

    /** Injects an activity from its window, or a view from itself. */
    public static void inject(Object target) {
        // An activity is searched from its decor view, so its content view must already be set.
        // Any other target must itself be a View, or the cast throws ClassCastException.
        View root = target instanceof Activity ? ((Activity) target).getWindow().getDecorView() : (View) target;
        inject(target, root);
    }

    /**
     * Injects the target from the views under root. Ids that are not under root are skipped, so
     * a field already set from another root keeps its view.
     */
    public static void inject(final Object target, View root) {
        // Walking the superclasses picks up annotated members declared in base classes, because
        // getDeclaredFields and getDeclaredMethods each see only one class.
        for (Class<?> cls = target.getClass(); cls != null && cls != Object.class; cls = cls.getSuperclass()) {
            for (Field field : cls.getDeclaredFields()) {
                ViewInject viewInject = field.getAnnotation(ViewInject.class);
                if (viewInject == null) {
                    continue;
                }
                View view = root.findViewById(viewInject.value());
                if (view != null) {
                    try {
                        field.setAccessible(true);
                        // setAccessible allows private fields to be set. If the field's type does
                        // not accept the view, Field.set throws IllegalArgumentException.
                        field.set(target, view);
                    } catch (IllegalAccessException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
            for (final Method method : cls.getDeclaredMethods()) {
                OnClick onClick = method.getAnnotation(OnClick.class);
                if (onClick == null) {
                    continue;
                }
                // Made accessible once per method, before any listener can call it.
                method.setAccessible(true);
                for (int id : onClick.value()) {
                    View view = root.findViewById(id);
                    if (view != null) {
                        // Each found id gets its own listener that calls the same method. Running
                        // inject again on the same view replaces the earlier listener.
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                invoke(method, target, v);
                            }
                        });
                    }
                }
            }
        }
        ButterKnife.bind(target, root);
    }

    private static void invoke(Method method, Object target, View v) {
        try {
            // A method with no parameters is called bare. Any other method is called with the
            // clicked view alone, so it must take exactly one parameter that accepts a View.
            if (method.getParameterTypes().length == 0) {
                method.invoke(target);
            } else {
                method.invoke(target, v);
            }
        } catch (Exception e) {
            // Reflective failures are rethrown unchecked on the clicking thread. This includes an
            // exception thrown inside the handler, which arrives wrapped in
            // InvocationTargetException.
            throw new RuntimeException(e);
        }
    }
}
