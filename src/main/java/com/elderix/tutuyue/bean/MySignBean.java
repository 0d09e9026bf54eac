/*
 * Holds seven int values, condition_one through condition_seven, each read through its own getter.
 * There are no setters, so each value is 0 unless written outside these methods.
 */
package com.elderix.tutuyue.bean;

public class MySignBean {
    /**
     * The seven fields are independent; no method combines or checks them.
     */
    private int condition_one;
    private int condition_two;
    private int condition_three;
    private int condition_four;
    private int condition_five;
    private int condition_six;
    private int condition_seven;

    public int getCondition_one() {
        return condition_one;
    }

    public int getCondition_two() {
        return condition_two;
    }

    public int getCondition_three() {
        return condition_three;
    }

    public int getCondition_four() {
        return condition_four;
    }

    public int getCondition_five() {
        return condition_five;
    }

    public int getCondition_six() {
        return condition_six;
    }

    public int getCondition_seven() {
        return condition_seven;
    }
}
