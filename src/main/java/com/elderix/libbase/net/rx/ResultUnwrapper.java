/*
 * Extracts the data payload from an HttpResult for an RxJava map step. When the payload is an
 * ApiResult, it also copies the result's cancelled flag onto it.
 */
package com.elderix.libbase.net.rx;

import com.elderix.libbase.http.model.ApiResult;
import com.elderix.libbase.net.model.result.HttpResult;

import io.reactivex.functions.Function;

public class ResultUnwrapper<T> implements Function {

    @Override
    public Object apply(Object o) throws Exception {
        return unwrap((HttpResult) o);
    }

    /**
     * 解包
     *
     * @param result the result
     * @return the data
     */
    public T unwrap(HttpResult<T> result) {
        T data = result.data;
        // Payloads of any other type pass through unchanged and carry no cancelled flag.
        if (data instanceof ApiResult) {
            ApiResult apiResult = (ApiResult) data;
            apiResult.setCancelled(result.cancelled);
        }
        return data;
    }
}
