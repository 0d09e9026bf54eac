/*
 * Maps OrderNews objects to the ORDER_NEWS table through greenDAO's AbstractDao. The table has an
 * auto-incrementing _id key and five text columns. Writes go through bindValues, which skips null
 * fields after clearing the statement; reads go through readEntity at a cursor offset. After an
 * insert, updateKeyAfterInsert stores the new row id in the entity so that getKey and hasKey can
 * identify it later. The Properties ordinals, the column order in createTable, the bind indexes
 * and the cursor offsets all follow one order.
 */
package com.elderix.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.elderix.tutuyue.bean.OrderNews;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ORDER_NEWS".
*/
public class OrderNewsDao extends AbstractDao<OrderNews, Long> {

    public static final String TABLENAME = "ORDER_NEWS";

    /**
     * Properties of entity OrderNews.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only _id has its primary-key flag set. The other five properties are plain nullable
         * string columns.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        /**
         * The field orderid maps to column ORDERID, while orderStatus and userId become
         * ORDER_STATUS and USER_ID. Queries must use these column names.
         */
        public final static Property Orderid = new Property(1, String.class, "orderid", false, "ORDERID");
        public final static Property Content = new Property(2, String.class, "content", false, "CONTENT");
        public final static Property OrderStatus = new Property(3, String.class, "orderStatus", false, "ORDER_STATUS");
        public final static Property Time = new Property(4, String.class, "time", false, "TIME");
        public final static Property UserId = new Property(5, String.class, "userId", false, "USER_ID");
    }


    public OrderNewsDao(DaoConfig config) {
        super(config);
    }
    
    public OrderNewsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The _id column gets AUTOINCREMENT, and every text column accepts NULL, which matches the
        // null handling in bindValues and readEntity.
        db.execSQL("CREATE TABLE " + constraint + "\"ORDER_NEWS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: _id
                "\"ORDERID\" TEXT," + // 1: orderid
                "\"CONTENT\" TEXT," + // 2: content
                "\"ORDER_STATUS\" TEXT," + // 3: orderStatus
                "\"TIME\" TEXT," + // 4: time
                "\"USER_ID\" TEXT);"); // 5: userId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ORDER_NEWS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OrderNews entity) {
        // Clearing resets every parameter to NULL, so fields skipped below as null are written as
        // NULL rather than a previous entity's value.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            // A null _id leaves parameter 1 NULL, and SQLite then assigns a fresh id on insert.
            stmt.bindLong(1, _id);
        }
 
        String orderid = entity.getOrderid();
        if (orderid != null) {
            // Bind index is ordinal plus one: orderid has ordinal 1 and binds at 2, and userId has
            // ordinal 5 and binds at 6.
            stmt.bindString(2, orderid);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
 
        String orderStatus = entity.getOrderStatus();
        if (orderStatus != null) {
            stmt.bindString(4, orderStatus);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(5, time);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(6, userId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OrderNews entity) {
        // Must bind exactly as the DatabaseStatement overload does, only through Android's
        // SQLiteStatement.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String orderid = entity.getOrderid();
        if (orderid != null) {
            stmt.bindString(2, orderid);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
 
        String orderStatus = entity.getOrderStatus();
        if (orderStatus != null) {
            stmt.bindString(4, orderStatus);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(5, time);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(6, userId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns the _id at offset+0, or null when that column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public OrderNews readEntity(Cursor cursor, int offset) {
        // Reads each column at offset plus its ordinal. With offset 0, time is at index 4 and
        // userId at 5. NULL columns become null fields.
        OrderNews entity = new OrderNews( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // orderid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // content
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // orderStatus
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // time
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // userId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, OrderNews entity, int offset) {
        // Overwrites every field of an existing entity from the row, using the same positions as
        // the constructor call above.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setOrderid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setOrderStatus(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUserId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(OrderNews entity, long rowId) {
        // A new row id, for example 12, is written into _id and returned as the entity's key.
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(OrderNews entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(OrderNews entity) {
        // Needs a non-null entity. In greenDAO, save() updates when this is true and inserts
        // otherwise, so an entity with an _id is treated as already stored.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Declares to AbstractDao that entities of this type may be updated, which the in-place
        // readEntity above supports.
        return true;
    }
    
}
