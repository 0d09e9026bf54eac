/*
 * Maps LablesTextData objects to and from the LABLES_TEXT_DATA table for greenDAO's AbstractDao,
 * which makes the calls. createTable and dropTable manage the schema, bindValues copies the
 * entity's eight string fields into a prepared statement for writes, and the two readEntity
 * methods turn a cursor row back into an entity. Four places share one column order and must
 * change together: the Properties ordinals, the CREATE TABLE column list, the 1-based bind
 * positions and the 0-based cursor offsets. The table has no primary key, so the key methods
 * return null or false and an entity has no identity for the session.
 */
package com.elderix.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.elderix.project.model.data.LablesTextData;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "LABLES_TEXT_DATA".
*/
public class LablesTextDataDao extends AbstractDao<LablesTextData, Void> {

    /**
     * The same table name also appears as a literal inside the SQL strings of createTable and
     * dropTable, so renaming it means editing all three.
     */
    public static final String TABLENAME = "LABLES_TEXT_DATA";

    /**
     * Properties of entity LablesTextData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The Property arguments are the ordinal, the Java type, the field name, the primary-key
         * flag and the column name. The ordinal is the column's position: Id at 0 is read at
         * cursor offset+0 and bound at parameter 1. Its key flag is false even though it is called
         * id.
         */
        public final static Property Id = new Property(0, String.class, "id", false, "ID");
        public final static Property Group_name = new Property(1, String.class, "group_name", false, "GROUP_NAME");
        public final static Property Group_key = new Property(2, String.class, "group_key", false, "GROUP_KEY");
        public final static Property Group_values = new Property(3, String.class, "group_values", false, "GROUP_VALUES");
        public final static Property Group_values_one = new Property(4, String.class, "group_values_one", false, "GROUP_VALUES_ONE");
        public final static Property Group_values_two = new Property(5, String.class, "group_values_two", false, "GROUP_VALUES_TWO");
        public final static Property Group_order = new Property(6, String.class, "group_order", false, "GROUP_ORDER");
        public final static Property Create_sys = new Property(7, String.class, "create_sys", false, "CREATE_SYS");
    }


    /**
     * Builds the DAO without a session, so only the DaoConfig describes the table and its
     * connection.
     */
    public LablesTextDataDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the owning DaoSession to AbstractDao along with the table configuration.
     */
    public LablesTextDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL reads CREATE TABLE IF NOT EXISTS, so calling it again on
        // an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column is TEXT with no NOT NULL, so each one can hold NULL. The null checks in
        // bindValues and readEntity depend on this.
        db.execSQL("CREATE TABLE " + constraint + "\"LABLES_TEXT_DATA\" (" + //
                "\"ID\" TEXT," + // 0: id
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
        // With ifExists false, dropping a table that is absent makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LABLES_TEXT_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LablesTextData entity) {
        // Clearing first resets every parameter to NULL. Null fields are skipped below, so without
        // this a reused statement would keep the previous entity's value at that position.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            // SQL parameters are 1-based, so the column with ordinal n binds at n+1. For example,
            // group_values has ordinal 3 and binds at 4.
            stmt.bindString(1, id);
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

    /**
     * Same mapping as the DatabaseStatement overload, but for Android's SQLiteStatement. Both
     * overloads must bind the same indexes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, LablesTextData entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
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

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // Returns null because the table has no key column to read.
        return null;
    }    

    @Override
    public LablesTextData readEntity(Cursor cursor, int offset) {
        // offset is where this entity's first column sits in the cursor row, and each field is
        // read at offset plus its ordinal. With offset 0, group_order is read at index 6. The
        // isNull checks turn SQL NULL into Java null.
        LablesTextData entity = new LablesTextData( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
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
     
    @Override
    public void readEntity(Cursor cursor, LablesTextData entity, int offset) {
        // Fills an existing object in place from the same column positions, so changes to
        // readEntity above must be repeated here.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setGroup_name(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGroup_key(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setGroup_values(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setGroup_values_one(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setGroup_values_two(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setGroup_order(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCreate_sys(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    /**
     * The row id from the insert is dropped, because the entity has no field that could hold it.
     */
    @Override
    protected final Void updateKeyAfterInsert(LablesTextData entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(LablesTextData entity) {
        // Returns null because no field serves as a key.
        return null;
    }

    @Override
    public boolean hasKey(LablesTextData entity) {
        // Always false, so AbstractDao never sees an entity of this type as having a key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Reports entities of this type as updateable to AbstractDao. This pairs with the
        // readEntity overload that writes into an existing object.
        return true;
    }
    
}
