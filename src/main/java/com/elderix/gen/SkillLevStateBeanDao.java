/*
 * Maps SkillLevStateBean objects to an eight-column SQLite table through greenDAO's AbstractDao,
 * with Void as the key type because the table has no primary key the DAO can use. ID is an
 * ordinary INTEGER NOT NULL column rather than a key, and nothing in the schema stops two rows
 * from sharing one ID. All key hooks are stubs: readKey, getKey and updateKeyAfterInsert return
 * null, and hasKey returns false for every entity. Column order comes from the Properties ordinals
 * and is repeated in createTable, both bindValues overloads and both readEntity methods.
 */
package com.elderix.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.elderix.tutuyue.bean.baseKey.SkillLevStateBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "SKILL_LEV_STATE_BEAN".
*/
public class SkillLevStateBeanDao extends AbstractDao<SkillLevStateBean, Void> {

    public static final String TABLENAME = "SKILL_LEV_STATE_BEAN";

    /**
     * Properties of entity SkillLevStateBean.
     */
    public static class Properties {
        /**
         * Primitive int with the primary-key flag set to false; unlike the text properties, it
         * cannot hold null.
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


    public SkillLevStateBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No PRIMARY KEY is declared. SQLite still keeps a hidden rowid for each row, but the DAO
        // neither reads nor returns it.
        db.execSQL("CREATE TABLE " + constraint + "\"SKILL_LEV_STATE_BEAN\" (" +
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
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SKILL_LEV_STATE_BEAN\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement databaseStatement, SkillLevStateBean entity) {
        // clearBindings sets all eight parameters to NULL before binding. A text field that is
        // null in this entity, and so skipped, therefore cannot inherit the previous entity's
        // value from a reused statement.
        databaseStatement.clearBindings();
        // The int id is always bound, widened to long, which keeps the NOT NULL ID column
        // satisfied; an id of 0 is stored as 0.
        databaseStatement.bindLong(1, entity.getId());
 
        String group_name = entity.getGroup_name();
        if (group_name != null) {
            databaseStatement.bindString(2, group_name);
        }
 
        String group_key = entity.getGroup_key();
        if (group_key != null) {
            databaseStatement.bindString(3, group_key);
        }
 
        String group_values = entity.getGroup_values();
        if (group_values != null) {
            databaseStatement.bindString(4, group_values);
        }
 
        String group_values_one = entity.getGroup_values_one();
        if (group_values_one != null) {
            databaseStatement.bindString(5, group_values_one);
        }
 
        String group_values_two = entity.getGroup_values_two();
        if (group_values_two != null) {
            databaseStatement.bindString(6, group_values_two);
        }
 
        String group_order = entity.getGroup_order();
        if (group_order != null) {
            databaseStatement.bindString(7, group_order);
        }
 
        String create_sys = entity.getCreate_sys();
        if (create_sys != null) {
            databaseStatement.bindString(8, create_sys);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SkillLevStateBean entity) {
        // Same eight indexes as the DatabaseStatement overload, on the platform SQLiteStatement.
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

    /**
     * Always null: there is no key column to read, whatever the cursor holds.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    
 
    /** @inheritdoc */
    @Override
    public SkillLevStateBean readEntity(Cursor cursor, int offset) {
        // Reads columns offset through offset + 7 in Properties order. ID is read directly with
        // getInt, while each text column is checked with isNull so that a NULL becomes a null
        // field.
        SkillLevStateBean entity = new SkillLevStateBean(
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
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(SkillLevStateBean entity, long rowId) {
        // Discards the row id SQLite returns for the insert, since the entity has no field to hold
        // a key.
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(SkillLevStateBean entity) {
        // Returns null even for a non-null entity, so the base class gets no key to look the
        // entity up by.
        return null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Reports the entity as mutable, so existing instances can be refilled through the
        // three-argument readEntity.
        return true;
    }
    
    /**
     * Overwrites every field of an existing instance from the row at offset, in the same column
     * order as the constructing readEntity.
     */
    @Override
    public void readEntity(Cursor cursor, SkillLevStateBean entity, int offset) {
        entity.setId(cursor.getInt(offset + 0));
        entity.setGroup_name(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGroup_key(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setGroup_values(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setGroup_values_one(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setGroup_values_two(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setGroup_order(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCreate_sys(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }

    /**
     * Reports every entity as having no key, including ones already stored.
     */
    @Override
    public boolean hasKey(SkillLevStateBean entity) {
        return false;
    }

}
