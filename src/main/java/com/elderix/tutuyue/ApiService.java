package com.elderix.tutuyue;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.elderix.libbase.http.HttpClient;
import com.elderix.libbase.http.request.JsonRequest;
import com.elderix.project.loadmore.callback.ResultCallback;
import com.elderix.project.data.cache.DaoManager;
import com.elderix.project.model.data.DynamicData;
import com.elderix.project.model.data.MusicDetailData;
import com.elderix.project.model.data.MusicSearchData;
import com.elderix.project.model.data.SeiyuuBossData;
import com.elderix.project.model.data.SeiyuuData;
import com.elderix.tutuyue.bean.BegResponse;
import com.elderix.tutuyue.bean.CallComentResponce;
import com.elderix.tutuyue.bean.DynamicCommentBean;
import com.elderix.tutuyue.bean.GGNews;
import com.elderix.tutuyue.bean.Gift;
import com.elderix.tutuyue.bean.IndexDataResponse;
import com.elderix.tutuyue.bean.LianghaoResponse;
import com.elderix.tutuyue.bean.LotteryGiftResponse;
import com.elderix.tutuyue.bean.MatchSeiBean;
import com.elderix.tutuyue.bean.MySignBean;
import com.elderix.tutuyue.bean.OrderListResponse;
import com.elderix.tutuyue.bean.PrivacBean;
import com.elderix.tutuyue.bean.ReceivcePkgData;
import com.elderix.tutuyue.bean.ReceivceTotalData;
import com.elderix.tutuyue.bean.RegisterResponse;
import com.elderix.tutuyue.bean.SearchDataList;
import com.elderix.tutuyue.bean.SendPkgData;
import com.elderix.tutuyue.bean.SendTotalData;
import com.elderix.tutuyue.bean.ServiceSkill;
import com.elderix.tutuyue.bean.ShopUserFrameResponse;
import com.elderix.tutuyue.bean.ShopUserResponse;
import com.elderix.tutuyue.bean.SkillUserDetailBean;
import com.elderix.tutuyue.bean.SysGfitBoxBean;
import com.elderix.tutuyue.bean.SysSignData;
import com.elderix.tutuyue.bean.TalkFaceBean;
import com.elderix.tutuyue.bean.UserData;
import com.elderix.tutuyue.bean.UserVipAllResponse;
import com.elderix.tutuyue.bean.UserVipDataResponse;
import com.elderix.tutuyue.bean.baseKey.BaseKeyResponse;
import com.elderix.tutuyue.bean.baseKey.RoomBaseKey;
import com.elderix.tutuyue.bean.socket.GameResult;
import com.elderix.tutuyue.base.BaseResponse;
import com.elderix.tutuyue.mvpactivity.adapter.UserInfo;
import com.elderix.tutuyue.utils.CommonUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import u5e31.u5e69.u5d78_2;

import u5e6e.u5d88;
import u5e6e.u5d8d;

import u5e70.u5e6a.u5d7e;
import u5e70.u5e6a.u5d80;
import u5e70.u5e6a.u5d82;
import u5e70.u5e6a.u5d85;
import u5e70.u5e6a.u5d8a;
import u5e70.u5e6a.u5e6e_2;
import u5e70.u5e6a.u5e6f_2;

public interface ApiService {

