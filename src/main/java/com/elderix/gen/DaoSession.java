/*
 * Sets up one greenDAO session over a single Database and holds a DAO for each of 54 entity
 * classes. For each DAO class, the constructor takes that class's DaoConfig from the map it is
 * given, clones it, and sets up an identity scope of the requested type on the clone. It then
 * builds the DAO from that clone and registers the DAO under its entity class. The three passes
 * must run in this order: a DAO reads its config when it is built, and registration needs the
 * finished DAO. After that the session only hands out the same DAO objects, and the base class
 * uses the registrations to route calls made with an entity class (insert, load, delete and so on)
 * to the matching DAO.
 */
package com.elderix.gen;

import com.elderix.project.model.data.ExchangeGiftData;
import com.elderix.project.model.data.LablesTextData;
import com.elderix.project.model.data.McvIconData;
import com.elderix.project.model.data.MvpShopData;
import com.elderix.project.model.data.RewardMessage;
import com.elderix.project.model.data.RewardOrderkeyData;
import com.elderix.project.model.data.RoomPicMaskData;
import com.elderix.project.model.data.RoomSubTypeData;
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
import com.elderix.tutuyue.bean.ActiDataBean;
import com.elderix.tutuyue.bean.ActiMoneyData;
import com.elderix.tutuyue.bean.AdBean;
import com.elderix.tutuyue.bean.Baoxiang;
import com.elderix.tutuyue.bean.BegResponse;
import com.elderix.tutuyue.bean.Cities;
import com.elderix.tutuyue.bean.Gift;
import com.elderix.tutuyue.bean.LoginBean;
import com.elderix.tutuyue.bean.MsgBean;
import com.elderix.tutuyue.bean.OrderNews;
import com.elderix.tutuyue.bean.RecentConnectNews;
import com.elderix.tutuyue.bean.RoomAd;
import com.elderix.tutuyue.bean.RoomType;
import com.elderix.tutuyue.bean.SearchHistory;
import com.elderix.tutuyue.bean.ShopUserFrameResponse;
import com.elderix.tutuyue.bean.ShopUserResponse;
import com.elderix.tutuyue.bean.Siteinfo;
import com.elderix.tutuyue.bean.Song;
import com.elderix.tutuyue.bean.SysGfitBoxBean;
import com.elderix.tutuyue.bean.SysSignData;
import com.elderix.tutuyue.bean.SystemNews;
import com.elderix.tutuyue.bean.TalkFaceBean;
import com.elderix.tutuyue.bean.TempLiveMessage;
import com.elderix.tutuyue.bean.TopBean;
import com.elderix.tutuyue.bean.TypeBean;
import com.elderix.tutuyue.bean.UserData;
import com.elderix.tutuyue.bean.baseKey.GameGift;
import com.elderix.tutuyue.bean.baseKey.GiftExpBean;
import com.elderix.tutuyue.bean.baseKey.LoginStateBean;
import com.elderix.tutuyue.bean.baseKey.OrderStateBean;
import com.elderix.tutuyue.bean.baseKey.RoomPicBean;
import com.elderix.tutuyue.bean.baseKey.RoomTypeBean;
import com.elderix.tutuyue.bean.baseKey.SharePicBean;
import com.elderix.tutuyue.bean.baseKey.SkillLevStateBean;
import com.elderix.tutuyue.bean.baseKey.TagAllBean;
import com.elderix.tutuyue.bean.baseKey.UserMedalBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Each instance owns its own cloned configs and its own DAOs, so two sessions made from the same
 * config map never share an identity scope. All state is final and set once in the constructor, so
 * nothing here can be rebound later. Any change of database or scope type means building a new
 * session.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the shared configs, one per DAO class. They are kept because each DAO
     * is built from, and keeps working against, the config whose identity scope was set up here.
     * The first seventeen hold configs for entities from the project.model.data package.
     */
    private final DaoConfig exchangeGiftDataDaoConfig;
    private final DaoConfig lablesTextDataDaoConfig;
    private final DaoConfig mcvIconDataDaoConfig;
    private final DaoConfig rewardMessageDaoConfig;
    private final DaoConfig rewardOrderkeyDataDaoConfig;
    private final DaoConfig roomPicMaskDataDaoConfig;
    private final DaoConfig roomSubTypeDataDaoConfig;
    private final DaoConfig shareTextDataDaoConfig;
    private final DaoConfig soundactivityBgDataDaoConfig;
    private final DaoConfig soundactivityDataDaoConfig;
    private final DaoConfig soundExpDataDaoConfig;
    private final DaoConfig soundpmDataDaoConfig;
    private final DaoConfig sweepstakesrulesDataDaoConfig;
    private final DaoConfig userRelationsDataDaoConfig;
    private final DaoConfig userRelationsIconDataDaoConfig;
    private final DaoConfig userRelationsPicDataDaoConfig;
    private final DaoConfig userSignRewgetDataDaoConfig;
    /**
     * From here the configs belong to entities from the tutuyue.bean package. The block from
     * gameGift down to userMedalBean covers that package's baseKey subpackage. The last config,
     * mvpShopData, comes from project.model.data again, so field order does not follow the
     * packages strictly.
     */
    private final DaoConfig actiDataBeanDaoConfig;
    private final DaoConfig actiMoneyDataDaoConfig;
    private final DaoConfig adBeanDaoConfig;
    private final DaoConfig baoxiangDaoConfig;
    private final DaoConfig gameGiftDaoConfig;
    private final DaoConfig giftExpBeanDaoConfig;
    private final DaoConfig loginStateBeanDaoConfig;
    private final DaoConfig orderStateBeanDaoConfig;
    private final DaoConfig roomPicBeanDaoConfig;
    private final DaoConfig roomTypeBeanDaoConfig;
    private final DaoConfig sharePicBeanDaoConfig;
    private final DaoConfig skillLevStateBeanDaoConfig;
    private final DaoConfig tagAllBeanDaoConfig;
    private final DaoConfig userMedalBeanDaoConfig;
    /**
     * The configs from begResponse down to userData are for the plain tutuyue.bean entities. Their
     * order matches the creation and registration passes below, which keeps a missing or
     * mismatched entry easy to spot when adding an entity.
     */
    private final DaoConfig begResponseDaoConfig;
    private final DaoConfig citiesDaoConfig;
    private final DaoConfig giftDaoConfig;
    private final DaoConfig loginBeanDaoConfig;
    private final DaoConfig msgBeanDaoConfig;
    private final DaoConfig orderNewsDaoConfig;
    private final DaoConfig recentConnectNewsDaoConfig;
    private final DaoConfig roomAdDaoConfig;
    private final DaoConfig roomTypeDaoConfig;
    private final DaoConfig searchHistoryDaoConfig;
    private final DaoConfig shopUserFrameResponseDaoConfig;
    private final DaoConfig shopUserResponseDaoConfig;
    private final DaoConfig siteinfoDaoConfig;
    private final DaoConfig songDaoConfig;
    private final DaoConfig sysGfitBoxBeanDaoConfig;
    private final DaoConfig sysSignDataDaoConfig;
    private final DaoConfig systemNewsDaoConfig;
    private final DaoConfig talkFaceBeanDaoConfig;
    private final DaoConfig tempLiveMessageDaoConfig;
    private final DaoConfig topBeanDaoConfig;
    private final DaoConfig typeBeanDaoConfig;
    private final DaoConfig userDataDaoConfig;
    /**
     * Out of package order, this follows the tutuyue.bean block. Any new entity needs a field
     * here, a clone-and-scope pair, a DAO field, a construction line and a registerDao line;
     * without the last of these the base class cannot route calls for it.
     */
    private final DaoConfig mvpShopDataDaoConfig;

    /**
     * The DAO objects, one per entity class, built from the matching config field above and passed
     * this session. They stay the same objects for the session's whole life, which is why a getter
     * can just return the field.
     */
    private final ExchangeGiftDataDao exchangeGiftDataDao;
    private final LablesTextDataDao lablesTextDataDao;
    private final McvIconDataDao mcvIconDataDao;
    private final RewardMessageDao rewardMessageDao;
    private final RewardOrderkeyDataDao rewardOrderkeyDataDao;
    private final RoomPicMaskDataDao roomPicMaskDataDao;
    private final RoomSubTypeDataDao roomSubTypeDataDao;
    private final ShareTextDataDao shareTextDataDao;
    private final SoundactivityBgDataDao soundactivityBgDataDao;
    private final SoundactivityDataDao soundactivityDataDao;
    private final SoundExpDataDao soundExpDataDao;
    private final SoundpmDataDao soundpmDataDao;
    private final SweepstakesrulesDataDao sweepstakesrulesDataDao;
    private final UserRelationsDataDao userRelationsDataDao;
    private final UserRelationsIconDataDao userRelationsIconDataDao;
    private final UserRelationsPicDataDao userRelationsPicDataDao;
    private final UserSignRewgetDataDao userSignRewgetDataDao;
    /**
     * The DAOs from actiDataBean onward serve tutuyue.bean entities, in the same order as their
     * configs. Keeping the three lists aligned matters because every one of them must be assigned
     * exactly once in the constructor for the final fields to compile.
     */
    private final ActiDataBeanDao actiDataBeanDao;
    private final ActiMoneyDataDao actiMoneyDataDao;
    private final AdBeanDao adBeanDao;
    private final BaoxiangDao baoxiangDao;
    private final GameGiftDao gameGiftDao;
    private final GiftExpBeanDao giftExpBeanDao;
    private final LoginStateBeanDao loginStateBeanDao;
    private final OrderStateBeanDao orderStateBeanDao;
    private final RoomPicBeanDao roomPicBeanDao;
    private final RoomTypeBeanDao roomTypeBeanDao;
    private final SharePicBeanDao sharePicBeanDao;
    private final SkillLevStateBeanDao skillLevStateBeanDao;
    private final TagAllBeanDao tagAllBeanDao;
    private final UserMedalBeanDao userMedalBeanDao;
    private final BegResponseDao begResponseDao;
    private final CitiesDao citiesDao;
    private final GiftDao giftDao;
    private final LoginBeanDao loginBeanDao;
    private final MsgBeanDao msgBeanDao;
    private final OrderNewsDao orderNewsDao;
    private final RecentConnectNewsDao recentConnectNewsDao;
    private final RoomAdDao roomAdDao;
    private final RoomTypeDao roomTypeDao;
    private final SearchHistoryDao searchHistoryDao;
    private final ShopUserFrameResponseDao shopUserFrameResponseDao;
    private final ShopUserResponseDao shopUserResponseDao;
    private final SiteinfoDao siteinfoDao;
    private final SongDao songDao;
    private final SysGfitBoxBeanDao sysGfitBoxBeanDao;
    private final SysSignDataDao sysSignDataDao;
    private final SystemNewsDao systemNewsDao;
    private final TalkFaceBeanDao talkFaceBeanDao;
    private final TempLiveMessageDao tempLiveMessageDao;
    private final TopBeanDao topBeanDao;
    private final TypeBeanDao typeBeanDao;
    private final UserDataDao userDataDao;
    /**
     * Last DAO field. Like the others, it is final and set before the constructor returns, so no
     * getter can observe it as null.
     */
    private final MvpShopDataDao mvpShopDataDao;


    /**
     * The map must hold a config for every DAO class used below. A missing key makes get return
     * null and the following clone call throws NullPointerException, which aborts construction
     * before any DAO is registered. The identityScopeType is applied the same way to all 54
     * configs, so there is no per-entity choice of caching here.
     */
    public DaoSession(Database db, IdentityScopeType identityScopeType,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        // The base class stores the database and prepares the entity-class-to-DAO registry. It has
        // to run first, because Java requires the superclass constructor call before anything
        // else, and registerDao later writes into that registry.
        super(db);

        // The clone is what keeps this session apart from the map's entry. The next line changes
        // the clone, so other sessions built from the same map get their own copy instead of
        // sharing this one's identity scope.
        exchangeGiftDataDaoConfig = daoConfigMap.get(ExchangeGiftDataDao.class).clone();
        // Sets up the identity scope on the cloned config using the given type. With
        // IdentityScopeType.Session, entities loaded by key are cached and handed back as the same
        // object within this session; with None, no scope is made and every load builds a fresh
        // object. This must happen before the DAO is built from the config.
        exchangeGiftDataDaoConfig.initIdentityScope(identityScopeType);

        // Same clone-then-scope pattern. The pairs do not depend on one another, so their order
        // among themselves is free, but every pair must complete before the construction pass
        // starts.
        lablesTextDataDaoConfig = daoConfigMap.get(LablesTextDataDao.class).clone();
        lablesTextDataDaoConfig.initIdentityScope(identityScopeType);

        mcvIconDataDaoConfig = daoConfigMap.get(McvIconDataDao.class).clone();
        mcvIconDataDaoConfig.initIdentityScope(identityScopeType);

        rewardMessageDaoConfig = daoConfigMap.get(RewardMessageDao.class).clone();
        rewardMessageDaoConfig.initIdentityScope(identityScopeType);

        rewardOrderkeyDataDaoConfig = daoConfigMap.get(RewardOrderkeyDataDao.class).clone();
        rewardOrderkeyDataDaoConfig.initIdentityScope(identityScopeType);

        // From here the pairs sit without blank lines between them, but the steps are identical.
        // Each takes the entry keyed by the DAO class, never the entity class, so the map has to
        // be keyed by DAO classes.
        roomPicMaskDataDaoConfig = daoConfigMap.get(RoomPicMaskDataDao.class).clone();
        roomPicMaskDataDaoConfig.initIdentityScope(identityScopeType);
        roomSubTypeDataDaoConfig = daoConfigMap.get(RoomSubTypeDataDao.class).clone();
        roomSubTypeDataDaoConfig.initIdentityScope(identityScopeType);
        shareTextDataDaoConfig = daoConfigMap.get(ShareTextDataDao.class).clone();
        shareTextDataDaoConfig.initIdentityScope(identityScopeType);
        soundactivityBgDataDaoConfig = daoConfigMap.get(SoundactivityBgDataDao.class).clone();
        soundactivityBgDataDaoConfig.initIdentityScope(identityScopeType);
        soundactivityDataDaoConfig = daoConfigMap.get(SoundactivityDataDao.class).clone();
        soundactivityDataDaoConfig.initIdentityScope(identityScopeType);
        soundExpDataDaoConfig = daoConfigMap.get(SoundExpDataDao.class).clone();
        soundExpDataDaoConfig.initIdentityScope(identityScopeType);
        soundpmDataDaoConfig = daoConfigMap.get(SoundpmDataDao.class).clone();
        soundpmDataDaoConfig.initIdentityScope(identityScopeType);
        sweepstakesrulesDataDaoConfig = daoConfigMap.get(SweepstakesrulesDataDao.class).clone();
        sweepstakesrulesDataDaoConfig.initIdentityScope(identityScopeType);
        userRelationsDataDaoConfig = daoConfigMap.get(UserRelationsDataDao.class).clone();
        userRelationsDataDaoConfig.initIdentityScope(identityScopeType);
        userRelationsIconDataDaoConfig = daoConfigMap.get(UserRelationsIconDataDao.class).clone();
        userRelationsIconDataDaoConfig.initIdentityScope(identityScopeType);
        userRelationsPicDataDaoConfig = daoConfigMap.get(UserRelationsPicDataDao.class).clone();
        userRelationsPicDataDaoConfig.initIdentityScope(identityScopeType);
        userSignRewgetDataDaoConfig = daoConfigMap.get(UserSignRewgetDataDao.class).clone();
        userSignRewgetDataDaoConfig.initIdentityScope(identityScopeType);
        // First pair for a tutuyue.bean entity. The key ActiDataBeanDao.class must be the same
        // class later constructed and registered, or this DAO would run on another entity's table
        // settings.
        actiDataBeanDaoConfig = daoConfigMap.get(ActiDataBeanDao.class).clone();
        actiDataBeanDaoConfig.initIdentityScope(identityScopeType);
        actiMoneyDataDaoConfig = daoConfigMap.get(ActiMoneyDataDao.class).clone();
        actiMoneyDataDaoConfig.initIdentityScope(identityScopeType);
        adBeanDaoConfig = daoConfigMap.get(AdBeanDao.class).clone();
        adBeanDaoConfig.initIdentityScope(identityScopeType);
        baoxiangDaoConfig = daoConfigMap.get(BaoxiangDao.class).clone();
        baoxiangDaoConfig.initIdentityScope(identityScopeType);
        // Start of the pairs for the baseKey entities. They run through userMedalBean and differ
        // only in which DAO class keys the lookup.
        gameGiftDaoConfig = daoConfigMap.get(GameGiftDao.class).clone();
        gameGiftDaoConfig.initIdentityScope(identityScopeType);
        giftExpBeanDaoConfig = daoConfigMap.get(GiftExpBeanDao.class).clone();
        giftExpBeanDaoConfig.initIdentityScope(identityScopeType);
        loginStateBeanDaoConfig = daoConfigMap.get(LoginStateBeanDao.class).clone();
        loginStateBeanDaoConfig.initIdentityScope(identityScopeType);
        orderStateBeanDaoConfig = daoConfigMap.get(OrderStateBeanDao.class).clone();
        orderStateBeanDaoConfig.initIdentityScope(identityScopeType);
        roomPicBeanDaoConfig = daoConfigMap.get(RoomPicBeanDao.class).clone();
        roomPicBeanDaoConfig.initIdentityScope(identityScopeType);
        roomTypeBeanDaoConfig = daoConfigMap.get(RoomTypeBeanDao.class).clone();
        roomTypeBeanDaoConfig.initIdentityScope(identityScopeType);
        sharePicBeanDaoConfig = daoConfigMap.get(SharePicBeanDao.class).clone();
        sharePicBeanDaoConfig.initIdentityScope(identityScopeType);
        skillLevStateBeanDaoConfig = daoConfigMap.get(SkillLevStateBeanDao.class).clone();
        skillLevStateBeanDaoConfig.initIdentityScope(identityScopeType);
        tagAllBeanDaoConfig = daoConfigMap.get(TagAllBeanDao.class).clone();
        tagAllBeanDaoConfig.initIdentityScope(identityScopeType);
        userMedalBeanDaoConfig = daoConfigMap.get(UserMedalBeanDao.class).clone();
        userMedalBeanDaoConfig.initIdentityScope(identityScopeType);
        // Start of the remaining tutuyue.bean pairs, through userData. A null entry for any of
        // these still throws here, before any DAO exists.
        begResponseDaoConfig = daoConfigMap.get(BegResponseDao.class).clone();
        begResponseDaoConfig.initIdentityScope(identityScopeType);
        citiesDaoConfig = daoConfigMap.get(CitiesDao.class).clone();
        citiesDaoConfig.initIdentityScope(identityScopeType);
        giftDaoConfig = daoConfigMap.get(GiftDao.class).clone();
        giftDaoConfig.initIdentityScope(identityScopeType);
        loginBeanDaoConfig = daoConfigMap.get(LoginBeanDao.class).clone();
        loginBeanDaoConfig.initIdentityScope(identityScopeType);
        msgBeanDaoConfig = daoConfigMap.get(MsgBeanDao.class).clone();
        msgBeanDaoConfig.initIdentityScope(identityScopeType);
        orderNewsDaoConfig = daoConfigMap.get(OrderNewsDao.class).clone();
        orderNewsDaoConfig.initIdentityScope(identityScopeType);
        recentConnectNewsDaoConfig = daoConfigMap.get(RecentConnectNewsDao.class).clone();
        recentConnectNewsDaoConfig.initIdentityScope(identityScopeType);
        roomAdDaoConfig = daoConfigMap.get(RoomAdDao.class).clone();
        roomAdDaoConfig.initIdentityScope(identityScopeType);
        roomTypeDaoConfig = daoConfigMap.get(RoomTypeDao.class).clone();
        roomTypeDaoConfig.initIdentityScope(identityScopeType);
        searchHistoryDaoConfig = daoConfigMap.get(SearchHistoryDao.class).clone();
        searchHistoryDaoConfig.initIdentityScope(identityScopeType);
        shopUserFrameResponseDaoConfig = daoConfigMap.get(ShopUserFrameResponseDao.class).clone();
        shopUserFrameResponseDaoConfig.initIdentityScope(identityScopeType);
        shopUserResponseDaoConfig = daoConfigMap.get(ShopUserResponseDao.class).clone();
        shopUserResponseDaoConfig.initIdentityScope(identityScopeType);
        siteinfoDaoConfig = daoConfigMap.get(SiteinfoDao.class).clone();
        siteinfoDaoConfig.initIdentityScope(identityScopeType);
        songDaoConfig = daoConfigMap.get(SongDao.class).clone();
        songDaoConfig.initIdentityScope(identityScopeType);
        sysGfitBoxBeanDaoConfig = daoConfigMap.get(SysGfitBoxBeanDao.class).clone();
        sysGfitBoxBeanDaoConfig.initIdentityScope(identityScopeType);
        sysSignDataDaoConfig = daoConfigMap.get(SysSignDataDao.class).clone();
        sysSignDataDaoConfig.initIdentityScope(identityScopeType);
        systemNewsDaoConfig = daoConfigMap.get(SystemNewsDao.class).clone();
        systemNewsDaoConfig.initIdentityScope(identityScopeType);
        talkFaceBeanDaoConfig = daoConfigMap.get(TalkFaceBeanDao.class).clone();
        talkFaceBeanDaoConfig.initIdentityScope(identityScopeType);
        tempLiveMessageDaoConfig = daoConfigMap.get(TempLiveMessageDao.class).clone();
        tempLiveMessageDaoConfig.initIdentityScope(identityScopeType);
        topBeanDaoConfig = daoConfigMap.get(TopBeanDao.class).clone();
        topBeanDaoConfig.initIdentityScope(identityScopeType);
        typeBeanDaoConfig = daoConfigMap.get(TypeBeanDao.class).clone();
        typeBeanDaoConfig.initIdentityScope(identityScopeType);
        userDataDaoConfig = daoConfigMap.get(UserDataDao.class).clone();
        userDataDaoConfig.initIdentityScope(identityScopeType);
        // Last clone-and-scope pair. Once it finishes, every config field holds a scoped clone and
        // the DAOs can be built.
        mvpShopDataDaoConfig = daoConfigMap.get(MvpShopDataDao.class).clone();
        mvpShopDataDaoConfig.initIdentityScope(identityScopeType);

        // Construction pass. Each DAO gets its scoped config and this session, so DAOs built here
        // share this session's database and can reach the session back. Building a DAO before its
        // config was scoped would leave it running without the requested identity caching.
        exchangeGiftDataDao = new ExchangeGiftDataDao(exchangeGiftDataDaoConfig, this);
        lablesTextDataDao = new LablesTextDataDao(lablesTextDataDaoConfig, this);
        mcvIconDataDao = new McvIconDataDao(mcvIconDataDaoConfig, this);
        rewardMessageDao = new RewardMessageDao(rewardMessageDaoConfig, this);
        rewardOrderkeyDataDao = new RewardOrderkeyDataDao(rewardOrderkeyDataDaoConfig, this);
        roomPicMaskDataDao = new RoomPicMaskDataDao(roomPicMaskDataDaoConfig, this);
        roomSubTypeDataDao = new RoomSubTypeDataDao(roomSubTypeDataDaoConfig, this);
        shareTextDataDao = new ShareTextDataDao(shareTextDataDaoConfig, this);
        soundactivityBgDataDao = new SoundactivityBgDataDao(soundactivityBgDataDaoConfig, this);
        soundactivityDataDao = new SoundactivityDataDao(soundactivityDataDaoConfig, this);
        soundExpDataDao = new SoundExpDataDao(soundExpDataDaoConfig, this);
        soundpmDataDao = new SoundpmDataDao(soundpmDataDaoConfig, this);
        sweepstakesrulesDataDao = new SweepstakesrulesDataDao(sweepstakesrulesDataDaoConfig, this);
        userRelationsDataDao = new UserRelationsDataDao(userRelationsDataDaoConfig, this);
        userRelationsIconDataDao = new UserRelationsIconDataDao(userRelationsIconDataDaoConfig, this);
        userRelationsPicDataDao = new UserRelationsPicDataDao(userRelationsPicDataDaoConfig, this);
        userSignRewgetDataDao = new UserSignRewgetDataDao(userSignRewgetDataDaoConfig, this);
        // The DAOs from here on serve tutuyue.bean entities. Each takes the config field of the
        // same name, so passing the wrong field would point a DAO at another entity's table
        // settings.
        actiDataBeanDao = new ActiDataBeanDao(actiDataBeanDaoConfig, this);
        actiMoneyDataDao = new ActiMoneyDataDao(actiMoneyDataDaoConfig, this);
        adBeanDao = new AdBeanDao(adBeanDaoConfig, this);
        baoxiangDao = new BaoxiangDao(baoxiangDaoConfig, this);
        gameGiftDao = new GameGiftDao(gameGiftDaoConfig, this);
        giftExpBeanDao = new GiftExpBeanDao(giftExpBeanDaoConfig, this);
        loginStateBeanDao = new LoginStateBeanDao(loginStateBeanDaoConfig, this);
        orderStateBeanDao = new OrderStateBeanDao(orderStateBeanDaoConfig, this);
        roomPicBeanDao = new RoomPicBeanDao(roomPicBeanDaoConfig, this);
        roomTypeBeanDao = new RoomTypeBeanDao(roomTypeBeanDaoConfig, this);
        sharePicBeanDao = new SharePicBeanDao(sharePicBeanDaoConfig, this);
        skillLevStateBeanDao = new SkillLevStateBeanDao(skillLevStateBeanDaoConfig, this);
        tagAllBeanDao = new TagAllBeanDao(tagAllBeanDaoConfig, this);
        userMedalBeanDao = new UserMedalBeanDao(userMedalBeanDaoConfig, this);
        begResponseDao = new BegResponseDao(begResponseDaoConfig, this);
        citiesDao = new CitiesDao(citiesDaoConfig, this);
        giftDao = new GiftDao(giftDaoConfig, this);
        loginBeanDao = new LoginBeanDao(loginBeanDaoConfig, this);
        msgBeanDao = new MsgBeanDao(msgBeanDaoConfig, this);
        orderNewsDao = new OrderNewsDao(orderNewsDaoConfig, this);
        recentConnectNewsDao = new RecentConnectNewsDao(recentConnectNewsDaoConfig, this);
        roomAdDao = new RoomAdDao(roomAdDaoConfig, this);
        roomTypeDao = new RoomTypeDao(roomTypeDaoConfig, this);
        searchHistoryDao = new SearchHistoryDao(searchHistoryDaoConfig, this);
        shopUserFrameResponseDao = new ShopUserFrameResponseDao(shopUserFrameResponseDaoConfig, this);
        shopUserResponseDao = new ShopUserResponseDao(shopUserResponseDaoConfig, this);
        siteinfoDao = new SiteinfoDao(siteinfoDaoConfig, this);
        songDao = new SongDao(songDaoConfig, this);
        sysGfitBoxBeanDao = new SysGfitBoxBeanDao(sysGfitBoxBeanDaoConfig, this);
        sysSignDataDao = new SysSignDataDao(sysSignDataDaoConfig, this);
        systemNewsDao = new SystemNewsDao(systemNewsDaoConfig, this);
        talkFaceBeanDao = new TalkFaceBeanDao(talkFaceBeanDaoConfig, this);
        tempLiveMessageDao = new TempLiveMessageDao(tempLiveMessageDaoConfig, this);
        topBeanDao = new TopBeanDao(topBeanDaoConfig, this);
        typeBeanDao = new TypeBeanDao(typeBeanDaoConfig, this);
        userDataDao = new UserDataDao(userDataDaoConfig, this);
        // Last DAO built. After this line every DAO field is set, and the registration pass can
        // safely refer to any of them.
        mvpShopDataDao = new MvpShopDataDao(mvpShopDataDaoConfig, this);

        // Registration pass. Each entity class is mapped to its DAO in the base class registry,
        // which is how calls such as insert, update, delete or load that take an entity or entity
        // class find the right DAO. An entity class never registered here would make those
        // base-class calls fail for it.
        registerDao(ExchangeGiftData.class, exchangeGiftDataDao);
        registerDao(LablesTextData.class, lablesTextDataDao);
        registerDao(McvIconData.class, mcvIconDataDao);
        registerDao(RewardMessage.class, rewardMessageDao);
        registerDao(RewardOrderkeyData.class, rewardOrderkeyDataDao);
        registerDao(RoomPicMaskData.class, roomPicMaskDataDao);
        registerDao(RoomSubTypeData.class, roomSubTypeDataDao);
        registerDao(ShareTextData.class, shareTextDataDao);
        registerDao(SoundactivityBgData.class, soundactivityBgDataDao);
        registerDao(SoundactivityData.class, soundactivityDataDao);
        registerDao(SoundExpData.class, soundExpDataDao);
        registerDao(SoundpmData.class, soundpmDataDao);
        registerDao(SweepstakesrulesData.class, sweepstakesrulesDataDao);
        registerDao(UserRelationsData.class, userRelationsDataDao);
        registerDao(UserRelationsIconData.class, userRelationsIconDataDao);
        registerDao(UserRelationsPicData.class, userRelationsPicDataDao);
        registerDao(UserSignRewgetData.class, userSignRewgetDataDao);
        // The tutuyue.bean entities start here. The GameGift through UserMedalBean entries come
        // from the baseKey subpackage imports, so the class names here must resolve to those
        // imports and not to same-named types elsewhere.
        registerDao(ActiDataBean.class, actiDataBeanDao);
        registerDao(ActiMoneyData.class, actiMoneyDataDao);
        registerDao(AdBean.class, adBeanDao);
        registerDao(Baoxiang.class, baoxiangDao);
        registerDao(GameGift.class, gameGiftDao);
        registerDao(GiftExpBean.class, giftExpBeanDao);
        registerDao(LoginStateBean.class, loginStateBeanDao);
        registerDao(OrderStateBean.class, orderStateBeanDao);
        registerDao(RoomPicBean.class, roomPicBeanDao);
        registerDao(RoomTypeBean.class, roomTypeBeanDao);
        registerDao(SharePicBean.class, sharePicBeanDao);
        registerDao(SkillLevStateBean.class, skillLevStateBeanDao);
        registerDao(TagAllBean.class, tagAllBeanDao);
        registerDao(UserMedalBean.class, userMedalBeanDao);
        // Registration of the plain tutuyue.bean entities. Note that Cities, LoginBean and
        // Siteinfo are registered here, so the base-class lookup by entity class can reach them.
        registerDao(BegResponse.class, begResponseDao);
        registerDao(Cities.class, citiesDao);
        registerDao(Gift.class, giftDao);
        registerDao(LoginBean.class, loginBeanDao);
        registerDao(MsgBean.class, msgBeanDao);
        registerDao(OrderNews.class, orderNewsDao);
        registerDao(RecentConnectNews.class, recentConnectNewsDao);
        registerDao(RoomAd.class, roomAdDao);
        registerDao(RoomType.class, roomTypeDao);
        registerDao(SearchHistory.class, searchHistoryDao);
        registerDao(ShopUserFrameResponse.class, shopUserFrameResponseDao);
        registerDao(ShopUserResponse.class, shopUserResponseDao);
        registerDao(Siteinfo.class, siteinfoDao);
        registerDao(Song.class, songDao);
        registerDao(SysGfitBoxBean.class, sysGfitBoxBeanDao);
        registerDao(SysSignData.class, sysSignDataDao);
        registerDao(SystemNews.class, systemNewsDao);
        registerDao(TalkFaceBean.class, talkFaceBeanDao);
        registerDao(TempLiveMessage.class, tempLiveMessageDao);
        registerDao(TopBean.class, topBeanDao);
        registerDao(TypeBean.class, typeBeanDao);
        registerDao(UserData.class, userDataDao);
        // Last registration, which closes the constructor. From here on the registry and the DAO
        // fields point to the same objects, so going through either route uses the same identity
        // scope.
        registerDao(MvpShopData.class, mvpShopDataDao);


    }

    /**
     * Returns the same instance on every call, never null after construction. Using this DAO or
     * the session's entity-class methods with an ExchangeGiftData goes through the same DAO and
     * cache.
     */
    public ExchangeGiftDataDao getExchangeGiftDataDao() {
        return exchangeGiftDataDao;
    }

    public LablesTextDataDao getLablesTextDataDao() {
        return lablesTextDataDao;
    }

    public McvIconDataDao getMcvIconDataDao() {
        return mcvIconDataDao;
    }

    public RewardMessageDao getRewardMessageDao() {
        return rewardMessageDao;
    }

    /**
     * Shares its identity scope with session-level calls on RewardOrderkeyData, since the registry
     * holds this exact object.
     */
    public RewardOrderkeyDataDao getRewardOrderkeyDataDao() {
        return rewardOrderkeyDataDao;
    }

    public RoomPicMaskDataDao getRoomPicMaskDataDao() {
        return roomPicMaskDataDao;
    }

    public RoomSubTypeDataDao getRoomSubTypeDataDao() {
        return roomSubTypeDataDao;
    }

    public ShareTextDataDao getShareTextDataDao() {
        return shareTextDataDao;
    }

    /**
     * Shares its identity scope with session-level calls on SoundactivityBgData, since the
     * registry holds this exact object.
     */
    public SoundactivityBgDataDao getSoundactivityBgDataDao() {
        return soundactivityBgDataDao;
    }

    public SoundactivityDataDao getSoundactivityDataDao() {
        return soundactivityDataDao;
    }

    public SoundExpDataDao getSoundExpDataDao() {
        return soundExpDataDao;
    }

    public SoundpmDataDao getSoundpmDataDao() {
        return soundpmDataDao;
    }

    /**
     * Shares its identity scope with session-level calls on SweepstakesrulesData, since the
     * registry holds this exact object.
     */
    public SweepstakesrulesDataDao getSweepstakesrulesDataDao() {
        return sweepstakesrulesDataDao;
    }

    public UserRelationsDataDao getUserRelationsDataDao() {
        return userRelationsDataDao;
    }

    public UserRelationsIconDataDao getUserRelationsIconDataDao() {
        return userRelationsIconDataDao;
    }

    public UserRelationsPicDataDao getUserRelationsPicDataDao() {
        return userRelationsPicDataDao;
    }

    /**
     * Returns the DAO registered for UserSignRewgetData. Callers can keep the reference for the
     * session's whole life, because the field is final.
     */
    public UserSignRewgetDataDao getUserSignRewgetDataDao() {
        return userSignRewgetDataDao;
    }

    /**
     * First getter for a tutuyue.bean entity. It returns the DAO registered for ActiDataBean,
     * whose scope comes from the config cloned for this session.
     */
    public ActiDataBeanDao getActiDataBeanDao() {
        return actiDataBeanDao;
    }

    public ActiMoneyDataDao getActiMoneyDataDao() {
        return actiMoneyDataDao;
    }

    public AdBeanDao getAdBeanDao() {
        return adBeanDao;
    }

    /**
     * Returns the DAO registered for Baoxiang. Objects it caches are visible only within this
     * session, because every session clones its own configs.
     */
    public BaoxiangDao getBaoxiangDao() {
        return baoxiangDao;
    }

    /**
     * Returns the DAO for the baseKey GameGift entity, not for the plain Gift entity, which has
     * its own DAO and getter below.
     */
    public GameGiftDao getGameGiftDao() {
        return gameGiftDao;
    }

    public GiftExpBeanDao getGiftExpBeanDao() {
        return giftExpBeanDao;
    }

    public LoginStateBeanDao getLoginStateBeanDao() {
        return loginStateBeanDao;
    }

    public OrderStateBeanDao getOrderStateBeanDao() {
        return orderStateBeanDao;
    }

    /**
     * Returns the DAO for the RoomPicBean entity, which is separate from the RoomPicMaskData DAO
     * even though both deal with room pictures by name.
     */
    public RoomPicBeanDao getRoomPicBeanDao() {
        return roomPicBeanDao;
    }

    /**
     * Returns the DAO for the baseKey RoomTypeBean entity. It is a different DAO, with its own
     * cloned config, from the one returned by getRoomTypeDao.
     */
    public RoomTypeBeanDao getRoomTypeBeanDao() {
        return roomTypeBeanDao;
    }

    public SharePicBeanDao getSharePicBeanDao() {
        return sharePicBeanDao;
    }

    public SkillLevStateBeanDao getSkillLevStateBeanDao() {
        return skillLevStateBeanDao;
    }

    public TagAllBeanDao getTagAllBeanDao() {
        return tagAllBeanDao;
    }

    public UserMedalBeanDao getUserMedalBeanDao() {
        return userMedalBeanDao;
    }

    /**
     * Returns the DAO registered for BegResponse, the first of the plain tutuyue.bean entities.
     */
    public BegResponseDao getBegResponseDao() {
        return begResponseDao;
    }

    /**
     * Returns the DAO for the plain Gift entity, as registered for Gift.class. Session-level calls
     * with a Gift object land here.
     */
    public GiftDao getGiftDao() {
        return giftDao;
    }

    public MsgBeanDao getMsgBeanDao() {
        return msgBeanDao;
    }

    public OrderNewsDao getOrderNewsDao() {
        return orderNewsDao;
    }

    public RecentConnectNewsDao getRecentConnectNewsDao() {
        return recentConnectNewsDao;
    }

    public RoomAdDao getRoomAdDao() {
        return roomAdDao;
    }

    /**
     * Returns the DAO for the plain RoomType entity. Its rows and cache are kept apart from
     * RoomTypeBean's, since each has its own config clone.
     */
    public RoomTypeDao getRoomTypeDao() {
        return roomTypeDao;
    }

    public SearchHistoryDao getSearchHistoryDao() {
        return searchHistoryDao;
    }

    public ShopUserFrameResponseDao getShopUserFrameResponseDao() {
        return shopUserFrameResponseDao;
    }

    public ShopUserResponseDao getShopUserResponseDao() {
        return shopUserResponseDao;
    }

    /**
     * Returns the DAO registered for Song. It is the same object the base class uses for
     * session-level calls on Song.
     */
    public SongDao getSongDao() {
        return songDao;
    }

    public SysGfitBoxBeanDao getSysGfitBoxBeanDao() {
        return sysGfitBoxBeanDao;
    }

    public SysSignDataDao getSysSignDataDao() {
        return sysSignDataDao;
    }

    public SystemNewsDao getSystemNewsDao() {
        return systemNewsDao;
    }

    public TalkFaceBeanDao getTalkFaceBeanDao() {
        return talkFaceBeanDao;
    }

    /**
     * Returns the DAO registered for TempLiveMessage. Under a Session scope, repeated loads by the
     * same key through it give back the same object.
     */
    public TempLiveMessageDao getTempLiveMessageDao() {
        return tempLiveMessageDao;
    }

    public TopBeanDao getTopBeanDao() {
        return topBeanDao;
    }

    public TypeBeanDao getTypeBeanDao() {
        return typeBeanDao;
    }

    /**
     * Returns the DAO registered for UserData. The instance is fixed from construction onward.
     */
    public UserDataDao getUserDataDao() {
        return userDataDao;
    }

    /**
     * Returns the DAO for MvpShopData, the last entity set up. Its config, construction and
     * registration lines all come last in their passes.
     */
    public MvpShopDataDao getMvpShopDataDao() {
        return mvpShopDataDao;
    }
}
