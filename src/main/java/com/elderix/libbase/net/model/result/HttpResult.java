package com.elderix.libbase.net.model.result;

/**
 * A parsed result and whether its request was cancelled (ResultUnwrapper copies the flag onto it).
 */
public class HttpResult<T> {

    public T data;

    public boolean cancelled;
}
