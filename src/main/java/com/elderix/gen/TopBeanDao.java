/*
 * Maps TopBean objects to rows of the SQLite table TOP_BEAN through a greenDAO AbstractDao whose
 * key type is Void, because the table declares no primary key column. Both bindValues overloads
 * write the five fields to parameter indexes 1 to 5. Both readEntity methods read them back from
 * cursor offsets 0 to 4, in the same order as the Properties ordinals and the createTable columns.
 * Every key method returns null or false, so the row id SQLite assigns on insert is never stored
 * and no TopBean reports a key.
 */
package com.elderix.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.elderix.tutuyue.bean.TopBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * DAO for table "TOP_BEAN".
*/
public class TopBeanDao extends AbstractDao<TopBean, Void> {

    public static final String TABLENAME = "TOP_BEAN";

    /**
     * Properties of entity TopBean.<br/>
     * Can be used for referencing column names.
     */
    public static class Properties {
        /**
         * No property is flagged as primary key, so GROUP_KEY is an ordinary nullable TEXT column
         * and two rows may hold the same value.
         */
        public final static Property Group_key = new Property(0, String.class, "group_key", false, "GROUP_KEY");
        public final static Property Group_values = new Property(1, String.class, "group_values", false, "GROUP_VALUES");
        public final static Property Group_values_one = new Property(2, String.class, "group_values_one", false, "GROUP_VALUES_ONE");
        public final static Property Group_values_two = new Property(3, String.class, "group_values_two", false, "GROUP_VALUES_TWO");
        /**
         * type_id is a primitive int, so its column is NOT NULL and it is bound on every write,
         * with 0 stored as 0.
         */
        public final static Property Type_id = new Property(4, int.class, "type_id", false, "TYPE_ID");
    }


    public TopBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL begins CREATE TABLE IF NOT EXISTS "TOP_BEAN", so a repeat
        // call does nothing; with false, a second call fails because the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TOP_BEAN\" (" + //
                "\"GROUP_KEY\" TEXT," + // 0: group_key
                "\"GROUP_VALUES\" TEXT," + // 1: group_values
                "\"GROUP_VALUES_ONE\" TEXT," + // 2: group_values_one
                "\"GROUP_VALUES_TWO\" TEXT," + // 3: group_values_two
                "\"TYPE_ID\" INTEGER NOT NULL );"); // 4: type_id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TOP_BEAN\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, TopBean entity) {
        // Bindings are cleared first so that a null string field leaves its parameter unbound,
        // which executes as NULL instead of a value left from an earlier entity.
        stmt.clearBindings();
 
        String group_key = entity.getGroup_key();
        if (group_key != null) {
            stmt.bindString(1, group_key);
        }
 
        String group_values = entity.getGroup_values();
        if (group_values != null) {
            stmt.bindString(2, group_values);
        }
 
        String group_values_one = entity.getGroup_values_one();
        if (group_values_one != null) {
            stmt.bindString(3, group_values_one);
        }
 
        String group_values_two = entity.getGroup_values_two();
        if (group_values_two != null) {
            stmt.bindString(4, group_values_two);
        }
        stmt.bindLong(5, entity.getType_id());
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TopBean entity) {
        // Mirrors the DatabaseStatement overload for Android's SQLiteStatement; both must keep the
        // same indexes.
        stmt.clearBindings();
 
        String group_key = entity.getGroup_key();
        if (group_key != null) {
            stmt.bindString(1, group_key);
        }
 
        String group_values = entity.getGroup_values();
        if (group_values != null) {
            stmt.bindString(2, group_values);
        }
 
        String group_values_one = entity.getGroup_values_one();
        if (group_values_one != null) {
            stmt.bindString(3, group_values_one);
        }
 
        String group_values_two = entity.getGroup_values_two();
        if (group_values_two != null) {
            stmt.bindString(4, group_values_two);
        }
        stmt.bindLong(5, entity.getType_id());
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so every cursor and offset give null.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public TopBean readEntity(Cursor cursor, int offset) {
        TopBean entity = new TopBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // group_key
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // group_values
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // group_values_one
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // group_values_two
            cursor.getInt(offset + 4) // type_id
        );
        return entity;
    }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(TopBean entity, long rowId) {
        // The rowId from the insert is discarded, because TopBean has no field to hold it.
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(TopBean entity) {
        return null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    @Override
    public void readEntity(Cursor cursor, TopBean entity, int offset) {
        entity.setGroup_key(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setGroup_values(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGroup_values_one(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setGroup_values_two(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setType_id(cursor.getInt(offset + 4));
     }

    @Override
    public boolean hasKey(TopBean entity) {
        // Always false, since TopBean carries no key.
        return false;
    }

}
