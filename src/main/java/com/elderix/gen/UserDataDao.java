/*
 * Maps UserData objects to rows of the USER_DATA SQLite table and back, through the hooks that
 * greenDAO's AbstractDao calls when it inserts, updates, loads and tracks keys. Properties,
 * createTable, both bindValues methods and both readEntity methods describe the same 51 columns in
 * one fixed order. Property ordinal i is bind index i + 1 and cursor column offset + i; for
 * example, UserPic has ordinal 3, binds at index 4 and is read from offset + 3. Booleans are
 * stored as INTEGER 1 or 0, and nullable object fields become SQL NULL. The user_detail list
 * passes through a DetailAddressConverter held by each DAO instance, and after an insert the new
 * row id is written back into the entity's _id.
 */
package com.elderix.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.elderix.tutuyue.bean.UserData;
import com.elderix.tutuyue.utils.DetailAddressConverter;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "USER_DATA".
*/
public class UserDataDao extends AbstractDao<UserData, Long> {

    /**
     * Table name exposed to callers. createTable and dropTable spell the same name in their own
     * SQL text, so renaming the table means changing all three together.
     */
    public static final String TABLENAME = "USER_DATA";

    /**
     * Properties of entity UserData.<br/>
     * Can be used for referencing column names.
    */
    public static class Properties {
        /**
         * The only property flagged as primary key. Its lower-case column name "_id" matches the
         * INTEGER PRIMARY KEY AUTOINCREMENT column in createTable.
         */
        public final static Property Id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Userid = new Property(1, String.class, "userid", false, "USERID");
        public final static Property NameNike = new Property(2, String.class, "name_nike", false, "NAME_NIKE");
        public final static Property UserPic = new Property(3, String.class, "user_pic", false, "USER_PIC");
        /**
         * A primitive boolean, so its column is INTEGER NOT NULL and is always bound as 1 or 0.
         */
        public final static Property UserSex = new Property(4, boolean.class, "user_sex", false, "USER_SEX");
        public final static Property UserAge = new Property(5, String.class, "user_age", false, "USER_AGE");
        public final static Property UserBirthday = new Property(6, String.class, "user_birthday", false, "USER_BIRTHDAY");
        /**
         * Column names follow the property name upper-cased, with an extra underscore before each
         * capital letter, so "user_Authentication" becomes "USER__AUTHENTICATION". The double
         * underscore is part of the real column name and must be kept exactly in both places.
         */
        public final static Property UserAuthentication = new Property(7, boolean.class, "user_Authentication", false, "USER__AUTHENTICATION");
        public final static Property UserInterest = new Property(8, String.class, "user_interest", false, "USER_INTEREST");
        /**
         * Typed String because the column holds text. The entity getter returns a List of
         * UserData.DetailAdress, which the bind and read methods convert through detailConverter.
         */
        public final static Property UserDetail = new Property(9, String.class, "user_detail", false, "USER_DETAIL");
        public final static Property UserSigVoid = new Property(10, String.class, "user_Sig_void", false, "USER__SIG_VOID");
        public final static Property UserSigSound = new Property(11, String.class, "user_Sig_sound", false, "USER__SIG_SOUND");
        public final static Property UserSignature = new Property(12, String.class, "user_Signature", false, "USER__SIGNATURE");
        public final static Property UserJob = new Property(13, String.class, "user_job", false, "USER_JOB");
        public final static Property UserCity = new Property(14, String.class, "user_city", false, "USER_CITY");
        public final static Property UserCharm = new Property(15, String.class, "user_charm", false, "USER_CHARM");
        public final static Property UserTreasure = new Property(16, String.class, "user_treasure", false, "USER_TREASURE");
        public final static Property UserLev = new Property(17, String.class, "user_lev", false, "USER_LEV");
        public final static Property UserVipLev = new Property(18, String.class, "user_vip_lev", false, "USER_VIP_LEV");
        /**
         * int properties map to INTEGER NOT NULL columns. They are written with bindLong and read
         * back with getInt.
         */
        public final static Property Brow = new Property(19, int.class, "brow", false, "BROW");
        public final static Property Comebrow = new Property(20, int.class, "comebrow", false, "COMEBROW");
        public final static Property Attention = new Property(21, int.class, "attention", false, "ATTENTION");
        public final static Property Fans = new Property(22, int.class, "fans", false, "FANS");
        public final static Property Done = new Property(23, String.class, "done", false, "DONE");
        public final static Property Exp = new Property(24, String.class, "exp", false, "EXP");
        public final static Property UserSexAddres = new Property(25, String.class, "user_sex_addres", false, "USER_SEX_ADDRES");
        public final static Property UserEmployIcon = new Property(26, String.class, "user_employ_icon", false, "USER_EMPLOY_ICON");
        public final static Property UserEmployFrame = new Property(27, String.class, "user_employ_frame", false, "USER_EMPLOY_FRAME");
        public final static Property UserCharmLevAddres = new Property(28, String.class, "user_charm_lev_addres", false, "USER_CHARM_LEV_ADDRES");
        public final static Property UserTreasureLevAddres = new Property(29, String.class, "user_treasure_lev_addres", false, "USER_TREASURE_LEV_ADDRES");
        public final static Property UserVipPicAddres = new Property(30, String.class, "user_vip_pic_addres", false, "USER_VIP_PIC_ADDRES");
        public final static Property NameColor = new Property(31, int.class, "name_color", false, "NAME_COLOR");
        public final static Property ShimingSkill = new Property(32, boolean.class, "shiming_skill", false, "SHIMING_SKILL");
        public final static Property BankTrueAuto = new Property(33, boolean.class, "bank_true_auto", false, "BANK_TRUE_AUTO");
        public final static Property AudiBank = new Property(34, int.class, "audi_bank", false, "AUDI_BANK");
        /**
         * Holds an int, unlike UserAuthentication, which is a boolean. Both use the
         * double-underscore column form.
         */
        public final static Property AudiAuthentication = new Property(35, int.class, "audi_Authentication", false, "AUDI__AUTHENTICATION");
        public final static Property UserTrueName = new Property(36, String.class, "user_true_name", false, "USER_TRUE_NAME");
        /**
         * The only double property. It is stored in a REAL NOT NULL column through bindDouble and
         * getDouble.
         */
        public final static Property UserServiceCharge = new Property(37, double.class, "user_service_charge", false, "USER_SERVICE_CHARGE");
        public final static Property FreeCallTel = new Property(38, String.class, "free_call_tel", false, "FREE_CALL_TEL");
        public final static Property PriceSoundCall = new Property(39, String.class, "price_sound_call", false, "PRICE_SOUND_CALL");
        /**
         * A boxed Boolean, unlike the primitive booleans. Its column allows NULL, so the entity
         * can hold null, true or false.
         */
        public final static Property UserPushBit = new Property(40, Boolean.class, "user_push_bit", false, "USER_PUSH_BIT");
        public final static Property Userloginid = new Property(41, String.class, "userloginid", false, "USERLOGINID");
        public final static Property UserTreasureLevNumber = new Property(42, int.class, "user_treasure_lev_number", false, "USER_TREASURE_LEV_NUMBER");
        public final static Property UserCharmLevNumber = new Property(43, int.class, "user_charm_lev_number", false, "USER_CHARM_LEV_NUMBER");
        public final static Property UserAnnouncer = new Property(44, String.class, "user_announcer", false, "USER_ANNOUNCER");
        public final static Property UserMobilePhone = new Property(45, String.class, "user_mobile_phone", false, "USER_MOBILE_PHONE");
        public final static Property SoundAudi = new Property(46, String.class, "sound_audi", false, "SOUND_AUDI");
        public final static Property CityLike = new Property(47, String.class, "city_like", false, "CITY_LIKE");
        public final static Property UserServiceState = new Property(48, boolean.class, "user_service_state", false, "USER_SERVICE_STATE");
        public final static Property UserOrderState = new Property(49, boolean.class, "user_order_state", false, "USER_ORDER_STATE");
        /**
         * The highest ordinal is 50, so the table has 51 columns and the last bind index is 51.
         */
        public final static Property SoundVodSing = new Property(50, String.class, "sound_vod_sing", false, "SOUND_VOD_SING");
    }

