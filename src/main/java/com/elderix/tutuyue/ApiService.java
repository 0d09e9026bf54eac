/*
 * Declares the app's Retrofit endpoints as RxJava Observables, plus one static helper,
 * fetchBaseKey, that fetches reference data and caches it in the local database. Most endpoints
 * take a string map as query or form fields and return a typed payload wrapped in BaseResponse. A
 * few take the full URL at call time through @Url. Two multipart uploads go to a separate upload
 * host. fetchBaseKey runs apart from the Retrofit methods: it signs its own parameters, calls
 * through HttpClient, and writes each returned list into its own table via the shared DaoManager
 * session.
 */
package com.elderix.tutuyue;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.elderix.libbase.http.HttpClient;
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

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;

/**
 * Retrofit generates the implementation of this interface. An annotation with an absolute URL
 * overrides the Retrofit base URL, so the host in each annotation is the one actually called.
 */
public interface ApiService {

    //获取基准key
    static void fetchBaseKey(String userId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("userid", userId);
        // buildSign2 receives the map while it holds only userid, so any parameter meant to be
        // part of the sign input has to be put before this line.
        params.put("sign", CommonUtils.buildSign2(params));
        // Unlike the annotated endpoints below, this path is relative and goes through HttpClient
        // rather than a Retrofit proxy.
        HttpClient.getService("Api/Basekey.aspx")
                .params(params)
                .call(new ResultCallback<BaseKeyResponse>() {
                    @Override
                    public void onResult(BaseKeyResponse result) {
                        applyBaseKey(result);
                    }

                    // Refreshes each cached table independently with the same pattern: if the
                    // response list is non-empty, delete every row, then bulk-insert the new rows
                    // in one transaction. A null or empty list leaves that table's previous
                    // contents untouched, so an omitted section keeps the last cached data. The
                    // deletes and inserts are separate calls with no transaction spanning the
                    // tables. An exception partway through leaves earlier tables refreshed and
                    // later ones as they were.
                    public void applyBaseKey(BaseKeyResponse response) {
                        // A null result changes nothing in the database and raises no toast.
                        if (null == response) {
                            return;
                        }
                        // ObjectUtils.isNotEmpty is false for both null and empty collections,
                        // which is what keeps an absent section from wiping its table. Clearing
                        // first makes the table hold exactly the server's rows; without deleteAll,
                        // the new rows would be added alongside the old ones.
                        if (ObjectUtils.isNotEmpty(response.getLogin_state())) {
                            DaoManager.getInstance().getDaoSession().getLoginStateBeanDao()
                                    .deleteAll();
                            // insertInTx wraps the whole batch in one transaction, but deleteAll
                            // above runs outside it. If the insert fails, the table is left empty
                            // rather than restored.
                            DaoManager.getInstance().getDaoSession().getLoginStateBeanDao()
                                    .insertInTx(response.getLogin_state());
                        }
                        if (ObjectUtils.isNotEmpty(response.getOrder_state())) {
                            DaoManager.getInstance().getDaoSession().getOrderStateBeanDao()
                                    .deleteAll();
                            DaoManager.getInstance().getDaoSession().getOrderStateBeanDao()
                                    .insertInTx(response.getOrder_state());
                        }
                        if (ObjectUtils.isNotEmpty(response.getSkill_lev_state())) {
                            DaoManager.getInstance().getDaoSession().getSkillLevStateBeanDao()
                                    .deleteAll();
                            DaoManager.getInstance().getDaoSession().getSkillLevStateBeanDao()
                                    .insertInTx(response.getSkill_lev_state());
                        }
                        if (ObjectUtils.isNotEmpty(response.getTag_all())) {
                            DaoManager.getInstance().getDaoSession().getTagAllBeanDao()
                                    .deleteAll();
                            DaoManager.getInstance().getDaoSession().getTagAllBeanDao()
                                    .insertInTx(response.getTag_all());
                        }

                        // From here on, each block follows the same guard, clear and insert steps,
                        // only for a different response field and DAO.
                        if (ObjectUtils.isNotEmpty(response.getGift_exp())) {
                            DaoManager.getInstance().getDaoSession().getGiftExpBeanDao()
                                    .deleteAll();
                            DaoManager.getInstance().getDaoSession().getGiftExpBeanDao()
                                    .insertInTx(response.getGift_exp());
                        }

                        // The response field medal is stored through UserMedalBeanDao, so the
                        // getter name and the DAO name differ here.
                        if (ObjectUtils.isNotEmpty(response.getMedal())) {
                            DaoManager.getInstance().getDaoSession().getUserMedalBeanDao()
                                    .deleteAll();
                            DaoManager.getInstance().getDaoSession().getUserMedalBeanDao()
                                    .insertInTx(response.getMedal());
                        }

                        if (ObjectUtils.isNotEmpty(response.getShare_pic())) {
                            DaoManager.getInstance().getDaoSession().getSharePicBeanDao()
                                    .deleteAll();
                            DaoManager.getInstance().getDaoSession().getSharePicBeanDao()
                                    .insertInTx(response.getShare_pic());
                        }

                        // The game_gift list goes into GameGiftDao, whose name lacks the Bean
                        // suffix used by the earlier DAOs.
                        if (ObjectUtils.isNotEmpty(response.getGame_gift())) {
                            DaoManager.getInstance().getDaoSession().getGameGiftDao()
                                    .deleteAll();
                            DaoManager.getInstance().getDaoSession().getGameGiftDao()
                                    .insertInTx(response.getGame_gift());
                        }

                        // The field game_baoxian is written through BaoxiangDao; the two spellings
                        // differ and must be kept as they are.
                        if (ObjectUtils.isNotEmpty(response.getGame_baoxian())) {
                            DaoManager.getInstance().getDaoSession().getBaoxiangDao()
                                    .deleteAll();
                            DaoManager.getInstance().getDaoSession().getBaoxiangDao()
                                    .insertInTx(response.getGame_baoxian());
                        }

                        if (ObjectUtils.isNotEmpty(response.getLables_text())) {
                            DaoManager.getInstance().getDaoSession().getLablesTextDataDao()
                                    .deleteAll();
                            DaoManager.getInstance().getDaoSession().getLablesTextDataDao()
                                    .insertInTx(response.getLables_text());
                        }

                        // The m_c_v_icon field maps to McvIconDataDao.
                        if (ObjectUtils.isNotEmpty(response.getM_c_v_icon())) {
                            DaoManager.getInstance().getDaoSession().getMcvIconDataDao()
                                    .deleteAll();
                            DaoManager.getInstance().getDaoSession().getMcvIconDataDao()
                                    .insertInTx(response.getM_c_v_icon());
                        }

                        if (ObjectUtils.isNotEmpty(response.getSound_p_m())) {
                            DaoManager.getInstance().getDaoSession().getSoundpmDataDao()
                                    .deleteAll();
                            DaoManager.getInstance().getDaoSession().getSoundpmDataDao()
                                    .insertInTx(response.getSound_p_m());
                        }

                        if (ObjectUtils.isNotEmpty(response.getSound_exp())) {
                            DaoManager.getInstance().getDaoSession().getSoundExpDataDao()
                                    .deleteAll();
                            DaoManager.getInstance().getDaoSession().getSoundExpDataDao()
                                    .insertInTx(response.getSound_exp());
                        }

                        // The three user_relations fields fill three separate tables, so any one
                        // of them can be refreshed while the others keep older rows.
                        if (ObjectUtils.isNotEmpty(response.getUser_relations())) {
                            DaoManager.getInstance().getDaoSession().getUserRelationsDataDao()
                                    .deleteAll();
                            DaoManager.getInstance().getDaoSession().getUserRelationsDataDao()
                                    .insertInTx(response.getUser_relations());
                        }

                        if (ObjectUtils.isNotEmpty(response.getUser_relations_icon())) {
                            DaoManager.getInstance().getDaoSession().getUserRelationsIconDataDao()
                                    .deleteAll();
                            DaoManager.getInstance().getDaoSession().getUserRelationsIconDataDao()
                                    .insertInTx(response.getUser_relations_icon());
                        }

                        if (ObjectUtils.isNotEmpty(response.getUser_relations_pic())) {
                            DaoManager.getInstance().getDaoSession().getUserRelationsPicDataDao()
                                    .deleteAll();
                            DaoManager.getInstance().getDaoSession().getUserRelationsPicDataDao()
                                    .insertInTx(response.getUser_relations_pic());
                        }

                        // The exchangegift field is stored through ExchangeGiftDataDao.
                        if (ObjectUtils.isNotEmpty(response.getExchangegift())) {
                            DaoManager.getInstance().getDaoSession().getExchangeGiftDataDao()
                                    .deleteAll();
                            DaoManager.getInstance().getDaoSession().getExchangeGiftDataDao()
                                    .insertInTx(response.getExchangegift());
                        }

                        if (ObjectUtils.isNotEmpty(response.getSweepstakesrules())) {
                            DaoManager.getInstance().getDaoSession().getSweepstakesrulesDataDao()
                                    .deleteAll();
                            DaoManager.getInstance().getDaoSession().getSweepstakesrulesDataDao()
                                    .insertInTx(response.getSweepstakesrules());
                        }

                        // The rewardOrderkey field is the only camel-case field in this response
                        // and is written through RewardOrderkeyDataDao.
                        if (ObjectUtils.isNotEmpty(response.getRewardOrderkey())) {
                            DaoManager.getInstance().getDaoSession().getRewardOrderkeyDataDao()
                                    .deleteAll();
                            DaoManager.getInstance().getDaoSession().getRewardOrderkeyDataDao()
                                    .insertInTx(response.getRewardOrderkey());
                        }

                        if (ObjectUtils.isNotEmpty(response.getUser_sign_rewget())) {
                            DaoManager.getInstance().getDaoSession().getUserSignRewgetDataDao()
                                    .deleteAll();
                            DaoManager.getInstance().getDaoSession().getUserSignRewgetDataDao()
                                    .insertInTx(response.getUser_sign_rewget());
                        }

                        if (ObjectUtils.isNotEmpty(response.getSoundactivity())) {
                            DaoManager.getInstance().getDaoSession().getSoundactivityDataDao()
                                    .deleteAll();
                            DaoManager.getInstance().getDaoSession().getSoundactivityDataDao()
                                    .insertInTx(response.getSoundactivity());
                        }

                        if (ObjectUtils.isNotEmpty(response.getSoundactivity_bg())) {
                            DaoManager.getInstance().getDaoSession().getSoundactivityBgDataDao()
                                    .deleteAll();
                            DaoManager.getInstance().getDaoSession().getSoundactivityBgDataDao()
                                    .insertInTx(response.getSoundactivity_bg());
                        }
                        // The soundactivity_text field is written through ShareTextDataDao, not a
                        // Soundactivity-named DAO. Anything reading the activity text must query
                        // that table.
                        if (ObjectUtils.isNotEmpty(response.getSoundactivity_text())) {
                            DaoManager.getInstance().getDaoSession().getShareTextDataDao()
                                    .deleteAll();
                            DaoManager.getInstance().getDaoSession().getShareTextDataDao()
                                    .insertInTx(response.getSoundactivity_text());
                        }
                    }

                    // On failure the server's code and message are shown verbatim in a short
                    // toast. There is no retry, and the cached tables keep whatever they held
                    // before.
                    @Override
                    public void onFail(String code, String errorMsg) {
                        ToastUtils.showShort("code = " + code + ", errorMsg = " + errorMsg);
                    }
                });
    }

