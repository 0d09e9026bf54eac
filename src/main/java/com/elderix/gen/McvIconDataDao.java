/*
 * Maps McvIconData objects to rows of the four-column MCV_ICON_DATA table through greenDAO's
 * AbstractDao. Each column's ordinal in Properties fixes both its statement parameter (ordinal +
 * 1) and its cursor position (offset + ordinal), and createTable declares the columns in that same
 * order. No column is a primary key, so the key type is Void and the key methods return null or
 * false.
 */
package com.elderix.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.elderix.project.model.data.McvIconData;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MCV_ICON_DATA".
 */
public class McvIconDataDao extends AbstractDao<McvIconData, Void> {

    /**
     * Holds the same string as the literals in createTable and dropTable, which do not read this
     * constant.
     */
    public static final String TABLENAME = "MCV_ICON_DATA";

    /**
     * Properties of entity McvIconData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id is a String property whose primary-key flag is false, so it is an ordinary nullable
         * column rather than a key.
         */
        public final static Property Id = new Property(0, String.class, "id", false, "ID");
        public final static Property Group_name = new Property(1, String.class, "group_name", false, "GROUP_NAME");
        public final static Property Group_key = new Property(2, String.class, "group_key", false, "GROUP_KEY");
        public final static Property Group_values = new Property(3, String.class, "group_values", false, "GROUP_VALUES");
    }


    public McvIconDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // All four columns are TEXT without NOT NULL or UNIQUE, so rows with null ids and rows
        // with repeated ids are both accepted.
        db.execSQL("CREATE TABLE " + constraint + "\"MCV_ICON_DATA\" (" + //
                "\"ID\" TEXT," + // 0: id
                "\"GROUP_NAME\" TEXT," + // 1: group_name
                "\"GROUP_KEY\" TEXT," + // 2: group_key
                "\"GROUP_VALUES\" TEXT);"); // 3: group_values
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Adding "IF EXISTS " avoids the SQLite error raised when dropping a table that is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MCV_ICON_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, McvIconData entity) {
        // The null branches below bind nothing, so without this clear a reused statement would
        // keep the previous row's value in any column whose getter now returns null.
        stmt.clearBindings();
 
        // Because this id is a String, it may be null; it then stays unbound and is stored as
        // NULL.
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
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, McvIconData entity) {
        // Matches the DatabaseStatement overload parameter for parameter; keep the two in step.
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
    }

    /**
     * Returns null because the entity has no key column; hasKey likewise reports false for every
     * instance.
     */
    @Override
    public Void getKey(McvIconData entity) {
        return null;
    }

    /** @inheritdoc */
    @Override    
    public McvIconData readEntity(Cursor cursor, int offset) {
        // With offset 0, id is cursor column 0 and group_values is column 3; a non-zero offset
        // lets the entity be read from columns further along a wider row.
        McvIconData entity = new McvIconData( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // group_name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // group_key
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // group_values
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
    protected final Void updateKeyAfterInsert(McvIconData entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    @Override
    public void readEntity(Cursor cursor, McvIconData entity, int offset) {
        // Overwrites all four fields of the passed instance, setting a field to null wherever the
        // cursor holds NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setGroup_name(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGroup_key(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setGroup_values(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }

    @Override
    public boolean hasKey(McvIconData entity) {
        return false;
    }

}
