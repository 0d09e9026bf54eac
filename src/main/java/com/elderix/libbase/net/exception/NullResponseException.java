package com.elderix.libbase.net.exception;

/**
 * An empty response body where a JSON envelope was expected.
 */
public class NullResponseException extends RuntimeException {

    public NullResponseException(String message) {
        super(message);
    }
}