    //获取基准key
    static void fetchBaseKey(String userId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("userid", userId);
        params.put("sign", CommonUtils.buildSign2(params));
        ((JsonRequest) HttpClient.getService("Api/Basekey.aspx")
                .params(params))
                .call(new ResultCallback() {
                    @Override
                    public void onResult(Object result) {
                        applyBaseKey((BaseKeyResponse) result);
                    }

                    public void applyBaseKey(BaseKeyResponse response) {
                        if (null == response) {
                            return;
                        }
                        if (ObjectUtils.isNotEmpty(response.getLogin_state())) {
                            DaoManager.getInstance().getDaoSession().loginState()
                                    .clear();
                            DaoManager.getInstance().getDaoSession().loginState()
                                    .set(response.getLogin_state());
                        }
                        if (ObjectUtils.isNotEmpty(response.getOrder_state())) {
                            DaoManager.getInstance().getDaoSession().orderState()
                                    .clear();
                            DaoManager.getInstance().getDaoSession().orderState()
                                    .set(response.getOrder_state());
                        }
                        if (ObjectUtils.isNotEmpty(response.getSkill_lev_state())) {
                            DaoManager.getInstance().getDaoSession().skillLevState()
                                    .clear();
                            DaoManager.getInstance().getDaoSession().skillLevState()
                                    .set(response.getSkill_lev_state());
                        }
                        if (ObjectUtils.isNotEmpty(response.getTag_all())) {
                            DaoManager.getInstance().getDaoSession().tagAll()
                                    .clear();
                            DaoManager.getInstance().getDaoSession().tagAll()
                                    .set(response.getTag_all());
                        }

                        if (ObjectUtils.isNotEmpty(response.getGift_exp())) {
                            DaoManager.getInstance().getDaoSession().giftExp()
                                    .clear();
                            DaoManager.getInstance().getDaoSession().giftExp()
                                    .set(response.getGift_exp());
                        }

                        if (ObjectUtils.isNotEmpty(response.getMedal())) {
                            DaoManager.getInstance().getDaoSession().medal()
                                    .clear();
                            DaoManager.getInstance().getDaoSession().medal()
                                    .set(response.getMedal());
                        }

                        if (ObjectUtils.isNotEmpty(response.getShare_pic())) {
                            DaoManager.getInstance().getDaoSession().sharePic()
                                    .clear();
                            DaoManager.getInstance().getDaoSession().sharePic()
                                    .set(response.getShare_pic());
                        }

                        if (ObjectUtils.isNotEmpty(response.getGame_gift())) {
                            DaoManager.getInstance().getDaoSession().gameGift()
                                    .clear();
                            DaoManager.getInstance().getDaoSession().gameGift()
                                    .set(response.getGame_gift());
                        }

                        if (ObjectUtils.isNotEmpty(response.getGame_baoxian())) {
                            DaoManager.getInstance().getDaoSession().gameBaoxian()
                                    .clear();
                            DaoManager.getInstance().getDaoSession().gameBaoxian()
                                    .set(response.getGame_baoxian());
                        }

                        if (ObjectUtils.isNotEmpty(response.getLables_text())) {
                            DaoManager.getInstance().getDaoSession().lablesText()
                                    .clear();
                            DaoManager.getInstance().getDaoSession().lablesText()
                                    .set(response.getLables_text());
                        }

                        if (ObjectUtils.isNotEmpty(response.getM_c_v_icon())) {
                            DaoManager.getInstance().getDaoSession().mcvIcon()
                                    .clear();
                            DaoManager.getInstance().getDaoSession().mcvIcon()
                                    .set(response.getM_c_v_icon());
                        }

                        if (ObjectUtils.isNotEmpty(response.getSound_p_m())) {
                            DaoManager.getInstance().getDaoSession().soundPM()
                                    .clear();
                            DaoManager.getInstance().getDaoSession().soundPM()
                                    .set(response.getSound_p_m());
                        }

                        if (ObjectUtils.isNotEmpty(response.getSound_exp())) {
                            DaoManager.getInstance().getDaoSession().soundExp()
                                    .clear();
                            DaoManager.getInstance().getDaoSession().soundExp()
                                    .set(response.getSound_exp());
                        }

                        if (ObjectUtils.isNotEmpty(response.getUser_relations())) {
                            DaoManager.getInstance().getDaoSession().userRelations()
                                    .clear();
                            DaoManager.getInstance().getDaoSession().userRelations()
                                    .set(response.getUser_relations());
                        }

                        if (ObjectUtils.isNotEmpty(response.getUser_relations_icon())) {
                            DaoManager.getInstance().getDaoSession().userRelationsIcon()
                                    .clear();
                            DaoManager.getInstance().getDaoSession().userRelationsIcon()
                                    .set(response.getUser_relations_icon());
                        }

                        if (ObjectUtils.isNotEmpty(response.getUser_relations_pic())) {
                            DaoManager.getInstance().getDaoSession().userRelationsPic()
                                    .clear();
                            DaoManager.getInstance().getDaoSession().userRelationsPic()
                                    .set(response.getUser_relations_pic());
                        }

                        if (ObjectUtils.isNotEmpty(response.getExchangegift())) {
                            DaoManager.getInstance().getDaoSession().exchangeGift()
                                    .clear();
                            DaoManager.getInstance().getDaoSession().exchangeGift()
                                    .set(response.getExchangegift());
                        }

                        if (ObjectUtils.isNotEmpty(response.getSweepstakesrules())) {
                            DaoManager.getInstance().getDaoSession().sweepstakesRules()
                                    .clear();
                            DaoManager.getInstance().getDaoSession().sweepstakesRules()
                                    .set(response.getSweepstakesrules());
                        }

                        if (ObjectUtils.isNotEmpty(response.getRewardOrderkey())) {
                            DaoManager.getInstance().getDaoSession().rewardOrderKey()
                                    .clear();
                            DaoManager.getInstance().getDaoSession().rewardOrderKey()
                                    .set(response.getRewardOrderkey());
                        }

                        if (ObjectUtils.isNotEmpty(response.getUser_sign_rewget())) {
                            DaoManager.getInstance().getDaoSession().userSignRewget()
                                    .clear();
                            DaoManager.getInstance().getDaoSession().userSignRewget()
                                    .set(response.getUser_sign_rewget());
                        }

                        if (ObjectUtils.isNotEmpty(response.getSoundactivity())) {
                            DaoManager.getInstance().getDaoSession().soundActivity()
                                    .clear();
                            DaoManager.getInstance().getDaoSession().soundActivity()
                                    .set(response.getSoundactivity());
                        }

                        if (ObjectUtils.isNotEmpty(response.getSoundactivity_bg())) {
                            DaoManager.getInstance().getDaoSession().soundActivityBg()
                                    .clear();
                            DaoManager.getInstance().getDaoSession().soundActivityBg()
                                    .set(response.getSoundactivity_bg());
                        }
                        if (ObjectUtils.isNotEmpty(response.getSoundactivity_text())) {
                            DaoManager.getInstance().getDaoSession().soundActivityText()
                                    .clear();
                            DaoManager.getInstance().getDaoSession().soundActivityText()
                                    .set(response.getSoundactivity_text());
                        }
                    }

                    @Override
                    public void onFail(String code, String errorMsg) {
                        ToastUtils.showShort("code = " + code + ", errorMsg = " + errorMsg);
                    }
                });
    }

