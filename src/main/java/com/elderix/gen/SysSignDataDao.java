/*
 * Maps SysSignData objects to the SYS_SIGN_DATA table through greenDAO's AbstractDao, keyed by a
 * Long _id column declared INTEGER PRIMARY KEY AUTOINCREMENT. An entity with a null _id is
 * inserted with NULL in that column, so SQLite chooses the id, and updateKeyAfterInsert then
 * writes the new row id back into the entity. getKey and hasKey read that same field. Property
 * ordinals, column order, bind positions (ordinal + 1) and cursor offsets (offset + ordinal) line
 * up throughout, so a new column must go in at the same spot in all of them.
 */
package com.elderix.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.elderix.tutuyue.bean.SysSignData;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class SysSignDataDao extends AbstractDao<SysSignData, Long> {

	public static final String TABLENAME = "SYS_SIGN_DATA";

	public static class Properties {
		/**
		 * This is the only Property with the primary-key flag true; its column keeps the
		 * lower-case name _id used in the SQL.
		 */
		public final static Property Id = new Property(0, Long.class, "_id",
				true, "_id");
		public final static Property Daynameshow = new Property(1, String.class,
				"daynameshow", false, "DAYNAMESHOW");
		public final static Property Daynamekey = new Property(2, String.class,
				"daynamekey", false, "DAYNAMEKEY");
		public final static Property Getmoney = new Property(3, String.class,
				"getmoney", false, "GETMONEY");
		public final static Property Giftid = new Property(4, String.class,
				"giftid", false, "GIFTID");
		/**
		 * giftnumber is a primitive int, hence INTEGER NOT NULL and a bind without a null check.
		 */
		public final static Property Giftnumber = new Property(5, int.class,
				"giftnumber", false, "GIFTNUMBER");
		public final static Property MedalId = new Property(6, String.class,
				"Medal_id", false, "MEDAL_ID");
		public final static Property GiftName = new Property(7, String.class,
				"gift_name", false, "GIFT_NAME");
		public final static Property GiftIcon = new Property(8, String.class,
				"gift_icon", false, "GIFT_ICON");
		public final static Property MedalPicAddres = new Property(9, String.class,
				"Medal_pic_addres", false, "MEDAL_PIC_ADDRES");
	};

	public SysSignDataDao(DaoConfig config, DaoSession dao) {
		super(config, dao);
	}

	/** Creates the underlying database table. */
	public static void createTable(Database db, boolean ifNotExists) {
		// With true, the statement does nothing when the table already exists.
		String constraint = ifNotExists ? "IF NOT EXISTS " : "";
		db.execSQL("CREATE TABLE " + constraint + "\"SYS_SIGN_DATA\" (" +
				"\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
				"\"DAYNAMESHOW\" TEXT," + // 1: daynameshow
				"\"DAYNAMEKEY\" TEXT," + // 2: daynamekey
				"\"GETMONEY\" TEXT," + // 3: getmoney
				"\"GIFTID\" TEXT," + // 4: giftid
				"\"GIFTNUMBER\" INTEGER NOT NULL ," + // 5: giftnumber
				"\"MEDAL_ID\" TEXT," + // 6: Medal_id
				"\"GIFT_NAME\" TEXT," + // 7: gift_name
				"\"GIFT_ICON\" TEXT," + // 8: gift_icon
				"\"MEDAL_PIC_ADDRES\" TEXT);"); // 9: Medal_pic_addres
	}

	/** Drops the underlying database table. */
	public static void dropTable(Database db, boolean ifExists) {
		String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "")
				+ "\"SYS_SIGN_DATA\"";
		db.execSQL(sql);
	}

	/** @inheritdoc */
	@Override
	protected final void bindValues(SQLiteStatement stmt, SysSignData entity) {
		// clearBindings makes every skipped value NULL; for position 1 this is what lets a new
		// entity get its id from SQLite.
		stmt.clearBindings();

		// A null _id leaves position 1 NULL, so the INTEGER PRIMARY KEY column takes a fresh id; a
		// non-null id is bound as given.
		Long id = entity.get_id();
		if (id != null) {
			stmt.bindLong(1, id);
		}

		String daynameshow = entity.getDaynameshow();
		if (daynameshow != null) {
			stmt.bindString(2, daynameshow);
		}

		String daynamekey = entity.getDaynamekey();
		if (daynamekey != null) {
			stmt.bindString(3, daynamekey);
		}

		String getmoney = entity.getGetmoney();
		if (getmoney != null) {
			stmt.bindString(4, getmoney);
		}

		String giftid = entity.getGiftid();
		if (giftid != null) {
			stmt.bindString(5, giftid);
		}
		// Example: giftnumber is property 5, so it is bound at position 6 without a null check and
		// read back with getInt at offset + 5.
		stmt.bindLong(6, entity.getGiftnumber());

		String Medal_id = entity.getMedal_id();
		if (Medal_id != null) {
			stmt.bindString(7, Medal_id);
		}

		String gift_name = entity.getGift_name();
		if (gift_name != null) {
			stmt.bindString(8, gift_name);
		}
		
		String gift_icon = entity.getGift_icon();
		if (gift_icon != null) {
			stmt.bindString(9, gift_icon);
		}
		
		String Medal_pic_addres = entity.getMedal_pic_addres();
		if (Medal_pic_addres != null) {
			stmt.bindString(10, Medal_pic_addres);
		}
	}

	/** @inheritdoc */
	@Override
	protected final void bindValues(DatabaseStatement stmt, SysSignData entity) {
		// Same binding as the SQLiteStatement overload, done through greenDAO's DatabaseStatement;
		// both must be kept identical.
		stmt.clearBindings();

		Long id = entity.get_id();
		if (id != null) {
			stmt.bindLong(1, id);
		}

		String daynameshow = entity.getDaynameshow();
		if (daynameshow != null) {
			stmt.bindString(2, daynameshow);
		}

		String daynamekey = entity.getDaynamekey();
		if (daynamekey != null) {
			stmt.bindString(3, daynamekey);
		}

		String getmoney = entity.getGetmoney();
		if (getmoney != null) {
			stmt.bindString(4, getmoney);
		}

		String giftid = entity.getGiftid();
		if (giftid != null) {
			stmt.bindString(5, giftid);
		}
		stmt.bindLong(6, entity.getGiftnumber());

		String Medal_id = entity.getMedal_id();
		if (Medal_id != null) {
			stmt.bindString(7, Medal_id);
		}

		String gift_name = entity.getGift_name();
		if (gift_name != null) {
			stmt.bindString(8, gift_name);
		}
		
		String gift_icon = entity.getGift_icon();
		if (gift_icon != null) {
			stmt.bindString(9, gift_icon);
		}

		String Medal_pic_addres = entity.getMedal_pic_addres();
		if (Medal_pic_addres != null) {
			stmt.bindString(10, Medal_pic_addres);
		}
	}

	@Override
	protected final boolean isEntityUpdateable() {
		return true;
	}

	/** @inheritdoc */
	@Override
	public Long readKey(Cursor cursor, int offset) {
		// Checking isNull first turns a NULL _id into a null key instead of a number.
		return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
	}

	/** @inheritdoc */
	@Override
	public SysSignData readEntity(Cursor cursor, int offset) {
		// _id and the String columns map SQL NULL to Java null, while giftnumber is read with
		// getInt.
		SysSignData entity = new SysSignData(
				cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
				cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // daynameshow
				cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // daynamekey
				cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // getmoney
				cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // giftid
				cursor.getInt(offset + 5), // giftnumber
				cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // Medal_id
				cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // gift_name
				cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // gift_icon
				cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // Medal_pic_addres
		);
		return entity;
	}

	/** @inheritdoc */
	@Override
	protected final Long updateKeyAfterInsert(SysSignData entity,
			long rowId) {
		// Stores the id SQLite assigned so later work by key reaches this row, and returns the
		// same value as the entity's key.
		entity.set_id(rowId);
		return rowId;
	}

	/** @inheritdoc */
	@Override
	public Long getKey(SysSignData entity) {
		// A null entity yields a null key instead of an exception.
		if (entity != null) {
			return entity.get_id();
		} else {
			return null;
		}
	}

    @Override
    public void readEntity(Cursor cursor, SysSignData entity, int offset) {
        // Refreshes an existing instance with the same mapping as the constructor path, including
        // a possibly null _id.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDaynameshow(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDaynamekey(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setGetmoney(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setGiftid(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setGiftnumber(cursor.getInt(offset + 5));
        entity.setMedal_id(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setGift_name(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setGift_icon(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setMedal_pic_addres(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }

    @Override
    public boolean hasKey(SysSignData entity) {
        // Returns false for an entity whose _id is still null, and true once an id has been read
        // from a row or set by updateKeyAfterInsert.
        return entity.get_id() != null;
    }

}