    /**
     * One converter per DAO, shared by both bindValues methods and both readEntity methods for the
     * user_detail column. Text written and text read therefore go through the same conversion.
     */
    private final DetailAddressConverter detailConverter = new DetailAddressConverter();

    /**
     * Hands the table configuration and session straight to AbstractDao, which keeps them for
     * building statements and running queries.
     */
    public UserDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL starts "CREATE TABLE IF NOT EXISTS", so a repeated call
        // does nothing when the table is already there. With false, a second call fails because
        // the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns appear in ordinal order, and the trailing comments give each ordinal and
        // property name. Primitive fields get NOT NULL, which relies on bindValues always binding
        // them; object fields stay nullable. AUTOINCREMENT on _id lets SQLite choose the key when
        // none is bound.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_DATA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"USERID\" TEXT," + // 1: userid
                "\"NAME_NIKE\" TEXT," + // 2: name_nike
                "\"USER_PIC\" TEXT," + // 3: user_pic
                "\"USER_SEX\" INTEGER NOT NULL ," + // 4: user_sex
                "\"USER_AGE\" TEXT," + // 5: user_age
                "\"USER_BIRTHDAY\" TEXT," + // 6: user_birthday
                "\"USER__AUTHENTICATION\" INTEGER NOT NULL ," + // 7: user_Authentication
                "\"USER_INTEREST\" TEXT," + // 8: user_interest
                "\"USER_DETAIL\" TEXT," + // 9: user_detail
                "\"USER__SIG_VOID\" TEXT," + // 10: user_Sig_void
                "\"USER__SIG_SOUND\" TEXT," + // 11: user_Sig_sound
                "\"USER__SIGNATURE\" TEXT," + // 12: user_Signature
                "\"USER_JOB\" TEXT," + // 13: user_job
                "\"USER_CITY\" TEXT," + // 14: user_city
                "\"USER_CHARM\" TEXT," + // 15: user_charm
                "\"USER_TREASURE\" TEXT," + // 16: user_treasure
                "\"USER_LEV\" TEXT," + // 17: user_lev
                "\"USER_VIP_LEV\" TEXT," + // 18: user_vip_lev
                "\"BROW\" INTEGER NOT NULL ," + // 19: brow
                "\"COMEBROW\" INTEGER NOT NULL ," + // 20: comebrow
                "\"ATTENTION\" INTEGER NOT NULL ," + // 21: attention
                "\"FANS\" INTEGER NOT NULL ," + // 22: fans
                "\"DONE\" TEXT," + // 23: done
                "\"EXP\" TEXT," + // 24: exp
                "\"USER_SEX_ADDRES\" TEXT," + // 25: user_sex_addres
                "\"USER_EMPLOY_ICON\" TEXT," + // 26: user_employ_icon
                "\"USER_EMPLOY_FRAME\" TEXT," + // 27: user_employ_frame
                "\"USER_CHARM_LEV_ADDRES\" TEXT," + // 28: user_charm_lev_addres
                "\"USER_TREASURE_LEV_ADDRES\" TEXT," + // 29: user_treasure_lev_addres
                "\"USER_VIP_PIC_ADDRES\" TEXT," + // 30: user_vip_pic_addres
                "\"NAME_COLOR\" INTEGER NOT NULL ," + // 31: name_color
                "\"SHIMING_SKILL\" INTEGER NOT NULL ," + // 32: shiming_skill
                "\"BANK_TRUE_AUTO\" INTEGER NOT NULL ," + // 33: bank_true_auto
                "\"AUDI_BANK\" INTEGER NOT NULL ," + // 34: audi_bank
                "\"AUDI__AUTHENTICATION\" INTEGER NOT NULL ," + // 35: audi_Authentication
                "\"USER_TRUE_NAME\" TEXT," + // 36: user_true_name
                "\"USER_SERVICE_CHARGE\" REAL NOT NULL ," + // 37: user_service_charge
                "\"FREE_CALL_TEL\" TEXT," + // 38: free_call_tel
                "\"PRICE_SOUND_CALL\" TEXT," + // 39: price_sound_call
                "\"USER_PUSH_BIT\" INTEGER," + // 40: user_push_bit
                "\"USERLOGINID\" TEXT," + // 41: userloginid
                "\"USER_TREASURE_LEV_NUMBER\" INTEGER NOT NULL ," + // 42: user_treasure_lev_number
                "\"USER_CHARM_LEV_NUMBER\" INTEGER NOT NULL ," + // 43: user_charm_lev_number
                "\"USER_ANNOUNCER\" TEXT," + // 44: user_announcer
                "\"USER_MOBILE_PHONE\" TEXT," + // 45: user_mobile_phone
                "\"SOUND_AUDI\" TEXT," + // 46: sound_audi
                "\"CITY_LIKE\" TEXT," + // 47: city_like
                "\"USER_SERVICE_STATE\" INTEGER NOT NULL ," + // 48: user_service_state
                "\"USER_ORDER_STATE\" INTEGER NOT NULL ," + // 49: user_order_state
                "\"SOUND_VOD_SING\" TEXT);"); // 50: sound_vod_sing
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds "IF EXISTS ", so dropping a table that is not there does nothing instead
        // of raising an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_DATA\"";
        // The rows go with the table, so a caller that wants the table back must call createTable
        // afterwards.
        db.execSQL(sql);
    }

    /**
     * Writes every field of the entity into a prepared insert or update statement, at 1-based
     * index ordinal + 1. AbstractDao uses this DatabaseStatement form, and the SQLiteStatement
     * overload below must bind in exactly the same way.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, UserData entity) {
        // Statements are reused from one entity to the next, so earlier values are cleared first.
        // Each null field below is then simply skipped and ends up as SQL NULL rather than keeping
        // the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.get_id();
        // A null id leaves index 1 unbound (NULL), so on insert SQLite generates the key and
        // updateKeyAfterInsert copies it back. An id that is already set is stored as given.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Every String field follows one pattern: bind the text only when it is non-null, and
        // otherwise leave the cleared slot as NULL.
        String userid = entity.getUserid();
        if (userid != null) {
            stmt.bindString(2, userid);
        }
 
        String name_nike = entity.getName_nike();
        if (name_nike != null) {
            stmt.bindString(3, name_nike);
        }
 
        String user_pic = entity.getUser_pic();
        if (user_pic != null) {
            stmt.bindString(4, user_pic);
        }
        // A primitive boolean is always bound, true as 1 and false as 0, which satisfies the NOT
        // NULL column.
        stmt.bindLong(5, entity.getUser_sex() ? 1L: 0L);
 
        String user_age = entity.getUser_age();
        if (user_age != null) {
            stmt.bindString(6, user_age);
        }
 
        String user_birthday = entity.getUser_birthday();
        if (user_birthday != null) {
            stmt.bindString(7, user_birthday);
        }
        // Same 1-or-0 encoding for the boolean at ordinal 7, bound at index 8.
        stmt.bindLong(8, entity.getUser_Authentication() ? 1L: 0L);
 
        String user_interest = entity.getUser_interest();
        if (user_interest != null) {
            stmt.bindString(9, user_interest);
        }
 
        // The list is turned into a string by the converter before binding. A null list leaves the
        // column NULL, and readEntity maps NULL back to null without calling the converter.
        List<UserData.DetailAdress> user_detail = entity.getUser_detail();
        if (user_detail != null) {
            // Only a non-null list reaches toJson, so the converter is never given null here.
            stmt.bindString(10, detailConverter.toJson(user_detail));
        }
 
        String user_Sig_void = entity.getUser_Sig_void();
        if (user_Sig_void != null) {
            stmt.bindString(11, user_Sig_void);
        }
 
        String user_Sig_sound = entity.getUser_Sig_sound();
        if (user_Sig_sound != null) {
            stmt.bindString(12, user_Sig_sound);
        }
 
        String user_Signature = entity.getUser_Signature();
        if (user_Signature != null) {
            stmt.bindString(13, user_Signature);
        }
 
        String user_job = entity.getUser_job();
        if (user_job != null) {
            stmt.bindString(14, user_job);
        }
 
        String user_city = entity.getUser_city();
        if (user_city != null) {
            stmt.bindString(15, user_city);
        }
 
        String user_charm = entity.getUser_charm();
        if (user_charm != null) {
            stmt.bindString(16, user_charm);
        }
 
        String user_treasure = entity.getUser_treasure();
        if (user_treasure != null) {
            stmt.bindString(17, user_treasure);
        }
 
        String user_lev = entity.getUser_lev();
        if (user_lev != null) {
            stmt.bindString(18, user_lev);
        }
 
        String user_vip_lev = entity.getUser_vip_lev();
        if (user_vip_lev != null) {
            stmt.bindString(19, user_vip_lev);
        }
        // Four int counters, ordinals 19 to 22, are always bound at indexes 20 to 23. bindLong
        // widens each int without loss.
        stmt.bindLong(20, entity.getBrow());
        stmt.bindLong(21, entity.getComebrow());
        stmt.bindLong(22, entity.getAttention());
        stmt.bindLong(23, entity.getFans());
 
        String done = entity.getDone();
        if (done != null) {
            stmt.bindString(24, done);
        }
 
        String exp = entity.getExp();
        if (exp != null) {
            stmt.bindString(25, exp);
        }
 
        String user_sex_addres = entity.getUser_sex_addres();
        if (user_sex_addres != null) {
            stmt.bindString(26, user_sex_addres);
        }
 
        String user_employ_icon = entity.getUser_employ_icon();
        if (user_employ_icon != null) {
            stmt.bindString(27, user_employ_icon);
        }
 
        String user_employ_frame = entity.getUser_employ_frame();
        if (user_employ_frame != null) {
            stmt.bindString(28, user_employ_frame);
        }
 
        String user_charm_lev_addres = entity.getUser_charm_lev_addres();
        if (user_charm_lev_addres != null) {
            stmt.bindString(29, user_charm_lev_addres);
        }
 
        String user_treasure_lev_addres = entity.getUser_treasure_lev_addres();
        if (user_treasure_lev_addres != null) {
            stmt.bindString(30, user_treasure_lev_addres);
        }
 
        String user_vip_pic_addres = entity.getUser_vip_pic_addres();
        if (user_vip_pic_addres != null) {
            stmt.bindString(31, user_vip_pic_addres);
        }
        // Indexes 32 to 36 hold ordinals 31 to 35. The two booleans at 33 and 34 become 1 or 0;
        // the three ints are bound as plain numbers.
        stmt.bindLong(32, entity.getName_color());
        stmt.bindLong(33, entity.getShiming_skill() ? 1L: 0L);
        stmt.bindLong(34, entity.getBank_true_auto() ? 1L: 0L);
        stmt.bindLong(35, entity.getAudi_bank());
        // audi_Authentication is an int and is bound as its numeric value, not squeezed into 1 or
        // 0 like the booleans.
        stmt.bindLong(36, entity.getAudi_Authentication());
 
        String user_true_name = entity.getUser_true_name();
        if (user_true_name != null) {
            stmt.bindString(37, user_true_name);
        }
        // A primitive double, so it is always present and is bound into the REAL column.
        stmt.bindDouble(38, entity.getUser_service_charge());
 
        String free_call_tel = entity.getFree_call_tel();
        if (free_call_tel != null) {
            stmt.bindString(39, free_call_tel);
        }
 
        String price_sound_call = entity.getPrice_sound_call();
        if (price_sound_call != null) {
            stmt.bindString(40, price_sound_call);
        }
 
        // A boxed Boolean. null leaves index 41 NULL; otherwise true binds 1 and false binds 0.
        // readEntity keeps all three states apart.
        Boolean user_push_bit = entity.getUser_push_bit();
        if (user_push_bit != null) {
            stmt.bindLong(41, user_push_bit ? 1L: 0L);
        }
 
        // Index 42 carries ordinal 41; the position check is the same as for every other field.
        String userloginid = entity.getUserloginid();
        if (userloginid != null) {
            stmt.bindString(42, userloginid);
        }
        // The two level numbers are primitive ints and are always bound.
        stmt.bindLong(43, entity.getUser_treasure_lev_number());
        stmt.bindLong(44, entity.getUser_charm_lev_number());
 
        String user_announcer = entity.getUser_announcer();
        if (user_announcer != null) {
            stmt.bindString(45, user_announcer);
        }
 
        String user_mobile_phone = entity.getUser_mobile_phone();
        if (user_mobile_phone != null) {
            stmt.bindString(46, user_mobile_phone);
        }
 
        String sound_audi = entity.getSound_audi();
        if (sound_audi != null) {
            stmt.bindString(47, sound_audi);
        }
 
        String city_like = entity.getCity_like();
        if (city_like != null) {
            stmt.bindString(48, city_like);
        }
        // Two primitive booleans at indexes 49 and 50, always bound as 1 or 0.
        stmt.bindLong(49, entity.getUser_service_state() ? 1L: 0L);
        stmt.bindLong(50, entity.getUser_order_state() ? 1L: 0L);
 
        String sound_vod_sing = entity.getSound_vod_sing();
        if (sound_vod_sing != null) {
            // Index 51 is the last. Adding a column means extending Properties, createTable, both
            // bindValues methods and both readEntity methods at the same position.
            stmt.bindString(51, sound_vod_sing);
        }
    }

    /**
     * Binds the same values as the DatabaseStatement overload, but on Android's SQLiteStatement. A
     * change to one overload must be copied to the other so both paths write identical rows.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UserData entity) {
        // Cleared first so that skipped null fields become NULL, as in the other overload.
        stmt.clearBindings();
 
        Long id = entity.get_id();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String userid = entity.getUserid();
        if (userid != null) {
            stmt.bindString(2, userid);
        }
 
        String name_nike = entity.getName_nike();
        if (name_nike != null) {
            stmt.bindString(3, name_nike);
        }
 
        String user_pic = entity.getUser_pic();
        if (user_pic != null) {
            stmt.bindString(4, user_pic);
        }
        stmt.bindLong(5, entity.getUser_sex() ? 1L: 0L);
 
        String user_age = entity.getUser_age();
        if (user_age != null) {
            stmt.bindString(6, user_age);
        }
 
        String user_birthday = entity.getUser_birthday();
        if (user_birthday != null) {
            stmt.bindString(7, user_birthday);
        }
        stmt.bindLong(8, entity.getUser_Authentication() ? 1L: 0L);
 
        String user_interest = entity.getUser_interest();
        if (user_interest != null) {
            stmt.bindString(9, user_interest);
        }
 
        // Uses the same converter call as the other overload, so a given list is stored as the
        // same text whichever statement type is used.
        List<UserData.DetailAdress> user_detail = entity.getUser_detail();
        if (user_detail != null) {
            stmt.bindString(10, detailConverter.toJson(user_detail));
        }
 
        String user_Sig_void = entity.getUser_Sig_void();
        if (user_Sig_void != null) {
            stmt.bindString(11, user_Sig_void);
        }
 
        String user_Sig_sound = entity.getUser_Sig_sound();
        if (user_Sig_sound != null) {
            stmt.bindString(12, user_Sig_sound);
        }
 
        String user_Signature = entity.getUser_Signature();
        if (user_Signature != null) {
            stmt.bindString(13, user_Signature);
        }
 
        String user_job = entity.getUser_job();
        if (user_job != null) {
            stmt.bindString(14, user_job);
        }
 
        String user_city = entity.getUser_city();
        if (user_city != null) {
            stmt.bindString(15, user_city);
        }
 
        String user_charm = entity.getUser_charm();
        if (user_charm != null) {
            stmt.bindString(16, user_charm);
        }
 
        String user_treasure = entity.getUser_treasure();
        if (user_treasure != null) {
            stmt.bindString(17, user_treasure);
        }
 
        String user_lev = entity.getUser_lev();
        if (user_lev != null) {
            stmt.bindString(18, user_lev);
        }
 
        String user_vip_lev = entity.getUser_vip_lev();
        if (user_vip_lev != null) {
            stmt.bindString(19, user_vip_lev);
        }
        stmt.bindLong(20, entity.getBrow());
        stmt.bindLong(21, entity.getComebrow());
        stmt.bindLong(22, entity.getAttention());
        stmt.bindLong(23, entity.getFans());
 
        String done = entity.getDone();
        if (done != null) {
            stmt.bindString(24, done);
        }
 
        String exp = entity.getExp();
        if (exp != null) {
            stmt.bindString(25, exp);
        }
 
        String user_sex_addres = entity.getUser_sex_addres();
        if (user_sex_addres != null) {
            stmt.bindString(26, user_sex_addres);
        }
 
        String user_employ_icon = entity.getUser_employ_icon();
        if (user_employ_icon != null) {
            stmt.bindString(27, user_employ_icon);
        }
 
        String user_employ_frame = entity.getUser_employ_frame();
        if (user_employ_frame != null) {
            stmt.bindString(28, user_employ_frame);
        }
 
        String user_charm_lev_addres = entity.getUser_charm_lev_addres();
        if (user_charm_lev_addres != null) {
            stmt.bindString(29, user_charm_lev_addres);
        }
 
        String user_treasure_lev_addres = entity.getUser_treasure_lev_addres();
        if (user_treasure_lev_addres != null) {
            stmt.bindString(30, user_treasure_lev_addres);
        }
 
        String user_vip_pic_addres = entity.getUser_vip_pic_addres();
        if (user_vip_pic_addres != null) {
            stmt.bindString(31, user_vip_pic_addres);
        }
        // The int and boolean mix at indexes 32 to 36 matches the other overload position for
        // position.
        stmt.bindLong(32, entity.getName_color());
        stmt.bindLong(33, entity.getShiming_skill() ? 1L: 0L);
        stmt.bindLong(34, entity.getBank_true_auto() ? 1L: 0L);
        stmt.bindLong(35, entity.getAudi_bank());
        stmt.bindLong(36, entity.getAudi_Authentication());
 
        String user_true_name = entity.getUser_true_name();
        if (user_true_name != null) {
            stmt.bindString(37, user_true_name);
        }
        stmt.bindDouble(38, entity.getUser_service_charge());
 
        String free_call_tel = entity.getFree_call_tel();
        if (free_call_tel != null) {
            stmt.bindString(39, free_call_tel);
        }
 
        String price_sound_call = entity.getPrice_sound_call();
        if (price_sound_call != null) {
            stmt.bindString(40, price_sound_call);
        }
 
        // The null check keeps NULL separate from false, just as in the other overload.
        Boolean user_push_bit = entity.getUser_push_bit();
        if (user_push_bit != null) {
            stmt.bindLong(41, user_push_bit ? 1L: 0L);
        }
 
        String userloginid = entity.getUserloginid();
        if (userloginid != null) {
            stmt.bindString(42, userloginid);
        }
        stmt.bindLong(43, entity.getUser_treasure_lev_number());
        stmt.bindLong(44, entity.getUser_charm_lev_number());
 
        String user_announcer = entity.getUser_announcer();
        if (user_announcer != null) {
            stmt.bindString(45, user_announcer);
        }
 
        String user_mobile_phone = entity.getUser_mobile_phone();
        if (user_mobile_phone != null) {
            stmt.bindString(46, user_mobile_phone);
        }
 
        String sound_audi = entity.getSound_audi();
        if (sound_audi != null) {
            stmt.bindString(47, sound_audi);
        }
 
        String city_like = entity.getCity_like();
        if (city_like != null) {
            stmt.bindString(48, city_like);
        }
        stmt.bindLong(49, entity.getUser_service_state() ? 1L: 0L);
        stmt.bindLong(50, entity.getUser_order_state() ? 1L: 0L);
 
        String sound_vod_sing = entity.getSound_vod_sing();
        if (sound_vod_sing != null) {
            // Ends at index 51, matching the last column of the table.
            stmt.bindString(51, sound_vod_sing);
        }
    }

    /**
     * Reads the primary key from the first of this entity's columns. offset is where those columns
     * start in the cursor row: 0 for a plain query. With offset 51, for example, the key is read
     * from column 51. A NULL value yields null rather than a number.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new UserData from one cursor row. Column offset + i feeds constructor argument i,
     * so the argument order must follow the ordinals exactly; with offset 51, sound_vod_sing comes
     * from column 101.
     */
    @Override
    public UserData readEntity(Cursor cursor, int offset) {
        // Object columns are checked with isNull first, so NULL becomes null instead of a number
        // or text. Booleans are read as getShort != 0, so any nonzero stored value counts as true.
        // Primitive columns skip the isNull check because their columns are NOT NULL. user_detail
        // reaches detailConverter.fromJson only when its column is non-NULL.
        UserData entity = new UserData( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name_nike
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // user_pic
            cursor.getShort(offset + 4) != 0, // user_sex
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // user_age
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // user_birthday
            cursor.getShort(offset + 7) != 0, // user_Authentication
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // user_interest
            cursor.isNull(offset + 9) ? null : detailConverter.fromJson(cursor.getString(offset + 9)), // user_detail
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // user_Sig_void
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // user_Sig_sound
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // user_Signature
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // user_job
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // user_city
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // user_charm
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // user_treasure
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // user_lev
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // user_vip_lev
            cursor.getInt(offset + 19), // brow
            cursor.getInt(offset + 20), // comebrow
            cursor.getInt(offset + 21), // attention
            cursor.getInt(offset + 22), // fans
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // done
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // exp
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // user_sex_addres
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // user_employ_icon
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // user_employ_frame
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // user_charm_lev_addres
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // user_treasure_lev_addres
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // user_vip_pic_addres
            cursor.getInt(offset + 31), // name_color
            cursor.getShort(offset + 32) != 0, // shiming_skill
            cursor.getShort(offset + 33) != 0, // bank_true_auto
            cursor.getInt(offset + 34), // audi_bank
            cursor.getInt(offset + 35), // audi_Authentication
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // user_true_name
            cursor.getDouble(offset + 37), // user_service_charge
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // free_call_tel
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // price_sound_call
            cursor.isNull(offset + 40) ? null : cursor.getShort(offset + 40) != 0, // user_push_bit
            cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41), // userloginid
            cursor.getInt(offset + 42), // user_treasure_lev_number
            cursor.getInt(offset + 43), // user_charm_lev_number
            cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44), // user_announcer
            cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45), // user_mobile_phone
            cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46), // sound_audi
            cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47), // city_like
            cursor.getShort(offset + 48) != 0, // user_service_state
            cursor.getShort(offset + 49) != 0, // user_order_state
            cursor.isNull(offset + 50) ? null : cursor.getString(offset + 50) // sound_vod_sing
        );
        return entity;
    }
    
    /**
     * Called after an insert with the row id SQLite assigned. It stores the id in the entity so
     * later updates and deletes can find the row, and returns it as the key.
     */
    @Override
    protected final Long updateKeyAfterInsert(UserData entity, long rowId) {
        // For this table _id is an INTEGER PRIMARY KEY, which SQLite uses as the rowid, so rowId
        // equals the stored _id value.
        entity.set_id(rowId);
        return rowId;
    }
    
    /**
     * Returns the entity's _id, or null when the entity itself is null. A non-null entity that has
     * never been inserted and has no id set also yields null.
     */
    @Override
    public Long getKey(UserData entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /**
     * Returning true allows AbstractDao's update methods to be used with this entity type.
     */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /**
     * Overwrites every field of an existing UserData from the row instead of creating a new one.
     * It uses the same positions, null checks and converter as the constructor-based readEntity,
     * so the two must change together.
     */
    @Override
    public void readEntity(Cursor cursor, UserData entity, int offset) {
        // The id is overwritten too, so afterwards the instance carries the row's key whatever it
        // held before.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName_nike(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUser_pic(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUser_sex(cursor.getShort(offset + 4) != 0);
        entity.setUser_age(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUser_birthday(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUser_Authentication(cursor.getShort(offset + 7) != 0);
        entity.setUser_interest(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        // NULL sets the list to null; otherwise the converter rebuilds it from the stored text.
        entity.setUser_detail(cursor.isNull(offset + 9) ? null : detailConverter.fromJson(cursor.getString(offset + 9)));
        entity.setUser_Sig_void(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setUser_Sig_sound(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setUser_Signature(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setUser_job(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setUser_city(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setUser_charm(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setUser_treasure(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setUser_lev(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setUser_vip_lev(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setBrow(cursor.getInt(offset + 19));
        entity.setComebrow(cursor.getInt(offset + 20));
        entity.setAttention(cursor.getInt(offset + 21));
        entity.setFans(cursor.getInt(offset + 22));
        entity.setDone(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setExp(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setUser_sex_addres(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setUser_employ_icon(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setUser_employ_frame(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setUser_charm_lev_addres(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setUser_treasure_lev_addres(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setUser_vip_pic_addres(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setName_color(cursor.getInt(offset + 31));
        entity.setShiming_skill(cursor.getShort(offset + 32) != 0);
        entity.setBank_true_auto(cursor.getShort(offset + 33) != 0);
        entity.setAudi_bank(cursor.getInt(offset + 34));
        entity.setAudi_Authentication(cursor.getInt(offset + 35));
        entity.setUser_true_name(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setUser_service_charge(cursor.getDouble(offset + 37));
        entity.setFree_call_tel(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setPrice_sound_call(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        // NULL becomes null, so the three states written by bindValues survive the round trip.
        entity.setUser_push_bit(cursor.isNull(offset + 40) ? null : cursor.getShort(offset + 40) != 0);
        entity.setUserloginid(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        entity.setUser_treasure_lev_number(cursor.getInt(offset + 42));
        entity.setUser_charm_lev_number(cursor.getInt(offset + 43));
        entity.setUser_announcer(cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44));
        entity.setUser_mobile_phone(cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45));
        entity.setSound_audi(cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46));
        entity.setCity_like(cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47));
        entity.setUser_service_state(cursor.getShort(offset + 48) != 0);
        entity.setUser_order_state(cursor.getShort(offset + 49) != 0);
        // The last column is offset + 50, so this method reads 51 consecutive columns starting at
        // offset.
        entity.setSound_vod_sing(cursor.isNull(offset + 50) ? null : cursor.getString(offset + 50));
     }

    /**
     * Tells whether the entity already has a key. Unlike getKey, it calls a method on the entity,
     * so callers must pass a non-null entity.
     */
    @Override
    public boolean hasKey(UserData entity) {
        return entity.get_id() != null;
    }

}
