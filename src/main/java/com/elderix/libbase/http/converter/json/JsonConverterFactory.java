/*
 * Turns response bodies into objects of the requested type, and request values into JSON bodies,
 * both through the one Gson passed in.
 */
package com.elderix.libbase.http.converter.json;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Retrofit converter on the given Gson (JsonUtils.getGson: null strings and numbers read as
 * defaults). Bodies are sent as UTF-8 JSON.
 */
public class JsonConverterFactory extends Converter.Factory {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final Gson gson;

    public JsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // The adapter is looked up once per type when Retrofit asks for a converter, then reused
        // for every response of that type.
        final TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return (Converter<ResponseBody, Object>) body -> {
            try {
                return adapter.read(gson.newJsonReader(body.charStream()));
            } finally {
                body.close();
            }
        };
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        // Serialising with the declared type keeps generic arguments, such as the element type of
        // a List<String> parameter, that the runtime class of the value would lose.
        return (Converter<Object, RequestBody>) value -> RequestBody.create(JSON, gson.toJson(value, type));
    }
}
