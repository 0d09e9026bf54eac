/*
 * Maps TypeBean objects to and from rows of the TYPE_BEAN table for greenDAO, whose AbstractDao
 * calls these hooks when it inserts, updates, loads or refreshes entities. The Properties ordinals
 * set one column order that createTable, both bindValues overloads and both readEntity overloads
 * share: ordinal n is cursor column offset + n and statement parameter n + 1. The Long id is the
 * SQLite row key. A null id is left unbound so the database assigns one on insert, and
 * updateKeyAfterInsert then copies that row id back into the entity.
 */
package com.elderix.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.elderix.tutuyue.bean.TypeBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "TYPE_BEAN".
 */
public class TypeBeanDao extends AbstractDao<TypeBean, Long> {

    public static final String TABLENAME = "TYPE_BEAN";

    /**
     * Properties of entity TypeBean.
     */
    public static class Properties {
        /**
         * Only id is flagged as the primary key, and it maps to the _id column; the four text
         * fields may be null, while typeId is a primitive int.
         */
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property groupKey = new Property(1, String.class, "group_key", false, "GROUP_KEY");
        public final static Property groupValues = new Property(2, String.class, "group_values", false, "GROUP_VALUES");
        public final static Property groupValuesOne = new Property(3, String.class, "group_values_one", false, "GROUP_VALUES_ONE");
        public final static Property groupValuesTwo = new Property(4, String.class, "group_values_two", false, "GROUP_VALUES_TWO");
        public final static Property typeId = new Property(5, int.class, "type_id", false, "TYPE_ID");
    }


    public TypeBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, calling this on a database that already has the table makes the
        // CREATE statement fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TYPE_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"GROUP_KEY\" TEXT," + // 1: groupKey
                "\"GROUP_VALUES\" TEXT," + // 2: groupValues
                "\"GROUP_VALUES_ONE\" TEXT," + // 3: groupValuesOne
                "\"GROUP_VALUES_TWO\" TEXT," + // 4: groupValuesTwo
                "\"TYPE_ID\" INTEGER NOT NULL );"); // 5: typeId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TYPE_BEAN\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, TypeBean entity) {
        // Clearing first turns every field left unbound below into NULL instead of a value left
        // over from a previous entity on a reused statement. Parameter indexes are one more than
        // the Property ordinal, so groupKey (ordinal 1) binds at 2.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, which lets the AUTOINCREMENT _id column pick the
        // next row id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String groupKey = entity.getGroup_key();
        if (groupKey != null) {
            stmt.bindString(2, groupKey);
        }

        String groupValues = entity.getGroup_values();
        if (groupValues != null) {
            stmt.bindString(3, groupValues);
        }

        String groupValuesOne = entity.getGroup_values_one();
        if (groupValuesOne != null) {
            stmt.bindString(4, groupValuesOne);
        }

        String groupValuesTwo = entity.getGroup_values_two();
        if (groupValuesTwo != null) {
            stmt.bindString(5, groupValuesTwo);
        }
        // typeId is a primitive int stored in a NOT NULL column, so it is always bound and needs
        // no null check.
        stmt.bindLong(6, entity.getType_id());
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TypeBean entity) {
        // Does the same binding as the DatabaseStatement overload, but on the Android
        // SQLiteStatement path. Both overloads must keep the same indexes and null checks, or the
        // stored rows would depend on which path wrote them.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String groupKey = entity.getGroup_key();
        if (groupKey != null) {
            stmt.bindString(2, groupKey);
        }

        String groupValues = entity.getGroup_values();
        if (groupValues != null) {
            stmt.bindString(3, groupValues);
        }

        String groupValuesOne = entity.getGroup_values_one();
        if (groupValuesOne != null) {
            stmt.bindString(4, groupValuesOne);
        }

        String groupValuesTwo = entity.getGroup_values_two();
        if (groupValuesTwo != null) {
            stmt.bindString(5, groupValuesTwo);
        }
        stmt.bindLong(6, entity.getType_id());
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column, so the key sits at offset; a
        // NULL _id yields a null key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TypeBean readEntity(Cursor cursor, int offset) {
        // Each field is read at offset plus its ordinal, so with offset 6 typeId comes from column
        // 11. Nullable columns are checked with isNull so that NULL becomes a Java null.
        TypeBean entity = new TypeBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // groupKey
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // groupValues
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // groupValuesOne
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // groupValuesTwo
            cursor.getInt(offset + 5) // typeId
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(TypeBean entity, long rowId) {
        // Stores the database-assigned row id in the entity, so getKey and hasKey report it from
        // then on.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(TypeBean entity) {
        // Returns null both for a null entity and for one whose id has not been set yet.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public void readEntity(Cursor cursor, TypeBean entity, int offset) {
        // Refills an existing entity in place, using the same column positions as the constructing
        // readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGroup_key(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGroup_values(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setGroup_values_one(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setGroup_values_two(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setType_id(cursor.getInt(offset + 5));
     }

    @Override
    public boolean hasKey(TypeBean entity) {
        // An entity counts as keyed only once its id is set, normally by updateKeyAfterInsert.
        return entity.getId() != null;
    }

}
