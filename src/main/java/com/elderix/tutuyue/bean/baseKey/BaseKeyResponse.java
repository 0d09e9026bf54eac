/*
 * Holds the lookup lists that a base-key response carries, one List per category, each with a
 * plain getter and setter pair. Each setter stores the caller's List reference as it is, and each
 * getter hands back that same reference, so a change made through either side is seen by both.
 * Every list stays null until its setter runs, so readers must check for null before iterating.
 * Nothing is validated, sorted or copied, and no field depends on another, so the setters may be
 * called in any order.
 */
package com.elderix.tutuyue.bean.baseKey;

import com.elderix.project.model.data.ExchangeGiftData;
import com.elderix.project.model.data.LablesTextData;
import com.elderix.project.model.data.McvIconData;
import com.elderix.project.model.data.RewardOrderkeyData;
import com.elderix.project.model.data.ShareTextData;
import com.elderix.project.model.data.SoundExpData;
import com.elderix.project.model.data.SoundactivityBgData;
import com.elderix.project.model.data.SoundactivityData;
import com.elderix.project.model.data.SoundpmData;
import com.elderix.project.model.data.SweepstakesrulesData;
import com.elderix.project.model.data.UserRelationsData;
import com.elderix.project.model.data.UserRelationsIconData;
import com.elderix.project.model.data.UserRelationsPicData;
import com.elderix.project.model.data.UserSignRewgetData;
import com.elderix.tutuyue.bean.Baoxiang;

import java.util.List;

/**
 * Field names keep their exact key spellings, mixing snake_case, runs of single letters and one
 * leading capital. Accessor names follow the same spellings, so renaming one means changing the
 * field, its getter and its setter together.
 */
public class BaseKeyResponse {
    private List<LoginStateBean> login_state;
    private List<OrderStateBean> order_state;
    private List<SkillLevStateBean> skill_lev_state;
    private List<TagAllBean> tag_all;
    private List<GiftExpBean> gift_exp;
    private List<SharePicBean> share_pic;
    private List<GameGift> game_gift;
    private List<UserMedalBean> medal;
    /**
     * From here on, the lists hold data classes imported from the model.data package. The earlier
     * ones hold beans from this same package, which need no import. Both kinds are stored and
     * returned in the same way.
     */
    private List<SoundactivityData> soundactivity;
    private List<UserSignRewgetData> user_sign_rewget;
    private List<SoundactivityBgData> soundactivity_bg;
    private List<ShareTextData> soundactivity_text;
    private List<RewardOrderkeyData> RewardOrderkey;
    private List<SweepstakesrulesData> sweepstakesrules;
    private List<ExchangeGiftData> exchangegift;
    private List<UserRelationsData> user_relations;
    private List<UserRelationsIconData> user_relations_icon;
    private List<UserRelationsPicData> user_relations_pic;
    private List<SoundExpData> sound_exp;
    private List<SoundpmData> sound_p_m;
    private List<McvIconData> m_c_v_icon;
    private List<LablesTextData> lables_text;

    /**
     * getMedal pairs with setMedal further down, next to the login_state accessors. The two act on
     * the same field despite the distance between them.
     */
    public List<UserMedalBean> getMedal() {
        return medal;
    }

    /**
     * soundactivity_text holds ShareTextData items, so its element type, not its name, decides
     * what each entry carries.
     */
    public List<ShareTextData> getSoundactivity_text() {
        return soundactivity_text;
    }

    public void setSoundactivity_text(List<ShareTextData> soundactivity_text) {
        this.soundactivity_text = soundactivity_text;
    }

    public List<SoundactivityBgData> getSoundactivity_bg() {
        return soundactivity_bg;
    }

    public void setSoundactivity_bg(List<SoundactivityBgData> soundactivity_bg) {
        this.soundactivity_bg = soundactivity_bg;
    }

    public List<SoundactivityData> getSoundactivity() {
        return soundactivity;
    }

    public void setSoundactivity(List<SoundactivityData> soundactivity) {
        this.soundactivity = soundactivity;
    }

    public List<UserSignRewgetData> getUser_sign_rewget() {
        return user_sign_rewget;
    }

    public void setUser_sign_rewget(List<UserSignRewgetData> user_sign_rewget) {
        this.user_sign_rewget = user_sign_rewget;
    }