    /**
     * Takes no parameters, so the request carries only what the shared HTTP client adds. The
     * payload is a bare string.
     */
    @GET("http://api.example:8001/Api/GetNickName.aspx")
    Observable<BaseResponse<String>> fetchNickName();

    @GET("http://api.example:8001/Api/getactivitiesdate.aspx")
    Observable<BaseResponse<LotteryGiftResponse>> fetchActivitiesDate();

    @GET("http://api.example:8001/Api/shop/user_employ_frame.aspx")
    Observable<BaseResponse<List<ShopUserFrameResponse>>> fetchShopUserFrames(@QueryMap Map<String, String> params);

    @GET("http://api.example:8001/Api/personaldynamic.aspx")
    Observable<BaseResponse<List<DynamicData>>> fetchPersonalDynamics(@QueryMap Map<String, String> params);


    /**
     * 首页
     */
    @GET("http://api.example:8001/Api/indexdata.aspx")
    Observable<BaseResponse<List<IndexDataResponse>>> fetchIndexData(@QueryMap Map<String, String> params);

    @POST("http://api.example:8001/Api/sysgiftlist.aspx")
    @FormUrlEncoded
    Observable<BaseResponse<List<Gift>>> fetchSysGiftList(@retrofit2.http.FieldMap Map<String, String> params);

