/*
 * Maps GiftExpBean objects to a GIFT_EXP_BEAN table of two nullable TEXT columns with no primary
 * key. The bindValues overloads write draw_number to index 1 and draw_Exp to index 2, and
 * readEntity reads them back from offset + 0 and offset + 1. The key methods return null or false
 * because no column identifies a row.
 */
package com.elderix.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.elderix.tutuyue.bean.baseKey.GiftExpBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "GIFT_EXP_BEAN".
*/
public class GiftExpBeanDao extends AbstractDao<GiftExpBean, Void> {

    public static final String TABLENAME = "GIFT_EXP_BEAN";

    /**
     * Properties of entity GiftExpBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Draw_number = new Property(0, String.class, "draw_number", false, "DRAW_NUMBER");
        /**
         * The column name here, DRAW__EXP with two underscores, must match the string in
         * createTable exactly, since queries built from this Property use it.
         */
        public final static Property Draw_Exp = new Property(1, String.class, "draw_Exp", false, "DRAW__EXP");
    }


    public GiftExpBeanDao(DaoConfig config) {
        super(config);
    }
    
    public GiftExpBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Both columns accept NULL, so an entity whose fields are all null still inserts, as a row
        // of NULLs.
        db.execSQL("CREATE TABLE " + constraint + "\"GIFT_EXP_BEAN\" (" + //
                "\"DRAW_NUMBER\" TEXT," + // 0: draw_number
                "\"DRAW__EXP\" TEXT);"); // 1: draw_Exp
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GIFT_EXP_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GiftExpBean entity) {
        // Clearing makes a null field insert as SQL NULL instead of the previous entity's value.
        stmt.clearBindings();
 
        String draw_number = entity.getDraw_number();
        if (draw_number != null) {
            stmt.bindString(1, draw_number);
        }
 
        String draw_Exp = entity.getDraw_Exp();
        if (draw_Exp != null) {
            stmt.bindString(2, draw_Exp);
        }
    }

    /**
     * Must bind identically to the DatabaseStatement overload; this one serves a raw Android
     * SQLiteStatement.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, GiftExpBean entity) {
        stmt.clearBindings();
 
        String draw_number = entity.getDraw_number();
        if (draw_number != null) {
            stmt.bindString(1, draw_number);
        }
 
        String draw_Exp = entity.getDraw_Exp();
        if (draw_Exp != null) {
            stmt.bindString(2, draw_Exp);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public GiftExpBean readEntity(Cursor cursor, int offset) {
        // With offset 4, draw_number comes from column 4 and draw_Exp from column 5.
        GiftExpBean entity = new GiftExpBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // draw_number
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // draw_Exp
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, GiftExpBean entity, int offset) {
        entity.setDraw_number(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setDraw_Exp(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /**
     * Discards the rowId, leaving the entity unchanged after insert.
     */
    @Override
    protected final Void updateKeyAfterInsert(GiftExpBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(GiftExpBean entity) {
        return null;
    }

    /**
     * Always false, so no entity of this type reports a key.
     */
    @Override
    public boolean hasKey(GiftExpBean entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
