/*
 * Holds a raw type, owner type and type arguments as a ParameterizedType, so generic types can be
 * rebuilt from parts at run time. Instances compare and hash by those three parts, which lets them
 * stand beside the platform's own ParameterizedType objects in equality checks and hashed
 * collections.
 */
package com.melrolin.property;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;

/**
 * A parameterized type built at run time, for a generic type whose type variables have been
 * replaced by actual types.
 */
public class Rank implements ParameterizedType {

    private final Type[] actualTypeArguments;
    private final Type ownerType;
    private final Type rawType;

    public Rank(Type[] actualTypeArguments, Type ownerType, Type rawType) {
        this.actualTypeArguments = actualTypeArguments;
        this.ownerType = ownerType;
        this.rawType = rawType;
    }

    @Override
    public Type[] getActualTypeArguments() {
        // The stored array itself is returned, not a copy, so changing its elements changes equals
        // and hashCode of this instance.
        return actualTypeArguments;
    }

    @Override
    public Type getOwnerType() {
        return ownerType;
    }

    @Override
    public Type getRawType() {
        return rawType;
    }

    @Override
    public boolean equals(Object o) {
        // Any ParameterizedType may be equal, not only another Rank, as long as the arguments,
        // owner and raw type all match.
        if (!(o instanceof ParameterizedType))
            return false;
        ParameterizedType other = (ParameterizedType) o;
        return Arrays.equals(actualTypeArguments, other.getActualTypeArguments())
                && (ownerType == null ? other.getOwnerType() == null : ownerType.equals(other.getOwnerType()))
                && (rawType == null ? other.getRawType() == null : rawType.equals(other.getRawType()));
    }

    @Override
    public int hashCode() {
        // XORs the three parts' hashes, counting a null part as 0, so instances that equals treats
        // as equal hash alike.
        return Arrays.hashCode(actualTypeArguments) ^ (ownerType == null ? 0 : ownerType.hashCode())
                ^ (rawType == null ? 0 : rawType.hashCode());
    }
}
