/*
 * Totals, failures, success rate and money arrive as strings with getters only. Type is the single
 * field callers can set.
 */
package com.elderix.project.model.data;

public class SkillAccpetPerData {
    private String totalNumber;
    private String failNumber;
    /**
     * Held as text; nothing here derives it from the total and fail counts.
     */
    private String successRate;
    private String moneyAll;
    private int type;

    public String getTotalNumber() {
        return totalNumber;
    }

    public String getFailNumber() {
        return failNumber;
    }

    public String getSuccessRate() {
        return successRate;
    }

    public String getMoneyAll() {
        return moneyAll;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
