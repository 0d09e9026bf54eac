package com.elderix.tutuyue.dbupgrade;

import android.content.Context;

import com.elderix.gen.AppDaoMaster;
import com.elderix.gen.MsgBeanDao;
import com.elderix.gen.RecentConnectNewsDao;
import com.elderix.gen.UserDataDao;

import org.greenrobot.greendao.database.Database;

/**
 * Database helper whose upgrade path migrates the message, recent-connection and user-data tables.
 * Table creation and dropping are delegated to AppDaoMaster.
 */
public class DaoOpenHelper extends AppDaoMaster.OpenHelper {


    public DaoOpenHelper(Context context, String name) {
        super(context, name);
    }


    /**
     * The migration runs on every upgrade, whatever the old and new version numbers are.
     */
    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {

        // 迁移列出的表，建表和删表交给回调
        com.github.yuweiguocn.library.greendao.MigrationHelper.migrate(db, new com.github.yuweiguocn.library.greendao.MigrationHelper.ReCreateAllTableListener() {
            @Override
            public void onCreateAllTables(Database db, boolean ifExists) {
                AppDaoMaster.createAllTables(db, ifExists);
            }

            @Override
            public void onDropAllTables(Database db, boolean ifExists) {
                AppDaoMaster.dropAllTables(db, ifExists);
            }
        }, MsgBeanDao.class, RecentConnectNewsDao.class, UserDataDao.class);

    }

}
