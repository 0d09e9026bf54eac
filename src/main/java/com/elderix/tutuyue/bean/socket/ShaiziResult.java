/*
 * Read-only holder of five String fields, one to five, named as in GameResult.DaGameAllBean; each
 * stays null until filled directly.
 */
package com.elderix.tutuyue.bean.socket;

public class ShaiziResult {
    private String one;
    private String two;
    private String three;
    private String four;
    private String five;

    public String getOne() {
        return one;
    }

    public String getTwo() {
        return two;
    }

    public String getThree() {
        return three;
    }

    public String getFour() {
        return four;
    }

    public String getFive() {
        return five;
    }
}
