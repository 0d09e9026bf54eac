/*
 * Holds the detail view of one user's skill: profile texts, skill price and levels, a score, a
 * service time, a tag list and a comment list. Two nested types describe the list elements.
 * Nothing in the class assigns a field, so every value is null, 0 or false unless filled by
 * reflection, and the getters return the stored lists themselves.
 */
package com.elderix.tutuyue.bean;

import java.util.List;

public class SkillUserDetailBean {
    private String user_all_id;
    private String skill_pic;
    private String skill_base_id_exp;
    private String skill_price;
    private String user_pic;
    /**
     * Named name_nick here but name_nike in ServiceSkill and SearUser, so code copying between
     * these classes must map the names by hand.
     */
    private String name_nick;
    private String user_sex_addres;
    private String user_vip_pic_addres;
    private String user_charm_lev_addres;
    private String user_treasure_lev_addres;
    private String user_Signature;
    private String user_login_state_exp;
    private String login_time;
    private String skill_lev_exp;
    /**
     * A String here but an int in ServiceSkill, so moving the value between the two needs a parse.
     */
    private String accpet_order_number;
    /**
     * An int here but a String in ServiceSkill; an absent score reads as 0.
     */
    private int user_score;
    private String skill_name;
    private String service_time;
    private String user_Sig_sound;
    /**
     * Uses the nested UserTagBean, not UserTagResponse as ServiceSkill does, so tag lists cannot
     * be shared between the two classes.
     */
    private List<UserTagBean> user_tag;
    /**
     * Null when no comments were filled; callers must check before iterating.
     */
    private List<UserComment> user_comment;
    /**
     * False unless filled by reflection, since nothing here sets it.
     */
    private boolean start_bit;

    public String getUser_all_id() {
        return user_all_id;
    }

    public String getSkill_pic() {
        return skill_pic;
    }

    public String getSkill_base_id_exp() {
        return skill_base_id_exp;
    }

    public String getSkill_price() {
        return skill_price;
    }

    public String getUser_pic() {
        return user_pic;
    }

    public String getName_nick() {
        return name_nick;
    }

    public String getUser_sex_addres() {
        return user_sex_addres;
    }

    public String getUser_vip_pic_addres() {
        return user_vip_pic_addres;
    }

    public String getUser_charm_lev_addres() {
        return user_charm_lev_addres;
    }

    public String getUser_treasure_lev_addres() {
        return user_treasure_lev_addres;
    }

    public String getUser_Signature() {
        return user_Signature;
    }

    public String getUser_login_state_exp() {
        return user_login_state_exp;
    }

    public String getLogin_time() {
        return login_time;
    }

    public String getSkill_lev_exp() {
        return skill_lev_exp;
    }

    public String getAccpet_order_number() {
        return accpet_order_number;
    }

    public int getUser_score() {
        return user_score;
    }

    public String getSkill_name() {
        return skill_name;
    }

    public String getService_time() {
        return service_time;
    }

    public String getUser_Sig_sound() {
        return user_Sig_sound;
    }

    public List<UserTagBean> getUser_tag() {
        return user_tag;
    }

    public List<UserComment> getUser_comment() {
        return user_comment;
    }

    public boolean isStart_bit() {
        return start_bit;
    }

    /**
     * One comment on the skill: author picture and name, a grade, a time and body text and
     * picture, all Strings.
     */
    public static class UserComment {
        private String comment_user_pic;
        private String comment_name_nick;
        /**
         * Held as text, so averaging grades needs each value parsed first.
         */
        private String grade_sum;
        /**
         * A String here, while SendPkgData and RechargeRecordResponse keep their createtime as a
         * long.
         */
        private String createtime;
        private String comment_body_cont;
        private String comment_body_pic;

        public String getComment_user_pic() {
            return comment_user_pic;
        }

        public String getComment_name_nick() {
            return comment_name_nick;
        }

        public String getGrade_sum() {
            return grade_sum;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getComment_body_cont() {
            return comment_body_cont;
        }

        public String getComment_body_pic() {
            return comment_body_pic;
        }
    }

    /**
     * One tag: a picture link and a number, both Strings.
     */
    public static class UserTagBean {
        private String tag_url;
        private String tag_number;

        public String getTag_url() {
            return tag_url;
        }

        public String getTag_number() {
            return tag_number;
        }
    }
}
