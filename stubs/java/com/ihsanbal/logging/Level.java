// Stand-in for the ihsanbal LoggingInterceptor Level: how much of each call is logged.
package com.ihsanbal.logging;

public enum Level {
    NONE,
    BASIC,
    HEADERS,
    BODY
}
