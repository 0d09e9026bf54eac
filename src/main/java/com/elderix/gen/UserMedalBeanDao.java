/*
 * Maps UserMedalBean objects to and from the USER_MEDAL_BEAN table for greenDAO's AbstractDao,
 * which calls these hooks on insert, update, load and refresh. The table has no primary key: the
 * entity's int id is stored in an ordinary NOT NULL ID column, and the key type is Void. As a
 * result, readKey, getKey and updateKeyAfterInsert return null, and hasKey returns false. Property
 * ordinals set one column order shared by createTable, the bindValues overloads and the readEntity
 * overloads, with parameter index = ordinal + 1 and cursor column = offset + ordinal.
 */
package com.elderix.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.elderix.tutuyue.bean.baseKey.UserMedalBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "USER_MEDAL_BEAN".
*/
public class UserMedalBeanDao extends AbstractDao<UserMedalBean, Void> {

    public static final String TABLENAME = "USER_MEDAL_BEAN";

    /**
     * Properties of entity UserMedalBean.
    */
    public static class Properties {
        /**
         * id is not flagged as a primary key, and createTable gives ID no UNIQUE constraint, so
         * several rows may hold the same value.
         */
        public final static Property id = new Property(0, int.class, "id", false, "ID");
        public final static Property groupName = new Property(1, String.class, "group_name", false, "GROUP_NAME");
        public final static Property groupKey = new Property(2, String.class, "group_key", false, "GROUP_KEY");
        public final static Property groupValues = new Property(3, String.class, "group_values", false, "GROUP_VALUES");
        public final static Property groupValuesOne = new Property(4, String.class, "group_values_one", false, "GROUP_VALUES_ONE");
        public final static Property groupValuesTwo = new Property(5, String.class, "group_values_two", false, "GROUP_VALUES_TWO");
        /**
         * groupOrder is an int, so it is stored in an INTEGER column and compares as a number.
         */
        public final static Property groupOrder = new Property(6, int.class, "group_order", false, "GROUP_ORDER");
        public final static Property createSys = new Property(7, String.class, "create_sys", false, "CREATE_SYS");
    }


    public UserMedalBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS is added only when ifNotExists is true; otherwise, creating a table that
        // already exists fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"USER_MEDAL_BEAN\" (" +
                "\"ID\" INTEGER NOT NULL ," + // 0: id
                "\"GROUP_NAME\" TEXT," + // 1: groupName
                "\"GROUP_KEY\" TEXT," + // 2: groupKey
                "\"GROUP_VALUES\" TEXT," + // 3: groupValues
                "\"GROUP_VALUES_ONE\" TEXT," + // 4: groupValuesOne
                "\"GROUP_VALUES_TWO\" TEXT," + // 5: groupValuesTwo
                "\"GROUP_ORDER\" INTEGER NOT NULL ," + // 6: groupOrder
                "\"CREATE_SYS\" TEXT);"); // 7: createSys
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_MEDAL_BEAN\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, UserMedalBean entity) {
        // Clearing first keeps any null string below as NULL, instead of the value bound for a
        // previous entity on a reused statement.
        stmt.clearBindings();
        // id is a primitive int for a NOT NULL column, so it is bound at parameter 1 without a
        // check; it is plain data, not a row key.
        stmt.bindLong(1, entity.getId());

        String groupName = entity.getGroup_name();
        if (groupName != null) {
            stmt.bindString(2, groupName);
        }

        String groupKey = entity.getGroup_key();
        if (groupKey != null) {
            stmt.bindString(3, groupKey);
        }

        String groupValues = entity.getGroup_values();
        if (groupValues != null) {
            stmt.bindString(4, groupValues);
        }

        String groupValuesOne = entity.getGroup_values_one();
        if (groupValuesOne != null) {
            stmt.bindString(5, groupValuesOne);
        }

        String groupValuesTwo = entity.getGroup_values_two();
        if (groupValuesTwo != null) {
            stmt.bindString(6, groupValuesTwo);
        }
        // groupOrder (ordinal 6) binds at parameter 7, also without a null check, to match its NOT
        // NULL column.
        stmt.bindLong(7, entity.getGroup_order());

        // createSys is the last column, ordinal 7 at parameter 8; a null value leaves it NULL.
        String createSys = entity.getCreate_sys();
        if (createSys != null) {
            stmt.bindString(8, createSys);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UserMedalBean entity) {
        // Mirrors the DatabaseStatement overload for the Android SQLiteStatement path; both need
        // the same indexes and null checks so that rows match whichever path writes them.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());

        String groupName = entity.getGroup_name();
        if (groupName != null) {
            stmt.bindString(2, groupName);
        }

        String groupKey = entity.getGroup_key();
        if (groupKey != null) {
            stmt.bindString(3, groupKey);
        }

        String groupValues = entity.getGroup_values();
        if (groupValues != null) {
            stmt.bindString(4, groupValues);
        }

        String groupValuesOne = entity.getGroup_values_one();
        if (groupValuesOne != null) {
            stmt.bindString(5, groupValuesOne);
        }

        String groupValuesTwo = entity.getGroup_values_two();
        if (groupValuesTwo != null) {
            stmt.bindString(6, groupValuesTwo);
        }
        stmt.bindLong(7, entity.getGroup_order());

        String createSys = entity.getCreate_sys();
        if (createSys != null) {
            stmt.bindString(8, createSys);
        }
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // With no key column in the table, no key is read from the cursor.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public UserMedalBean readEntity(Cursor cursor, int offset) {
        // Columns are read at offset plus ordinal, so with offset 0 createSys comes from column 7.
        // The two int columns are read with getInt directly, since their schema forbids NULL.
        UserMedalBean entity = new UserMedalBean(
            cursor.getInt(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // groupName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // groupKey
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // groupValues
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // groupValuesOne
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // groupValuesTwo
            cursor.getInt(offset + 6), // groupOrder
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // createSys
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(UserMedalBean entity, long rowId) {
        // The SQLite row id returned by the insert is discarded, because the entity has no key
        // field to receive it.
        return null;
    }

    /** @inheritdoc */
    @Override
    public Void getKey(UserMedalBean entity) {
        // Returns null for any entity, so no entity here ever reports a key.
        return null;
    }

    @Override
    public void readEntity(Cursor cursor, UserMedalBean entity, int offset) {
        // Uses the same positions as the constructing readEntity, but writes into an existing
        // object through its setters.
        entity.setId(cursor.getInt(offset + 0));
        entity.setGroup_name(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGroup_key(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setGroup_values(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setGroup_values_one(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setGroup_values_two(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setGroup_order(cursor.getInt(offset + 6));
        entity.setCreate_sys(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }

    @Override
    public boolean hasKey(UserMedalBean entity) {
        // Matches the Void key type: no entity here is treated as already having a key.
        return false;
    }

}
