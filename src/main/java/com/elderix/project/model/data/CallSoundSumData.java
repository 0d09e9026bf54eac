/*
 * Read-only holder of call statistics (count, total time and rate). All of them are kept as
 * strings, so any arithmetic needs parsing by the caller.
 */
package com.elderix.project.model.data;

public class CallSoundSumData {
    private String call_number;
    private String call_time_sum;
    private String call_rate;

    public String getCall_number() {
        return call_number;
    }

    public String getCall_time_sum() {
        return call_time_sum;
    }

    public String getCall_rate() {
        return call_rate;
    }
}
