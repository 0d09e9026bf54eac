/*
 * Converts between objects and JSON through a Gson that writes nulls, parses leniently and
 * replaces null boxed primitives and strings with defaults.
 */
package com.elderix.libbase.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class JsonUtils {

    public static Gson getGson(){

        return new GsonBuilder().serializeNulls().setLenient()
                .registerTypeAdapterFactory(new PrimitiveTypeAdapterFactory()).create();
    }

    public static String toJson(Object object) {
        return getGson().toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> cls) {
        return getGson().fromJson(json, cls);
    }

    public static <T> Map<String, T> fromJsonMap(String json, Class<T> cls) {
        // Example: fromJsonMap("{\"a\":null}", Integer.class) gives {a=0}, since the adapter
        // factory maps null to 0.
        return getGson().fromJson(json, TypeToken.getParameterized(Map.class, String.class, cls).getType());
    }
}
