/*
 * Maps Song objects to a five-column SQLite table of nullable text through greenDAO's AbstractDao,
 * with Void as the key type because the table declares no primary key. Column order follows the
 * Properties ordinals 0 to 4 and is repeated in createTable, both bindValues overloads and both
 * readEntity methods. The key hooks return null or false, so the DAO never holds a key for a Song,
 * either before or after insert.
 */
package com.elderix.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.elderix.tutuyue.bean.Song;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "SONG".
*/
public class SongDao extends AbstractDao<Song, Void> {

    public static final String TABLENAME = "SONG";

    /**
     * Properties of entity Song.
     */
    public static class Properties {
        /**
         * No property here passes true as the primary-key flag, which matches the Void key type of
         * the DAO.
         */
        public final static Property singer = new Property(0, String.class, "singer", false, "SINGER");
        public final static Property song = new Property(1, String.class, "song", false, "SONG");
        public final static Property path = new Property(2, String.class, "path", false, "PATH");
        public final static Property img = new Property(3, String.class, "img", false, "IMG");
        public final static Property lrc = new Property(4, String.class, "lrc", false, "LRC");
    }


    public SongDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // None of the columns has a constraint: all five may be NULL, and identical rows can be
        // inserted more than once.
        db.execSQL("CREATE TABLE " + constraint + "\"SONG\" (" +
                "\"SINGER\" TEXT," + // 0: singer
                "\"SONG\" TEXT," + // 1: song
                "\"PATH\" TEXT," + // 2: path
                "\"IMG\" TEXT," + // 3: img
                "\"LRC\" TEXT);"); // 4: lrc
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SONG\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement databaseStatement, Song entity) {
        // Every field is optional, so each is bound only when non-null. Clearing first makes the
        // skipped parameters NULL instead of leftovers from a reused statement.
        databaseStatement.clearBindings();
 
        String singer = entity.getSinger();
        if (singer != null) {
            databaseStatement.bindString(1, singer);
        }
 
        String song = entity.getSong();
        if (song != null) {
            databaseStatement.bindString(2, song);
        }
 
        String path = entity.getPath();
        if (path != null) {
            databaseStatement.bindString(3, path);
        }
 
        String img = entity.getImg();
        if (img != null) {
            databaseStatement.bindString(4, img);
        }
 
        String lrc = entity.getLrc();
        if (lrc != null) {
            databaseStatement.bindString(5, lrc);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Song entity) {
        // Same indexes 1 to 5 as above, for the platform SQLiteStatement.
        stmt.clearBindings();
 
        String singer = entity.getSinger();
        if (singer != null) {
            stmt.bindString(1, singer);
        }
 
        String song = entity.getSong();
        if (song != null) {
            stmt.bindString(2, song);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(3, path);
        }
 
        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(4, img);
        }
 
        String lrc = entity.getLrc();
        if (lrc != null) {
            stmt.bindString(5, lrc);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    
 
    /** @inheritdoc */
    @Override
    public Song readEntity(Cursor cursor, int offset) {
        // Turns NULL columns into null fields; with offset 0 it reads SINGER through LRC from
        // columns 0 to 4.
        Song entity = new Song(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // singer
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // song
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // path
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // img
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // lrc
        );
        return entity;
    }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(Song entity, long rowId) {
        // Ignores the row id from the insert, because Song has no key field to receive it.
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(Song entity) {
        return null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /**
     * Refills all five fields of an existing Song from the row at offset.
     */
    @Override
    public void readEntity(Cursor cursor, Song entity, int offset) {
        entity.setSinger(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setSong(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPath(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setImg(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLrc(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }

    /**
     * Always false, even for a Song read back from the table.
     */
    @Override
    public boolean hasKey(Song entity) {
        return false;
    }

}
