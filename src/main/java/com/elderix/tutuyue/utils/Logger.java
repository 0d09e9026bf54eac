package com.elderix.tutuyue.utils;

/**
 * Every method has an empty body, so calls have no effect.
 */
public class Logger {

    public static void report(Class cls, String msg) {

    }


	public static void e(String error) {

	}


	public static void e(String tag, String error) {
	}

    public static void d(String tag, String method) {

    }
}
