package com.bravivo.tuyida.common.base;

import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

/**
 * EventBus rejects a subscriber without @Subscribe methods, so the base classes register only the
 * screens that declare one.
 */
final class Subscribers {

    private Subscribers() {
    }

    /** Whether the target's class, or one of its superclasses below base, declares an @Subscribe method. */
    static boolean declaredBelow(Object target, Class<?> base) {
        // Only classes below base are checked, so target must be a subclass of base;
        // getDeclaredMethods skips inherited methods, so each class is walked.
        for (Class<?> c = target.getClass(); c != base; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Subscribe.class)) {
                    return true;
                }
            }
        }
        return false;
    }
}