    @u5e6f_2("http://api.example:8001/Api/GetNickName.aspx")
    u5d78_2<BaseResponse<String>> fetchNickName();

    @u5e6f_2("http://api.example:8001/Api/getactivitiesdate.aspx")
    u5d78_2<BaseResponse<LotteryGiftResponse>> fetchActivitiesDate();

    @u5e6f_2("http://api.example:8001/Api/shop/user_employ_frame.aspx")
    u5d78_2<BaseResponse<List<ShopUserFrameResponse>>> fetchShopUserFrames(@u5d85 Map<String, String> params);

    @u5e6f_2("http://api.example:8001/Api/personaldynamic.aspx")
    u5d78_2<BaseResponse<List<DynamicData>>> fetchPersonalDynamics(@u5d85 Map<String, String> params);


    /**
     * 首页
     */
    @u5e6f_2("http://api.example:8001/Api/indexdata.aspx")
    u5d78_2<BaseResponse<List<IndexDataResponse>>> fetchIndexData(@u5d85 Map<String, String> params);

    @u5d7e("http://api.example:8001/Api/sysgiftlist.aspx")
    @u5e6e_2
    u5d78_2<BaseResponse<List<Gift>>> fetchSysGiftList(@u5e70.u5e6a.u5e6d_2 Map<String, String> params);

    @u5e6f_2("http://api.example:8001/Api/userbaglist.aspx")
    u5d78_2<BaseResponse<List<BegResponse>>> fetchUserBagList(@u5d85 Map<String, String> params);

    @u5e6f_2("http://api.example:8001/Api/roombasekey.aspx")
    u5d78_2<BaseResponse<RoomBaseKey>> fetchRoomBaseKey(@u5d85 Map<String, String> params);

    /**
     * 用户信息
     */
    @u5e6f_2("http://api.example:8001/Api/usereditall.aspx")
    u5d78_2<BaseResponse<UserData>> fetchUserEditAll(@u5d85 Map<String, String> params);

