/*
 * Maps RecentConnectNews objects to the eighteen-column RECENT_CONNECT_NEWS table through
 * greenDAO's AbstractDao. The table is keyed by an auto-incrementing _id. Most fields are nullable
 * strings and are bound only when set. unReadCount and sortpos are primitive ints in NOT NULL
 * columns, so they are always bound and read without null checks, and latestSendMillsecs is a
 * nullable Long. After an insert, updateKeyAfterInsert copies the row id into the entity for
 * getKey and hasKey. The order of the eighteen columns is shared by Properties, createTable, both
 * bindValues overloads and both readEntity methods, so any new column must be added at the same
 * position in all of them.
 */
package com.elderix.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.elderix.tutuyue.bean.RecentConnectNews;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "RECENT_CONNECT_NEWS".
*/
public class RecentConnectNewsDao extends AbstractDao<RecentConnectNews, Long> {

    /**
     * The table name is repeated as a literal in the createTable and dropTable SQL.
     */
    public static final String TABLENAME = "RECENT_CONNECT_NEWS";

    /**
     * Properties of entity RecentConnectNews.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * _id is the only property with the key flag, so getKey, hasKey and readKey all work with
         * this column.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property UserName = new Property(1, String.class, "userName", false, "USER_NAME");
        public final static Property IsRedName = new Property(2, String.class, "isRedName", false, "IS_RED_NAME");
        public final static Property Cmd = new Property(3, String.class, "cmd", false, "CMD");
        public final static Property LatestSendContent = new Property(4, String.class, "latestSendContent", false, "LATEST_SEND_CONTENT");
        public final static Property LatestSendTime = new Property(5, String.class, "latestSendTime", false, "LATEST_SEND_TIME");
        /**
         * unReadCount is int.class, so its column is INTEGER NOT NULL and it is bound and read as
         * a plain number. An unset count is stored as 0.
         */
        public final static Property UnReadCount = new Property(6, int.class, "unReadCount", false, "UN_READ_COUNT");
        public final static Property HeadUrl = new Property(7, String.class, "headUrl", false, "HEAD_URL");
        public final static Property HeadFrameUrl = new Property(8, String.class, "headFrameUrl", false, "HEAD_FRAME_URL");
        public final static Property OtherTip = new Property(9, String.class, "otherTip", false, "OTHER_TIP");
        public final static Property GiftCount = new Property(10, String.class, "giftCount", false, "GIFT_COUNT");
        public final static Property RedPacDesc = new Property(11, String.class, "redPacDesc", false, "RED_PAC_DESC");
        public final static Property RedPacID = new Property(12, String.class, "redPacID", false, "RED_PAC_ID");
        /**
         * sortpos, like unReadCount, is a primitive int in a NOT NULL column. Its ordinal 13 means
         * cursor offset+13 and bind parameter 14.
         */
        public final static Property Sortpos = new Property(13, int.class, "sortpos", false, "SORTPOS");
        public final static Property UserSendId = new Property(14, String.class, "userSendId", false, "USER_SEND_ID");
        public final static Property CurrentUserId = new Property(15, String.class, "currentUserId", false, "CURRENT_USER_ID");
        /**
         * latestSendMillsecs is a boxed Long, so unlike the two int fields its INTEGER column
         * accepts NULL, and it is null-checked when bound and read.
         */
        public final static Property LatestSendMillsecs = new Property(16, Long.class, "latestSendMillsecs", false, "LATEST_SEND_MILLSECS");
        public final static Property HonourableUrl = new Property(17, String.class, "honourableUrl", false, "HONOURABLE_URL");
    }


    /**
     * Builds the DAO from the table configuration without a session.
     */
    public RecentConnectNewsDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the owning DaoSession to AbstractDao along with the configuration.
     */
    public RecentConnectNewsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS is included only when ifNotExists is true, so a repeated call with true
        // leaves an existing table alone.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only UN_READ_COUNT and SORTPOS carry NOT NULL. _id is AUTOINCREMENT, and the text
        // columns and LATEST_SEND_MILLSECS accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"RECENT_CONNECT_NEWS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: _id
                "\"USER_NAME\" TEXT," + // 1: userName
                "\"IS_RED_NAME\" TEXT," + // 2: isRedName
                "\"CMD\" TEXT," + // 3: cmd
                "\"LATEST_SEND_CONTENT\" TEXT," + // 4: latestSendContent
                "\"LATEST_SEND_TIME\" TEXT," + // 5: latestSendTime
                "\"UN_READ_COUNT\" INTEGER NOT NULL," + // 6: unReadCount
                "\"HEAD_URL\" TEXT," + // 7: headUrl
                "\"HEAD_FRAME_URL\" TEXT," + // 8: headFrameUrl
                "\"OTHER_TIP\" TEXT," + // 9: otherTip
                "\"GIFT_COUNT\" TEXT," + // 10: giftCount
                "\"RED_PAC_DESC\" TEXT," + // 11: redPacDesc
                "\"RED_PAC_ID\" TEXT," + // 12: redPacID
                "\"SORTPOS\" INTEGER NOT NULL," + // 13: sortpos
                "\"USER_SEND_ID\" TEXT," + // 14: userSendId
                "\"CURRENT_USER_ID\" TEXT," + // 15: currentUserId
                "\"LATEST_SEND_MILLSECS\" INTEGER," + // 16: latestSendMillsecs
                "\"HONOURABLE_URL\" TEXT);"); // 17: honourableUrl
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, execSQL fails when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RECENT_CONNECT_NEWS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RecentConnectNews entity) {
        // Clearing sets all eighteen parameters to NULL first, so each skipped null field is
        // written as NULL and no earlier entity's value survives.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            // A null _id leaves parameter 1 NULL, so SQLite assigns a new id on insert.
            stmt.bindLong(1, _id);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            // Each field binds at its ordinal plus one: userName, ordinal 1, at 2, and redPacID,
            // ordinal 12, at 13.
            stmt.bindString(2, userName);
        }
 
        String isRedName = entity.getIsRedName();
        if (isRedName != null) {
            stmt.bindString(3, isRedName);
        }
 
        String cmd = entity.getCmd();
        if (cmd != null) {
            stmt.bindString(4, cmd);
        }
 
        String latestSendContent = entity.getLatestSendContent();
        if (latestSendContent != null) {
            stmt.bindString(5, latestSendContent);
        }
 
        String latestSendTime = entity.getLatestSendTime();
        if (latestSendTime != null) {
            stmt.bindString(6, latestSendTime);
        }
 
        // unReadCount is bound with no null check because it is a primitive int. It goes to
        // parameter 7 for ordinal 6.
        stmt.bindLong(7, entity.getUnReadCount());
 
        String headUrl = entity.getHeadUrl();
        if (headUrl != null) {
            stmt.bindString(8, headUrl);
        }
 
        String headFrameUrl = entity.getHeadFrameUrl();
        if (headFrameUrl != null) {
            stmt.bindString(9, headFrameUrl);
        }
 
        String otherTip = entity.getOtherTip();
        if (otherTip != null) {
            stmt.bindString(10, otherTip);
        }
 
        String giftCount = entity.getGiftCount();
        if (giftCount != null) {
            stmt.bindString(11, giftCount);
        }
 
        String redPacDesc = entity.getRedPacDesc();
        if (redPacDesc != null) {
            stmt.bindString(12, redPacDesc);
        }
 
        String redPacID = entity.getRedPacID();
        if (redPacID != null) {
            stmt.bindString(13, redPacID);
        }
 
        // sortpos is always bound, at parameter 14 for ordinal 13.
        stmt.bindLong(14, entity.getSortpos());
 
        String userSendId = entity.getUserSendId();
        if (userSendId != null) {
            stmt.bindString(15, userSendId);
        }
 
        String currentUserId = entity.getCurrentUserId();
        if (currentUserId != null) {
            stmt.bindString(16, currentUserId);
        }
 
        Long latestSendMillsecs = entity.getLatestSendMillsecs();
        if (latestSendMillsecs != null) {
            // The millisecond value is bound as a long at 17, only when the Long is non-null.
            stmt.bindLong(17, latestSendMillsecs);
        }
 
        String honourableUrl = entity.getHonourableUrl();
        if (honourableUrl != null) {
            // honourableUrl, ordinal 17, fills the last parameter, 18.
            stmt.bindString(18, honourableUrl);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RecentConnectNews entity) {
        // Must stay identical to the DatabaseStatement overload, including the unconditional
        // bindings at 7 and 14.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(2, userName);
        }
 
        String isRedName = entity.getIsRedName();
        if (isRedName != null) {
            stmt.bindString(3, isRedName);
        }
 
        String cmd = entity.getCmd();
        if (cmd != null) {
            stmt.bindString(4, cmd);
        }
 
        String latestSendContent = entity.getLatestSendContent();
        if (latestSendContent != null) {
            stmt.bindString(5, latestSendContent);
        }
 
        String latestSendTime = entity.getLatestSendTime();
        if (latestSendTime != null) {
            stmt.bindString(6, latestSendTime);
        }
 
        // Same unconditional unReadCount binding at 7 as in the other overload.
        stmt.bindLong(7, entity.getUnReadCount());
 
        String headUrl = entity.getHeadUrl();
        if (headUrl != null) {
            stmt.bindString(8, headUrl);
        }
 
        String headFrameUrl = entity.getHeadFrameUrl();
        if (headFrameUrl != null) {
            stmt.bindString(9, headFrameUrl);
        }
 
        String otherTip = entity.getOtherTip();
        if (otherTip != null) {
            stmt.bindString(10, otherTip);
        }
 
        String giftCount = entity.getGiftCount();
        if (giftCount != null) {
            stmt.bindString(11, giftCount);
        }
 
        String redPacDesc = entity.getRedPacDesc();
        if (redPacDesc != null) {
            stmt.bindString(12, redPacDesc);
        }
 
        String redPacID = entity.getRedPacID();
        if (redPacID != null) {
            stmt.bindString(13, redPacID);
        }
 
        // Same unconditional sortpos binding at 14 as in the other overload.
        stmt.bindLong(14, entity.getSortpos());
 
        String userSendId = entity.getUserSendId();
        if (userSendId != null) {
            stmt.bindString(15, userSendId);
        }
 
        String currentUserId = entity.getCurrentUserId();
        if (currentUserId != null) {
            stmt.bindString(16, currentUserId);
        }
 
        Long latestSendMillsecs = entity.getLatestSendMillsecs();
        if (latestSendMillsecs != null) {
            // Same nullable long binding at 17 as in the other overload.
            stmt.bindLong(17, latestSendMillsecs);
        }
 
        String honourableUrl = entity.getHonourableUrl();
        if (honourableUrl != null) {
            stmt.bindString(18, honourableUrl);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns the _id at offset+0, or null when the column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public RecentConnectNews readEntity(Cursor cursor, int offset) {
        // Every field is read at offset plus its ordinal. With offset 0, unReadCount comes from
        // index 6, sortpos from 13 and latestSendMillsecs from 16. The two int columns are read
        // with getInt and no null check, while the others map NULL to null.
        RecentConnectNews entity = new RecentConnectNews( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // isRedName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // cmd
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // latestSendContent
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // latestSendTime
            cursor.getInt(offset + 6), // unReadCount
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // headUrl
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // headFrameUrl
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // otherTip
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // giftCount
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // redPacDesc
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // redPacID
            cursor.getInt(offset + 13), // sortpos
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // userSendId
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // currentUserId
            cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16), // latestSendMillsecs
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17) // honourableUrl
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, RecentConnectNews entity, int offset) {
        // Overwrites an existing entity field by field, with the same positions as the constructor
        // call above.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIsRedName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCmd(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLatestSendContent(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLatestSendTime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // Read with no isNull check, because the NOT NULL column always holds a value.
        entity.setUnReadCount(cursor.getInt(offset + 6));
        entity.setHeadUrl(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setHeadFrameUrl(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setOtherTip(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setGiftCount(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setRedPacDesc(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setRedPacID(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        // sortpos is read directly with getInt, like unReadCount, because its column is NOT NULL.
        entity.setSortpos(cursor.getInt(offset + 13));
        entity.setUserSendId(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setCurrentUserId(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        // The millisecond timestamp is null-checked because its column accepts NULL.
        entity.setLatestSendMillsecs(cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16));
        entity.setHonourableUrl(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(RecentConnectNews entity, long rowId) {
        // A new row id, for example 42, is stored in _id and returned as the key, so a later save
        // of the same object updates that row.
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(RecentConnectNews entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RecentConnectNews entity) {
        // Needs a non-null entity. In greenDAO, save() updates when this is true and inserts
        // otherwise.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Marks the entity as updateable for AbstractDao, consistent with the in-place readEntity.
        return true;
    }
    
}
