/*
 * Read-only task entry with getters only and no setters or constructor arguments, so its fields
 * can only be filled from outside by reflection. Reward and goods values mix int and String types
 * as declared.
 */
package com.elderix.project.model.data;

public class TaskData {
    private int task_type;
    private int reward;
    private String task_id;
    private int get_reward;
    private int max_int;
    private String task_name;
    /**
     * min_int is a String while max_int is an int, so comparing the two needs min_int parsed
     * first.
     */
    private String min_int;
    private int reward_type;
    private String goods_number;
    private String goods_int;

    public int getTask_type() {
        return task_type;
    }

    public int getReward() {
        return reward;
    }

    public String getTask_id() {
        return task_id;
    }

    public int getGet_reward() {
        return get_reward;
    }

    public int getMax_int() {
        return max_int;
    }

    public String getTask_name() {
        return task_name;
    }

    public String getMin_int() {
        return min_int;
    }

    public int getReward_type() {
        return reward_type;
    }

    public String getGoods_number() {
        return goods_number;
    }

    public String getGoods_int() {
        return goods_int;
    }
}
