package com.elderix.tutuyue.bean.socket;

/**
 * Completes the profile after sign-up; answered with L2 (handleL2). The code argument is the
 * invitation code, "0" when none was entered.
 */
public class EditInfoCmd {
    private String userId;
    private int sex;
    private String nickName;
    private String birth;
    private String code;

    public EditInfoCmd(String userId, int sex, String nickName, String birth, String code) {
        this.userId = userId;
        this.sex = sex;
        this.nickName = nickName;
        this.birth = birth;
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u03b1|" + userId + "-" + 0 + "|" + "L2" + "|" + sex + "-" + nickName + "-" + birth + "-" + code + "|\u03b3";
    }
}
