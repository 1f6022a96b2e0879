/*
 * Lets one object inject any target without the caller knowing the target's concrete type. The
 * constructor indexes, once, every public void method of the component that takes a single
 * parameter, keyed by that parameter's type. inject then climbs the target's class chain and calls
 * the first match, so a subclass without its own method is injected through its parent's method.
 */
package com.normetix.common;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * Calls the component's inject(X) method whose parameter is the target's class or its nearest
 * superclass, so callers need not know the concrete type.
 */
public class ComponentReflectionInjector<T> {
    private final Class<T> componentClass;
    private final T component;
    private final Map<Class<?>, Method> methods = new HashMap<>();

    public ComponentReflectionInjector(Class<T> componentClass, T component) {
        this.componentClass = componentClass;
        this.component = component;
        for (Method method : componentClass.getMethods()) {
            Class<?>[] params = method.getParameterTypes();
            if (params.length == 1 && method.getReturnType() == void.class) {
                // If two methods share a parameter type, the one seen later replaces the earlier
                // one.
                methods.put(params[0], method);
            }
        }
    }

    public void inject(Object target) {
        Class<?> targetClass = target.getClass();
        Method method = null;
        // Only superclasses are searched, not interfaces. Example: for a target of class B extends
        // A with only inject(A) indexed, B misses and A matches.
        while (method == null && targetClass != null) {
            method = methods.get(targetClass);
            targetClass = targetClass.getSuperclass();
        }
        if (method == null) {
            throw new IllegalArgumentException(String.format("No inject method for %s in %s",
                    target.getClass().getName(), componentClass.getName()));
        }
        try {
            method.invoke(component, target);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            // Unwraps the exception thrown by the inject method itself, so callers see the
            // original runtime exception instead of a reflection wrapper.
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new RuntimeException(cause);
        }
    }
}
