/*
 * Logging facade whose methods all have empty bodies, so calls run but produce no output.
 */
package com.elderix.tutuyue.utils;

public class Logger {

    public static void report(Class cls, String msg) {

    }


	public static void e(String error) {

	}


	public static void e(String tag, String error) {
	}

    public static void d(String tag, String method) {

    }

    /**
     * String.valueOf turns a null argument into "null" before delegating.
     */
    public static void error(Object error) {
        e(String.valueOf(error));
    }

    public static void error(String tag, Object error) {
        e(tag, String.valueOf(error));
    }

    public static void debug(String tag, String method) {
        d(tag, method);
    }
}
