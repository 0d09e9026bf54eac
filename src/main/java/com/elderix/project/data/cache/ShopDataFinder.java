/*
 * Looks up shop items by id in the local database. Each lookup loads every row of one table and
 * scans it linearly, returning the first match, or null when nothing matches.
 */
package com.elderix.project.data.cache;

import com.elderix.project.model.data.McvIconData;
import com.elderix.tutuyue.bean.Gift;
import com.elderix.tutuyue.bean.ShopUserFrameResponse;
import com.elderix.tutuyue.bean.ShopUserResponse;

import java.util.List;

public class ShopDataFinder {


    /**
     * Gift values are nested inside each gift, and the numeric id is turned into a string before
     * comparing, so for id 12 goodId must be exactly "12".
     */
    public static Gift.GiftValueBean findGiftValue(String goodId) {
        List<Gift> gifts = DaoManager.getInstance().getDaoSession().getGiftDao().loadAll();

        for (Gift gift : gifts) {
            for (Gift.GiftValueBean giftValue : gift.getGift_value()) {
                // A null goodId throws NullPointerException here instead of returning null.
                if (goodId.equals(giftValue.getId() + "")) {
                    return giftValue;
                }
            }
        }
        return null;
    }


    public static ShopUserResponse findShopUser(String goodId) {
        List<ShopUserResponse> mounts = DaoManager.getInstance().getDaoSession().getShopUserResponseDao().loadAll();

        for (ShopUserResponse mount : mounts) {
            if (goodId.equals(mount.getId())) {
                return mount;
            }
        }
        return null;
    }

    public static ShopUserFrameResponse findShopUserFrame(String goodId) {
        List<ShopUserFrameResponse> frames = DaoManager.getInstance().getDaoSession().getShopUserFrameResponseDao().loadAll();

        for (ShopUserFrameResponse frame : frames) {
            if (goodId.equals(frame.getId())) {
                return frame;
            }
        }
        return null;
    }


    public static McvIconData findMcvIcon(String id) {
        List<McvIconData> icons = DaoManager.getInstance().getDaoSession().getMcvIconDataDao().loadAll();

        for (McvIconData icon : icons) {
            // The comparison is called on the stored id, so a null argument matches nothing, but a
            // row with a null id throws.
            if (icon.getId().equals(id)) {
                return icon;
            }
        }
        return null;
    }

}