    @GET("http://api.example:8001/Api/userbaglist.aspx")
    Observable<BaseResponse<List<BegResponse>>> fetchUserBagList(@QueryMap Map<String, String> params);

    @GET("http://api.example:8001/Api/roombasekey.aspx")
    Observable<BaseResponse<RoomBaseKey>> fetchRoomBaseKey(@QueryMap Map<String, String> params);

    /**
     * 用户信息
     */
    @GET("http://api.example:8001/Api/usereditall.aspx")
    Observable<BaseResponse<UserData>> fetchUserEditAll(@QueryMap Map<String, String> params);

    /**
     * The payload is typed as Object, so no bean is bound. Callers read it untyped or only check
     * the wrapper's status fields.
     */
    @POST("http://api.example:8001/Api/Financial.aspx")
    @FormUrlEncoded
    Observable<BaseResponse<Object>> fetchFinancial(@retrofit2.http.FieldMap Map<String, String> params);

    /**
     * Search results come back as a list of SearchDataList beans wrapped in BaseResponse.
     */
    @GET("http://api.example:8001/Api/Search.aspx")
    Observable<BaseResponse<List<SearchDataList>>> searchUsers(@QueryMap Map<String, String> params);

    /**
     * 发布动态
     */
    @POST("http://api.example:8001/Api/ReleaseDynamic.aspx")
    @FormUrlEncoded
    Observable<BaseResponse<String>> releaseDynamic(@retrofit2.http.FieldMap Map<String, String> params);

