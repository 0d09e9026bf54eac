/*
 * Maps LoginStateBean objects to rows of the LOGIN_STATE_BEAN SQLite table through greenDAO's
 * AbstractDao. The Properties ordinals, the column order in createTable, the bind indices in both
 * bindValues methods and the cursor offsets in both readEntity methods follow one column order,
 * from id to create_sys. Inserting therefore writes parameters 1 to 8, and reading takes cursor
 * columns offset to offset + 7. No column is flagged as a primary key, so the key type is Void and
 * every key method returns null or false.
 */
package com.elderix.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.elderix.tutuyue.bean.baseKey.LoginStateBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "LOGIN_STATE_BEAN".
 */
public class LoginStateBeanDao extends AbstractDao<LoginStateBean, Void> {

    /**
     * Holds the same name that createTable and dropTable quote as literals; those methods do not
     * read this constant, so a rename has to change all three together.
     */
    public static final String TABLENAME = "LOGIN_STATE_BEAN";

    /**
     * Properties of entity LoginStateBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives an ordinal, a Java type, a field name, a primary-key flag and a
         * column name; the ordinal is the zero-based position readEntity adds to offset, and every
         * flag here is false, matching the Void key type.
         */
        public final static Property Id = new Property(0, int.class, "id", false, "ID");
        public final static Property Group_name = new Property(1, String.class, "group_name", false, "GROUP_NAME");
        public final static Property Group_key = new Property(2, String.class, "group_key", false, "GROUP_KEY");
        public final static Property Group_values = new Property(3, String.class, "group_values", false, "GROUP_VALUES");
        public final static Property Group_values_one = new Property(4, String.class, "group_values_one", false, "GROUP_VALUES_ONE");
        public final static Property Group_values_two = new Property(5, String.class, "group_values_two", false, "GROUP_VALUES_TWO");
        public final static Property Group_order = new Property(6, String.class, "group_order", false, "GROUP_ORDER");
        public final static Property Create_sys = new Property(7, String.class, "create_sys", false, "CREATE_SYS");
    }


    /**
     * Passes the table configuration and owning session to AbstractDao, which supplies the
     * statements and cursors handed to the methods below.
     */
    public LoginStateBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The trailing space in "IF NOT EXISTS " keeps the SQL valid once joined to the quoted
        // table name; with ifNotExists false, SQLite raises an error if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID is INTEGER NOT NULL with no PRIMARY KEY or UNIQUE clause, so duplicate ids are
        // accepted; every other column is nullable TEXT.
        db.execSQL("CREATE TABLE " + constraint + "\"LOGIN_STATE_BEAN\" (" + //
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
        // With ifExists false, dropping a table that does not exist raises an SQLite error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOGIN_STATE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LoginStateBean entity) {
        // Clearing first resets every parameter to NULL, so a getter that returns null and skips
        // its bind stores NULL instead of a value left bound from an earlier row on a reused
        // statement.
        stmt.clearBindings();
        // Bind parameters are 1-based, so ordinal n binds at n + 1; id is a primitive int and is
        // always bound, matching the NOT NULL column.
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
     * Binds exactly as the DatabaseStatement overload above but for the platform SQLiteStatement;
     * when a column is added, both methods must change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, LoginStateBean entity) {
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
     * The entity has no key column, so there is nothing to extract.
     */
    @Override
    public Void getKey(LoginStateBean entity) {
        return null;
    }

    /** @inheritdoc */
    @Override    
    public LoginStateBean readEntity(Cursor cursor, int offset) {
        // Reads each column at offset + ordinal, so with offset 3 group_key comes from cursor
        // column 5; the isNull checks keep SQL NULL as Java null, while id is read with getInt and
        // no check.
        LoginStateBean entity = new LoginStateBean( //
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
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(LoginStateBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    @Override
    public void readEntity(Cursor cursor, LoginStateBean entity, int offset) {
        // Fills an existing instance in place, using the same column mapping as the
        // constructor-based readEntity above and overwriting every field.
        entity.setId(cursor.getInt(offset + 0));
        entity.setGroup_name(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGroup_key(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setGroup_values(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setGroup_values_one(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setGroup_values_two(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setGroup_order(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCreate_sys(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }

    @Override
    public boolean hasKey(LoginStateBean entity) {
        return false;
    }

}
