package com.elderix.project.data.http;

import java.io.IOException;

import u5e6e.u5d85;
import u5e6e.u5d8e;

/**
 * 拦截器
 */

public class ProceedInterceptor implements u5d85 {
    @Override
    public u5d8e 幩(u5d85.u5e69_2 chain) throws IOException {
        // Adds nothing of its own: the chain's result is returned untouched.
        u5d8e response = chain.幯(chain.anS());
        return response;
    }
}