    /**
     * 获取用户数据
     */
    @GET("http://api.example:8001/Api/personalskillall.aspx")
    Observable<BaseResponse<List<ServiceSkill>>> fetchPersonalSkills(@QueryMap Map<String, String> params);

    /**
     * Shares the ServiceSkill element type with fetchPersonalSkills, so both screens can reuse the
     * same parsing and display code.
     */
    @GET("http://api.example:8001/Api/typedata.aspx")
    Observable<BaseResponse<List<ServiceSkill>>> fetchTypeData(@QueryMap Map<String, String> params);

    @GET("http://api.example:8001/Api/typeskill.aspx")
    Observable<BaseResponse<SkillUserDetailBean>> fetchTypeSkill(@QueryMap Map<String, String> params);

    /**
     * Comment entries are parsed into DynamicCommentBean, the same bean type used for dynamic
     * comments.
     */
    @GET("http://api.example:8001/Api/usercommentall.aspx")
    Observable<BaseResponse<List<DynamicCommentBean>>> fetchUserComments(@QueryMap Map<String, String> params);

    /**
     * 发布评论
     */
    @POST("http://api.example:8001/Api/Comments.aspx")
    @FormUrlEncoded
    Observable<BaseResponse<Object>> postComment(@retrofit2.http.FieldMap Map<String, String> params);

    /**
     * Returns a page or set of orders as OrderListResponse beans.
     */
    @GET("http://api.example:8001/Api/orderlist.aspx")
    Observable<BaseResponse<List<OrderListResponse>>> fetchOrderList(@QueryMap Map<String, String> params);

    /**
     * A single-order lookup, yet the payload is still typed as a list of OrderListResponse,
     * mirroring fetchOrderList.
     */
    @GET("http://api.example:8001/Api/orderone.aspx")
    Observable<BaseResponse<List<OrderListResponse>>> fetchOrderOne(@QueryMap Map<String, String> params);

    @GET("http://api.example:8001/Api/userprivateset.aspx")
    Observable<BaseResponse<PrivacBean>> fetchUserPrivacy(@QueryMap Map<String, String> params);

    @GET("http://api.example:8001/Api/uservipall.aspx")
    Observable<BaseResponse<UserVipAllResponse>> fetchUserVipAll(@QueryMap Map<String, String> params);

    @GET("http://api.example:8001/Api/uservipdata.aspx")
    Observable<BaseResponse<UserVipDataResponse>> fetchUserVipData(@QueryMap Map<String, String> params);

    /**
     * 表情列表
     */
    @GET("http://api.example:8001/Api/sysfacelist.aspx")
    Observable<BaseResponse<List<TalkFaceBean>>> fetchSysFaceList(@QueryMap Map<String, String> params);

    /**
     * 匹配队列
     */
    @GET("http://api.example:8001/Api/sound_call/pushuserid.aspx")
    Observable<BaseResponse<List<MatchSeiBean>>> fetchPushUserIds(@QueryMap Map<String, String> params);

    /**
     * 提交评论
     */
    @GET("http://api.example:8001/Api/sound_call/callsoundgarte.aspx")
    Observable<BaseResponse<CallComentResponce>> fetchCallSoundGarter(@QueryMap Map<String, String> params);

    /**
     * Results are parsed into GameResult, the bean type under the socket package.
     */
    @GET("http://api.example:8001/Api/game/game_dahuasai.aspx")
    Observable<BaseResponse<List<GameResult>>> fetchGameDahuasai(@QueryMap Map<String, String> params);

    @GET("http://api.example:8001/Api/systasksign.aspx")
    Observable<BaseResponse<List<SysSignData>>> fetchSysTaskSign(@QueryMap Map<String, String> params);

    @GET("http://api.example:8001/Api/usersigndata.aspx")
    Observable<BaseResponse<MySignBean>> fetchUserSignData(@QueryMap Map<String, String> params);

    @GET("http://api.example:8001/Api/announcement.aspx")
    Observable<BaseResponse<List<GGNews>>> fetchAnnouncements(@QueryMap Map<String, String> params);

