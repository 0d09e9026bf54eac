/*
 * Maps SharePicBean objects to rows of the SHARE_PIC_BEAN table through greenDAO's AbstractDao,
 * with Void as the key type because the table has no primary key column. The bindValues overloads
 * write the eight fields in ordinal order into a statement, and the readEntity overloads read them
 * back from a cursor starting at a given offset. readKey, updateKeyAfterInsert and getKey always
 * return null and hasKey always returns false, so the base class never tracks these rows by key.
 * Each Property ordinal, the column order in createTable, the bind index (ordinal + 1) and the
 * cursor position (offset + ordinal) have to match.
 */
package com.elderix.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.elderix.tutuyue.bean.baseKey.SharePicBean;

import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

/**
 * DAO for table "SHARE_PIC_BEAN".
*/
public class SharePicBeanDao extends org.greenrobot.greendao.AbstractDao<SharePicBean, Void> {

    public static final String TABLENAME = "SHARE_PIC_BEAN";

    /**
     * Properties of entity SharePicBean.
     */
    public static class Properties {
        /**
         * id is a primitive int and is not flagged as a primary key: no Property here has that
         * flag set.
         */
        public final static Property id = new Property(0, int.class, "id", false, "ID");
        public final static Property groupName = new Property(1, String.class, "group_name", false, "GROUP_NAME");
        public final static Property groupKey = new Property(2, String.class, "group_key", false, "GROUP_KEY");
        public final static Property groupValues = new Property(3, String.class, "group_values", false, "GROUP_VALUES");
        public final static Property groupValuesOne = new Property(4, String.class, "group_values_one", false, "GROUP_VALUES_ONE");
        public final static Property groupValuesTwo = new Property(5, String.class, "group_values_two", false, "GROUP_VALUES_TWO");
        public final static Property groupOrder = new Property(6, String.class, "group_order", false, "GROUP_ORDER");
        public final static Property createSys = new Property(7, String.class, "create_sys", false, "CREATE_SYS");
    }


    public SharePicBeanDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No column is declared PRIMARY KEY or UNIQUE, so several rows may share the same ID
        // value; ID is the only NOT NULL column.
        db.execSQL("CREATE TABLE " + constraint + "\"SHARE_PIC_BEAN\" (" + //
                "\"ID\" INTEGER NOT NULL ," + // 0: id
                "\"GROUP_NAME\" TEXT," + // 1: group_name
                "\"GROUP_KEY\" TEXT," + // 2: group_key
                "\"GROUP_VALUES\" TEXT," + // 3: group_values
                "\"GROUP_VALUES_ONE\" TEXT," + // 4: group_values_one
                "\"GROUP_VALUES_TWO\" TEXT," + // 5: group_values_two
                "\"GROUP_ORDER\" TEXT," + // 6: group_order
                "\"CREATE_SYS\" TEXT);"); // 7: create_sys
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SHARE_PIC_BEAN\"";
        db.execSQL(sql);
    }

    protected final void bindValues(SQLiteStatement stmt, SharePicBean entity) {
        // Old bindings are cleared so that a null string field below stays unbound and is written
        // as NULL, not the value of an earlier entity.
        stmt.clearBindings();
 
        // id is a primitive, so it is always bound, as 0 when never set, which keeps the NOT NULL
        // constraint on ID satisfied.
        stmt.bindLong(1, entity.getId());
 
        // Each string field binds at its ordinal plus one: group_name has ordinal 1 and binds at
        // index 2; a null value skips the bind.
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
 
        String group_values_two = entity.getGroup_values_two();
        if (group_values_two != null) {
            stmt.bindString(6, group_values_two);
        }
 
        String group_order = entity.getGroup_order();
        if (group_order != null) {
            stmt.bindString(7, group_order);
        }
 
        String create_sys = entity.getCreate_sys();
        if (create_sys != null) {
            // create_sys has ordinal 7 and binds at index 8, the last of the eight columns in the
            // insert.
            stmt.bindString(8, create_sys);
        }
    }

    /**
     * Same index mapping as the SQLiteStatement overload; a change to one overload must be made to
     * the other or the two statement paths would write different columns.
     */
    protected final void bindValues(DatabaseStatement stmt, SharePicBean entity) {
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
 
        String group_values_two = entity.getGroup_values_two();
        if (group_values_two != null) {
            stmt.bindString(6, group_values_two);
        }
 
        String group_order = entity.getGroup_order();
        if (group_order != null) {
            stmt.bindString(7, group_order);
        }
 
        String create_sys = entity.getCreate_sys();
        if (create_sys != null) {
            stmt.bindString(8, create_sys);
        }
    }

    public Void readKey(Cursor cursor, int offset) {
        // There is no key column to read, so the key is always null whatever the cursor holds.
        return null;
    }    

    public SharePicBean readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow the ordinals 0 to 7; ID is read with getInt and no isNull
        // check because the NOT NULL column cannot hold NULL.
        SharePicBean entity = new SharePicBean( //
            cursor.getInt(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // group_name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // group_key
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // group_values
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // group_values_one
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // group_values_two
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // group_order
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // create_sys
        );
        return entity;
    }

    
    protected final Void updateKeyAfterInsert(SharePicBean entity, long rowId) {
        // The row id SQLite assigns is discarded, since the entity has no field for it; the ID
        // column is left as bound.
        return null;
    }

    
    public Void getKey(SharePicBean entity) {
        // Always null, even for an entity read from the table, because the type has no key.
        return null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows the base class to refill an existing SharePicBean in place through the
        // three-argument readEntity.
        return true;
    }
    
    @Override
    public void readEntity(Cursor cursor, SharePicBean e, int offset) {
        // Overwrites every field of e, offsets 0 to 7 matching the constructor order above; null
        // text columns set the field to null.
        e.setId(cursor.getInt(offset + 0));
        e.setGroup_name(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        e.setGroup_key(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        e.setGroup_values(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        e.setGroup_values_one(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        e.setGroup_values_two(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        e.setGroup_order(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        e.setCreate_sys(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }

    @Override
    public boolean hasKey(SharePicBean entity) {
        // Always false, so greenDAO's save path inserts a new row each time and never updates an
        // existing one.
        return false;
    }

}
