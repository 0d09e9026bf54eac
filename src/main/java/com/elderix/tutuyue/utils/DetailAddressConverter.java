/*
 * Converts a list of UserData.DetailAdress objects to and from a Gson JSON string, and returns
 * null for null input in both directions. The TypeToken keeps the element type, so parsing gives
 * DetailAdress objects rather than generic maps.
 */
package com.elderix.tutuyue.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elderix.tutuyue.bean.UserData;

import java.util.List;

public class DetailAddressConverter {

    public List<UserData.DetailAdress> fromJson(String json) {
        if (json == null) {
            return null;
        }

        TypeToken<List<UserData.DetailAdress>> token = new TypeToken<List<UserData.DetailAdress>>() {};

        List<UserData.DetailAdress> detailAddress = new Gson().fromJson(json, token.getType());
        return detailAddress;
    }

    public String toJson(List<UserData.DetailAdress> detailAddress) {
        if (detailAddress == null) {
            return null;
        }
        String json = new Gson().toJson(detailAddress);
        return json;
    }
}
