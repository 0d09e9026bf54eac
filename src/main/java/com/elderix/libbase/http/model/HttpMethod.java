package com.elderix.libbase.http.model;

/**
 * GET | POST | PUT | DELET | HEAD | OPTIONS | TRACE | CONNECT
 */
public enum HttpMethod {
    /**
     * DELET is matched by this name in JsonRequest.buildCall.
     */
    POST, GET, PUT,OPTIONS, HEAD, TRACE, CONNECT,DELET
}
