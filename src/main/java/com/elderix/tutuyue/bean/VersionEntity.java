/*
 * Carries a version string and a URL, exposed read-only through getters.
 */
package com.elderix.tutuyue.bean;

public class VersionEntity {
    private String version;
    private String url;

    public String getVersion() {
        return version;
    }

    public String getUrl() {
        return url;
    }
}