    /**
     * Reuses the GGNews bean from the announcement list for one announcement's details.
     */
    @GET("http://api.example:8001/Api/announcementinfo.aspx")
    Observable<BaseResponse<GGNews>> fetchAnnouncementInfo(@QueryMap Map<String, String> params);

    /**
     * Room members are parsed into the UserInfo type from the adapter package.
     */
    @GET("http://api.example:8001/Api/roomuserlist.aspx")
    Observable<BaseResponse<List<UserInfo>>> fetchRoomUserList(@QueryMap Map<String, String> params);

    @GET("http://api.example:8001/Api/numbercode.aspx")
    Observable<BaseResponse<List<LianghaoResponse>>> fetchNumberCodes(@QueryMap Map<String, String> params);

    @GET("http://api.example:8001/Api/shop/user_in_room.aspx")
    Observable<BaseResponse<List<ShopUserResponse>>> fetchUserInRoom(@QueryMap Map<String, String> params);

    @GET("http://api.example:8001/Api/red_bag/red_bag_send.aspx")
    Observable<BaseResponse<List<SendPkgData>>> fetchRedBagSend(@QueryMap Map<String, String> params);

    @GET("http://api.example:8001/Api/red_bag/red_bag_accept.aspx")
    Observable<BaseResponse<List<ReceivcePkgData>>> fetchRedBagAccept(@QueryMap Map<String, String> params);

    /**
     * Returns one aggregate bean, not a list, for the accepted red-bag total.
     */
    @GET("http://api.example:8001/Api/red_bag/red_bag_accetp_sum.aspx")
    Observable<BaseResponse<ReceivceTotalData>> fetchRedBagAcceptSum(@QueryMap Map<String, String> params);

    /**
     * Returns the sending-side counterpart of the aggregate above as SendTotalData.
     */
    @GET("http://api.example:8001/Api/red_bag/red_bag_send_sum.aspx")
    Observable<BaseResponse<SendTotalData>> fetchRedBagSendSum(@QueryMap Map<String, String> params);

    @GET("http://api.example:8001/Api/gift_box/sysconfiggiftbox.aspx")
    Observable<BaseResponse<List<SysGfitBoxBean>>> fetchGiftBoxConfig(@QueryMap Map<String, String> params);

    @GET
    Observable<BaseResponse<List<SeiyuuBossData>>> fetchSeiyuuBoss(@Url String url,
                                                                 @QueryMap Map<String, String> params);

    /**
     * A general form POST: the target URL and every field come from the caller, and the payload is
     * left untyped.
     */
    @POST
    @FormUrlEncoded
    Observable<BaseResponse<Object>> postWithId(@Url String url,
                                             @retrofit2.http.FieldMap Map<String, String> params);

    /**
     * Multipart upload to a different host from the API calls. The file goes in the single Part,
     * and any extra text fields go in the PartMap as RequestBody values keyed by form name.
     */
    @retrofit2.http.Multipart
    @POST("http://upload.example:8001/Api/UpImg.aspx")
    Observable<BaseResponse<String>> uploadImage(@Part MultipartBody.Part part, @PartMap Map<String, RequestBody> params);

    @GET
    Observable<BaseResponse<List<SeiyuuData>>> fetchSeiyuuList(@Url String url,
                                                             @QueryMap Map<String, String> params);

    /**
     * Same multipart shape as uploadImage but sent to the encrypted-file endpoint. The returned
     * string payload is passed back unchanged.
     */
    @retrofit2.http.Multipart
    @POST("http://upload.example:8001/Api/UpEncryptFile.aspx")
    Observable<BaseResponse<String>> uploadEncryptedFile(@Part MultipartBody.Part part, @PartMap Map<String, RequestBody> params);

    /**
     * Unlike the other endpoints, the body is mapped straight to MusicSearchData with no
     * BaseResponse wrapper. The query values are Objects, which Retrofit turns into strings before
     * sending.
     */
    @GET
    Observable<MusicSearchData> searchMusic(@Url String url,
                                         @QueryMap Map<String, Object> params);

    /**
     * Also unwrapped: the whole response body becomes MusicDetailData, fetched from a
     * caller-supplied URL.
     */
    @GET
    Observable<MusicDetailData> fetchMusicDetail(@Url String url,
                                              @QueryMap Map<String, Object> params);
    /**
     * Registration posts form fields and returns a RegisterResponse inside the usual wrapper.
     */
    @POST("http://api.example:8001/Api/Register.aspx")
    @FormUrlEncoded
    Observable<BaseResponse<RegisterResponse>> register(@retrofit2.http.FieldMap Map<String, String> params);

}
