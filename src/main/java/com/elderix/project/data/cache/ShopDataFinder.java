package com.elderix.project.data.cache;

import com.elderix.project.model.data.McvIconData;
import com.elderix.tutuyue.bean.Gift;
import com.elderix.tutuyue.bean.ShopUserFrameResponse;
import com.elderix.tutuyue.bean.ShopUserResponse;

import java.util.List;

/**
 * Each lookup reads the whole table from the database on every call and returns the first match,
 * or null when there is none.
 */
public class ShopDataFinder {


    /**
     * Searches the values nested in every Gift; the numeric id becomes a string through + "", so
     * goodId must use the same decimal form.
     */
    public static Gift.GiftValueBean findGiftValue(String goodId) {
        List<Gift> gifts = DaoManager.getInstance().getDaoSession().getGiftDao().loadAll();

        for (Gift gift : gifts) {
            for (Gift.GiftValueBean gv1 : gift.getGift_value()) {
                if (goodId.equals(gv1.getId() + "")) {
                    return gv1;
                }
            }
        }
        return null;
    }


    public static ShopUserResponse findShopUser(String goodId) {
        List<ShopUserResponse> gifts = DaoManager.getInstance().getDaoSession().getShopUserResponseDao().loadAll();

        for (ShopUserResponse gift : gifts) {
            if (goodId.equals(gift.getId())) {
                return gift;
            }
        }
        return null;
    }

    public static ShopUserFrameResponse findShopUserFrame(String goodId) {
        List<ShopUserFrameResponse> gifts = DaoManager.getInstance().getDaoSession().getShopUserFrameResponseDao().loadAll();

        for (ShopUserFrameResponse gift : gifts) {
            if (goodId.equals(gift.getId())) {
                return gift;
            }
        }
        return null;
    }


    /**
     * Here the stored id is the receiver of equals, so a null id argument yields null.
     */
    public static McvIconData findMcvIcon(String id) {
        List<McvIconData> gifts = DaoManager.getInstance().getDaoSession().getMcvIconDataDao().loadAll();

        for (McvIconData gift : gifts) {
            if (gift.getId().equals(id)) {
                return gift;
            }
        }
        return null;
    }

}
