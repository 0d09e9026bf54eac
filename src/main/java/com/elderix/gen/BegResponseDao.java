/*
 * Maps BegResponse objects to rows of the BEG_RESPONSE table through greenDAO's AbstractDao, keyed
 * by a Long _id. createTable and dropTable manage the schema. The two bindValues overloads copy
 * entity fields into statement parameters for writes, and readKey and the two readEntity methods
 * turn cursor rows back into objects. Column position links them all: each Properties ordinal
 * equals the column's place in CREATE TABLE and its cursor offset from the entity's first column,
 * and its 1-based bind index is one higher. updateKeyAfterInsert writes the new row id back, so
 * later getKey and hasKey calls see it.
 */
package com.elderix.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.elderix.tutuyue.bean.BegResponse;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BEG_RESPONSE".
*/
public class BegResponseDao extends AbstractDao<BegResponse, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "BEG_RESPONSE";

    /**
     * Properties of entity BegResponse.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the only primary key; its column name stays lowercase "_id" while every
         * other column is upper case, and the SQL must use the same spelling.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Price_number = new Property(1, String.class, "price_number", false, "PRICE_NUMBER");
        public final static Property Gfit_pic = new Property(2, String.class, "gfit_pic", false, "GFIT_PIC");
        public final static Property Gift_name = new Property(3, String.class, "gift_name", false, "GIFT_NAME");
        public final static Property Gift_money = new Property(4, String.class, "gift_money", false, "GIFT_MONEY");
        public final static Property Number = new Property(5, String.class, "number", false, "NUMBER");
        public final static Property Gift_id = new Property(6, String.class, "gift_id", false, "GIFT_ID");
        public final static Property Gift_effects = new Property(7, String.class, "gift_effects", false, "GIFT_EFFECTS");
        public final static Property Gift_iocn = new Property(8, String.class, "gift_iocn", false, "GIFT_IOCN");
    }


    public BegResponseDao(DaoConfig config) {
        super(config);
    }
    
    public BegResponseDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on a
        // database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY, which in SQLite aliases the rowid, and AUTOINCREMENT keeps
        // ids of deleted rows from being handed out again; the other eight columns are nullable
        // TEXT.
        db.execSQL("CREATE TABLE " + constraint + "\"BEG_RESPONSE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: _id
                "\"PRICE_NUMBER\" TEXT," + // 1: price_number
                "\"GFIT_PIC\" TEXT," + // 2: gfit_pic
                "\"GIFT_NAME\" TEXT," + // 3: gift_name
                "\"GIFT_MONEY\" TEXT," + // 4: gift_money
                "\"NUMBER\" TEXT," + // 5: number
                "\"GIFT_ID\" TEXT," + // 6: gift_id
                "\"GIFT_EFFECTS\" TEXT," + // 7: gift_effects
                "\"GIFT_IOCN\" TEXT);"); // 8: gift_iocn
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds IF EXISTS, so dropping a missing table is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BEG_RESPONSE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BegResponse entity) {
        // The statement may still hold values from an earlier entity; clearing first makes every
        // field skipped below for being null go in as SQL NULL rather than the previous value.
        stmt.clearBindings();
 
        // An entity with no _id leaves parameter 1 unbound, so on insert SQLite assigns the next
        // id itself.
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String price_number = entity.getPrice_number();
        if (price_number != null) {
            stmt.bindString(2, price_number);
        }
 
        String gfit_pic = entity.getGfit_pic();
        if (gfit_pic != null) {
            stmt.bindString(3, gfit_pic);
        }
 
        String gift_name = entity.getGift_name();
        if (gift_name != null) {
            stmt.bindString(4, gift_name);
        }
 
        String gift_money = entity.getGift_money();
        if (gift_money != null) {
            stmt.bindString(5, gift_money);
        }
 
        String number = entity.getNumber();
        if (number != null) {
            stmt.bindString(6, number);
        }
 
        String gift_id = entity.getGift_id();
        if (gift_id != null) {
            stmt.bindString(7, gift_id);
        }
 
        String gift_effects = entity.getGift_effects();
        if (gift_effects != null) {
            stmt.bindString(8, gift_effects);
        }
 
        String gift_iocn = entity.getGift_iocn();
        if (gift_iocn != null) {
            stmt.bindString(9, gift_iocn);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload but for a raw Android SQLiteStatement; the
     * two must keep identical index order, or rows written by one path would read back with fields
     * shifted.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BegResponse entity) {
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String price_number = entity.getPrice_number();
        if (price_number != null) {
            stmt.bindString(2, price_number);
        }
 
        String gfit_pic = entity.getGfit_pic();
        if (gfit_pic != null) {
            stmt.bindString(3, gfit_pic);
        }
 
        String gift_name = entity.getGift_name();
        if (gift_name != null) {
            stmt.bindString(4, gift_name);
        }
 
        String gift_money = entity.getGift_money();
        if (gift_money != null) {
            stmt.bindString(5, gift_money);
        }
 
        String number = entity.getNumber();
        if (number != null) {
            stmt.bindString(6, number);
        }
 
        String gift_id = entity.getGift_id();
        if (gift_id != null) {
            stmt.bindString(7, gift_id);
        }
 
        String gift_effects = entity.getGift_effects();
        if (gift_effects != null) {
            stmt.bindString(8, gift_effects);
        }
 
        String gift_iocn = entity.getGift_iocn();
        if (gift_iocn != null) {
            stmt.bindString(9, gift_iocn);
        }
    }

    /**
     * Reads only the key column at the start of this entity's columns, returning null when it is
     * SQL NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * offset is where this entity's columns begin in the cursor, so one row can carry several
     * entities; with offset 3, price_number comes from column 4 and gift_iocn from column 11. Each
     * isNull test makes SQL NULL come back as Java null, which the getters alone do not promise.
     */
    @Override
    public BegResponse readEntity(Cursor cursor, int offset) {
        BegResponse entity = new BegResponse( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // price_number
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // gfit_pic
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // gift_name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // gift_money
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // number
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // gift_id
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // gift_effects
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // gift_iocn
        );
        return entity;
    }
     
    /**
     * Refills an existing object instead of building one, setting all nine fields so none keeps an
     * old value; offsets match the constructor path above.
     */
    @Override
    public void readEntity(Cursor cursor, BegResponse entity, int offset) {
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPrice_number(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGfit_pic(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setGift_name(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setGift_money(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setNumber(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setGift_id(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setGift_effects(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setGift_iocn(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    /**
     * Copies the row id from the insert into _id and returns it; since _id aliases the rowid, a
     * rowId of 42 means the new row's _id is 42.
     */
    @Override
    protected final Long updateKeyAfterInsert(BegResponse entity, long rowId) {
        entity.set_id(rowId);
        return rowId;
    }
    
    /**
     * Returns null both for a null entity and for one whose _id is unset.
     */
    @Override
    public Long getKey(BegResponse entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /**
     * True once _id holds a value, whether set by the caller or by updateKeyAfterInsert.
     */
    @Override
    public boolean hasKey(BegResponse entity) {
        return entity.get_id() != null;
    }

    /**
     * Tells AbstractDao that entities of this type can be changed in place, as
     * updateKeyAfterInsert and the refill form of readEntity do.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
