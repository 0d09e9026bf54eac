/*
 * Maps TempLiveMessage objects to rows of the SQLite table TEMP_LIVE_MESSAGE and back, as a
 * greenDAO AbstractDao keyed by a Long row id. One order of thirty columns is shared by the
 * Properties ordinals, the columns in createTable, the cursor offsets in both readEntity methods
 * and the parameter indexes in both bindValues methods. The bind index is the ordinal plus one,
 * because statement parameters count from 1. On insert, bindValues fills the statement, SQLite
 * assigns the row id when _id is null, and updateKeyAfterInsert writes that id back into the
 * entity, where getKey and hasKey later find it.
 */
package com.elderix.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.elderix.tutuyue.bean.TempLiveMessage;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * DAO for table "TEMP_LIVE_MESSAGE".
*/
public class TempLiveMessageDao extends AbstractDao<TempLiveMessage, Long> {

    /**
     * Table name greenDAO uses in the SQL it generates; it must match the quoted name in
     * createTable and dropTable, which repeat it as a literal instead of using this constant.
     */
    public static final String TABLENAME = "TEMP_LIVE_MESSAGE";

    /**
     * Properties of entity TempLiveMessage.<br/>
     * Can be used for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds its ordinal, Java type, field name, primary-key flag and column
         * name, and the ordinal is also the cursor column read in readEntity. A new column
         * therefore needs the next free ordinal here and the same position in createTable, in both
         * bindValues and in both readEntity methods. Only _id is flagged as primary key.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property UserSendId = new Property(1, String.class, "userSendId", false, "USER_SEND_ID");
        public final static Property CurrentUserId = new Property(2, String.class, "currentUserId", false, "CURRENT_USER_ID");
        public final static Property Content = new Property(3, String.class, "content", false, "CONTENT");
        /**
         * Boolean fields use the primitive type and are stored as INTEGER NOT NULL holding 1 or 0;
         * bindValues and readEntity do the conversion.
         */
        public final static Property IsSelf = new Property(4, boolean.class, "isSelf", false, "IS_SELF");
        public final static Property IsRead = new Property(5, boolean.class, "isRead", false, "IS_READ");
        public final static Property SendTime = new Property(6, String.class, "sendTime", false, "SEND_TIME");
        public final static Property HeadUrl = new Property(7, String.class, "headUrl", false, "HEAD_URL");
        public final static Property UserName = new Property(8, String.class, "userName", false, "USER_NAME");
        public final static Property Uid = new Property(9, String.class, "uid", false, "UID");
        /**
         * int fields such as newsType have no null state, so their columns are NOT NULL and they
         * are bound on every write, unlike the String columns.
         */
        public final static Property NewsType = new Property(10, int.class, "newsType", false, "NEWS_TYPE");
        public final static Property GiftCount = new Property(11, String.class, "giftCount", false, "GIFT_COUNT");
        public final static Property GiftName = new Property(12, String.class, "giftName", false, "GIFT_NAME");
        public final static Property GiftPic = new Property(13, String.class, "giftPic", false, "GIFT_PIC");
        public final static Property OtherTip = new Property(14, String.class, "otherTip", false, "OTHER_TIP");
        public final static Property HonourableUrl = new Property(15, String.class, "honourableUrl", false, "HONOURABLE_URL");
        public final static Property IsRedName = new Property(16, String.class, "isRedName", false, "IS_RED_NAME");
        public final static Property HeadFrameUrl = new Property(17, String.class, "headFrameUrl", false, "HEAD_FRAME_URL");
        public final static Property GiftRecName = new Property(18, String.class, "giftRecName", false, "GIFT_REC_NAME");
        public final static Property GiftEffect = new Property(19, String.class, "giftEffect", false, "GIFT_EFFECT");
        public final static Property RecHeadUrl = new Property(20, String.class, "recHeadUrl", false, "REC_HEAD_URL");
        public final static Property RedPacDesc = new Property(21, String.class, "redPacDesc", false, "RED_PAC_DESC");
        public final static Property RedPacID = new Property(22, String.class, "redPacID", false, "RED_PAC_ID");
        public final static Property RedPacCount = new Property(23, String.class, "redPacCount", false, "RED_PAC_COUNT");
        public final static Property RedPacSumMoney = new Property(24, String.class, "redPacSumMoney", false, "RED_PAC_SUM_MONEY");
        public final static Property RedPacTime = new Property(25, String.class, "redPacTime", false, "RED_PAC_TIME");
        public final static Property RedPacketState = new Property(26, int.class, "redPacketState", false, "RED_PACKET_STATE");
        public final static Property IsShow = new Property(27, boolean.class, "isShow", false, "IS_SHOW");
        /**
         * time is a primitive long stored as INTEGER NOT NULL, while sendTime and redPacTime are
         * kept as TEXT.
         */
        public final static Property Time = new Property(28, long.class, "time", false, "TIME");
        public final static Property Result = new Property(29, String.class, "result", false, "RESULT");
    }


    /**
     * Both arguments go straight to AbstractDao, which takes this table's column metadata from the
     * config; the session is the DaoSession type of this package.
     */
    public TempLiveMessageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL begins CREATE TABLE IF NOT EXISTS "TEMP_LIVE_MESSAGE", so
        // a repeat call does nothing; with false, SQLite raises an error when the table already
        // exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT on _id makes SQLite choose an id it has not used before in this table
        // whenever no id is bound. The NOT NULL columns are exactly the six primitive boolean, int
        // and long fields, and every other column accepts NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"TEMP_LIVE_MESSAGE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"USER_SEND_ID\" TEXT," + // 1: userSendId
                "\"CURRENT_USER_ID\" TEXT," + // 2: currentUserId
                "\"CONTENT\" TEXT," + // 3: content
                "\"IS_SELF\" INTEGER NOT NULL ," + // 4: isSelf
                "\"IS_READ\" INTEGER NOT NULL ," + // 5: isRead
                "\"SEND_TIME\" TEXT," + // 6: sendTime
                "\"HEAD_URL\" TEXT," + // 7: headUrl
                "\"USER_NAME\" TEXT," + // 8: userName
                "\"UID\" TEXT," + // 9: uid
                "\"NEWS_TYPE\" INTEGER NOT NULL ," + // 10: newsType
                "\"GIFT_COUNT\" TEXT," + // 11: giftCount
                "\"GIFT_NAME\" TEXT," + // 12: giftName
                "\"GIFT_PIC\" TEXT," + // 13: giftPic
                "\"OTHER_TIP\" TEXT," + // 14: otherTip
                "\"HONOURABLE_URL\" TEXT," + // 15: honourableUrl
                "\"IS_RED_NAME\" TEXT," + // 16: isRedName
                "\"HEAD_FRAME_URL\" TEXT," + // 17: headFrameUrl
                "\"GIFT_REC_NAME\" TEXT," + // 18: giftRecName
                "\"GIFT_EFFECT\" TEXT," + // 19: giftEffect
                "\"REC_HEAD_URL\" TEXT," + // 20: recHeadUrl
                "\"RED_PAC_DESC\" TEXT," + // 21: redPacDesc
                "\"RED_PAC_ID\" TEXT," + // 22: redPacID
                "\"RED_PAC_COUNT\" TEXT," + // 23: redPacCount
                "\"RED_PAC_SUM_MONEY\" TEXT," + // 24: redPacSumMoney
                "\"RED_PAC_TIME\" TEXT," + // 25: redPacTime
                "\"RED_PACKET_STATE\" INTEGER NOT NULL ," + // 26: redPacketState
                "\"IS_SHOW\" INTEGER NOT NULL ," + // 27: isShow
                "\"TIME\" INTEGER NOT NULL ," + // 28: time
                "\"RESULT\" TEXT);"); // 29: result
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds IF EXISTS, so dropping a missing table is not an error; dropping removes
        // all stored rows together with the table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TEMP_LIVE_MESSAGE\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, TempLiveMessage entity) {
        // The same compiled statement may be bound again for the next entity, so earlier bindings
        // are cleared first. A null field below is then left unbound, and an unbound parameter
        // executes as SQL NULL rather than as the previous entity's value.
        stmt.clearBindings();
 
        // A null _id stays unbound, so on insert SQLite generates the row id. A non-null _id is
        // written as given, and inserting one that already exists fails on the primary key unless
        // the statement replaces rows.
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String userSendId = entity.getUserSendId();
        if (userSendId != null) {
            stmt.bindString(2, userSendId);
        }
 
        String currentUserId = entity.getCurrentUserId();
        if (currentUserId != null) {
            stmt.bindString(3, currentUserId);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }
        // Booleans become 1L for true and 0L for false, matching the getShort(...) != 0 test used
        // when reading back.
        stmt.bindLong(5, entity.getIsSelf() ? 1L: 0L);
        stmt.bindLong(6, entity.getIsRead() ? 1L: 0L);
 
        String sendTime = entity.getSendTime();
        if (sendTime != null) {
            stmt.bindString(7, sendTime);
        }
 
        String headUrl = entity.getHeadUrl();
        if (headUrl != null) {
            stmt.bindString(8, headUrl);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(9, userName);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(10, uid);
        }
        // The int is widened to long for bindLong and is bound even when zero, because the column
        // is NOT NULL.
        stmt.bindLong(11, entity.getNewsType());
 
        String giftCount = entity.getGiftCount();
        if (giftCount != null) {
            stmt.bindString(12, giftCount);
        }
 
        String giftName = entity.getGiftName();
        if (giftName != null) {
            stmt.bindString(13, giftName);
        }
 
        String giftPic = entity.getGiftPic();
        if (giftPic != null) {
            stmt.bindString(14, giftPic);
        }
 
        String otherTip = entity.getOtherTip();
        if (otherTip != null) {
            stmt.bindString(15, otherTip);
        }
 
        String honourableUrl = entity.getHonourableUrl();
        if (honourableUrl != null) {
            stmt.bindString(16, honourableUrl);
        }
 
        String isRedName = entity.getIsRedName();
        if (isRedName != null) {
            stmt.bindString(17, isRedName);
        }
 
        String headFrameUrl = entity.getHeadFrameUrl();
        if (headFrameUrl != null) {
            stmt.bindString(18, headFrameUrl);
        }
 
        String giftRecName = entity.getGiftRecName();
        if (giftRecName != null) {
            stmt.bindString(19, giftRecName);
        }
 
        String giftEffect = entity.getGiftEffect();
        if (giftEffect != null) {
            stmt.bindString(20, giftEffect);
        }
 
        String recHeadUrl = entity.getRecHeadUrl();
        if (recHeadUrl != null) {
            stmt.bindString(21, recHeadUrl);
        }
 
        String redPacDesc = entity.getRedPacDesc();
        if (redPacDesc != null) {
            stmt.bindString(22, redPacDesc);
        }
 
        String redPacID = entity.getRedPacID();
        if (redPacID != null) {
            stmt.bindString(23, redPacID);
        }
 
        String redPacCount = entity.getRedPacCount();
        if (redPacCount != null) {
            stmt.bindString(24, redPacCount);
        }
 
        String redPacSumMoney = entity.getRedPacSumMoney();
        if (redPacSumMoney != null) {
            stmt.bindString(25, redPacSumMoney);
        }
 
        String redPacTime = entity.getRedPacTime();
        if (redPacTime != null) {
            stmt.bindString(26, redPacTime);
        }
        // redPacketState is handled like newsType: it is always bound as a long, since its column
        // is NOT NULL.
        stmt.bindLong(27, entity.getRedPacketState());
        stmt.bindLong(28, entity.getIsShow() ? 1L: 0L);
        // time is bound as is, so a value of 0 is stored as 0, not as NULL.
        stmt.bindLong(29, entity.getTime());
 
        String result = entity.getResult();
        if (result != null) {
            stmt.bindString(30, result);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TempLiveMessage entity) {
        // Same bindings as the DatabaseStatement overload, but for Android's SQLiteStatement. The
        // two must change together, or rows written through one path would differ from rows
        // written through the other.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String userSendId = entity.getUserSendId();
        if (userSendId != null) {
            stmt.bindString(2, userSendId);
        }
 
        String currentUserId = entity.getCurrentUserId();
        if (currentUserId != null) {
            stmt.bindString(3, currentUserId);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }
        stmt.bindLong(5, entity.getIsSelf() ? 1L: 0L);
        stmt.bindLong(6, entity.getIsRead() ? 1L: 0L);
 
        String sendTime = entity.getSendTime();
        if (sendTime != null) {
            stmt.bindString(7, sendTime);
        }
 
        String headUrl = entity.getHeadUrl();
        if (headUrl != null) {
            stmt.bindString(8, headUrl);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(9, userName);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(10, uid);
        }
        stmt.bindLong(11, entity.getNewsType());
 
        String giftCount = entity.getGiftCount();
        if (giftCount != null) {
            stmt.bindString(12, giftCount);
        }
 
        String giftName = entity.getGiftName();
        if (giftName != null) {
            stmt.bindString(13, giftName);
        }
 
        String giftPic = entity.getGiftPic();
        if (giftPic != null) {
            stmt.bindString(14, giftPic);
        }
 
        String otherTip = entity.getOtherTip();
        if (otherTip != null) {
            stmt.bindString(15, otherTip);
        }
 
        String honourableUrl = entity.getHonourableUrl();
        if (honourableUrl != null) {
            stmt.bindString(16, honourableUrl);
        }
 
        String isRedName = entity.getIsRedName();
        if (isRedName != null) {
            stmt.bindString(17, isRedName);
        }
 
        String headFrameUrl = entity.getHeadFrameUrl();
        if (headFrameUrl != null) {
            stmt.bindString(18, headFrameUrl);
        }
 
        String giftRecName = entity.getGiftRecName();
        if (giftRecName != null) {
            stmt.bindString(19, giftRecName);
        }
 
        String giftEffect = entity.getGiftEffect();
        if (giftEffect != null) {
            stmt.bindString(20, giftEffect);
        }
 
        String recHeadUrl = entity.getRecHeadUrl();
        if (recHeadUrl != null) {
            stmt.bindString(21, recHeadUrl);
        }
 
        String redPacDesc = entity.getRedPacDesc();
        if (redPacDesc != null) {
            stmt.bindString(22, redPacDesc);
        }
 
        String redPacID = entity.getRedPacID();
        if (redPacID != null) {
            stmt.bindString(23, redPacID);
        }
 
        String redPacCount = entity.getRedPacCount();
        if (redPacCount != null) {
            stmt.bindString(24, redPacCount);
        }
 
        String redPacSumMoney = entity.getRedPacSumMoney();
        if (redPacSumMoney != null) {
            stmt.bindString(25, redPacSumMoney);
        }
 
        String redPacTime = entity.getRedPacTime();
        if (redPacTime != null) {
            stmt.bindString(26, redPacTime);
        }
        stmt.bindLong(27, entity.getRedPacketState());
        stmt.bindLong(28, entity.getIsShow() ? 1L: 0L);
        stmt.bindLong(29, entity.getTime());
 
        String result = entity.getResult();
        if (result != null) {
            stmt.bindString(30, result);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column offset + 0, the _id, and a NULL there yields null. offset is the
        // cursor index of this entity's first column; it is nonzero when the entity's columns
        // follow other columns in the same row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TempLiveMessage readEntity(Cursor cursor, int offset) {
        // Builds a new entity through its all-arguments constructor, whose parameter order must
        // match the column order. NULL text columns become null, while NOT NULL boolean columns
        // are read as a short and compared with 0, so a stored 1 yields true.
        TempLiveMessage entity = new TempLiveMessage( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userSendId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // currentUserId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // content
            cursor.getShort(offset + 4) != 0, // isSelf
            cursor.getShort(offset + 5) != 0, // isRead
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // sendTime
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // headUrl
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // userName
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // uid
            cursor.getInt(offset + 10), // newsType
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // giftCount
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // giftName
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // giftPic
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // otherTip
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // honourableUrl
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // isRedName
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // headFrameUrl
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // giftRecName
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // giftEffect
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // recHeadUrl
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // redPacDesc
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // redPacID
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // redPacCount
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // redPacSumMoney
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // redPacTime
            cursor.getInt(offset + 26), // redPacketState
            cursor.getShort(offset + 27) != 0, // isShow
            cursor.getLong(offset + 28), // time
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29) // result
        );
        return entity;
    }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(TempLiveMessage entity, long rowId) {
        // rowId is the id SQLite returned for the inserted row, and storing it lets later
        // key-based calls and hasKey find that row. For example, the first insert with a null _id
        // into a table that has never held a row gives rowId 1, so get_id() then returns 1.
        entity.set_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(TempLiveMessage entity) {
        // A null entity gives a null key instead of throwing; an entity not yet inserted also
        // gives null, because its _id is still null.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Tells AbstractDao that TempLiveMessage objects accept changes, such as the row id set in
        // updateKeyAfterInsert.
        return true;
    }
    
    @Override
    public void readEntity(Cursor cursor, TempLiveMessage entity, int offset) {
        // Overwrites every field of an existing entity from the current cursor row, using the same
        // offsets and null rules as the constructing readEntity, so no field keeps an old value.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserSendId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCurrentUserId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setContent(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // NOT NULL boolean columns are read without an isNull check, and any nonzero stored value
        // counts as true.
        entity.setIsSelf(cursor.getShort(offset + 4) != 0);
        entity.setIsRead(cursor.getShort(offset + 5) != 0);
        entity.setSendTime(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setHeadUrl(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setUserName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setUid(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        // The stored integer came from an int field through bindLong, so getInt returns it
        // unchanged.
        entity.setNewsType(cursor.getInt(offset + 10));
        entity.setGiftCount(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setGiftName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setGiftPic(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setOtherTip(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setHonourableUrl(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setIsRedName(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setHeadFrameUrl(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setGiftRecName(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setGiftEffect(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setRecHeadUrl(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setRedPacDesc(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setRedPacID(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setRedPacCount(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setRedPacSumMoney(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setRedPacTime(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setRedPacketState(cursor.getInt(offset + 26));
        entity.setIsShow(cursor.getShort(offset + 27) != 0);
        // getLong returns the full 64-bit value that bindLong wrote.
        entity.setTime(cursor.getLong(offset + 28));
        entity.setResult(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
     }

    @Override
    public boolean hasKey(TempLiveMessage entity) {
        // True only once _id is set, either by the caller or by updateKeyAfterInsert after an
        // insert.
        return entity.get_id() != null;
    }

}
