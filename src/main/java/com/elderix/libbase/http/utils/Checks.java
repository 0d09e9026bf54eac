package com.elderix.libbase.http.utils;

public final class Checks {

    private Checks() {
    }

    /**
     * Returns the value, or throws NullPointerException with the message when it is null.
     */
    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
