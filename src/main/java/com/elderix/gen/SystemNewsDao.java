/*
 * Maps SystemNews objects to rows of the SQLite table SYSTEM_NEWS for greenDAO. createTable and
 * dropTable manage the schema, the two bindValues overloads copy an object's seven fields into
 * statement parameters 1 to 7, and readKey and the readEntity overloads copy a cursor row back.
 * The CREATE TABLE column order, the Properties ordinals, the statement indexes and the cursor
 * offsets all follow one order, so adding or moving a column means changing all four together.
 * After an insert, updateKeyAfterInsert stores the id SQLite chose in the object, and getKey and
 * hasKey then report it.
 */
package com.elderix.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.elderix.tutuyue.bean.SystemNews;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SYSTEM_NEWS".
*/
public class SystemNewsDao extends AbstractDao<SystemNews, Long> {

    public static final String TABLENAME = "SYSTEM_NEWS";

    /**
     * Properties of entity SystemNews.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag set makes _id the key. Each column's ordinal is its
         * offset from the cursor start and one less than its statement index.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Content = new Property(1, String.class, "content", false, "CONTENT");
        public final static Property Time = new Property(2, String.class, "time", false, "TIME");
        public final static Property Title = new Property(3, String.class, "title", false, "TITLE");
        public final static Property SkipId = new Property(4, String.class, "skipId", false, "SKIP_ID");
        public final static Property Cmd = new Property(5, String.class, "cmd", false, "CMD");
        public final static Property UserId = new Property(6, String.class, "userId", false, "USER_ID");
    }


    public SystemNewsDao(DaoConfig config) {
        super(config);
    }
    
    public SystemNewsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing when the table already exists, so it
        // can run on every open. With false, an existing table makes the statement fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INTEGER PRIMARY KEY AUTOINCREMENT makes _id the rowid. Inserting NULL there makes SQLite
        // pick an id larger than any this table has used.
        db.execSQL("CREATE TABLE " + constraint + "\"SYSTEM_NEWS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: _id
                "\"CONTENT\" TEXT," + // 1: content
                "\"TIME\" TEXT," + // 2: time
                "\"TITLE\" TEXT," + // 3: title
                "\"SKIP_ID\" TEXT," + // 4: skipId
                "\"CMD\" TEXT," + // 5: cmd
                "\"USER_ID\" TEXT);"); // 6: userId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SYSTEM_NEWS\"";
        db.execSQL(sql);
    }

    /**
     * Binds each non-null field at its ordinal plus one. A null field is left unbound, and SQLite
     * treats an unbound parameter as NULL. Example: an object with _id null and title set binds
     * the title at index 4 and leaves index 1 NULL, so the row gets a fresh id.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, SystemNews entity) {
        // The statement is reused across objects. Without clearing, a field that is null now would
        // keep the value bound for the previous object.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(2, content);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(3, time);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
 
        String skipId = entity.getSkipId();
        if (skipId != null) {
            stmt.bindString(5, skipId);
        }
 
        String cmd = entity.getCmd();
        if (cmd != null) {
            stmt.bindString(6, cmd);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(7, userId);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload, for the Android statement type. Both
     * overloads must bind the same indexes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SystemNews entity) {
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(2, content);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(3, time);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
 
        String skipId = entity.getSkipId();
        if (skipId != null) {
            stmt.bindString(5, skipId);
        }
 
        String cmd = entity.getCmd();
        if (cmd != null) {
            stmt.bindString(6, cmd);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(7, userId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column. The isNull check returns null for NULL instead of the 0 that
        // getLong would give.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SystemNews readEntity(Cursor cursor, int offset) {
        // offset is where this table's columns start in the cursor row, 0 for a plain query on the
        // table. Each column is read at offset plus its ordinal, so with offset 3 the title comes
        // from column 6. NULL text columns become null fields.
        SystemNews entity = new SystemNews( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // content
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // time
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // title
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // skipId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // cmd
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // userId
        );
        return entity;
    }
     
    /**
     * Refreshes an existing object in place using the same offsets. Every field is overwritten, so
     * a NULL column clears a field that was set.
     */
    @Override
    public void readEntity(Cursor cursor, SystemNews entity, int offset) {
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setContent(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSkipId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCmd(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUserId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    /**
     * rowId is the id SQLite assigned to the inserted row. Example: inserting with _id null gets
     * id 12, this sets _id to 12, and hasKey then returns true.
     */
    @Override
    protected final Long updateKeyAfterInsert(SystemNews entity, long rowId) {
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SystemNews entity) {
        // A null object yields a null key instead of a failing getter call.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SystemNews entity) {
        // Has no null check, unlike getKey. True once _id is set, either by the caller or by
        // updateKeyAfterInsert.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
