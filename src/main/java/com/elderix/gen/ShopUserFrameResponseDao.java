/*
 * Maps ShopUserFrameResponse objects to rows of the SHOP_USER_FRAME_RESPONSE table through
 * greenDAO's AbstractDao. The key is the Long in the _id column, kept apart from a separate string
 * field named id. The bindValues overloads write eleven fields into a statement, the readEntity
 * overloads read them from a cursor at a given offset, and readKey, updateKeyAfterInsert, getKey
 * and hasKey let the base class track rows by _id. A boolean flag is stored as an INTEGER 0 or 1.
 * Property ordinals, column order, bind indices (ordinal + 1) and cursor positions (offset +
 * ordinal) must stay in step.
 */
package com.elderix.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.elderix.tutuyue.bean.ShopUserFrameResponse;

import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

/**
 * DAO for table "SHOP_USER_FRAME_RESPONSE".
*/
public class ShopUserFrameResponseDao extends org.greenrobot.greendao.AbstractDao<ShopUserFrameResponse, Long> {

    public static final String TABLENAME = "SHOP_USER_FRAME_RESPONSE";

    /**
     * Properties of entity ShopUserFrameResponse.
     */
    public static class Properties {
        /**
         * Property id2 maps to the _id column and is the only one flagged as primary key; it is
         * first, so it binds at index 1 and reads at offset + 0.
         */
        public final static Property id2 = new Property(0, Long.class, "_id", true, "_id");
        /**
         * This id is a nullable string column named ID, plain data unrelated to the row key above.
         */
        public final static Property id = new Property(1, String.class, "id", false, "ID");
        public final static Property groupid = new Property(2, String.class, "groupid", false, "GROUPID");
        public final static Property groupName = new Property(3, String.class, "group_name", false, "GROUP_NAME");
        public final static Property groupKey = new Property(4, String.class, "group_key", false, "GROUP_KEY");
        public final static Property groupValues = new Property(5, String.class, "group_values", false, "GROUP_VALUES");
        public final static Property groupValuesOne = new Property(6, String.class, "group_values_one", false, "GROUP_VALUES_ONE");
        public final static Property groupValuesTwo = new Property(7, String.class, "group_values_two", false, "GROUP_VALUES_TWO");
        public final static Property groupOrder = new Property(8, String.class, "group_order", false, "GROUP_ORDER");
        public final static Property createSys = new Property(9, String.class, "create_sys", false, "CREATE_SYS");
        /**
         * A primitive boolean, stored in an INTEGER NOT NULL column as 1 for true and 0 for false.
         */
        public final static Property isChecked = new Property(10, boolean.class, "isChecked", false, "IS_CHECKED");
    }


