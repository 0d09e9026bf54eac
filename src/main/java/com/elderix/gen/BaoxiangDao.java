/*
 * Stores Baoxiang objects in the BAOXIANG SQLite table through greenDAO's AbstractDao. Of the
 * eight fields, id and group_order are ints in INTEGER NOT NULL columns, and the rest are nullable
 * TEXT. bindValues writes the field with ordinal n to statement parameter n+1, and readEntity
 * reads it from cursor column offset+n. The column order in createTable, Properties and both
 * method pairs must therefore stay aligned. Although one field is named id, the table has no
 * primary key, and the key type is Void.
 */
package com.elderix.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.elderix.tutuyue.bean.Baoxiang;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;

/** 
 * DAO for table "BAOXIANG".
*/
public class BaoxiangDao extends org.greenrobot.greendao.AbstractDao<Baoxiang, Void> {

    public static final String TABLENAME = "BAOXIANG";

    /**
     * Properties of entity Baoxiang.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The false flag means id is not the primary key: it is a plain column with no uniqueness,
         * so several rows can share one id value.
         */
        public final static Property Id = new Property(0, int.class, "id", false, "ID");
        public final static Property Group_name = new Property(1, String.class, "group_name", false, "GROUP_NAME");
        public final static Property Group_key = new Property(2, String.class, "group_key", false, "GROUP_KEY");
        public final static Property Group_values = new Property(3, String.class, "group_values", false, "GROUP_VALUES");
        public final static Property Group_values_one = new Property(4, String.class, "group_values_one", false, "GROUP_VALUES_ONE");
        public final static Property Group_values_two = new Property(5, String.class, "group_values_two", false, "GROUP_VALUES_TWO");
        /**
         * Second int field; like id, it is never null and is stored as INTEGER NOT NULL.
         */
        public final static Property Group_order = new Property(6, int.class, "group_order", false, "GROUP_ORDER");
        public final static Property Create_sys = new Property(7, String.class, "create_sys", false, "CREATE_SYS");
    }


    public BaoxiangDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // IF NOT EXISTS makes the call do nothing when the table is there; without it, SQLite
        // reports an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID gets no PRIMARY KEY or UNIQUE clause, so SQLite keeps its own hidden rowid and
        // accepts repeated ID values.
        db.execSQL("CREATE TABLE " + constraint + "\"BAOXIANG\" (" +
                "\"ID\" INTEGER NOT NULL ," + // 0: id
                "\"GROUP_NAME\" TEXT," + // 1: group_name
                "\"GROUP_KEY\" TEXT," + // 2: group_key
                "\"GROUP_VALUES\" TEXT," + // 3: group_values
                "\"GROUP_VALUES_ONE\" TEXT," + // 4: group_values_one
                "\"GROUP_VALUES_TWO\" TEXT," + // 5: group_values_two
                "\"GROUP_ORDER\" INTEGER NOT NULL ," + // 6: group_order
                "\"CREATE_SYS\" TEXT);"); // 7: create_sys
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes SQLite report an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BAOXIANG\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Baoxiang entity) {
        // Clearing first leaves each null String unbound, so it is stored as NULL rather than as a
        // value from the previous entity.
        stmt.clearBindings();
        // id is an int, so it is bound with no null check and fills the NOT NULL column; an id of
        // 0 is stored as 0.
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
        // group_order sits between two String fields, at parameter 7, because its ordinal is 6.
        stmt.bindLong(7, entity.getGroup_order());
 
        String create_sys = entity.getCreate_sys();
        if (create_sys != null) {
            stmt.bindString(8, create_sys);
        }
    }

    /**
     * Must match the DatabaseStatement overload parameter for parameter.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Baoxiang entity) {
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
        stmt.bindLong(7, entity.getGroup_order());
 
        String create_sys = entity.getCreate_sys();
        if (create_sys != null) {
            stmt.bindString(8, create_sys);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No key column, so null for every row.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public Baoxiang readEntity(Cursor cursor, int offset) {
        // Reads ordinal i from column offset+i: with offset 0, id is column 0 and group_order is
        // column 6. The two int columns are read with getInt directly, and each NULL text column
        // gives a null field.
        Baoxiang entity = new Baoxiang(
            cursor.getInt(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // group_name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // group_key
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // group_values
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // group_values_one
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // group_values_two
            cursor.getInt(offset + 6), // group_order
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // create_sys
        );
        return entity;
    }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(Baoxiang entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(Baoxiang entity) {
        // Null because the id field is not a key; hasKey answers false to match.
        return null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /**
     * Overwrites all eight fields of an existing entity, id included, with the same offsets and
     * null handling as the constructor call above.
     */
    @Override
    public void readEntity(Cursor cursor, Baoxiang entity, int offset) {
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
    public boolean hasKey(Baoxiang entity) {
        return false;
    }

}
