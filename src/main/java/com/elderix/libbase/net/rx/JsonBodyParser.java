/*
 * Parses an HTTP response body into an ApiResult through a Gson type adapter, as an RxJava map
 * function. apply only casts its input and delegates to parseBody.
 */
package com.elderix.libbase.net.rx;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.JsonIOException;
import com.elderix.libbase.http.model.ApiResult;
import com.elderix.libbase.net.exception.NullResponseException;

import io.reactivex.functions.Function;

import okhttp3.ResponseBody;

public class JsonBodyParser<T> implements Function {

    private final Gson converter;
    private final TypeAdapter<ApiResult<T>> adapter;

    public JsonBodyParser(TypeAdapter<ApiResult<T>> adapter, Gson converter) {
        this.converter = converter;
        this.adapter = adapter;
    }

    @Override
    public Object apply(Object o) throws Exception {
        return parseBody((ResponseBody) o);
    }

    public ApiResult<T> parseBody(ResponseBody value) {
        ApiResult<T> result = null;
        // Every failure, whether an empty body, bad JSON or trailing content, is printed and
        // swallowed, so the caller gets null instead of an exception.
        try {

            JsonReader jsonReader = converter.newJsonReader(value.charStream());
            // Only a body known to be empty reports 0; an unknown length is -1 and still goes on
            // to parsing.
            if(value.contentLength()==0){
                throw new NullResponseException("Respons is null ...");
            }
            result = adapter.read(jsonReader);
            // Requiring END_DOCUMENT rejects a valid object that is followed by extra tokens.
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            }
        } catch (final Exception e) {
            e.printStackTrace();
        } finally {
            // The body is closed on every path, including after a parse failure.
            value.close();
        }
        return result;
    }
}
