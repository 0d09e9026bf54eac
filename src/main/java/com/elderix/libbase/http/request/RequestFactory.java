/*
 * Creates JSON-style POST and GET requests and a body-carrying POST request.
 */
package com.elderix.libbase.http.request;

public interface RequestFactory {

    JsonRequest post(String url);

    JsonRequest get(String url);

    BodyRequest postBody(String url);
}
