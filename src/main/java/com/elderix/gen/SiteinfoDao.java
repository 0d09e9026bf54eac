/*
 * Maps Siteinfo objects to a three-column SQLite table through greenDAO's AbstractDao, keyed by an
 * auto-incremented Long _id. Column order is fixed by the Properties ordinals and repeated in
 * createTable, both bindValues overloads and both readEntity methods, so all of them must change
 * together. On insert a null _id is left unbound for SQLite to fill, and updateKeyAfterInsert
 * stores the generated row id on the entity.
 */
package com.elderix.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.elderix.tutuyue.bean.Siteinfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "SITEINFO".
*/
public class SiteinfoDao extends AbstractDao<Siteinfo, Long> {

    public static final String TABLENAME = "SITEINFO";

    /**
     * Properties of entity Siteinfo.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the key, read from cursor offset 0 and bound at index 1.
         */
        public final static Property primaryKey = new Property(0, Long.class, "_id", true, "_id");
        public final static Property siteCode = new Property(1, String.class, "siteCode", false, "SITE_CODE");
        public final static Property siteName = new Property(2, String.class, "siteName", false, "SITE_NAME");
    }


    public SiteinfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // SITE_CODE and SITE_NAME carry no NOT NULL or UNIQUE constraint, so null values and
        // repeated codes are both accepted.
        db.execSQL("CREATE TABLE " + constraint + "\"SITEINFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"SITE_CODE\" TEXT," + // 1: siteCode
                "\"SITE_NAME\" TEXT);"); // 2: siteName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SITEINFO\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement databaseStatement, Siteinfo entity) {
        // Clearing first matters because null fields are skipped. The statement may be reused, and
        // any parameter not bound here has to be NULL rather than a value left over from the
        // previous entity.
        databaseStatement.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            databaseStatement.bindLong(1, _id);
        }
 
        String siteCode = entity.getSiteCode();
        if (siteCode != null) {
            databaseStatement.bindString(2, siteCode);
        }
 
        String siteName = entity.getSiteName();
        if (siteName != null) {
            databaseStatement.bindString(3, siteName);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Siteinfo entity) {
        // Platform SQLiteStatement twin of the overload above, using the same indexes 1 to 3.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String siteCode = entity.getSiteCode();
        if (siteCode != null) {
            stmt.bindString(2, siteCode);
        }
 
        String siteName = entity.getSiteName();
        if (siteName != null) {
            stmt.bindString(3, siteName);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    
 
    /** @inheritdoc */
    @Override
    public Siteinfo readEntity(Cursor cursor, int offset) {
        // Column positions are relative to offset, so with offset 0 the row reads _id, SITE_CODE
        // and SITE_NAME from columns 0, 1 and 2. NULL columns become null fields.
        Siteinfo entity = new Siteinfo(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // siteCode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // siteName
        );
        return entity;
    }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Siteinfo entity, long rowId) {
        // Copies the row id SQLite generated back onto the entity; for this INTEGER PRIMARY KEY
        // column that row id equals _id.
        entity.set_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Siteinfo entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /**
     * Overwrites all three fields of an existing instance, including _id, from the current cursor
     * row.
     */
    @Override
    public void readEntity(Cursor cursor, Siteinfo entity, int offset) {
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSiteCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSiteName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }

    /**
     * A null _id means the entity has no key yet; the entity itself must not be null.
     */
    @Override
    public boolean hasKey(Siteinfo entity) {
        return entity.get_id() != null;
    }

}