    public ShopUserFrameResponseDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so inserting NULL there makes SQLite assign a
        // new id never used before in this table.
        db.execSQL("CREATE TABLE " + constraint + "\"SHOP_USER_FRAME_RESPONSE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id2
                "\"ID\" TEXT," + // 1: id
                "\"GROUPID\" TEXT," + // 2: groupid
                "\"GROUP_NAME\" TEXT," + // 3: group_name
                "\"GROUP_KEY\" TEXT," + // 4: group_key
                "\"GROUP_VALUES\" TEXT," + // 5: group_values
                "\"GROUP_VALUES_ONE\" TEXT," + // 6: group_values_one
                "\"GROUP_VALUES_TWO\" TEXT," + // 7: group_values_two
                "\"GROUP_ORDER\" TEXT," + // 8: group_order
                "\"CREATE_SYS\" TEXT," + // 9: create_sys
                "\"IS_CHECKED\" INTEGER NOT NULL );"); // 10: isChecked
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SHOP_USER_FRAME_RESPONSE\"";
        db.execSQL(sql);
    }

    protected final void bindValues(SQLiteStatement stmt, ShopUserFrameResponse entity) {
        // Clearing first means every null field left unbound below is written as NULL, not a value
        // from an earlier entity.
        stmt.clearBindings();
 
        // With _id unset, NULL is written and SQLite chooses the key; with it set, that value is
        // stored as the key.
        Long id2 = entity.get_id();
        if (id2 != null) {
            stmt.bindLong(1, id2);
        }
 
        // The string id has ordinal 1 and binds at index 2; it is not the key.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
 
        String groupid = entity.getGroupid();
        if (groupid != null) {
            stmt.bindString(3, groupid);
        }
 
        String group_name = entity.getGroup_name();
        if (group_name != null) {
            stmt.bindString(4, group_name);
        }
 
        String group_key = entity.getGroup_key();
        if (group_key != null) {
            stmt.bindString(5, group_key);
        }
 
        String group_values = entity.getGroup_values();
        if (group_values != null) {
            stmt.bindString(6, group_values);
        }
 
        String group_values_one = entity.getGroup_values_one();
        if (group_values_one != null) {
            stmt.bindString(7, group_values_one);
        }
 
        String group_values_two = entity.getGroup_values_two();
        if (group_values_two != null) {
            stmt.bindString(8, group_values_two);
        }
 
        String group_order = entity.getGroup_order();
        if (group_order != null) {
            stmt.bindString(9, group_order);
        }
 
        // create_sys has ordinal 9 and binds at index 10.
        String create_sys = entity.getCreate_sys();
        if (create_sys != null) {
            stmt.bindString(10, create_sys);
        }
        // The flag is always bound, true as 1 and false as 0, so the NOT NULL constraint on
        // IS_CHECKED always holds.
        stmt.bindLong(11, entity.getIsChecked() ? 1L: 0L);
    }

    /**
     * Same index mapping as the SQLiteStatement overload, including the 1 or 0 for isChecked; the
     * two must be kept identical.
     */
    protected final void bindValues(DatabaseStatement stmt, ShopUserFrameResponse entity) {
        stmt.clearBindings();
 
        Long id2 = entity.get_id();
        if (id2 != null) {
            stmt.bindLong(1, id2);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
 
        String groupid = entity.getGroupid();
        if (groupid != null) {
            stmt.bindString(3, groupid);
        }
 
        String group_name = entity.getGroup_name();
        if (group_name != null) {
            stmt.bindString(4, group_name);
        }
 
        String group_key = entity.getGroup_key();
        if (group_key != null) {
            stmt.bindString(5, group_key);
        }
 
        String group_values = entity.getGroup_values();
        if (group_values != null) {
            stmt.bindString(6, group_values);
        }
 
        String group_values_one = entity.getGroup_values_one();
        if (group_values_one != null) {
            stmt.bindString(7, group_values_one);
        }
 
        String group_values_two = entity.getGroup_values_two();
        if (group_values_two != null) {
            stmt.bindString(8, group_values_two);
        }
 
        String group_order = entity.getGroup_order();
        if (group_order != null) {
            stmt.bindString(9, group_order);
        }
 
        String create_sys = entity.getCreate_sys();
        if (create_sys != null) {
            stmt.bindString(10, create_sys);
        }
        stmt.bindLong(11, entity.getIsChecked() ? 1L: 0L);
    }

    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column: with offset 2 it is read from column 2, and a NULL there
        // gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    public ShopUserFrameResponse readEntity(Cursor cursor, int offset) {
        // Arguments follow ordinals 0 to 10; IS_CHECKED is read with getShort and no null check
        // because it is NOT NULL.
        ShopUserFrameResponse entity = new ShopUserFrameResponse( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id2
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // groupid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // group_name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // group_key
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // group_values
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // group_values_one
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // group_values_two
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // group_order
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // create_sys
            cursor.getShort(offset + 10) != 0 // isChecked
        );
        return entity;
    }

    
    protected final Long updateKeyAfterInsert(ShopUserFrameResponse entity, long rowId) {
        // Stores the row id SQLite reported in _id, so an entity inserted with _id null that
        // became row 12 afterwards holds 12.
        entity.set_id(rowId);
        return rowId;
    }

    
    public Long getKey(ShopUserFrameResponse entity) {
        // A null entity yields a null key rather than an exception; otherwise _id is returned,
        // which may itself be null before insert.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows the base class to refill an existing entity in place through the three-argument
        // readEntity.
        return true;
    }
    
    @Override
    public void readEntity(Cursor cursor, ShopUserFrameResponse e, int offset) {
        // Overwrites every field of e, reading offsets 0 to 10 in the same order as the
        // constructor above.
        e.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        e.setId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        e.setGroupid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        e.setGroup_name(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        e.setGroup_key(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        e.setGroup_values(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        e.setGroup_values_one(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        e.setGroup_values_two(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        e.setGroup_order(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        e.setCreate_sys(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        // Same 0-or-nonzero rule as readEntity: 0 sets false, anything else sets true.
        e.setIsChecked(cursor.getShort(offset + 10) != 0);
     }

    @Override
    public boolean hasKey(ShopUserFrameResponse entity) {
        // An entity is keyed only once _id is set, either by the caller or by updateKeyAfterInsert
        // after an insert.
        return entity.get_id() != null;
    }

}
