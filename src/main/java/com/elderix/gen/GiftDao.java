/*
 * Stores Gift objects in a keyless GIFT table of two TEXT columns. Gson turns the List of
 * Gift.GiftValueBean into JSON text on write and back into a typed list on read. A null list is
 * stored as SQL NULL and read back as null, while an empty list becomes the text [] and reads back
 * as an empty list, so the two stay distinct. With no key, the key methods return null or false.
 */
package com.elderix.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elderix.tutuyue.bean.Gift;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "GIFT".
*/
public class GiftDao extends AbstractDao<Gift, Void> {

    public static final String TABLENAME = "GIFT";

    /**
     * Properties of entity Gift.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Declared as String.class because the column holds the list's JSON text, not the list
         * itself.
         */
        public final static Property Gift_value = new Property(0, String.class, "gift_value", false, "GIFT_VALUE");
        public final static Property Gift_type_name = new Property(1, String.class, "gift_type_name", false, "GIFT_TYPE_NAME");
    }


    public GiftDao(DaoConfig config) {
        super(config);
    }
    
    public GiftDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"GIFT\" (" + //
                "\"GIFT_VALUE\" TEXT," + // 0: gift_value
                "\"GIFT_TYPE_NAME\" TEXT);"); // 1: gift_type_name
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GIFT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Gift entity) {
        stmt.clearBindings();
 
        List<Gift.GiftValueBean> gift_value = entity.getGift_value();
        if (gift_value != null) {
            // A new Gson instance is made per bind; the list becomes a JSON array, so a list of
            // two beans gives a two-element array of objects.
            stmt.bindString(1, new Gson().toJson(gift_value));
        }
 
        String gift_type_name = entity.getGift_type_name();
        if (gift_type_name != null) {
            stmt.bindString(2, gift_type_name);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Gift entity) {
        stmt.clearBindings();
 
        List<Gift.GiftValueBean> gift_value = entity.getGift_value();
        if (gift_value != null) {
            stmt.bindString(1, new Gson().toJson(gift_value));
        }
 
        String gift_type_name = entity.getGift_type_name();
        if (gift_type_name != null) {
            stmt.bindString(2, gift_type_name);
        }
    }

    /**
     * Returns null without reading, since the table has no key column.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public Gift readEntity(Cursor cursor, int offset) {
        // The TypeToken carries the full List<Gift.GiftValueBean> type past erasure, so Gson
        // builds GiftValueBean elements rather than generic maps; text that is not valid JSON for
        // that type makes fromJson throw.
        Gift entity = new Gift( //
            cursor.isNull(offset + 0) ? null : new Gson().<List<Gift.GiftValueBean>>fromJson(cursor.getString(offset + 0), new TypeToken<List<Gift.GiftValueBean>>() {}.getType()), // gift_value
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // gift_type_name
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Gift entity, int offset) {
        // Same typed parse as the constructor path, assigned to an existing object.
        entity.setGift_value(cursor.isNull(offset + 0) ? null : new Gson().<List<Gift.GiftValueBean>>fromJson(cursor.getString(offset + 0), new TypeToken<List<Gift.GiftValueBean>>() {}.getType()));
        entity.setGift_type_name(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /**
     * rowId is ignored, as there is no field to receive it.
     */
    @Override
    protected final Void updateKeyAfterInsert(Gift entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(Gift entity) {
        return null;
    }

    @Override
    public boolean hasKey(Gift entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
