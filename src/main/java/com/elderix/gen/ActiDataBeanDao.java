/*
 * Stores ActiDataBean objects in the ACTI_DATA_BEAN SQLite table through greenDAO's AbstractDao.
 * bindValues writes an entity's eight fields to statement parameters 1 to 8, and readEntity reads
 * them from cursor columns offset+0 to offset+7. The createTable column order, the Properties
 * ordinals, the bind indexes and the cursor offsets must therefore all change together. The table
 * has no primary key, and the key type is Void.
 */
package com.elderix.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.elderix.tutuyue.bean.ActiDataBean;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;

/** 
 * DAO for table "ACTI_DATA_BEAN".
*/
public class ActiDataBeanDao extends org.greenrobot.greendao.AbstractDao<ActiDataBean, Void> {

    public static final String TABLENAME = "ACTI_DATA_BEAN";

    /**
     * Properties of entity ActiDataBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives the ordinal, Java type, field name, a primary-key flag (false for
         * all eight) and the column name; the ordinal is the column's place in createTable.
         */
        public final static Property Name = new Property(0, String.class, "name", false, "NAME");
        public final static Property Moneyall = new Property(1, String.class, "moneyall", false, "MONEYALL");
        public final static Property Gift_id = new Property(2, String.class, "gift_id", false, "GIFT_ID");
        public final static Property Gift_number = new Property(3, String.class, "gift_number", false, "GIFT_NUMBER");
        public final static Property Group_order = new Property(4, int.class, "group_order", false, "GROUP_ORDER");
        public final static Property Gfit_pic = new Property(5, String.class, "gfit_pic", false, "GFIT_PIC");
        public final static Property Gift_iocn = new Property(6, String.class, "gift_iocn", false, "GIFT_IOCN");
        /**
         * The column name has a double underscore, GIFT__DRAW_NUMBER, so hand-written SQL must use
         * that spelling, which Gift_Draw_number.columnName supplies.
         */
        public final static Property Gift_Draw_number = new Property(7, String.class, "gift_Draw_number", false, "GIFT__DRAW_NUMBER");
    }


    public ActiDataBeanDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists false the statement is a plain CREATE TABLE, and SQLite reports an
        // error if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No column is a PRIMARY KEY or UNIQUE, so identical rows can be stored any number of
        // times.
        db.execSQL("CREATE TABLE " + constraint + "\"ACTI_DATA_BEAN\" (" +
                "\"NAME\" TEXT," + // 0: name
                "\"MONEYALL\" TEXT," + // 1: moneyall
                "\"GIFT_ID\" TEXT," + // 2: gift_id
                "\"GIFT_NUMBER\" TEXT," + // 3: gift_number
                "\"GROUP_ORDER\" INTEGER NOT NULL ," + // 4: group_order
                "\"GFIT_PIC\" TEXT," + // 5: gfit_pic
                "\"GIFT_IOCN\" TEXT," + // 6: gift_iocn
                "\"GIFT__DRAW_NUMBER\" TEXT);"); // 7: gift_Draw_number
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ACTI_DATA_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Binding for greenDAO's DatabaseStatement; the SQLiteStatement overload below must stay
     * identical to it.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ActiDataBean entity) {
        // Clearing first means a null field is left unbound and stored as NULL, instead of keeping
        // the value bound for the previous entity.
        stmt.clearBindings();
 
        String name = entity.getName();
        if (name != null) {
            // Parameters count from 1, so the field with ordinal n goes to parameter n+1.
            stmt.bindString(1, name);
        }
 
        String moneyall = entity.getMoneyall();
        if (moneyall != null) {
            stmt.bindString(2, moneyall);
        }
 
        String gift_id = entity.getGift_id();
        if (gift_id != null) {
            stmt.bindString(3, gift_id);
        }
 
        String gift_number = entity.getGift_number();
        if (gift_number != null) {
            stmt.bindString(4, gift_number);
        }
        // An int can't be null, so it is bound unconditionally, matching the NOT NULL column; 0 is
        // stored as 0.
        stmt.bindLong(5, entity.getGroup_order());
 
        String gfit_pic = entity.getGfit_pic();
        if (gfit_pic != null) {
            stmt.bindString(6, gfit_pic);
        }
 
        String gift_iocn = entity.getGift_iocn();
        if (gift_iocn != null) {
            stmt.bindString(7, gift_iocn);
        }
 
        String gift_Draw_number = entity.getGift_Draw_number();
        if (gift_Draw_number != null) {
            stmt.bindString(8, gift_Draw_number);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ActiDataBean entity) {
        stmt.clearBindings();
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(1, name);
        }
 
        String moneyall = entity.getMoneyall();
        if (moneyall != null) {
            stmt.bindString(2, moneyall);
        }
 
        String gift_id = entity.getGift_id();
        if (gift_id != null) {
            stmt.bindString(3, gift_id);
        }
 
        String gift_number = entity.getGift_number();
        if (gift_number != null) {
            stmt.bindString(4, gift_number);
        }
        stmt.bindLong(5, entity.getGroup_order());
 
        String gfit_pic = entity.getGfit_pic();
        if (gfit_pic != null) {
            stmt.bindString(6, gfit_pic);
        }
 
        String gift_iocn = entity.getGift_iocn();
        if (gift_iocn != null) {
            stmt.bindString(7, gift_iocn);
        }
 
        String gift_Draw_number = entity.getGift_Draw_number();
        if (gift_Draw_number != null) {
            stmt.bindString(8, gift_Draw_number);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public ActiDataBean readEntity(Cursor cursor, int offset) {
        // Reads column offset+i into the field with ordinal i; with offset 3, name comes from
        // column 3 and group_order from column 7. A NULL text column becomes a null String, while
        // group_order is read with getInt and no null check.
        ActiDataBean entity = new ActiDataBean(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // name
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // moneyall
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // gift_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // gift_number
            cursor.getInt(offset + 4), // group_order
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // gfit_pic
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // gift_iocn
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // gift_Draw_number
        );
        return entity;
    }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(ActiDataBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(ActiDataBean entity) {
        // Null, as in readKey and updateKeyAfterInsert, because no field is a key; hasKey likewise
        // answers false for every entity.
        return null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /**
     * Refills an existing entity from the row, with the same offsets and null handling as the
     * two-argument readEntity.
     */
    @Override
    public void readEntity(Cursor cursor, ActiDataBean entity, int offset) {
        entity.setName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setMoneyall(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGift_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setGift_number(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setGroup_order(cursor.getInt(offset + 4));
        entity.setGfit_pic(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setGift_iocn(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setGift_Draw_number(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }

    @Override
    public boolean hasKey(ActiDataBean entity) {
        return false;
    }

}
