package com.elderix.tutuyue.utils;

public class Constants {

    /**
     * Preference key: count of official tips received since the messages were last read (the one
     * MessagesFragment and SysNewsActivity read).
     */
    public static final String recentGuanfangTipKey = AppConfig.recentGuanfangTipKey;
}
