/*
 * Persists LoginBean objects in LOGIN_BEAN, a table whose only column is the auto-incrementing _id
 * primary key, through greenDAO's AbstractDao. On insert, bindValues binds _id only when it is
 * set, and updateKeyAfterInsert writes the database row id back into the bean. getKey and hasKey
 * then read that id for later updates and lookups.
 */
package com.elderix.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.elderix.tutuyue.bean.LoginBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "LOGIN_BEAN".
*/
public class LoginBeanDao extends AbstractDao<LoginBean, Long> {

    public static final String TABLENAME = "LOGIN_BEAN";

    /**
     * Properties of entity LoginBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The primary-key flag is true, which makes _id the value that getKey, readKey and
         * updateKeyAfterInsert work with.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
    }


    public LoginBeanDao(DaoConfig config) {
        super(config);
    }
    
    public LoginBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With INTEGER PRIMARY KEY AUTOINCREMENT, an insert with a NULL _id makes SQLite assign an
        // id larger than any it has used before.
        db.execSQL("CREATE TABLE " + constraint + "\"LOGIN_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT);"); // 0: _id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOGIN_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LoginBean entity) {
        // Clearing leaves parameter 1 NULL when _id is null, so the database picks the id instead
        // of reusing a stale binding.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LoginBean entity) {
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key at offset+0 and returns null when the column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public LoginBean readEntity(Cursor cursor, int offset) {
        LoginBean entity = new LoginBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // _id
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, LoginBean entity, int offset) {
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(LoginBean entity, long rowId) {
        // After an insert that returns row id 5, the bean's _id becomes 5 and 5 is returned as its
        // key.
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(LoginBean entity) {
        // Returns null for a null entity instead of dereferencing it.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LoginBean entity) {
        // Needs a non-null entity, unlike getKey. In greenDAO, save() updates when this returns
        // true and inserts otherwise.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
