/*
 * Gathers the facts of one finished call for a fee report: a session id, call type, start and stop
 * times and two user ids. It has setters only.
 */
package com.elderix.tutuyue.bean;

public class CallFeeBean {
    private String sessionID;
    private String type_call;
    /**
     * Start and stop times are kept as text in whatever form the caller passes; nothing here
     * parses or checks them.
     */
    private String call_time_start;
    private String call_time_stop;
    private String see_userid;
    private String userid_see;

    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }

    public void setType_call(String type_call) {
        this.type_call = type_call;
    }

    public void setCall_time_start(String call_time_start) {
        this.call_time_start = call_time_start;
    }

    public void setCall_time_stop(String call_time_stop) {
        this.call_time_stop = call_time_stop;
    }

    public void setSee_userid(String see_userid) {
        this.see_userid = see_userid;
    }

    public void setUserid_see(String userid_see) {
        this.userid_see = userid_see;
    }
}
