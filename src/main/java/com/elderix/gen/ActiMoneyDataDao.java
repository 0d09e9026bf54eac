/*
 * Stores ActiMoneyData objects in the ACTI_MONEY_DATA SQLite table through greenDAO's AbstractDao.
 * All seven fields are Strings in TEXT columns that allow NULL, so every one is null-checked when
 * bound and when read. bindValues sends the field with ordinal n to parameter n+1, and readEntity
 * reads it from cursor column offset+n. createTable, Properties, both bindValues overloads and
 * both readEntity overloads share that order. There is no primary key, and the key type is Void.
 */
package com.elderix.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.elderix.tutuyue.bean.ActiMoneyData;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;

/** 
 * DAO for table "ACTI_MONEY_DATA".
*/
public class ActiMoneyDataDao extends org.greenrobot.greendao.AbstractDao<ActiMoneyData, Void> {

    /**
     * Repeated as a literal in createTable and dropTable, so a rename must change all three.
     */
    public static final String TABLENAME = "ACTI_MONEY_DATA";

    /**
     * Properties of entity ActiMoneyData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The fourth argument, false on every Property here, marks that none of these columns is
         * the primary key.
         */
        public final static Property Group_name = new Property(0, String.class, "group_name", false, "GROUP_NAME");
        public final static Property One_acti = new Property(1, String.class, "one_acti", false, "ONE_ACTI");
        public final static Property One_acti_money = new Property(2, String.class, "one_acti_money", false, "ONE_ACTI_MONEY");
        public final static Property Two_acti = new Property(3, String.class, "two_acti", false, "TWO_ACTI");
        public final static Property Two_acti_money = new Property(4, String.class, "two_acti_money", false, "TWO_ACTI_MONEY");
        public final static Property Three_acti = new Property(5, String.class, "three_acti", false, "THREE_ACTI");
        public final static Property Three_acti_money = new Property(6, String.class, "three_acti_money", false, "THREE_ACTI_MONEY");
    }


    /**
     * Passes the table configuration and owning session to the base class unchanged.
     */
    public ActiMoneyDataDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // IF NOT EXISTS makes the call do nothing when the table is there; without it, SQLite
        // reports an error for an existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Seven nullable TEXT columns with no key or UNIQUE constraint, so duplicate rows are
        // accepted.
        db.execSQL("CREATE TABLE " + constraint + "\"ACTI_MONEY_DATA\" (" +
                "\"GROUP_NAME\" TEXT," + // 0: group_name
                "\"ONE_ACTI\" TEXT," + // 1: one_acti
                "\"ONE_ACTI_MONEY\" TEXT," + // 2: one_acti_money
                "\"TWO_ACTI\" TEXT," + // 3: two_acti
                "\"TWO_ACTI_MONEY\" TEXT," + // 4: two_acti_money
                "\"THREE_ACTI\" TEXT," + // 5: three_acti
                "\"THREE_ACTI_MONEY\" TEXT);"); // 6: three_acti_money
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes SQLite report an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ACTI_MONEY_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ActiMoneyData entity) {
        // Clears the previous entity's parameters, so each null field below is stored as NULL;
        // without this, an old value could carry over into the row.
        stmt.clearBindings();
 
        String group_name = entity.getGroup_name();
        if (group_name != null) {
            // group_name has ordinal 0 and so goes to parameter 1.
            stmt.bindString(1, group_name);
        }
 
        String one_acti = entity.getOne_acti();
        if (one_acti != null) {
            stmt.bindString(2, one_acti);
        }
 
        String one_acti_money = entity.getOne_acti_money();
        if (one_acti_money != null) {
            stmt.bindString(3, one_acti_money);
        }
 
        String two_acti = entity.getTwo_acti();
        if (two_acti != null) {
            stmt.bindString(4, two_acti);
        }
 
        String two_acti_money = entity.getTwo_acti_money();
        if (two_acti_money != null) {
            stmt.bindString(5, two_acti_money);
        }
 
        String three_acti = entity.getThree_acti();
        if (three_acti != null) {
            stmt.bindString(6, three_acti);
        }
 
        String three_acti_money = entity.getThree_acti_money();
        if (three_acti_money != null) {
            stmt.bindString(7, three_acti_money);
        }
    }

    /**
     * Same binding for an Android SQLiteStatement; it must match the DatabaseStatement overload
     * above parameter for parameter.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ActiMoneyData entity) {
        stmt.clearBindings();
 
        String group_name = entity.getGroup_name();
        if (group_name != null) {
            stmt.bindString(1, group_name);
        }
 
        String one_acti = entity.getOne_acti();
        if (one_acti != null) {
            stmt.bindString(2, one_acti);
        }
 
        String one_acti_money = entity.getOne_acti_money();
        if (one_acti_money != null) {
            stmt.bindString(3, one_acti_money);
        }
 
        String two_acti = entity.getTwo_acti();
        if (two_acti != null) {
            stmt.bindString(4, two_acti);
        }
 
        String two_acti_money = entity.getTwo_acti_money();
        if (two_acti_money != null) {
            stmt.bindString(5, two_acti_money);
        }
 
        String three_acti = entity.getThree_acti();
        if (three_acti != null) {
            stmt.bindString(6, three_acti);
        }
 
        String three_acti_money = entity.getThree_acti_money();
        if (three_acti_money != null) {
            stmt.bindString(7, three_acti_money);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No key column exists, so no key is read.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public ActiMoneyData readEntity(Cursor cursor, int offset) {
        // Builds a new entity from columns offset+0 to offset+6; with offset 0, one_acti_money is
        // column 2 and three_acti_money is column 6. Any NULL column gives a null field, and an
        // empty string stays empty.
        ActiMoneyData entity = new ActiMoneyData(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // group_name
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // one_acti
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // one_acti_money
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // two_acti
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // two_acti_money
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // three_acti
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // three_acti_money
        );
        return entity;
    }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(ActiMoneyData entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(ActiMoneyData entity) {
        // No field is a key, so this is null for every entity, and hasKey is false to match.
        return null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /**
     * Refills an existing entity in place with the same column mapping and null handling as the
     * constructor call above; every field is overwritten, including with null.
     */
    @Override
    public void readEntity(Cursor cursor, ActiMoneyData entity, int offset) {
        entity.setGroup_name(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setOne_acti(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setOne_acti_money(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTwo_acti(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTwo_acti_money(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setThree_acti(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setThree_acti_money(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }

    @Override
    public boolean hasKey(ActiMoneyData entity) {
        return false;
    }

}
