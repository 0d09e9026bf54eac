/*
 * Maps SweepstakesrulesData objects to rows of the SWEEPSTAKESRULES_DATA SQLite table for
 * greenDAO's AbstractDao. One sequence runs through the Properties ordinals, the column order in
 * createTable, the 1-based bind positions and the cursor offsets, so the column with ordinal n is
 * bound at position n + 1 and read at offset + n. Outgoing values go through bindValues into a
 * prepared statement. Incoming rows go through readEntity, either into a new object or into an
 * existing one. The key type is Void because no column is a primary key, so every key method
 * yields null or false.
 */
package com.elderix.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.elderix.project.model.data.SweepstakesrulesData;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class SweepstakesrulesDataDao extends AbstractDao<SweepstakesrulesData, Void> {

	public static final String TABLENAME = "SWEEPSTAKESRULES_DATA";

	/**
	 * Each Property gives ordinal, Java type, field name, primary-key flag and column name; all
	 * eight have the flag false, which matches the Void key type of this DAO.
	 */
	public static class Properties {
		/**
		 * id is a primitive int, so its column is declared NOT NULL and it is bound without a null
		 * check, unlike the String columns.
		 */
		public final static Property Id = new Property(0, int.class, "id", false,
				"ID");
		public final static Property GroupName = new Property(1, String.class,
				"group_name", false, "GROUP_NAME");
		public final static Property GroupKey = new Property(2, String.class,
				"group_key", false, "GROUP_KEY");
		public final static Property GroupValues = new Property(3, String.class,
				"group_values", false, "GROUP_VALUES");
		public final static Property GroupValuesOne = new Property(4,
				String.class, "group_values_one", false, "GROUP_VALUES_ONE");
		public final static Property GroupValuesTwo = new Property(5,
				String.class, "group_values_two", false, "GROUP_VALUES_TWO");
		public final static Property GroupOrder = new Property(6, String.class,
				"group_order", false, "GROUP_ORDER");
		public final static Property CreateSys = new Property(7, String.class,
				"create_sys", false, "CREATE_SYS");
	};

	public SweepstakesrulesDataDao(DaoConfig config, DaoSession dao) {
		super(config, dao);
	}

	/** Creates the underlying database table. */
	public static void createTable(Database db, boolean ifNotExists) {
		// Passing true turns the CREATE into a no-op when the table already exists, so the call
		// can be repeated without failing.
		String constraint = ifNotExists ? "IF NOT EXISTS " : "";
		db.execSQL("CREATE TABLE " + constraint + "\"SWEEPSTAKESRULES_DATA\" ("
				+ "\"ID\" INTEGER NOT NULL ," + // 0: id
				"\"GROUP_NAME\" TEXT," + // 1: group_name
				"\"GROUP_KEY\" TEXT," + // 2: group_key
				"\"GROUP_VALUES\" TEXT," + // 3: group_values
				"\"GROUP_VALUES_ONE\" TEXT," + // 4: group_values_one
				"\"GROUP_VALUES_TWO\" TEXT," + // 5: group_values_two
				"\"GROUP_ORDER\" TEXT," + // 6: group_order
				"\"CREATE_SYS\" TEXT);"); // 7: create_sys
	}

	/** Drops the underlying database table. */
	public static void dropTable(Database db, boolean ifExists) {
		// With ifExists false, dropping a table that is absent raises an SQL error instead of
		// being ignored.
		String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "")
				+ "\"SWEEPSTAKESRULES_DATA\"";
		db.execSQL(sql);
	}

	/** @inheritdoc */
	@Override
	protected final void bindValues(SQLiteStatement stmt,
			SweepstakesrulesData entity) {
		// Clearing first resets every position to NULL, so a null String field below, which is
		// skipped, is stored as NULL rather than keeping a value left bound from an earlier entity
		// on this reused statement.
		stmt.clearBindings();

		// The int id widens to long and takes position 1, which matches ordinal 0.
		stmt.bindLong(1, entity.getId());

		String group_name = entity.getGroup_name();
		if (group_name != null) {
			stmt.bindString(2, group_name);
		}

		String group_key = entity.getGroup_key();
		if (group_key != null) {
			stmt.bindString(3, group_key);
		}

		String group_values = entity.getGroup_values();
		if (group_values != null) {
			stmt.bindString(4, group_values);
		}

		String group_values_one = entity.getGroup_values_one();
		if (group_values_one != null) {
			stmt.bindString(5, group_values_one);
		}

		String group_values_two = entity.getGroup_values_two();
		if (group_values_two != null) {
			stmt.bindString(6, group_values_two);
		}

		// Example: group_order is property 6, so it is bound at position 7 here and read back from
		// offset + 6 in readEntity.
		String group_order = entity.getGroup_order();
		if (group_order != null) {
			stmt.bindString(7, group_order);
		}

		String create_sys = entity.getCreate_sys();
		if (create_sys != null) {
			stmt.bindString(8, create_sys);
		}
	}

	/** @inheritdoc */
	@Override
	protected final void bindValues(DatabaseStatement stmt, SweepstakesrulesData entity) {
		// Same binding as the SQLiteStatement overload, done through greenDAO's DatabaseStatement;
		// both overloads must change together when a column is added or moved.
		stmt.clearBindings();

		stmt.bindLong(1, entity.getId());

		String group_name = entity.getGroup_name();
		if (group_name != null) {
			stmt.bindString(2, group_name);
		}

		String group_key = entity.getGroup_key();
		if (group_key != null) {
			stmt.bindString(3, group_key);
		}

		String group_values = entity.getGroup_values();
		if (group_values != null) {
			stmt.bindString(4, group_values);
		}

		String group_values_one = entity.getGroup_values_one();
		if (group_values_one != null) {
			stmt.bindString(5, group_values_one);
		}

		String group_values_two = entity.getGroup_values_two();
		if (group_values_two != null) {
			stmt.bindString(6, group_values_two);
		}

		String group_order = entity.getGroup_order();
		if (group_order != null) {
			stmt.bindString(7, group_order);
		}

		String create_sys = entity.getCreate_sys();
		if (create_sys != null) {
			stmt.bindString(8, create_sys);
		}
	}

	/**
	 * Returning true lets AbstractDao refill an existing instance through the three-argument
	 * readEntity.
	 */
	@Override
	protected final boolean isEntityUpdateable() {
		return true;
	}

	/** @inheritdoc */
	@Override
	public Void readKey(Cursor cursor, int offset) {
		// There is no key column to read, so the key is always null.
		return null;
	}

	/** @inheritdoc */
	@Override
	public SweepstakesrulesData readEntity(Cursor cursor, int offset) {
		// offset is where this entity's columns start in the cursor row. Each String column is
		// checked with isNull, so SQL NULL becomes Java null; id is read directly with getInt.
		SweepstakesrulesData entity = new SweepstakesrulesData(
				cursor.getInt(offset + 0), // id
				cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // group_name
				cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // group_key
				cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // group_values
				cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // group_values_one
				cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // group_values_two
				cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // group_order
				cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // create_sys
		);
		return entity;
	}

	/** @inheritdoc */
	@Override
	protected final Void updateKeyAfterInsert(SweepstakesrulesData entity,
			long rowId) {
		// There is no key field to copy the row id into, so the id SQLite assigned is dropped.
		return null;
	}

	/** @inheritdoc */
	@Override
	public Void getKey(SweepstakesrulesData entity) {
		return null;
	}

    /**
     * Fills the given instance in place, using the same column mapping as the constructor path
     * above; the two must stay in step.
     */
    @Override
    public void readEntity(Cursor cursor, SweepstakesrulesData entity, int offset) {
        entity.setId(cursor.getInt(offset + 0));
        entity.setGroup_name(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGroup_key(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setGroup_values(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setGroup_values_one(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setGroup_values_two(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setGroup_order(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCreate_sys(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }

    /**
     * Always false, because the entity has no key field to check.
     */
    @Override
    public boolean hasKey(SweepstakesrulesData entity) {
        return false;
    }

}
