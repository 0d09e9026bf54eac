/*
 * Maps SearchHistory objects to rows of the SEARCH_HISTORY table through greenDAO's AbstractDao,
 * keyed by a Long held in the _id column. The bindValues overloads write an entity's fields into a
 * statement, and readEntity and readKey read them back from a cursor. updateKeyAfterInsert, getKey
 * and hasKey let the base class track rows by that key. Property ordinals, column order in the
 * SQL, bind indices and cursor offsets must stay in step.
 */
package com.elderix.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.elderix.tutuyue.bean.SearchHistory;

import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

/**
 * DAO for table "SEARCH_HISTORY".
*/
public class SearchHistoryDao extends org.greenrobot.greendao.AbstractDao<SearchHistory, Long> {

    public static final String TABLENAME = "SEARCH_HISTORY";

    /**
     * Properties of entity SearchHistory.
     */
    public static class Properties {
        public final static Property content = new Property(0, String.class, "content", false, "CONTENT");
        /**
         * The key is second, at ordinal 1, so it is read at offset + 1 and bound at index 2.
         */
        public final static Property id = new Property(1, Long.class, "_id", true, "_id");
    }


    public SearchHistoryDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Because _id is INTEGER PRIMARY KEY AUTOINCREMENT, binding NULL to it on insert makes
        // SQLite pick a new id never used before in this table.
        db.execSQL("CREATE TABLE " + constraint + "\"SEARCH_HISTORY\" (" + //
                "\"CONTENT\" TEXT," + // 0: content
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT );"); // 1: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEARCH_HISTORY\"";
        db.execSQL(sql);
    }

    protected final void bindValues(SQLiteStatement stmt, SearchHistory entity) {
        // A statement may be reused for several entities, so old bindings are cleared first; a
        // null field is then left unbound and written as NULL.
        stmt.clearBindings();
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(1, content);
        }
 
        // With no id set, column _id gets NULL and SQLite assigns the key; with an id set, that
        // value is written as given.
        Long id = entity.get_id();
        if (id != null) {
            stmt.bindLong(2, id);
        }
    }

    protected final void bindValues(DatabaseStatement stmt, SearchHistory entity) {
        stmt.clearBindings();
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(1, content);
        }
 
        Long id = entity.get_id();
        if (id != null) {
            stmt.bindLong(2, id);
        }
    }

    public Long readKey(Cursor cursor, int offset) {
        // With offset 3 the key is read from column 4; a NULL there yields a null key.
        return cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1);
    }    

    public SearchHistory readEntity(Cursor cursor, int offset) {
        SearchHistory entity = new SearchHistory( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // content
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1) // id
        );
        return entity;
    }

    
    protected final Long updateKeyAfterInsert(SearchHistory entity, long rowId) {
        // Copies the row id SQLite reported into the entity, so a row inserted with _id NULL that
        // became row 7 now holds 7.
        entity.set_id(rowId);
        return rowId;
    }

    
    public Long getKey(SearchHistory entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    @Override
    public void readEntity(Cursor cursor, SearchHistory e, int offset) {
        e.setContent(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        e.set_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
     }

    @Override
    public boolean hasKey(SearchHistory entity) {
        // A SearchHistory counts as keyed only once _id is set, either by the caller or by
        // updateKeyAfterInsert after an insert.
        return entity.get_id() != null;
    }

}