    @u5d7e("http://api.example:8001/Api/Financial.aspx")
    @u5e6e_2
    u5d78_2<BaseResponse<Object>> fetchFinancial(@u5e70.u5e6a.u5e6d_2 Map<String, String> params);

    @u5e6f_2("http://api.example:8001/Api/Search.aspx")
    u5d78_2<BaseResponse<List<SearchDataList>>> searchUsers(@u5d85 Map<String, String> params);

    /**
     * 发布动态
     */
    @u5d7e("http://api.example:8001/Api/ReleaseDynamic.aspx")
    @u5e6e_2
    u5d78_2<BaseResponse<String>> releaseDynamic(@u5e70.u5e6a.u5e6d_2 Map<String, String> params);

    /**
     * 获取用户数据
     */
    @u5e6f_2("http://api.example:8001/Api/personalskillall.aspx")
    u5d78_2<BaseResponse<List<ServiceSkill>>> fetchPersonalSkills(@u5d85 Map<String, String> params);

    @u5e6f_2("http://api.example:8001/Api/typedata.aspx")
    u5d78_2<BaseResponse<List<ServiceSkill>>> fetchTypeData(@u5d85 Map<String, String> params);

    @u5e6f_2("http://api.example:8001/Api/typeskill.aspx")
    u5d78_2<BaseResponse<SkillUserDetailBean>> fetchTypeSkill(@u5d85 Map<String, String> params);

    @u5e6f_2("http://api.example:8001/Api/usercommentall.aspx")
    u5d78_2<BaseResponse<List<DynamicCommentBean>>> fetchUserComments(@u5d85 Map<String, String> params);

    /**
     * 发布评论
     */
    @u5d7e("http://api.example:8001/Api/Comments.aspx")
    @u5e6e_2
    u5d78_2<BaseResponse<Object>> postComment(@u5e70.u5e6a.u5e6d_2 Map<String, String> params);

    @u5e6f_2("http://api.example:8001/Api/orderlist.aspx")
    u5d78_2<BaseResponse<List<OrderListResponse>>> fetchOrderList(@u5d85 Map<String, String> params);

    @u5e6f_2("http://api.example:8001/Api/orderone.aspx")
    u5d78_2<BaseResponse<List<OrderListResponse>>> fetchOrderOne(@u5d85 Map<String, String> params);

    @u5e6f_2("http://api.example:8001/Api/userprivateset.aspx")
    u5d78_2<BaseResponse<PrivacBean>> fetchUserPrivacy(@u5d85 Map<String, String> params);

    @u5e6f_2("http://api.example:8001/Api/uservipall.aspx")
    u5d78_2<BaseResponse<UserVipAllResponse>> fetchUserVipAll(@u5d85 Map<String, String> params);

    @u5e6f_2("http://api.example:8001/Api/uservipdata.aspx")
    u5d78_2<BaseResponse<UserVipDataResponse>> fetchUserVipData(@u5d85 Map<String, String> params);

    /**
     * 表情列表
     */
    @u5e6f_2("http://api.example:8001/Api/sysfacelist.aspx")
    u5d78_2<BaseResponse<List<TalkFaceBean>>> fetchSysFaceList(@u5d85 Map<String, String> params);

    /**
     * 匹配队列
     */
    @u5e6f_2("http://api.example:8001/Api/sound_call/pushuserid.aspx")
    u5d78_2<BaseResponse<List<MatchSeiBean>>> fetchPushUserIds(@u5d85 Map<String, String> params);

    /**
     * 提交评论
     */
    @u5e6f_2("http://api.example:8001/Api/sound_call/callsoundgarte.aspx")
    u5d78_2<BaseResponse<CallComentResponce>> fetchCallSoundGarter(@u5d85 Map<String, String> params);

    @u5e6f_2("http://api.example:8001/Api/game/game_dahuasai.aspx")
    u5d78_2<BaseResponse<List<GameResult>>> fetchGameDahuasai(@u5d85 Map<String, String> params);

    @u5e6f_2("http://api.example:8001/Api/systasksign.aspx")
    u5d78_2<BaseResponse<List<SysSignData>>> fetchSysTaskSign(@u5d85 Map<String, String> params);

