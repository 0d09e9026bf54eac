/*
 * Gives Gson read and write adapters for String, Integer, Double, Float and Long that turn a JSON
 * null into a default value instead of null. create matches the requested raw class exactly and
 * returns a new adapter for it, or null so Gson falls back to its other factories. Each adapter's
 * read checks for a null token first, consumes it and returns the default; otherwise it reads the
 * value with JsonReader. Writes pass the value to JsonWriter unchanged.
 */
package com.elderix.libbase.json;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * String/Integer/Double/Float/Long 类型适配，null 时返回默认值
 */
public class PrimitiveTypeAdapterFactory implements TypeAdapterFactory {

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {

        // Exact class comparison matches only the boxed types, so fields declared as int, long,
        // double or float keep Gson's built-in handling.
        Class<?> rawType = type.getRawType();
        if (rawType == String.class) return (TypeAdapter<T>) new StringAdapter();
        if (rawType == Integer.class) return (TypeAdapter<T>) new IntegerAdapter();
        if (rawType == Double.class) return (TypeAdapter<T>) new DoubleAdapter();
        if (rawType == Float.class) return (TypeAdapter<T>) new FloatAdapter();
        if (rawType == Long.class) return (TypeAdapter<T>) new LongAdapter();
        return null;
    }

    class StringAdapter extends TypeAdapter<Object> {
        @Override
        public void write(JsonWriter writer, Object value) throws IOException {
            writeString(writer, (String) value);
        }

        @Override
        public Object read(JsonReader reader) throws IOException {
            return readString(reader);
        }

        public String readString(JsonReader reader) throws IOException {

            // A null value is consumed and read as "".
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return "";
            }

            String result;
            try {
               // nextString also accepts numbers and returns their text, so 12 reads as "12".
               result = reader.nextString();
            } catch (Exception e) {
                // 非字符串值按JSON文本返回
                JsonParser parser = new JsonParser();
                // nextString throws before consuming a boolean, object or array, so the parser
                // still reads that whole value; for example true gives "true" and {"a":1} gives
                // its JSON text.
                JsonElement parse = parser.parse(reader);
                result = JsonUtils.getGson().toJson(parse);
            }
            return result;
        }

        public void writeString(JsonWriter writer, String value) throws IOException {
            // JsonWriter writes a JSON null for a null value.
            writer.value(value);
        }
    }

    class IntegerAdapter extends TypeAdapter<Object> {
        @Override
        public void write(JsonWriter writer, Object value) throws IOException {
            writeInteger(writer, (Integer) value);
        }

        @Override
        public Object read(JsonReader reader) throws IOException {
            return readInteger(reader);
        }

        public void writeInteger(JsonWriter writer, Integer value) throws IOException {
            writer.value(value);
        }

        public Integer readInteger(JsonReader reader) throws IOException {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                // Null reads as 0; a quoted number such as "7" also reads as 7, while a fractional
                // value such as 1.5 makes nextInt throw NumberFormatException.
                return 0;
            }
            return reader.nextInt();
        }
    }

    class DoubleAdapter extends TypeAdapter<Object> {
        @Override
        public void write(JsonWriter writer, Object value) throws IOException {
            writeDouble(writer, (Double) value);
        }

        @Override
        public Object read(JsonReader reader) throws IOException {
            return readDouble(reader);
        }

        public void writeDouble(JsonWriter writer, Double value) throws IOException {
            writer.value(value);
        }

        public Double readDouble(JsonReader reader) throws IOException {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                // Null reads as 0.0; nextDouble also accepts quoted numbers such as "2.5".
                return 0.0D;
            }
            return reader.nextDouble();
        }
    }

    class LongAdapter extends TypeAdapter<Object> {
        @Override
        public void write(JsonWriter writer, Object value) throws IOException {
            writeLong(writer, (Long) value);
        }

        @Override
        public Object read(JsonReader reader) throws IOException {
            return readLong(reader);
        }

        public void writeLong(JsonWriter writer, Long value) throws IOException {
            writer.value(value);
        }

        public Long readLong(JsonReader reader) throws IOException {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                // Null reads as 0L; nextLong, like nextInt, rejects a value with a fractional
                // part.
                return 0L;
            }
            return reader.nextLong();
        }
    }

    class FloatAdapter extends TypeAdapter<Object> {
        @Override
        public void write(JsonWriter writer, Object value) throws IOException {
            writeFloat(writer, (Float) value);
        }

        @Override
        public Object read(JsonReader reader) throws IOException {
            return readFloat(reader);
        }

        public void writeFloat(JsonWriter writer, Float value) throws IOException {
            writer.value(value);
        }

        public Float readFloat(JsonReader reader) throws IOException {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return 0.0F;
            }
            // Null reads as 0.0F; otherwise the value is read as a double and narrowed through its
            // decimal text: 3.14159 gives "3.14159", then 3.14159f.
            String result = String.valueOf(reader.nextDouble());
            return Float.parseFloat(result);
        }
    }
}
