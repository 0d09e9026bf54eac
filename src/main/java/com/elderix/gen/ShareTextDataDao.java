/*
 * Maps ShareTextData objects to rows of the SHARE_TEXT_DATA table through greenDAO's AbstractDao,
 * with Void as the key type because the table has no primary key. The bindValues overloads write
 * five fields in ordinal order into a statement, and the readEntity overloads read them back from
 * a cursor at a given offset. The key methods always return null or false, so rows are not tracked
 * or addressed by key. Ordinals, column order, bind indices (ordinal + 1) and cursor positions
 * (offset + ordinal) must agree.
 */
package com.elderix.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.elderix.project.model.data.ShareTextData;

import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

/**
 * DAO for table "SHARE_TEXT_DATA".
*/
public class ShareTextDataDao extends org.greenrobot.greendao.AbstractDao<ShareTextData, Void> {

    public static final String TABLENAME = "SHARE_TEXT_DATA";

    /**
     * Properties of entity ShareTextData.
     */
    public static class Properties {
        /**
         * id is a primitive int and not flagged as a primary key; it is ordinary data here.
         */
        public final static Property id = new Property(0, int.class, "id", false, "ID");
        public final static Property groupName = new Property(1, String.class, "group_name", false, "GROUP_NAME");
        public final static Property groupKey = new Property(2, String.class, "group_key", false, "GROUP_KEY");
        public final static Property groupValues = new Property(3, String.class, "group_values", false, "GROUP_VALUES");
        public final static Property groupValuesOne = new Property(4, String.class, "group_values_one", false, "GROUP_VALUES_ONE");
    }


    public ShareTextDataDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID is NOT NULL but neither PRIMARY KEY nor UNIQUE, so duplicate ID values are accepted.
        db.execSQL("CREATE TABLE " + constraint + "\"SHARE_TEXT_DATA\" (" + //
                "\"ID\" INTEGER NOT NULL ," + // 0: id
                "\"GROUP_NAME\" TEXT," + // 1: group_name
                "\"GROUP_KEY\" TEXT," + // 2: group_key
                "\"GROUP_VALUES\" TEXT," + // 3: group_values
                "\"GROUP_VALUES_ONE\" TEXT);"); // 4: group_values_one
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SHARE_TEXT_DATA\"";
        db.execSQL(sql);
    }

    protected final void bindValues(SQLiteStatement stmt, ShareTextData entity) {
        // Old bindings are cleared first so a null string field left unbound below is written as
        // NULL.
        stmt.clearBindings();
 
        // Always bound because id is primitive, as 0 when never set, which satisfies NOT NULL.
        stmt.bindLong(1, entity.getId());
 
        // Strings bind at ordinal plus one, e.g. group_name ordinal 1 at index 2; null values skip
        // the bind.
        String group_name = entity.getGroup_name();
        if (group_name != null) {
            stmt.bindString(2, group_name);
        }
 
        String group_key = entity.getGroup_key();
        if (group_key != null) {
            stmt.bindString(3, group_key);
        }
 
        String group_values = entity.getGroup_values();
        if (group_values != null) {
            stmt.bindString(4, group_values);
        }
 
        String group_values_one = entity.getGroup_values_one();
        if (group_values_one != null) {
            stmt.bindString(5, group_values_one);
        }
    }

    /**
     * Same mapping as the SQLiteStatement overload, which must be kept identical to it.
     */
    protected final void bindValues(DatabaseStatement stmt, ShareTextData entity) {
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.getId());
 
        String group_name = entity.getGroup_name();
        if (group_name != null) {
            stmt.bindString(2, group_name);
        }
 
        String group_key = entity.getGroup_key();
        if (group_key != null) {
            stmt.bindString(3, group_key);
        }
 
        String group_values = entity.getGroup_values();
        if (group_values != null) {
            stmt.bindString(4, group_values);
        }
 
        String group_values_one = entity.getGroup_values_one();
        if (group_values_one != null) {
            stmt.bindString(5, group_values_one);
        }
    }

    public Void readKey(Cursor cursor, int offset) {
        // No key column exists, so the key read is always null.
        return null;
    }    

    public ShareTextData readEntity(Cursor cursor, int offset) {
        // Arguments follow ordinals 0 to 4; ID uses getInt without a null check since the column
        // is NOT NULL.
        ShareTextData entity = new ShareTextData( //
            cursor.getInt(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // group_name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // group_key
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // group_values
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // group_values_one
        );
        return entity;
    }

    
    protected final Void updateKeyAfterInsert(ShareTextData entity, long rowId) {
        // The SQLite row id is dropped because the entity has no field to store it.
        return null;
    }

    
    public Void getKey(ShareTextData entity) {
        return null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets the base class refill an existing instance through the three-argument readEntity.
        return true;
    }
    
    @Override
    public void readEntity(Cursor cursor, ShareTextData e, int offset) {
        e.setId(cursor.getInt(offset + 0));
        e.setGroup_name(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        e.setGroup_key(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        e.setGroup_values(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        e.setGroup_values_one(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }

    @Override
    public boolean hasKey(ShareTextData entity) {
        // Always false, so save inserts rather than updates.
        return false;
    }

}
