/*
 * Stores AdBean objects, four String fields each, in the AD_BEAN SQLite table through greenDAO's
 * AbstractDao. bindValues writes the field with ordinal n to statement parameter n+1, and
 * readEntity reads it from cursor column offset+n. createTable, Properties and both pairs of bind
 * and read methods must therefore keep one column order. Every column allows NULL and none is a
 * key, so the key type is Void.
 */
package com.elderix.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.elderix.tutuyue.bean.AdBean;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;

/** 
 * DAO for table "AD_BEAN".
*/
public class AdBeanDao extends org.greenrobot.greendao.AbstractDao<AdBean, Void> {

    public static final String TABLENAME = "AD_BEAN";

    /**
     * Properties of entity AdBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * message_id is an ordinary nullable column, not a key: its primary-key flag is false and
         * createTable adds no constraint, so two rows may share a message_id.
         */
        public final static Property Message_id = new Property(0, String.class, "message_id", false, "MESSAGE_ID");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Title_pic = new Property(2, String.class, "title_pic", false, "TITLE_PIC");
        public final static Property Jump_http = new Property(3, String.class, "jump_http", false, "JUMP_HTTP");
    }


    /**
     * Passes the table configuration and owning session to the base class unchanged.
     */
    public AdBeanDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With ifNotExists false this is a plain CREATE TABLE, which fails in SQLite when the
        // table exists.
        db.execSQL("CREATE TABLE " + constraint + "\"AD_BEAN\" (" +
                "\"MESSAGE_ID\" TEXT," + // 0: message_id
                "\"TITLE\" TEXT," + // 1: title
                "\"TITLE_PIC\" TEXT," + // 2: title_pic
                "\"JUMP_HTTP\" TEXT);"); // 3: jump_http
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // With ifExists false, a missing table makes SQLite report an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AD_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AdBean entity) {
        // Clearing first leaves a null field unbound, so it is stored as NULL rather than as the
        // last entity's value.
        stmt.clearBindings();
 
        String message_id = entity.getMessage_id();
        if (message_id != null) {
            stmt.bindString(1, message_id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String title_pic = entity.getTitle_pic();
        if (title_pic != null) {
            stmt.bindString(3, title_pic);
        }
 
        String jump_http = entity.getJump_http();
        if (jump_http != null) {
            stmt.bindString(4, jump_http);
        }
    }

    /**
     * Must bind the same four parameters as the DatabaseStatement overload.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AdBean entity) {
        stmt.clearBindings();
 
        String message_id = entity.getMessage_id();
        if (message_id != null) {
            stmt.bindString(1, message_id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String title_pic = entity.getTitle_pic();
        if (title_pic != null) {
            stmt.bindString(3, title_pic);
        }
 
        String jump_http = entity.getJump_http();
        if (jump_http != null) {
            stmt.bindString(4, jump_http);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No key column, so null for every row.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public AdBean readEntity(Cursor cursor, int offset) {
        // With offset 2, message_id comes from column 2 and jump_http from column 5; a NULL column
        // gives a null field.
        AdBean entity = new AdBean(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // message_id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title_pic
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // jump_http
        );
        return entity;
    }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(AdBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(AdBean entity) {
        // Null because no field is a key; hasKey agrees by answering false.
        return null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /**
     * Overwrites the four fields of an existing entity using the same offsets as the constructor
     * call above.
     */
    @Override
    public void readEntity(Cursor cursor, AdBean entity, int offset) {
        entity.setMessage_id(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitle_pic(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setJump_http(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }

    @Override
    public boolean hasKey(AdBean entity) {
        return false;
    }

}
