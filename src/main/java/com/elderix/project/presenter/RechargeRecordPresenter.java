/*
 * Presenter for the recharge record list. loadRechargeRecords asks RechargeRecordModel for one
 * page, and each ResultCallback outcome is routed to the matching RechargeRecordView method, so
 * the page does not handle the request itself.
 */
package com.elderix.project.presenter;

import com.elderix.libbase.base.BasePresenter;
import com.elderix.project.loadmore.callback.ResultCallback;
import com.elderix.project.model.RechargeRecordModel;
import com.elderix.project.records.RechargeRecordContract;
import com.elderix.tutuyue.bean.RechargeRecordResponse;

import java.util.List;

public class RechargeRecordPresenter extends BasePresenter<RechargeRecordContract.RechargeRecordView> {

    public RechargeRecordPresenter(RechargeRecordContract.RechargeRecordView view) {
        super(view);
    }

    /**
     * Loads one page of the user's recharges, bound to the page's lifecycle.
     */
    public void loadRechargeRecords(int page) {
        // Only the page number goes to the model, with no type filter, unlike the gift records.
        RechargeRecordModel.getRechargeData(page, mView.bindUntilDestroy(), new ResultCallback<List<RechargeRecordResponse>>() {
            @Override
            public void onResult(List<RechargeRecordResponse> data) {
                mView.showRecords(data);
            }

            @Override
            public void onEmpty() {
                mView.showEmptyPage();
            }

            @Override
            public void onFail(String code, String msg) {
                mView.showError(code, msg);
            }

            @Override
            public void onComplete() {
                // The loading indicator is not cleared in onResult, onEmpty or onFail; this final
                // callback covers all three.
                mView.hideLoading();
            }
        });
    }
}
