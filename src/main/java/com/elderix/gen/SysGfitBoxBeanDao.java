/*
 * Maps SysGfitBoxBean objects to the SYS_GFIT_BOX_BEAN table through greenDAO's AbstractDao, using
 * a keyless Void layout. Because there is no primary key, readKey, getKey and updateKeyAfterInsert
 * return null and hasKey returns false. Property ordinals, createTable column order, bind
 * positions (ordinal + 1) and cursor offsets (offset + ordinal) follow one sequence. Three of the
 * six columns are primitive ints, declared NOT NULL and bound unconditionally; the three Strings
 * are bound only when non-null.
 */
package com.elderix.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.elderix.tutuyue.bean.SysGfitBoxBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class SysGfitBoxBeanDao extends AbstractDao<SysGfitBoxBean, Void> {

	public static final String TABLENAME = "SYS_GFIT_BOX_BEAN";

	/**
	 * ID, TYPEID and TYPEINT are int in Java and INTEGER NOT NULL in SQL; the other three are
	 * nullable TEXT.
	 */
	public static class Properties {
		public final static Property Id = new Property(0, int.class, "id", false,
				"ID");
		public final static Property Typename = new Property(1, String.class,
				"typename", false, "TYPENAME");
		public final static Property Typeid = new Property(2, int.class, "typeid",
				false, "TYPEID");
		public final static Property Typeint = new Property(3, int.class,
				"typeint", false, "TYPEINT");
		public final static Property GiftBoxInt = new Property(4, String.class,
				"gift_box_int", false, "GIFT_BOX_INT");
		public final static Property GiftExpiryDate = new Property(5, String.class,
				"gift_expiry_date", false, "GIFT_EXPIRY_DATE");
	};

	public SysGfitBoxBeanDao(DaoConfig config, DaoSession dao) {
		super(config, dao);
	}

	/** Creates the underlying database table. */
	public static void createTable(Database db, boolean ifNotExists) {
		// With true, an existing table is left as it is instead of causing an error.
		String constraint = ifNotExists ? "IF NOT EXISTS " : "";
		db.execSQL("CREATE TABLE " + constraint + "\"SYS_GFIT_BOX_BEAN\" (" +
				"\"ID\" INTEGER NOT NULL ," + // 0: id
				"\"TYPENAME\" TEXT," + // 1: typename
				"\"TYPEID\" INTEGER NOT NULL ," + // 2: typeid
				"\"TYPEINT\" INTEGER NOT NULL ," + // 3: typeint
				"\"GIFT_BOX_INT\" TEXT," + // 4: gift_box_int
				"\"GIFT_EXPIRY_DATE\" TEXT);"); // 5: gift_expiry_date
	}

	/** Drops the underlying database table. */
	public static void dropTable(Database db, boolean ifExists) {
		String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "")
				+ "\"SYS_GFIT_BOX_BEAN\"";
		db.execSQL(sql);
	}

	/** @inheritdoc */
	@Override
	protected final void bindValues(SQLiteStatement stmt, SysGfitBoxBean entity) {
		// Clearing leaves each skipped null String as NULL instead of a value still bound from the
		// previous entity.
		stmt.clearBindings();

		stmt.bindLong(1, entity.getId());

		String typename = entity.getTypename();
		if (typename != null) {
			stmt.bindString(2, typename);
		}
		// typeid and typeint skip the null check because primitives cannot be null; they take
		// positions 3 and 4, after the typename string at 2.
		stmt.bindLong(3, entity.getTypeid());
		stmt.bindLong(4, entity.getTypeint());

		String gift_box_int = entity.getGift_box_int();
		if (gift_box_int != null) {
			stmt.bindString(5, gift_box_int);
		}

		String gift_expiry_date = entity.getGift_expiry_date();
		if (gift_expiry_date != null) {
			stmt.bindString(6, gift_expiry_date);
		}
	}

	/** @inheritdoc */
	@Override
	protected final void bindValues(DatabaseStatement stmt, SysGfitBoxBean entity) {
		// Mirrors the SQLiteStatement overload for greenDAO's DatabaseStatement; keep the two
		// identical.
		stmt.clearBindings();

		stmt.bindLong(1, entity.getId());

		String typename = entity.getTypename();
		if (typename != null) {
			stmt.bindString(2, typename);
		}
		stmt.bindLong(3, entity.getTypeid());
		stmt.bindLong(4, entity.getTypeint());

		String gift_box_int = entity.getGift_box_int();
		if (gift_box_int != null) {
			stmt.bindString(5, gift_box_int);
		}

		String gift_expiry_date = entity.getGift_expiry_date();
		if (gift_expiry_date != null) {
			stmt.bindString(6, gift_expiry_date);
		}
	}

	/**
	 * Lets AbstractDao refresh an existing instance through the three-argument readEntity.
	 */
	@Override
	protected final boolean isEntityUpdateable() {
		return true;
	}

	/** @inheritdoc */
	@Override
	public Void readKey(Cursor cursor, int offset) {
		return null;
	}

	/** @inheritdoc */
	@Override
	public SysGfitBoxBean readEntity(Cursor cursor, int offset) {
		// Ints are read straight with getInt, while Strings go through isNull so SQL NULL maps to
		// Java null. Example: gift_expiry_date, property 5, is read at offset + 5 and was bound at
		// position 6.
		SysGfitBoxBean entity = new SysGfitBoxBean(
				cursor.getInt(offset + 0), // id
				cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // typename
				cursor.getInt(offset + 2), // typeid
				cursor.getInt(offset + 3), // typeint
				cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // gift_box_int
				cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // gift_expiry_date
		);
		return entity;
	}

	/** @inheritdoc */
	@Override
	protected final Void updateKeyAfterInsert(SysGfitBoxBean entity, long rowId) {
		// The entity has no key field to update, so the row id from the insert is discarded.
		return null;
	}

	/** @inheritdoc */
	@Override
	public Void getKey(SysGfitBoxBean entity) {
		return null;
	}

    /**
     * Refreshes an existing instance with the same mapping as the constructor path; column changes
     * must be made in both.
     */
    @Override
    public void readEntity(Cursor cursor, SysGfitBoxBean entity, int offset) {
        entity.setId(cursor.getInt(offset + 0));
        entity.setTypename(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTypeid(cursor.getInt(offset + 2));
        entity.setTypeint(cursor.getInt(offset + 3));
        entity.setGift_box_int(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setGift_expiry_date(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }

    @Override
    public boolean hasKey(SysGfitBoxBean entity) {
        return false;
    }

}
