/*
 * Turns a city's index string into the label for its group: an uppercased Latin first letter, 热门
 * for a leading "1", and 定位 for empty input, a leading "0" or anything else.
 */
package com.elderix.tutuyue.city.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * city index letter
 */
public class CityIndexUtils {

    public static String getIndexLetter(String indexLetter) {
        if (TextUtils.isEmpty(indexLetter)) {
            return "定位";
        }

        // 第一个字母
        String firstWorld = indexLetter.substring(0, 1);
        Pattern pattern = Pattern.compile("^[A-Za-z]+$");
        // For example, "beijing" gives "B". A leading digit other than 0 or 1, or a non-Latin
        // character, falls through to the final 定位 return.
        if (pattern.matcher(firstWorld).matches()) return firstWorld.toUpperCase();
        else if ("0".equals(firstWorld)) return "定位";
        else if ("1".equals(firstWorld)) return "热门";
        return "定位";
    }
}
