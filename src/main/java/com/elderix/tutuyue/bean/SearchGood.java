/*
 * One skill hit in search results, holding a key, a picture and three separate ids as Strings.
 */
package com.elderix.tutuyue.bean;

public class SearchGood {
    private String group_key;
    private String skill_pic;
    /**
     * id, skill_base_id and user_all_id are independent values; a caller must pick the one its
     * lookup needs.
     */
    private String id;
    private String skill_base_id;
    private String user_all_id;

    public String getGroup_key() {
        return group_key;
    }

    public String getSkill_pic() {
        return skill_pic;
    }

    public String getId() {
        return id;
    }

    public String getSkill_base_id() {
        return skill_base_id;
    }

    public String getUser_all_id() {
        return user_all_id;
    }
}
