/*
 * Opens the SQLite database file through DaoOpenHelper and keeps one shared DaoSession in a static
 * field. init must run before the first getInstance call, because the constructor of the lazily
 * built singleton throws while the session is null, and the holder class then fails to initialize.
 */
package com.elderix.project.data.cache;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.elderix.gen.AppDaoMaster;
import com.elderix.gen.DaoSession;
import com.elderix.tutuyue.dbupgrade.DaoOpenHelper;

public class DaoManager {

    private static DaoSession daoSession;

    /**
     * Calling init again replaces the static session, and the existing singleton returns the new
     * one because getDaoSession reads the field on each call.
     */
    public static void init(Context context) {
        DaoOpenHelper helper = new DaoOpenHelper(context, "senhongscan.db");
        SQLiteDatabase db = helper.getWritableDatabase();
        AppDaoMaster daoMaster = new AppDaoMaster(db);
        daoSession = daoMaster.newSession();
    }

    private DaoManager() {
        if (daoSession == null) {
            throw new RuntimeException("mDaoSession must not be null!!!");
        }
    }

    public static DaoManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    private static class InstanceHolder {
        public static final DaoManager INSTANCE = new DaoManager();
    }
}
