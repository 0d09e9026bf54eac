/*
 * Maps ShopUserResponse objects to rows of an eleven-column SQLite table through greenDAO's
 * AbstractDao, with a Long primary key held in the _id column. The Properties ordinals, the column
 * order in createTable, the bind indexes in both bindValues overloads and the cursor offsets in
 * both readEntity methods all describe the same column sequence. A new or moved field therefore
 * has to be changed in all five places at once. Inserts bind the entity's fields and let SQLite
 * assign _id when it is null; updateKeyAfterInsert then copies the generated row id back onto the
 * entity.
 */
package com.elderix.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.elderix.tutuyue.bean.ShopUserResponse;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "SHOP_USER_RESPONSE".
*/
public class ShopUserResponseDao extends AbstractDao<ShopUserResponse, Long> {

    /**
     * Table name that createTable and dropTable also spell out directly in their SQL, rather than
     * building it from this constant.
     */
    public static final String TABLENAME = "SHOP_USER_RESPONSE";

    /**
     * Properties of entity ShopUserResponse.
     */
    public static class Properties {
        /**
         * Each Property's first argument is its ordinal. It equals the column's cursor offset and
         * is one less than its statement bind index. Only this entry passes true as the
         * primary-key flag.
         */
        public final static Property primaryKey = new Property(0, Long.class, "_id", true, "_id");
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
         * Declared with primitive boolean, so unlike the other fields it can never be null; it
         * maps to the only NOT NULL column.
         */
        public final static Property isChecked = new Property(10, boolean.class, "isChecked", false, "IS_CHECKED");
    }


    /**
     * Only forwards both arguments to AbstractDao; no state of its own is set up here.
     */
    public ShopUserResponseDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS
        // "SHOP_USER_RESPONSE" (...), so calling it on a database that already has the table does
        // nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT on _id makes SQLite pick a new, never-reused id when a row is inserted
        // with a NULL _id. IS_CHECKED is NOT NULL, which bindValues satisfies by always binding 0
        // or 1.
        db.execSQL("CREATE TABLE " + constraint + "\"SHOP_USER_RESPONSE\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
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
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false this is a plain DROP TABLE, which fails if the table is missing;
        // true makes that case a no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SHOP_USER_RESPONSE\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement databaseStatement, ShopUserResponse entity) {
        // clearBindings first resets every parameter to NULL. Null fields are simply skipped
        // below, and the statement may be reused across entities, so without the reset a previous
        // entity's value would be written in their place.
        databaseStatement.clearBindings();
 
        // A null _id leaves parameter 1 as NULL, so SQLite assigns the key on insert; a non-null
        // value is written as the explicit key.
        Long _id = entity.get_id();
        if (_id != null) {
            databaseStatement.bindLong(1, _id);
        }
 
        String id = entity.getId();
        if (id != null) {
            databaseStatement.bindString(2, id);
        }
 
        String groupid = entity.getGroupid();
        if (groupid != null) {
            databaseStatement.bindString(3, groupid);
        }
 
        String group_name = entity.getGroup_name();
        if (group_name != null) {
            databaseStatement.bindString(4, group_name);
        }
 
        String group_key = entity.getGroup_key();
        if (group_key != null) {
            databaseStatement.bindString(5, group_key);
        }
 
        String group_values = entity.getGroup_values();
        if (group_values != null) {
            databaseStatement.bindString(6, group_values);
        }
 
        String group_values_one = entity.getGroup_values_one();
        if (group_values_one != null) {
            databaseStatement.bindString(7, group_values_one);
        }
 
        String group_values_two = entity.getGroup_values_two();
        if (group_values_two != null) {
            databaseStatement.bindString(8, group_values_two);
        }
 
        String group_order = entity.getGroup_order();
        if (group_order != null) {
            databaseStatement.bindString(9, group_order);
        }
 
        String create_sys = entity.getCreate_sys();
        if (create_sys != null) {
            databaseStatement.bindString(10, create_sys);
        }
        // Booleans are stored as 1 or 0 and always bound, since the column rejects NULL; true
        // becomes 1L.
        databaseStatement.bindLong(11, entity.getIsChecked() ? 1L: 0L);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ShopUserResponse entity) {
        // Uses the same column-to-index mapping as the DatabaseStatement overload above, but on
        // the platform SQLiteStatement; both must keep an identical index order.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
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

    /**
     * Reads only the key column at offset, returning null when _id is NULL rather than the 0 that
     * getLong would give.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    
 
    /** @inheritdoc */
    @Override
    public ShopUserResponse readEntity(Cursor cursor, int offset) {
        // Builds a fresh entity from the columns starting at offset. Offset is 0 for a plain query
        // on this table and larger when these columns follow others in the row; for example,
        // offset 3 reads _id from column 3 and IS_CHECKED from column 13. Constructor arguments
        // must stay in Properties ordinal order, and any nonzero IS_CHECKED reads as true.
        ShopUserResponse entity = new ShopUserResponse(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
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
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ShopUserResponse entity, long rowId) {
        // Called after an insert with SQLite's row id, which for an INTEGER PRIMARY KEY column is
        // the _id itself. Writing it back, for example 42, gives the entity the key that later
        // key-based calls use.
        entity.set_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ShopUserResponse entity) {
        // Accepts a null entity, whereas hasKey below requires a non-null one.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Tells the base class that entities are mutable, so it may set the key after insert and
        // refill existing instances.
        return true;
    }
    
    /**
     * Refills an existing entity in place from the same columns and offsets as the constructing
     * readEntity. Every field is overwritten, including _id, and NULL text columns become null.
     */
    @Override
    public void readEntity(Cursor cursor, ShopUserResponse entity, int offset) {
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGroupid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setGroup_name(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setGroup_key(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setGroup_values(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setGroup_values_one(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setGroup_values_two(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setGroup_order(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCreate_sys(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setIsChecked(cursor.getShort(offset + 10) != 0);
     }

    /**
     * Counts only a non-null _id as a key, so an entity not yet inserted, and inserted without an
     * id set, reports false.
     */
    @Override
    public boolean hasKey(ShopUserResponse entity) {
        return entity.get_id() != null;
    }

}
