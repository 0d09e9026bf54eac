package com.elderix.tutuyue.utils;

public class Constants {

    /**
     * Preference key: count of official tips received since the messages were last read.
     */
    public static final String recentGuanfangTipKey = "recentGuanfangTipKey";
}
