/*
 * Declares the Retrofit endpoints as overloads that differ by argument type, so the Java compiler
 * picks form, raw or multipart encoding from the static type the caller passes. Each call returns
 * a cold Observable that runs the request only when it is subscribed to.
 */
package com.elderix.libbase.http.service;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * The calls JsonRequest and BodyRequest build. The url is relative to the global base url or
 * absolute; every call gives the raw response body.
 */
public interface HttpService {

    /**
     * Each map entry becomes one url-encoded form field; Retrofit rejects a null value in the map.
     */
    @FormUrlEncoded
    @POST
    Observable<ResponseBody> post(@HeaderMap Map<String, String> headers, @Url String url, @FieldMap Map<String, String> fields);

    @POST
    Observable<ResponseBody> post(@HeaderMap Map<String, String> headers, @Url String url, @retrofit2.http.Body RequestBody body);

    /**
     * Each part carries its own name and headers, so files and text fields can be mixed in one
     * request.
     */
    @Multipart
    @POST
    Observable<ResponseBody> post(@HeaderMap Map<String, String> headers, @Url String url, @Part List<MultipartBody.Part> parts);

    @POST
    Observable<ResponseBody> postBody(@HeaderMap Map<String, String> headers, @Url String url, @retrofit2.http.Body RequestBody body);

    /**
     * Each map key is used as the part name and its value as the part body.
     */
    @Multipart
    @POST
    Observable<ResponseBody> postForm(@HeaderMap Map<String, String> headers, @Url String url, @PartMap Map<String, RequestBody> parts);

    /**
     * The query map entries are appended to the url as query parameters, after any already in it.
     */
    @GET
    Observable<ResponseBody> get(@HeaderMap Map<String, String> headers, @Url String url, @QueryMap Map<String, String> query);

    @DELETE
    Observable<ResponseBody> delete(@HeaderMap Map<String, String> headers, @Url String url, @QueryMap Map<String, String> query);

    @PUT
    Observable<ResponseBody> put(@HeaderMap Map<String, String> headers, @Url String url, @retrofit2.http.Body RequestBody body);

    @FormUrlEncoded
    @PUT
    Observable<ResponseBody> put(@HeaderMap Map<String, String> headers, @Url String url, @FieldMap Map<String, String> fields);
}
