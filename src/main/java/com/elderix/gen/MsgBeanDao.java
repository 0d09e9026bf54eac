/*
 * Maps MsgBean objects to rows of the MSG_BEAN SQLite table through hooks that greenDAO's
 * AbstractDao calls when it inserts, loads, refreshes and updates entities. Each of the 31 fields
 * has one ordinal that is shared by the Properties constants, the createTable column list, both
 * bindValues methods and the cursor reads: the bind parameter is the ordinal plus one, and the
 * cursor column is the offset plus the ordinal. When _id is null on insert, SQLite generates it;
 * updateKeyAfterInsert writes it back, and getKey and hasKey then report it. Reference fields may
 * be null, while primitive fields use NOT NULL columns, and booleans are stored as 1 or 0.
 */
package com.elderix.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.elderix.tutuyue.bean.MsgBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MSG_BEAN".
*/
public class MsgBeanDao extends AbstractDao<MsgBean, Long> {

    /**
     * Table name for MsgBean rows. It matches the literal quoted in createTable and dropTable,
     * which do not read this constant, so a rename must change all three.
     */
    public static final String TABLENAME = "MSG_BEAN";

    /**
     * Properties of entity MsgBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, property name, primary-key flag and column name. The
         * ordinal is the position used in createTable, in bindValues (as ordinal plus one) and in
         * readEntity (as offset plus ordinal), so reordering or inserting a property means
         * changing all of them together. This is the key property, named _id on both the entity
         * and the column side.
         */
        public final static Property id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property userSendId = new Property(1, String.class, "userSendId", false, "USER_SEND_ID");
        public final static Property currentUserId = new Property(2, String.class, "currentUserId", false, "CURRENT_USER_ID");
        public final static Property content = new Property(3, String.class, "content", false, "CONTENT");
        /**
         * Primitive boolean, so the column is INTEGER NOT NULL and holds 1 for true and 0 for
         * false; isRead and isShow follow the same rule.
         */
        public final static Property isSelf = new Property(4, boolean.class, "isSelf", false, "IS_SELF");
        public final static Property isRead = new Property(5, boolean.class, "isRead", false, "IS_READ");
        public final static Property sendTime = new Property(6, String.class, "sendTime", false, "SEND_TIME");
        public final static Property headUrl = new Property(7, String.class, "headUrl", false, "HEAD_URL");
        public final static Property userName = new Property(8, String.class, "userName", false, "USER_NAME");
        public final static Property uid = new Property(9, String.class, "uid", false, "UID");
        public final static Property newsType = new Property(10, int.class, "newsType", false, "NEWS_TYPE");
        public final static Property giftCount = new Property(11, String.class, "giftCount", false, "GIFT_COUNT");
        public final static Property giftName = new Property(12, String.class, "giftName", false, "GIFT_NAME");
        public final static Property giftPic = new Property(13, String.class, "giftPic", false, "GIFT_PIC");
        public final static Property otherTip = new Property(14, String.class, "otherTip", false, "OTHER_TIP");
        public final static Property honourableUrl = new Property(15, String.class, "honourableUrl", false, "HONOURABLE_URL");
        /**
         * Typed String, unlike isSelf, isRead and isShow, so it is stored as nullable TEXT and
         * kept as given rather than converted to 1 or 0.
         */
        public final static Property isRedName = new Property(16, String.class, "isRedName", false, "IS_RED_NAME");
        public final static Property headFrameUrl = new Property(17, String.class, "headFrameUrl", false, "HEAD_FRAME_URL");
        public final static Property giftRecName = new Property(18, String.class, "giftRecName", false, "GIFT_REC_NAME");
        public final static Property giftEffect = new Property(19, String.class, "giftEffect", false, "GIFT_EFFECT");
        public final static Property recHeadUrl = new Property(20, String.class, "recHeadUrl", false, "REC_HEAD_URL");
        public final static Property redPacDesc = new Property(21, String.class, "redPacDesc", false, "RED_PAC_DESC");
        /**
         * The constant is redPacId while the property name is redPacID, matching the entity's
         * getRedPacID and setRedPacID; the column is RED_PAC_ID.
         */
        public final static Property redPacId = new Property(22, String.class, "redPacID", false, "RED_PAC_ID");
        public final static Property redPacCount = new Property(23, String.class, "redPacCount", false, "RED_PAC_COUNT");
        public final static Property redPacSumMoney = new Property(24, String.class, "redPacSumMoney", false, "RED_PAC_SUM_MONEY");
        public final static Property redPacTime = new Property(25, String.class, "redPacTime", false, "RED_PAC_TIME");
        public final static Property redPacketState = new Property(26, int.class, "redPacketState", false, "RED_PACKET_STATE");
        /**
         * Primitive long in a NOT NULL column, bound with bindLong and read with getLong so its
         * full 64-bit range survives the round trip; newsType, redPacketState and playType are int
         * and are read with getInt.
         */
        public final static Property sortpos = new Property(27, long.class, "sortpos", false, "SORTPOS");
        public final static Property playType = new Property(28, int.class, "playType", false, "PLAY_TYPE");
        public final static Property isShow = new Property(29, boolean.class, "isShow", false, "IS_SHOW");
        public final static Property result = new Property(30, String.class, "result", false, "RESULT");
    }


    /**
     * Passes the table configuration and the session that created this DAO to AbstractDao, which
     * runs the statements with them.
     */
    public MsgBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // a database that already holds the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must follow the Properties ordinals because readEntity reads by
        // position. AUTOINCREMENT makes SQLite hand out _id values larger than any used before, so
        // ids of deleted rows are not reused; a null _id on insert triggers this generation.
        db.execSQL("CREATE TABLE " + constraint + "\"MSG_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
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
                "\"SORTPOS\" INTEGER NOT NULL ," + // 27: sortpos
                "\"PLAY_TYPE\" INTEGER NOT NULL ," + // 28: playType
                "\"IS_SHOW\" INTEGER NOT NULL ," + // 29: isShow
                "\"RESULT\" TEXT);"); // 30: result
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent fails with an SQL error; with true
        // it is a no-op. All stored rows are lost either way.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MSG_BEAN\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, MsgBean entity) {
        // Clearing first matters because the statement is reused between entities. A null field
        // below is simply not bound, and only this cleared state makes its parameter NULL rather
        // than the previous entity's value.
        stmt.clearBindings();
 
        // Parameter 1 is _id. It is left NULL when the entity has no id yet, so SQLite generates
        // one on insert.
        Long id = entity.get_id();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Each nullable String follows this pattern: it is bound at ordinal plus one when set and
        // otherwise left NULL. For example, userSendId has ordinal 1, so it binds to parameter 2.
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
        // Booleans become 1L or 0L because SQLite has no boolean type; readEntity turns them back
        // with getShort(...) != 0.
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
        // Primitive ints are bound unconditionally, since they cannot be null and their columns
        // are NOT NULL.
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
        // Parameters 27 to 30 are the primitive fields redPacketState, sortpos, playType and
        // isShow, matching ordinals 26 to 29.
        stmt.bindLong(27, entity.getRedPacketState());
        stmt.bindLong(28, entity.getSortpos());
        stmt.bindLong(29, entity.getPlayType());
        stmt.bindLong(30, entity.getIsShow() ? 1L: 0L);
 
        // This is the last parameter, 31, for ordinal 30; the table's column count and the highest
        // index bound here must stay equal.
        String result = entity.getResult();
        if (result != null) {
            stmt.bindString(31, result);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MsgBean entity) {
        // Same binding as the DatabaseStatement overload, but applied to Android's SQLiteStatement
        // directly. The base class uses this form on a standard SQLite database, so both overloads
        // must keep identical parameter order.
        stmt.clearBindings();
 
        Long id = entity.get_id();
        if (id != null) {
            stmt.bindLong(1, id);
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
        stmt.bindLong(28, entity.getSortpos());
        stmt.bindLong(29, entity.getPlayType());
        stmt.bindLong(30, entity.getIsShow() ? 1L: 0L);
 
        String result = entity.getResult();
        if (result != null) {
            stmt.bindString(31, result);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns the _id found at offset, or null when that column is NULL; offset is where this
        // entity's columns begin in the cursor row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public MsgBean readEntity(Cursor cursor, int offset) {
        // Builds a new MsgBean by passing every column to the constructor in ordinal order, so the
        // constructor's parameter order must match. Each nullable column is checked with isNull
        // first, so a NULL _id yields null instead of 0; NOT NULL columns are read directly. For
        // example, with offset 5, isSelf comes from column 9 and result comes from column 35.
        MsgBean entity = new MsgBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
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
            cursor.getLong(offset + 27), // sortpos
            cursor.getInt(offset + 28), // playType
            cursor.getShort(offset + 29) != 0, // isShow
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30) // result
        );
        return entity;
    }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(MsgBean entity, long rowId) {
        // Called after an insert with the row id SQLite produced. Storing it gives the entity its
        // key, so later updates and deletes that go through getKey find the row. The same value is
        // returned for the base class to use as the key.
        entity.set_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(MsgBean entity) {
        // A null entity yields a null key instead of an exception, and an entity that has not yet
        // been inserted also yields null.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // True tells AbstractDao the entity is mutable, which lets it write back generated keys
        // and overwrite an existing instance through the three-argument readEntity.
        return true;
    }
    
    /**
     * Refreshes an existing MsgBean in place from the cursor row at offset, using the same column
     * positions and null rules as the constructor form; every field is overwritten, including _id.
     */
    @Override
    public void readEntity(Cursor cursor, MsgBean entity, int offset) {
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserSendId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCurrentUserId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setContent(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // Any nonzero stored value reads as true and 0 reads as false.
        entity.setIsSelf(cursor.getShort(offset + 4) != 0);
        entity.setIsRead(cursor.getShort(offset + 5) != 0);
        entity.setSendTime(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setHeadUrl(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setUserName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setUid(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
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
        // getLong keeps sortpos values that lie beyond the int range.
        entity.setSortpos(cursor.getLong(offset + 27));
        entity.setPlayType(cursor.getInt(offset + 28));
        entity.setIsShow(cursor.getShort(offset + 29) != 0);
        entity.setResult(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
     }

    /**
     * True once _id is set, either by the caller or by updateKeyAfterInsert; the base class uses
     * this to choose between update and insert. The entity must be non-null here, unlike in
     * getKey.
     */
    @Override
    public boolean hasKey(MsgBean entity) {
        return entity.get_id() != null;
    }

}
