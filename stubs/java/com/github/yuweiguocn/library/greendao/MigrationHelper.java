// Stand-in for GreenDaoUpgradeHelper's MigrationHelper: keeps the rows of the given DAOs' tables across a schema upgrade.
package com.github.yuweiguocn.library.greendao;

import android.database.Cursor;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.List;

public final class MigrationHelper {
    private static final String TEMP_SUFFIX = "_MIGRATION_TEMP";

    private MigrationHelper() {
    }

    /**
     * Copies each table to a temporary table, lets the listener drop and recreate all tables,
     * then restores the columns the old and new tables have in common and drops the copies.
     */
    @SafeVarargs
    public static void migrate(Database database, ReCreateAllTableListener listener, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        List<String> tables = new ArrayList<>();
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            tables.add(new DaoConfig(database, daoClass).tablename);
        }
        for (String table : tables) {
            if (exists(database, "sqlite_master", table)) {
                database.execSQL("DROP TABLE IF EXISTS " + quote(table + TEMP_SUFFIX));
                database.execSQL("CREATE TEMPORARY TABLE " + quote(table + TEMP_SUFFIX) + " AS SELECT * FROM " + quote(table));
            }
        }
        listener.onDropAllTables(database, true);
        listener.onCreateAllTables(database, false);
        for (String table : tables) {
            String temp = table + TEMP_SUFFIX;
            if (!exists(database, "sqlite_temp_master", temp)) {
                continue;
            }
            List<String> common = columns(database, table);
            common.retainAll(columns(database, temp));
            if (!common.isEmpty()) {
                StringBuilder cols = new StringBuilder();
                for (String column : common) {
                    cols.append(cols.length() == 0 ? "" : ",").append(quote(column));
                }
                database.execSQL("INSERT INTO " + quote(table) + " (" + cols + ") SELECT " + cols + " FROM " + quote(temp));
            }
            database.execSQL("DROP TABLE " + quote(temp));
        }
    }

    private static boolean exists(Database database, String master, String table) {
        Cursor cursor = database.rawQuery("SELECT COUNT(*) FROM " + master + " WHERE type = 'table' AND name = ?", new String[]{table});
        try {
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        } finally {
            cursor.close();
        }
    }

    private static List<String> columns(Database database, String table) {
        List<String> columns = new ArrayList<>();
        Cursor cursor = database.rawQuery("PRAGMA table_info(" + quote(table) + ")", null);
        try {
            int name = cursor.getColumnIndex("name");
            while (cursor.moveToNext()) {
                columns.add(cursor.getString(name));
            }
        } finally {
            cursor.close();
        }
        return columns;
    }

    private static String quote(String name) {
        return "\"" + name.replace("\"", "\"\"") + "\"";
    }

    public interface ReCreateAllTableListener {
        void onCreateAllTables(Database db, boolean ifNotExists);

        void onDropAllTables(Database db, boolean ifExists);
    }
}
