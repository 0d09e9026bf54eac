/*
 * Collects a call rating to send: the call id, the rating user, the grade and label. It has
 * setters only, so whatever sends it reads the fields without getters.
 */
package com.elderix.tutuyue.bean;

public class CallCommentBean {
    private String call_one_id;
    private String grade_user;
    /**
     * The grade is a String here, while CallComentResponce holds it as an int.
     */
    private String user_grade;
    private String userid;
    private String user_grade_lable_id;

    public void setCall_one_id(String call_one_id) {
        this.call_one_id = call_one_id;
    }

    public void setGrade_user(String grade_user) {
        this.grade_user = grade_user;
    }

    public void setUser_grade(String user_grade) {
        this.user_grade = user_grade;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setUser_grade_lable_id(String user_grade_lable_id) {
        this.user_grade_lable_id = user_grade_lable_id;
    }
}
