/*
 * Drops the last character of a city name. It uses the full name when that contains 县 and the
 * short name otherwise, and throws if the chosen string is empty.
 */
package com.elderix.tutuyue.city.util;

/**
 * city name trimmer
 */
public class CityNameTrimmer {

    public static String trimCityName(String cityName, String cityFullName) {
        if (cityFullName.contains("县")) {
            return cityFullName.substring(0, cityFullName.length() - 1);
        }
        return cityName.substring(0, cityName.length() - 1);
    }
}
