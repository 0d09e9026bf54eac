/*
 * Maps RewardMessage objects to rows of the REWARD_MESSAGE table through greenDAO's AbstractDao,
 * which calls the methods below when it inserts, loads and refreshes entities. Four things share
 * one column order and must stay aligned: the Properties ordinals, the CREATE TABLE column list,
 * the 1-based bind indexes and the 0-based cursor positions added to offset. The key is the
 * nullable Long _id, stored as an auto-incrementing integer primary key. A row inserted without an
 * id gets one from SQLite, and updateKeyAfterInsert copies it back into the entity. TIME is the
 * only required column; the others accept null.
 */
package com.elderix.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.elderix.project.model.data.RewardMessage;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "REWARD_MESSAGE".
*/
public class RewardMessageDao extends AbstractDao<RewardMessage, Long> {

    /**
     * Table name as spelled inside the SQL strings of createTable and dropTable; all three must be
     * kept equal by hand.
     */
    public static final String TABLENAME = "REWARD_MESSAGE";

    /**
     * Properties of entity RewardMessage.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes the ordinal, Java type, field name, primary-key flag and column
         * name. The ordinal is the column's position, so _id is read at offset + 0 and bound at
         * index 1.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Send_user_pic = new Property(1, String.class, "send_user_pic", false, "SEND_USER_PIC");
        public final static Property Send_username = new Property(2, String.class, "send_username", false, "SEND_USERNAME");
        /**
         * Time uses a primitive long to match the NOT NULL column, so it has no null state.
         */
        public final static Property Time = new Property(3, long.class, "time", false, "TIME");
        public final static Property Order_info = new Property(4, String.class, "order_info", false, "ORDER_INFO");
        public final static Property Title = new Property(5, String.class, "title", false, "TITLE");
        public final static Property Order_id = new Property(6, String.class, "order_id", false, "ORDER_ID");
        public final static Property UserId = new Property(7, String.class, "userId", false, "USER_ID");
    }


    public RewardMessageDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Variant that also receives the DaoSession; the DaoConfig carries the database and table
     * metadata in both constructors.
     */
    public RewardMessageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Example: with ifNotExists true the SQL starts CREATE TABLE IF NOT EXISTS and does
        // nothing when the table is already there; with false, SQLite reports an error for an
        // existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"REWARD_MESSAGE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: _id
                "\"SEND_USER_PIC\" TEXT," + // 1: send_user_pic
                "\"SEND_USERNAME\" TEXT," + // 2: send_username
                "\"TIME\" INTEGER NOT NULL," + // 3: time
                "\"ORDER_INFO\" TEXT," + // 4: order_info
                "\"TITLE\" TEXT," + // 5: title
                "\"ORDER_ID\" TEXT," + // 6: order_id
                "\"USER_ID\" TEXT);"); // 7: userId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there is an SQLite error; with true it
        // is a no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REWARD_MESSAGE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RewardMessage entity) {
        // A statement can be reused for several rows, and a bound value stays until it is cleared.
        // Without this call, a null field skipped below would keep the previous entity's value
        // instead of becoming NULL.
        stmt.clearBindings();
 
        // A null _id leaves index 1 unbound, which means NULL, so the AUTOINCREMENT primary key
        // assigns the next row id.
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String send_user_pic = entity.getSend_user_pic();
        if (send_user_pic != null) {
            stmt.bindString(2, send_user_pic);
        }
 
        String send_username = entity.getSend_username();
        if (send_username != null) {
            stmt.bindString(3, send_username);
        }
 
        // Bound without a null check because the getter returns a primitive and the column is NOT
        // NULL.
        stmt.bindLong(4, entity.getTime());
 
        String order_info = entity.getOrder_info();
        if (order_info != null) {
            stmt.bindString(5, order_info);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(6, title);
        }
 
        String order_id = entity.getOrder_id();
        if (order_id != null) {
            stmt.bindString(7, order_id);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(8, userId);
        }
    }

    /**
     * Same bindings for a raw Android SQLiteStatement; a change to one overload must be made to
     * the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, RewardMessage entity) {
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String send_user_pic = entity.getSend_user_pic();
        if (send_user_pic != null) {
            stmt.bindString(2, send_user_pic);
        }
 
        String send_username = entity.getSend_username();
        if (send_username != null) {
            stmt.bindString(3, send_username);
        }
 
        stmt.bindLong(4, entity.getTime());
 
        String order_info = entity.getOrder_info();
        if (order_info != null) {
            stmt.bindString(5, order_info);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(6, title);
        }
 
        String order_id = entity.getOrder_id();
        if (order_id != null) {
            stmt.bindString(7, order_id);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(8, userId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column of a row whose columns start at offset. A NULL _id gives null
        // rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public RewardMessage readEntity(Cursor cursor, int offset) {
        // Builds a new entity from the row. Offset lets the row's columns start after other
        // columns, as in a joined query; for example, with offset 3, title is read from column 8.
        RewardMessage entity = new RewardMessage( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // send_user_pic
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // send_username
            cursor.getLong(offset + 3), // time
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // order_info
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // title
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // order_id
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // userId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, RewardMessage entity, int offset) {
        // Refills an existing entity in place with the same offsets and null checks as the
        // constructor form above, so the two must change together.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSend_user_pic(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSend_username(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // No isNull check here: TIME is declared NOT NULL, so it is read directly as a long.
        entity.setTime(cursor.getLong(offset + 3));
        entity.setOrder_info(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTitle(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setOrder_id(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUserId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(RewardMessage entity, long rowId) {
        // Example: inserting an entity with a null _id into an empty table gives rowId 1, which is
        // stored in the entity and returned as its key.
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(RewardMessage entity) {
        // Returns null both for a null entity and for one that has not been inserted yet.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RewardMessage entity) {
        // True once an id is set, whether the caller set it or updateKeyAfterInsert did.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True tells AbstractDao that the entity can be refilled in place through the
        // three-argument readEntity.
        return true;
    }
    
}
