/*
 * Wraps two read-only lists, the activity data entries and the activity money entries.
 */
package com.elderix.tutuyue.bean;

import java.util.List;

public class LotteryGiftResponse {
    private List<ActiDataBean> acti_data;
    private List<ActiMoneyData> acti_money;

    public List<ActiDataBean> getActi_data() {
        return acti_data;
    }

    public List<ActiMoneyData> getActi_money() {
        return acti_money;
    }
}
