/*
 * Looks up a gift value entry by id, scanning every gift group loaded from the local database on
 * each call.
 */
package com.elderix.project.util;

import com.elderix.project.data.cache.DaoManager;
import com.elderix.tutuyue.bean.Gift;

import java.util.List;

public class GiftFinder {

    public static Gift.GiftValueBean findGiftValue(String giftId) {
        List<Gift> giftList = DaoManager.getInstance().getDaoSession().getGiftDao().loadAll();
        for (Gift group : giftList) {
            for (Gift.GiftValueBean giftValue : group.getGift_value()) {
                // Ids are compared as text; a null giftId never matches, so the result is null.
                String currentId = "" + giftValue.getId();
                if (currentId.equals(giftId)) {
                    return giftValue;
                }
            }
        }
        return null;
    }
}
