/*
 * Builds a new request on each call: post and get give a JsonRequest with POST or GET, and
 * postBody gives a BodyRequest with POST.
 */
package com.elderix.libbase.http.request;

import com.elderix.libbase.http.model.HttpMethod;

public class RequestFactoryImpl implements RequestFactory {

    @Override
    public JsonRequest post(String url) {
        return new JsonRequest(url, HttpMethod.POST);
    }

    @Override
    public JsonRequest get(String url) {
        return new JsonRequest(url, HttpMethod.GET);
    }

    @Override
    public BodyRequest postBody(String url) {
        return new BodyRequest(url, HttpMethod.POST);
    }
}
