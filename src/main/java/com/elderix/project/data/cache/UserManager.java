/*
 * Reads the current user's id from shared preferences and the user record from the database, and
 * unique() expects that table to hold a single row.
 */
package com.elderix.project.data.cache;

import com.elderix.tutuyue.bean.UserData;
import com.elderix.tutuyue.utils.SharedPrefsUtils;

public class UserManager {

    private UserManager() {

    }

    public static UserManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public String getUserId() {
        // An empty string comes back when no id is stored.
        return SharedPrefsUtils.getString("user_ID", "");
    }

    public UserData getUserData() {
        return DaoManager.getInstance().getDaoSession().getUserDataDao().queryBuilder().unique();
    }

    public void setUserData(UserData data) {
        DaoManager.getInstance().getDaoSession().getUserDataDao().update(data);
    }


    /**
     * Any failure, such as a missing user record or a null getSound_audi value, yields false, and
     * only the exact string "2" gives true.
     */
    public boolean isSoundAudio() {
        boolean result = false;
        try {
            result = getUserData().getSound_audi().equals("2");
        } catch (Exception e) {
        }
        return result;
    }


    private static class InstanceHolder {
        private final static UserManager INSTANCE = new UserManager();
    }
}
