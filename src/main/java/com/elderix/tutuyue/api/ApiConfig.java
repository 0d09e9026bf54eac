/*
 * Holds the server base URL in a mutable static field.
 */
package com.elderix.tutuyue.api;

public class ApiConfig {

    public static String BASE_URL = "http://server.example:8001/";
  }
