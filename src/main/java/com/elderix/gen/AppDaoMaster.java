/*
 * Defines the greenDAO schema entry point for version 73 of the app database. It lists the same
 * generated DAO classes three times: once to create tables, once to drop them and once to register
 * DAO configurations. OpenHelper opens the SQLite file and builds every table through
 * createAllTables when the file is first created. An AppDaoMaster wraps an open database, and its
 * constructor fills the inherited daoConfigMap. newSession then hands that map and the same
 * database to a DaoSession, so sessions share configuration but each gets its own identity scope.
 */
package com.elderix.gen;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * The schema number 73 appears in OpenHelper's constructor, in its log message and in this class's
 * constructor. All three must change together when the schema changes, or the helper and the
 * master disagree on the version.
 */
public class AppDaoMaster extends AbstractDaoMaster {

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists){
        // Each generated DAO creates its own table and emits CREATE TABLE, adding IF NOT EXISTS
        // only when the flag is true. With false, a table that already exists makes SQLite raise
        // an error instead of being skipped.
        ExchangeGiftDataDao.createTable(db, ifNotExists);
        LablesTextDataDao.createTable(db, ifNotExists);
        McvIconDataDao.createTable(db, ifNotExists);
        RewardMessageDao.createTable(db, ifNotExists);
        RewardOrderkeyDataDao.createTable(db, ifNotExists);
        RoomPicMaskDataDao.createTable(db, ifNotExists);
        RoomSubTypeDataDao.createTable(db, ifNotExists);
        ShareTextDataDao.createTable(db, ifNotExists);
        SoundactivityBgDataDao.createTable(db, ifNotExists);
        SoundactivityDataDao.createTable(db, ifNotExists);
        SoundExpDataDao.createTable(db, ifNotExists);
        SoundpmDataDao.createTable(db, ifNotExists);
        SweepstakesrulesDataDao.createTable(db, ifNotExists);
        UserRelationsDataDao.createTable(db, ifNotExists);
        UserRelationsIconDataDao.createTable(db, ifNotExists);
        UserRelationsPicDataDao.createTable(db, ifNotExists);
        UserSignRewgetDataDao.createTable(db, ifNotExists);
        ActiDataBeanDao.createTable(db, ifNotExists);
        ActiMoneyDataDao.createTable(db, ifNotExists);
        AdBeanDao.createTable(db, ifNotExists);
        BaoxiangDao.createTable(db, ifNotExists);
        GameGiftDao.createTable(db, ifNotExists);
        GiftExpBeanDao.createTable(db, ifNotExists);
        LoginStateBeanDao.createTable(db, ifNotExists);
        OrderStateBeanDao.createTable(db, ifNotExists);
        RoomPicBeanDao.createTable(db, ifNotExists);
        RoomTypeBeanDao.createTable(db, ifNotExists);
        SharePicBeanDao.createTable(db, ifNotExists);
        SkillLevStateBeanDao.createTable(db, ifNotExists);
        TagAllBeanDao.createTable(db, ifNotExists);
        UserMedalBeanDao.createTable(db, ifNotExists);
        BegResponseDao.createTable(db, ifNotExists);
        CitiesDao.createTable(db, ifNotExists);
        GiftDao.createTable(db, ifNotExists);
        LoginBeanDao.createTable(db, ifNotExists);
        MsgBeanDao.createTable(db, ifNotExists);
        OrderNewsDao.createTable(db, ifNotExists);
        RecentConnectNewsDao.createTable(db, ifNotExists);
        RoomAdDao.createTable(db, ifNotExists);
        RoomTypeDao.createTable(db, ifNotExists);
        SearchHistoryDao.createTable(db, ifNotExists);
        ShopUserFrameResponseDao.createTable(db, ifNotExists);
        ShopUserResponseDao.createTable(db, ifNotExists);
        SiteinfoDao.createTable(db, ifNotExists);
        SongDao.createTable(db, ifNotExists);
        SysGfitBoxBeanDao.createTable(db, ifNotExists);
        SysSignDataDao.createTable(db, ifNotExists);
        SystemNewsDao.createTable(db, ifNotExists);
        TalkFaceBeanDao.createTable(db, ifNotExists);
        TempLiveMessageDao.createTable(db, ifNotExists);
        TopBeanDao.createTable(db, ifNotExists);
        TypeBeanDao.createTable(db, ifNotExists);
        UserDataDao.createTable(db, ifNotExists);
        // The create, drop and register lists hold the same DAOs. Keeping their membership equal
        // means every table created here is also dropped by dropAllTables and has a registered DAO
        // config.
        MvpShopDataDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists){
        // Mirrors createAllTables: each listed DAO drops its own table. ifExists adds IF EXISTS,
        // so a missing table is skipped instead of raising an error, and the data in every listed
        // table is lost.
        ExchangeGiftDataDao.dropTable(db, ifExists);
        LablesTextDataDao.dropTable(db, ifExists);
        McvIconDataDao.dropTable(db, ifExists);
        RewardMessageDao.dropTable(db, ifExists);
        RewardOrderkeyDataDao.dropTable(db, ifExists);
        RoomPicMaskDataDao.dropTable(db, ifExists);
        RoomSubTypeDataDao.dropTable(db, ifExists);
        ShareTextDataDao.dropTable(db, ifExists);
        SoundactivityBgDataDao.dropTable(db, ifExists);
        SoundactivityDataDao.dropTable(db, ifExists);
        SoundExpDataDao.dropTable(db, ifExists);
        SoundpmDataDao.dropTable(db, ifExists);
        SweepstakesrulesDataDao.dropTable(db, ifExists);
        UserRelationsDataDao.dropTable(db, ifExists);
        UserRelationsIconDataDao.dropTable(db, ifExists);
        UserRelationsPicDataDao.dropTable(db, ifExists);
        UserSignRewgetDataDao.dropTable(db, ifExists);
        ActiDataBeanDao.dropTable(db, ifExists);
        ActiMoneyDataDao.dropTable(db, ifExists);
        AdBeanDao.dropTable(db, ifExists);
        BaoxiangDao.dropTable(db, ifExists);
        GameGiftDao.dropTable(db, ifExists);
        GiftExpBeanDao.dropTable(db, ifExists);
        LoginStateBeanDao.dropTable(db, ifExists);
        OrderStateBeanDao.dropTable(db, ifExists);
        RoomPicBeanDao.dropTable(db, ifExists);
        RoomTypeBeanDao.dropTable(db, ifExists);
        SharePicBeanDao.dropTable(db, ifExists);
        SkillLevStateBeanDao.dropTable(db, ifExists);
        TagAllBeanDao.dropTable(db, ifExists);
        UserMedalBeanDao.dropTable(db, ifExists);
        BegResponseDao.dropTable(db, ifExists);
        CitiesDao.dropTable(db, ifExists);
        GiftDao.dropTable(db, ifExists);
        LoginBeanDao.dropTable(db, ifExists);
        MsgBeanDao.dropTable(db, ifExists);
        OrderNewsDao.dropTable(db, ifExists);
        RecentConnectNewsDao.dropTable(db, ifExists);
        RoomAdDao.dropTable(db, ifExists);
        RoomTypeDao.dropTable(db, ifExists);
        SearchHistoryDao.dropTable(db, ifExists);
        ShopUserFrameResponseDao.dropTable(db, ifExists);
        ShopUserResponseDao.dropTable(db, ifExists);
        SiteinfoDao.dropTable(db, ifExists);
        SongDao.dropTable(db, ifExists);
        SysGfitBoxBeanDao.dropTable(db, ifExists);
        SysSignDataDao.dropTable(db, ifExists);
        SystemNewsDao.dropTable(db, ifExists);
        TalkFaceBeanDao.dropTable(db, ifExists);
        TempLiveMessageDao.dropTable(db, ifExists);
        TopBeanDao.dropTable(db, ifExists);
        TypeBeanDao.dropTable(db, ifExists);
        UserDataDao.dropTable(db, ifExists);
        MvpShopDataDao.dropTable(db, ifExists);
    }
    
    /**
     * Declared abstract, so code must subclass it to open the database. onCreate is fixed here,
     * while any handling of an older file version up to 73 is left to that subclass.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        
        public OpenHelper(Context context, String name) {
            // Passes schema version 73 to the open helper; when the file on disk reports a lower
            // version, Android's SQLiteOpenHelper runs the upgrade path before handing out the
            // database.
            super(context, name, 73);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version 73");
            // Runs only for a brand-new database file, so plain creation with ifNotExists false is
            // enough because no table can exist yet. Example: on a fresh install SQLite reports
            // version 0, calls onCreate, and every table in createAllTables is created.
            createAllTables(db, false);
        }
    }

    public AppDaoMaster(SQLiteDatabase db) {
        // Wraps a raw Android SQLiteDatabase in greenDAO's StandardDatabase adapter and delegates,
        // so both constructors end in the same registration code.
        this(new StandardDatabase(db));
    }

    public AppDaoMaster(Database db) {
        // Stores the database and version 73 in the base class, then registers each DAO class.
        // registerDaoClass builds that DAO's DaoConfig (table, columns, key) into daoConfigMap,
        // which sessions are built from. A DAO left out here gets no config, so no session can
        // provide it even if its table exists.
        super(db, 73);
        registerDaoClass(ExchangeGiftDataDao.class);
        registerDaoClass(LablesTextDataDao.class);
        registerDaoClass(McvIconDataDao.class);
        registerDaoClass(RewardMessageDao.class);
        registerDaoClass(RewardOrderkeyDataDao.class);
        registerDaoClass(RoomPicMaskDataDao.class);
        registerDaoClass(RoomSubTypeDataDao.class);
        registerDaoClass(ShareTextDataDao.class);
        registerDaoClass(SoundactivityBgDataDao.class);
        registerDaoClass(SoundactivityDataDao.class);
        registerDaoClass(SoundExpDataDao.class);
        registerDaoClass(SoundpmDataDao.class);
        registerDaoClass(SweepstakesrulesDataDao.class);
        registerDaoClass(UserRelationsDataDao.class);
        registerDaoClass(UserRelationsIconDataDao.class);
        registerDaoClass(UserRelationsPicDataDao.class);
        registerDaoClass(UserSignRewgetDataDao.class);
        registerDaoClass(ActiDataBeanDao.class);
        registerDaoClass(ActiMoneyDataDao.class);
        registerDaoClass(AdBeanDao.class);
        registerDaoClass(BaoxiangDao.class);
        registerDaoClass(GameGiftDao.class);
        registerDaoClass(GiftExpBeanDao.class);
        registerDaoClass(LoginStateBeanDao.class);
        registerDaoClass(OrderStateBeanDao.class);
        registerDaoClass(RoomPicBeanDao.class);
        registerDaoClass(RoomTypeBeanDao.class);
        registerDaoClass(SharePicBeanDao.class);
        registerDaoClass(SkillLevStateBeanDao.class);
        registerDaoClass(TagAllBeanDao.class);
        registerDaoClass(UserMedalBeanDao.class);
        registerDaoClass(BegResponseDao.class);
        registerDaoClass(CitiesDao.class);
        registerDaoClass(GiftDao.class);
        registerDaoClass(LoginBeanDao.class);
        registerDaoClass(MsgBeanDao.class);
        registerDaoClass(OrderNewsDao.class);
        registerDaoClass(RecentConnectNewsDao.class);
        registerDaoClass(RoomAdDao.class);
        registerDaoClass(RoomTypeDao.class);
        registerDaoClass(SearchHistoryDao.class);
        registerDaoClass(ShopUserFrameResponseDao.class);
        registerDaoClass(ShopUserResponseDao.class);
        registerDaoClass(SiteinfoDao.class);
        registerDaoClass(SongDao.class);
        registerDaoClass(SysGfitBoxBeanDao.class);
        registerDaoClass(SysSignDataDao.class);
        registerDaoClass(SystemNewsDao.class);
        registerDaoClass(TalkFaceBeanDao.class);
        registerDaoClass(TempLiveMessageDao.class);
        registerDaoClass(TopBeanDao.class);
        registerDaoClass(TypeBeanDao.class);
        registerDaoClass(UserDataDao.class);
        registerDaoClass(MvpShopDataDao.class);
    }
    
    /**
     * Returns a default session with session-scoped identity: within one session, loading the same
     * row twice returns the same cached entity object. Each call builds a new session, so caches
     * are not shared between sessions.
     */
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    /**
     * Lets the caller pick the identity scope, for example IdentityScopeType.None to skip entity
     * caching and build fresh objects on every load.
     */
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

}
