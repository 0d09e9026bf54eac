/*
 * Gson adapter that writes byte arrays as one Base64 string and reads them back, instead of Gson's
 * default JSON array of numbers.
 */
package com.elderix.tutuyue.utils;

import android.util.Base64;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * byte[]类型转换器
 */
class ByteArrayAdapter implements JsonSerializer<byte[]>, JsonDeserializer<byte[]> {

    // 对象转换为JsonElement
    @Override
    public JsonElement serialize(byte[] src, Type typeOfSrc, JsonSerializationContext context) {
        // Base64.DEFAULT inserts line breaks into long output, and decoding with the same flag
        // accepts them.
        String str = Base64.encodeToString(src, Base64.DEFAULT);
        return new JsonPrimitive(str);
    }

    // JsonElement转换为对象
    @Override
    public byte[] deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        // Objects and arrays are rejected with a JsonParseException before any decoding is tried.
        if (!(json instanceof JsonPrimitive)) {
            throw new JsonParseException("The date should be a string value");
        }

        return Base64.decode(json.getAsString(), Base64.DEFAULT);
    }
}
