package com.elderix.libbase.http.interceptor;

/**
 * Log levels of the debug interceptor HttpClient.enableDebug adds.
 */
public class LoggingInterceptor {

    public enum Level {
        NONE, BASIC, HEADERS, BODY
    }
}