    @u5e6f_2("http://api.example:8001/Api/usersigndata.aspx")
    u5d78_2<BaseResponse<MySignBean>> fetchUserSignData(@u5d85 Map<String, String> params);

    @u5e6f_2("http://api.example:8001/Api/announcement.aspx")
    u5d78_2<BaseResponse<List<GGNews>>> fetchAnnouncements(@u5d85 Map<String, String> params);

    @u5e6f_2("http://api.example:8001/Api/announcementinfo.aspx")
    u5d78_2<BaseResponse<GGNews>> fetchAnnouncementInfo(@u5d85 Map<String, String> params);

    @u5e6f_2("http://api.example:8001/Api/roomuserlist.aspx")
    u5d78_2<BaseResponse<List<UserInfo>>> fetchRoomUserList(@u5d85 Map<String, String> params);

    @u5e6f_2("http://api.example:8001/Api/numbercode.aspx")
    u5d78_2<BaseResponse<List<LianghaoResponse>>> fetchNumberCodes(@u5d85 Map<String, String> params);

    @u5e6f_2("http://api.example:8001/Api/shop/user_in_room.aspx")
    u5d78_2<BaseResponse<List<ShopUserResponse>>> fetchUserInRoom(@u5d85 Map<String, String> params);

    @u5e6f_2("http://api.example:8001/Api/red_bag/red_bag_send.aspx")
    u5d78_2<BaseResponse<List<SendPkgData>>> fetchRedBagSend(@u5d85 Map<String, String> params);

    @u5e6f_2("http://api.example:8001/Api/red_bag/red_bag_accept.aspx")
    u5d78_2<BaseResponse<List<ReceivcePkgData>>> fetchRedBagAccept(@u5d85 Map<String, String> params);

    @u5e6f_2("http://api.example:8001/Api/red_bag/red_bag_accetp_sum.aspx")
    u5d78_2<BaseResponse<ReceivceTotalData>> fetchRedBagAcceptSum(@u5d85 Map<String, String> params);

    @u5e6f_2("http://api.example:8001/Api/red_bag/red_bag_send_sum.aspx")
    u5d78_2<BaseResponse<SendTotalData>> fetchRedBagSendSum(@u5d85 Map<String, String> params);

    @u5e6f_2("http://api.example:8001/Api/gift_box/sysconfiggiftbox.aspx")
    u5d78_2<BaseResponse<List<SysGfitBoxBean>>> fetchGiftBoxConfig(@u5d85 Map<String, String> params);

    @u5e6f_2
    u5d78_2<BaseResponse<List<SeiyuuBossData>>> fetchSeiyuuBoss(@u5d8a String url,
                                                                 @u5d85 Map<String, String> params);

    @u5d7e
    @u5e6e_2
    u5d78_2<BaseResponse<Object>> postWithId(@u5d8a String url,
                                             @u5e70.u5e6a.u5e6d_2 Map<String, String> params);

    @u5e70.u5e6a.u5d7b
    @u5d7e("http://upload.example:8001/Api/UpImg.aspx")
    u5d78_2<BaseResponse<String>> uploadImage(@u5d80 u5d88.u5e6a_2 part, @u5d82 Map<String, u5d8d> params);

    @u5e6f_2
    u5d78_2<BaseResponse<List<SeiyuuData>>> fetchSeiyuuList(@u5d8a String url,
                                                             @u5d85 Map<String, String> params);

    @u5e70.u5e6a.u5d7b
    @u5d7e("http://upload.example:8001/Api/UpEncryptFile.aspx")
    u5d78_2<BaseResponse<String>> uploadEncryptedFile(@u5d80 u5d88.u5e6a_2 part, @u5d82 Map<String, u5d8d> params);

    @u5e6f_2
    u5d78_2<MusicSearchData> searchMusic(@u5d8a String url,
                                         @u5d85 Map<String, Object> params);

    @u5e6f_2
    u5d78_2<MusicDetailData> fetchMusicDetail(@u5d8a String url,
                                              @u5d85 Map<String, Object> params);
    @u5d7e("http://api.example:8001/Api/Register.aspx")
    @u5e6e_2
    u5d78_2<BaseResponse<RegisterResponse>> register(@u5e70.u5e6a.u5e6d_2 Map<String, String> params);

}
