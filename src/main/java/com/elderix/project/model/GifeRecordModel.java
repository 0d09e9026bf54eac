/*
 * Requests one page of the current user's gift records of a given type, signs the query, and hands
 * the request to HttpClient, which delivers the list to the caller's ResultCallback.
 */
package com.elderix.project.model;

import com.elderix.libbase.http.HttpClient;
import com.elderix.project.loadmore.callback.ResultCallback;
import com.elderix.project.model.data.GiftRecordData;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.SharedPrefsUtils;
import com.trello.rxlifecycle2.LifecycleTransformer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 礼物model
 */

public class GifeRecordModel {

    public static void getData(int typeid,int pageNum, LifecycleTransformer lifecycle, ResultCallback<List<GiftRecordData>> resultCallback){
        Map<String, String> params = new HashMap<>();
        params.put("userid", SharedPrefsUtils.getString("user_ID",""));
        params.put("typeid",String.valueOf(typeid));
        params.put("pageNum",String.valueOf(pageNum));
        // The page size is fixed at 20, and callers can change only pageNum.
        params.put("numPerPage",String.valueOf(20));
        // This must stay the last put, because a key added after this line would not be in the map
        // that buildSign2 receives.
        params.put("sign", CommonUtils.buildSign2(params));
        // The caller's RxLifecycle transformer is passed to the request before call(), so the
        // request runs under the lifecycle the caller chose.
        HttpClient.getRepository("Api/GetUserGiftList.aspx").params(params).bindLifecycle(lifecycle).call(resultCallback);
    }
}
