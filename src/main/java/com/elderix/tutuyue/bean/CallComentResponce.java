/*
 * Read-only result of rating a call: the call id, an integer grade and a grade label id.
 */
package com.elderix.tutuyue.bean;

public class CallComentResponce {
    private String call_one_id;
    private int user_grade;
    private String user_grade_lable_id;

    public String getCall_one_id() {
        return call_one_id;
    }

    public int getUser_grade() {
        return user_grade;
    }

    public String getUser_grade_lable_id() {
        return user_grade_lable_id;
    }
}
