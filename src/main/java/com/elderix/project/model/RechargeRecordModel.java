/*
 * Fetches one page of the current user's recharge records, signing the query like the gift request
 * and returning the list through ResultCallback.
 */
package com.elderix.project.model;

import com.elderix.libbase.http.HttpClient;
import com.elderix.project.loadmore.callback.ResultCallback;
import com.elderix.tutuyue.bean.RechargeRecordResponse;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.SharedPrefsUtils;
import com.trello.rxlifecycle2.LifecycleTransformer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RechargeRecordModel {

    public static void getRechargeData(int page, LifecycleTransformer lifecycle, ResultCallback<List<RechargeRecordResponse>> resultCallback) {
        Map<String, String> params = new HashMap<>();
        params.put("userid", SharedPrefsUtils.getString("user_ID", ""));
        // This endpoint takes the page under the key pageid and sends no page size.
        params.put("pageid", String.valueOf(page));
        // Called after userid and pageid are in the map, so both are in what buildSign2 receives.
        params.put("sign", CommonUtils.buildSign2(params));
        // A full address with host and port is passed here, where the gift request passes only a
        // path.
        HttpClient.getRepository("http://api.example:8001/Api/rushmoney.aspx").params(params).bindLifecycle(lifecycle).call(resultCallback);
    }

}
