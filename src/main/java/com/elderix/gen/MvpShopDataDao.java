/*
 * Maps MvpShopData objects to the MVP_SHOP_DATA SQLite table for greenDAO's AbstractDao, using the
 * same ordinal scheme as MsgBeanDao. The Properties constants, the column list in createTable,
 * both bindValues methods and the cursor reads all place the eight fields in one order, with each
 * bind parameter at ordinal plus one and each cursor column at offset plus ordinal. Apart from the
 * _id key, every column is nullable TEXT, so each field is bound only when non-null and comes back
 * as null from a NULL column. A null id on insert lets SQLite choose one, and updateKeyAfterInsert
 * copies it into the entity.
 */
package com.elderix.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.elderix.project.model.data.MvpShopData;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MVP_SHOP_DATA".
*/
public class MvpShopDataDao extends AbstractDao<MvpShopData, Long> {

    /**
     * Same name as the literal used in createTable and dropTable, which do not read this constant.
     */
    public static final String TABLENAME = "MVP_SHOP_DATA";

    /**
     * Properties of entity MvpShopData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Key property, named id on the entity but stored in the _id column; ordinal 0 means
         * cursor column offset plus 0 and bind parameter 1.
         */
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Property names are the underscore forms matching getters such as getGroup_name, while
         * the column names are upper case. Ordinals 1 to 7 follow the same order as the columns in
         * createTable.
         */
        public final static Property groupName = new Property(1, String.class, "group_name", false, "GROUP_NAME");
        public final static Property groupKey = new Property(2, String.class, "group_key", false, "GROUP_KEY");
        public final static Property groupValues = new Property(3, String.class, "group_values", false, "GROUP_VALUES");
        public final static Property groupValuesOne = new Property(4, String.class, "group_values_one", false, "GROUP_VALUES_ONE");
        public final static Property groupValuesTwo = new Property(5, String.class, "group_values_two", false, "GROUP_VALUES_TWO");
        public final static Property groupOrder = new Property(6, String.class, "group_order", false, "GROUP_ORDER");
        public final static Property createSys = new Property(7, String.class, "create_sys", false, "CREATE_SYS");
    }


    /**
     * Hands the table configuration and the owning session to AbstractDao, which runs statements
     * with them.
     */
    public MvpShopDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Here _id is INTEGER PRIMARY KEY without AUTOINCREMENT, so SQLite gives a null id the
        // largest current rowid plus one and may reuse ids freed by deleting the highest rows.
        db.execSQL("CREATE TABLE " + constraint + "\"MVP_SHOP_DATA\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"GROUP_NAME\" TEXT," + // 1: group_name
                "\"GROUP_KEY\" TEXT," + // 2: group_key
                "\"GROUP_VALUES\" TEXT," + // 3: group_values
                "\"GROUP_VALUES_ONE\" TEXT," + // 4: group_values_one
                "\"GROUP_VALUES_TWO\" TEXT," + // 5: group_values_two
                "\"GROUP_ORDER\" TEXT," + // 6: group_order
                "\"CREATE_SYS\" TEXT);"); // 7: create_sys
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping an absent table is a no-op; with false, it fails with an
        // SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MVP_SHOP_DATA\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, MvpShopData entity) {
        // Cleared first because a cached statement keeps its earlier values; fields skipped below
        // as null stay NULL only because of this call.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Every text field binds at ordinal plus one only when non-null; for example,
        // group_values, with ordinal 3, binds to parameter 4.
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
 
        // Parameter 8 is the last one and must match the eight columns defined in createTable.
        String create_sys = entity.getCreate_sys();
        if (create_sys != null) {
            stmt.bindString(8, create_sys);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MvpShopData entity) {
        // Identical binding for Android's SQLiteStatement, which the base class uses on a standard
        // SQLite database, so both overloads must change together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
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

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public MvpShopData readEntity(Cursor cursor, int offset) {
        // Creates a new MvpShopData from the columns in ordinal order, which must match the
        // constructor's parameter order; with offset 2, group_key comes from column 4.
        MvpShopData entity = new MvpShopData(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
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
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(MvpShopData entity, long rowId) {
        // Stores the SQLite row id in the entity after insert so later updates and deletes can
        // address the row, then returns it as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(MvpShopData entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Lets the base class set generated keys and refresh existing instances in place.
        return true;
    }
    
    /**
     * Overwrites every field of an existing MvpShopData, id included, from the row at offset,
     * using the same positions and NULL handling as the constructor form.
     */
    @Override
    public void readEntity(Cursor cursor, MvpShopData entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGroup_name(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGroup_key(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setGroup_values(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setGroup_values_one(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setGroup_values_two(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setGroup_order(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCreate_sys(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }

    /**
     * Reports whether id is set, which the base class uses to choose update over insert; the
     * entity passed in must be non-null.
     */
    @Override
    public boolean hasKey(MvpShopData entity) {
        return entity.getId() != null;
    }

}