    public List<RewardOrderkeyData> getRewardOrderkey() {
        return RewardOrderkey;
    }

    /**
     * RewardOrderkey is the only field whose name starts with a capital letter. The lowercase
     * parameter therefore does not shadow it, and the plain assignment reaches the field without
     * this.
     */
    public void setRewardOrderkey(List<RewardOrderkeyData> rewardOrderkey) {
        RewardOrderkey = rewardOrderkey;
    }

    public List<SweepstakesrulesData> getSweepstakesrules() {
        return sweepstakesrules;
    }

    public void setSweepstakesrules(List<SweepstakesrulesData> sweepstakesrules) {
        this.sweepstakesrules = sweepstakesrules;
    }

    public List<ExchangeGiftData> getExchangegift() {
        return exchangegift;
    }

    public void setExchangegift(List<ExchangeGiftData> exchangegift) {
        this.exchangegift = exchangegift;
    }

    public List<UserRelationsData> getUser_relations() {
        return user_relations;
    }

    public void setUser_relations(List<UserRelationsData> user_relations) {
        this.user_relations = user_relations;
    }

    public List<UserRelationsIconData> getUser_relations_icon() {
        return user_relations_icon;
    }

    public void setUser_relations_icon(List<UserRelationsIconData> user_relations_icon) {
        this.user_relations_icon = user_relations_icon;
    }

    public List<UserRelationsPicData> getUser_relations_pic() {
        return user_relations_pic;
    }

    public void setUser_relations_pic(List<UserRelationsPicData> user_relations_pic) {
        this.user_relations_pic = user_relations_pic;
    }

    public List<SoundExpData> getSound_exp() {
        return sound_exp;
    }

    public void setSound_exp(List<SoundExpData> sound_exp) {
        this.sound_exp = sound_exp;
    }

    public List<SoundpmData> getSound_p_m() {
        return sound_p_m;
    }

    public void setSound_p_m(List<SoundpmData> sound_p_m) {
        this.sound_p_m = sound_p_m;
    }

    public List<McvIconData> getM_c_v_icon() {
        return m_c_v_icon;
    }

    public void setM_c_v_icon(List<McvIconData> m_c_v_icon) {
        this.m_c_v_icon = m_c_v_icon;
    }

    public List<LablesTextData> getLables_text() {
        return lables_text;
    }

    public void setLables_text(List<LablesTextData> lables_text) {
        this.lables_text = lables_text;
    }
    /**
     * 用户勋章数据
     */
    public void setMedal(List<UserMedalBean> medal) {
        this.medal = medal;
    }

    public List<LoginStateBean> getLogin_state() {
        return login_state;
    }

    public void setLogin_state(List<LoginStateBean> login_state) {
        this.login_state = login_state;
    }

    public List<OrderStateBean> getOrder_state() {
        return order_state;
    }

    public void setOrder_state(List<OrderStateBean> order_state) {
        this.order_state = order_state;
    }

    public List<SkillLevStateBean> getSkill_lev_state() {
        return skill_lev_state;
    }

    public void setSkill_lev_state(List<SkillLevStateBean> skill_lev_state) {
        this.skill_lev_state = skill_lev_state;
    }

    public List<TagAllBean> getTag_all() {
        return tag_all;
    }

    public void setTag_all(List<TagAllBean> tag_all) {
        this.tag_all = tag_all;
    }

    public List<GiftExpBean> getGift_exp() {
        return gift_exp;
    }

    public void setGift_exp(List<GiftExpBean> gift_exp) {
        this.gift_exp = gift_exp;
    }
    /**
     * 分享图片
     */
    public List<SharePicBean> getShare_pic() {
        return share_pic;
    }

    public void setShare_pic(List<SharePicBean> share_pic) {
        this.share_pic = share_pic;
    }
    public List<GameGift> getGame_gift() {
        return game_gift;
    }

    public void setGame_gift(List<GameGift> game_gift) {
        this.game_gift = game_gift;
    }

    /**
     * game_baoxian is declared after the accessors, not with the other fields, but it behaves like
     * them: it is null until setGame_baoxian runs.
     */
    private List<Baoxiang> game_baoxian;

    public List<Baoxiang> getGame_baoxian() {
        return game_baoxian;
    }

    public void setGame_baoxian(List<Baoxiang> game_baoxian) {
        this.game_baoxian = game_baoxian;
    }
}
