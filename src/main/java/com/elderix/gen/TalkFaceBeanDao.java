/*
 * Stores a TalkFaceBean, whose only field is a list of TalkFaceBean.GiftValueBean, as one JSON
 * string in the single TEXT column GIFT_VALUE. bindValues turns the list into JSON with Gson, and
 * the readEntity overloads parse it back with a TypeToken. The table has no primary key, so
 * readKey, getKey and updateKeyAfterInsert return null and hasKey returns false.
 */
package com.elderix.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elderix.tutuyue.bean.TalkFaceBean;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TALK_FACE_BEAN".
*/
public class TalkFaceBeanDao extends AbstractDao<TalkFaceBean, Void> {

    public static final String TABLENAME = "TALK_FACE_BEAN";

    /**
     * Properties of entity TalkFaceBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Gift_value = new Property(0, String.class, "gift_value", false, "GIFT_VALUE");
    }


    public TalkFaceBeanDao(DaoConfig config) {
        super(config);
    }
    
    public TalkFaceBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // One TEXT column holds the whole list. SQL can only compare the JSON text, not the fields
        // of single elements.
        db.execSQL("CREATE TABLE " + constraint + "\"TALK_FACE_BEAN\" (" + //
                "\"GIFT_VALUE\" TEXT);"); // 0: gift_value
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TALK_FACE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TalkFaceBean entity) {
        // For a null list, parameter 1 stays unbound and is stored as NULL. Without clearing, the
        // previous object's JSON would be stored instead.
        stmt.clearBindings();
 
        List<TalkFaceBean.GiftValueBean> gift_value = entity.getGift_value();
        if (gift_value != null) {
            // A new Gson turns the list into JSON on each call. An empty list is stored as "[]"
            // and reads back as an empty list, while a null list is stored as NULL and reads back
            // as null.
            stmt.bindString(1, new Gson().toJson(gift_value));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TalkFaceBean entity) {
        stmt.clearBindings();
 
        List<TalkFaceBean.GiftValueBean> gift_value = entity.getGift_value();
        if (gift_value != null) {
            stmt.bindString(1, new Gson().toJson(gift_value));
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public TalkFaceBean readEntity(Cursor cursor, int offset) {
        // The TypeToken supplies the element type GiftValueBean, which the List type alone does
        // not carry at runtime. Without it, Gson would build the elements as generic maps.
        TalkFaceBean entity = new TalkFaceBean( //
            cursor.isNull(offset + 0) ? null : new Gson().<List<TalkFaceBean.GiftValueBean>>fromJson(cursor.getString(offset + 0), new TypeToken<List<TalkFaceBean.GiftValueBean>>() {}.getType()) // gift_value
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TalkFaceBean entity, int offset) {
        // Parses the same way as the constructor form. Text that is not valid JSON for the list
        // makes Gson throw instead of giving null.
        entity.setGift_value(cursor.isNull(offset + 0) ? null : new Gson().<List<TalkFaceBean.GiftValueBean>>fromJson(cursor.getString(offset + 0), new TypeToken<List<TalkFaceBean.GiftValueBean>>() {}.getType()));
     }
    
    /**
     * The rowId of the insert is not used, and the object is left unchanged.
     */
    @Override
    protected final Void updateKeyAfterInsert(TalkFaceBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(TalkFaceBean entity) {
        return null;
    }

    @Override
    public boolean hasKey(TalkFaceBean entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
