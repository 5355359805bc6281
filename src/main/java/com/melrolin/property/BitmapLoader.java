package com.melrolin.property;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Member;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;

/**
 * Reflection helpers of BeanProperty.
 */
class BitmapLoader {

    /**
     * Opens a non-public member, or one of a non-public class, to reflective access.
     */
    static void makeAccessible(AccessibleObject object) {
        Member member = (Member) object;
        if ((!Modifier.isPublic(member.getModifiers())
                || !Modifier.isPublic(member.getDeclaringClass().getModifiers()))
                && !object.isAccessible()) {
            object.setAccessible(true);
        }
    }

    /**
     * The class a type erases to: the raw type of a parameterized type, the array class of a
     * generic array, the first bound of a type variable or wildcard.
     */
    static Class getRawClass(Type type) {
        if (type instanceof Class)
            return (Class) type;
        if (type instanceof ParameterizedType)
            return getRawClass(((ParameterizedType) type).getRawType());
        if (type instanceof GenericArrayType)
            return java.lang.reflect.Array.newInstance(
                    getRawClass(((GenericArrayType) type).getGenericComponentType()), 0).getClass();
        if (type instanceof TypeVariable) {
            Type[] bounds = ((TypeVariable) type).getBounds();
            return bounds.length == 0 ? Object.class : getRawClass(bounds[0]);
        }
        if (type instanceof WildcardType) {
            Type[] bounds = ((WildcardType) type).getUpperBounds();
            return bounds.length == 0 ? Object.class : getRawClass(bounds[0]);
        }
        return Object.class;
    }

    /**
     * Whether the type is parameterized itself or is a class whose superclass chain holds a
     * parameterized type.
     */
    static boolean hasParameterizedType(Type type) {
        return getParameterizedType(type) != null;
    }

    /**
     * The type itself if parameterized, else the nearest parameterized superclass, else null.
     */
    static Type getParameterizedType(Type type) {
        while (type != null) {
            if (type instanceof ParameterizedType)
                return type;
            if (!(type instanceof Class))
                return null;
            type = ((Class) type).getGenericSuperclass();
        }
        return null;
    }
}
