/*
 * Lets Retrofit convert bodies to and from JSON using a Gson instance supplied by the caller. For
 * each declared body type, the factory asks Gson for a TypeAdapter and wraps it. Outgoing values
 * are written as UTF-8 JSON and sent with an application/json content type. Incoming bodies are
 * read from the body's character stream, and the body is closed afterwards. Both converters
 * implement the raw Converter type and cast the value inside convert.
 */
package com.elderix.tutuyue.widget;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 使用Gson解析数据
 */
public class GsonConverterFactory extends Converter.Factory {
    public static GsonConverterFactory create(Gson gson) {
        return new GsonConverterFactory(gson);
    }
    private final Gson gson;

    private GsonConverterFactory(Gson gson) {
        // A null Gson is rejected when the factory is created, instead of failing later on the
        // first conversion.
        if (gson == null) {
            throw new NullPointerException("gson == null");
        }
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonResponseBodyConverter<>(gson, adapter);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[]
            methodAnnotations, Retrofit retrofit) {
        // Gson returns an adapter for any type it can handle by reflection, so this factory claims
        // every request body type Retrofit asks it about.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonRequestBodyConverter<>(gson, adapter);
    }

    public class GsonRequestBodyConverter<T> implements Converter {
        private final MediaType mediaType = MediaType.parse("application/json; charset=UTF-8");
        private final Charset UTF_8 = Charset.forName("UTF-8");
        private final Gson gson;
        private final TypeAdapter<T> adapter;

        @Override
        public Object convert(Object value) throws IOException {
            return toRequestBody((T)value);
        }

        GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
            this.gson = gson;
            this.adapter = adapter;
        }

        public RequestBody toRequestBody(T value)throws IOException {
            Buffer buffer = new Buffer();
            OutputStreamWriter writer = new OutputStreamWriter(buffer.outputStream(), UTF_8);
            JsonWriter jsonWriter = gson.newJsonWriter(writer);
            // Lenient mode lets the writer emit values that strict JSON forbids, such as NaN or
            // infinite numbers, instead of throwing.
            jsonWriter.setLenient(true);
            adapter.write(jsonWriter, value);
            // Closing the writer flushes the OutputStreamWriter into the buffer. Without this,
            // bytes still held in the writer would be missing from readByteString.
            jsonWriter.close();
            return RequestBody.create(mediaType, buffer.readByteString());
        }
    }

    public class GsonResponseBodyConverter<T> implements Converter {
        private final Gson gson;
        private final TypeAdapter<T> adapter;

        @Override
        public Object convert(Object value) throws IOException {
            return fromResponseBody((ResponseBody) value);
        }

        GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
            this.gson = gson;
            this.adapter = adapter;
        }

        public T fromResponseBody(ResponseBody value) throws IOException {
            JsonReader jsonReader = gson.newJsonReader(value.charStream());
            // Lenient reading accepts input that strict JSON rejects, such as unquoted names,
            // single-quoted strings and a bare top-level value.
            jsonReader.setLenient(true);
            try {
                T result = adapter.read(jsonReader);
                return result;
            } finally {
                value.close();
            }
        }
    }
}
