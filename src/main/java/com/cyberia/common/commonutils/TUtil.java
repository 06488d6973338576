/*
 * Creates a presenter by reflection from the generic type arguments found in an object's class
 * hierarchy. getT climbs the superclasses and stops at the first one declared with type arguments.
 * It decides there: if that argument is unusable it returns null and never looks further up.
 */
package com.cyberia.common.commonutils;

import com.cyberia.common.base.BasePresenter;

import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Creates the presenter a screen names as a type argument of its generic base class.
 */
public class TUtil {

    /**
     * Walks up from the class of o to the first parameterized superclass and creates its i-th type
     * argument with the no-argument constructor. Returns null when there is none, or when it is not
     * a concrete presenter class.
     */
    @SuppressWarnings("unchecked")
    public static <T> T getT(Object o, int i) {
        Class<?> cls = o.getClass();
        // The walk stops at Object, so a hierarchy with no generic superclass ends with null.
        while (cls != null && cls != Object.class) {
            Type type = cls.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type[] args = ((ParameterizedType) type).getActualTypeArguments();
                // An argument that is a type variable or is itself parameterized, such as
                // Presenter<X>, is not a Class, so the result is null.
                if (i >= args.length || !(args[i] instanceof Class)) {
                    return null;
                }
                Class<?> arg = (Class<?>) args[i];
                if (!BasePresenter.class.isAssignableFrom(arg) || Modifier.isAbstract(arg.getModifiers())) {
                    return null;
                }
                try {
                    // The presenter needs a no-argument constructor the caller can reach. A
                    // missing one, an inaccessible one or one that throws is logged and gives
                    // null.
                    return (T) arg.getDeclaredConstructor().newInstance();
                } catch (Exception e) {
                    LogUtils.loge("TUtil: cannot create " + arg.getName() + ": " + e);
                    return null;
                }
            }
            cls = cls.getSuperclass();
        }
        return null;
    }
}
