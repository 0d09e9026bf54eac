package com.elderix.libbase.http.callback.impl;

import com.elderix.libbase.http.callback.Callback;
import com.elderix.libbase.http.model.ApiResult;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

/**
 * Carries a callback together with the envelope type its response is parsed into. Subclass it
 * anonymously: the envelope class is read from the first type argument, the data type from the
 * callback's own type argument (Object when the callback is raw).
 */
public abstract class TypeCallback<R extends ApiResult<T>, T> {

    private final Callback<T> callback;
    private final Type type;

    public TypeCallback(Callback<T> callback) {
        this.callback = callback;
        this.type = envelopeOf(dataTypeOf(callback.getClass()));
    }

    public TypeCallback(Type type) {
        this.callback = null;
        this.type = type;
    }

    public Type getType() {
        return type;
    }

    /**
     * Null when the request was built from a type alone.
     */
    public Callback<T> getCallback() {
        return callback;
    }

    private Type envelopeOf(final Type dataType) {
        Type declared = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        final Type raw = declared instanceof ParameterizedType ? ((ParameterizedType) declared).getRawType() : declared;
        return new ParameterizedType() {
            @Override
            public Type[] getActualTypeArguments() {
                return new Type[]{dataType};
            }

            @Override
            public Type getRawType() {
                return raw;
            }

            @Override
            public Type getOwnerType() {
                return null;
            }
        };
    }

    private static Type dataTypeOf(Class<?> cls) {
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            Type found = concreteArgument(c.getGenericSuperclass());
            for (Type i : c.getGenericInterfaces()) {
                if (found == null) {
                    found = concreteArgument(i);
                }
            }
            if (found != null) {
                return found;
            }
        }
        return Object.class;
    }

    private static Type concreteArgument(Type type) {
        if (type instanceof ParameterizedType) {
            Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (!(arg instanceof TypeVariable)) {
                return arg;
            }
        }
        return null;
    }
}
