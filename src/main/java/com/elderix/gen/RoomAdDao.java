/*
 * Maps RoomAd objects to the three-column ROOM_AD table through greenDAO's AbstractDao, with no
 * primary key. All three columns are nullable TEXT, so an entity whose fields are all null still
 * inserts a row of NULLs, and identical rows are allowed. Bind indexes 1 to 3 and cursor positions
 * offset + 0 to offset + 2 follow the Properties ordinals and the CREATE TABLE order. The key
 * methods return null or false because there is no key column.
 */
package com.elderix.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.elderix.tutuyue.bean.RoomAd;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ROOM_AD".
*/
public class RoomAdDao extends AbstractDao<RoomAd, Void> {

    public static final String TABLENAME = "ROOM_AD";

    /**
     * Properties of entity RoomAd.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0, because no id column comes before it.
         */
        public final static Property Title_pic = new Property(0, String.class, "title_pic", false, "TITLE_PIC");
        public final static Property Jump_http = new Property(1, String.class, "jump_http", false, "JUMP_HTTP");
        public final static Property Message_id = new Property(2, String.class, "message_id", false, "MESSAGE_ID");
    }


    public RoomAdDao(DaoConfig config) {
        super(config);
    }
    
    public RoomAdDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No constraints at all: no key column and no NOT NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"ROOM_AD\" (" + //
                "\"TITLE_PIC\" TEXT," + // 0: title_pic
                "\"JUMP_HTTP\" TEXT," + // 1: jump_http
                "\"MESSAGE_ID\" TEXT);"); // 2: message_id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, a missing table makes SQLite report an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ROOM_AD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RoomAd entity) {
        // Clearing first makes a null field below become NULL instead of keeping a value bound for
        // an earlier row.
        stmt.clearBindings();
 
        String title_pic = entity.getTitle_pic();
        if (title_pic != null) {
            stmt.bindString(1, title_pic);
        }
 
        String jump_http = entity.getJump_http();
        if (jump_http != null) {
            stmt.bindString(2, jump_http);
        }
 
        String message_id = entity.getMessage_id();
        if (message_id != null) {
            stmt.bindString(3, message_id);
        }
    }

    /**
     * Same bindings for a raw Android SQLiteStatement; keep it identical to the overload above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, RoomAd entity) {
        stmt.clearBindings();
 
        String title_pic = entity.getTitle_pic();
        if (title_pic != null) {
            stmt.bindString(1, title_pic);
        }
 
        String jump_http = entity.getJump_http();
        if (jump_http != null) {
            stmt.bindString(2, jump_http);
        }
 
        String message_id = entity.getMessage_id();
        if (message_id != null) {
            stmt.bindString(3, message_id);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column to read.
        return null;
    }    

    @Override
    public RoomAd readEntity(Cursor cursor, int offset) {
        // Every column may be NULL, so each is checked before getString. With offset 4, message_id
        // comes from column 6.
        RoomAd entity = new RoomAd( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // title_pic
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // jump_http
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // message_id
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, RoomAd entity, int offset) {
        // Same offsets and null checks as the constructor form above; change both together.
        entity.setTitle_pic(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setJump_http(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMessage_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /**
     * Ignores rowId, so an inserted row cannot be tied back to its entity by key.
     */
    @Override
    protected final Void updateKeyAfterInsert(RoomAd entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(RoomAd entity) {
        return null;
    }

    @Override
    public boolean hasKey(RoomAd entity) {
        // Always false, because RoomAd carries no key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
