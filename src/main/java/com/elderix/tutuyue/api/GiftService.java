/*
 * Downloads the system gift list for the current user and stores it in the local gift table. The
 * request runs off the main thread through RxTransformers, and BaseObserver unwraps the response
 * before onSuccess writes it.
 */
package com.elderix.tutuyue.api;

import com.elderix.project.data.cache.DaoManager;
import com.elderix.project.data.cache.UserManager;
import com.elderix.tutuyue.ApiService;
import com.elderix.tutuyue.MyApp;
import com.elderix.tutuyue.NetworkClient;
import com.elderix.tutuyue.base.BaseObserver;
import com.elderix.tutuyue.bean.Gift;
import com.elderix.tutuyue.error.ApiException;
import com.elderix.tutuyue.rx.RxTransformers;
import com.elderix.tutuyue.utils.CommonUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GiftService {
    public static void fetchGifts() {
        loadGifts();
    }

    private static void loadGifts() {
        ApiService apiService = NetworkClient.getApiService();
        Map<String, String> api = new HashMap<>();
        // The map holds only the user id when buildSign2 runs, so the signature covers that one
        // parameter and never itself.
        api.put("userid", UserManager.getInstance().getUserId());
        api.put("sign", CommonUtils.buildSign2(api));
        // Network or server failures are already toasted by BaseObserver, so the empty callbacks
        // below leave the cached gifts untouched.
        apiService.fetchSysGiftList(api)
                .compose(RxTransformers.applySchedulers())
                .subscribe(new BaseObserver<List<Gift>>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(List<Gift> t) {
                        // A null or empty list skips the delete, so a blank response does not wipe
                        // gifts saved earlier; a non-empty list replaces the whole table.
                        if (t != null && t.size() > 0) {
                            DaoManager.getInstance().getDaoSession().getGiftDao().deleteAll();
                            DaoManager.getInstance().getDaoSession().getGiftDao().saveInTx(t);
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onFail(int state, String error) {
                    }

                    @Override
                    protected void onFinish() {
                    }
                });

    }
}
