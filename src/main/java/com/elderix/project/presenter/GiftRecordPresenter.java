/*
 * Presenter for the gift record list. loadGiftRecords asks GifeRecordModel for one page of the
 * given type, and each outcome of the ResultCallback goes to one GiftRecordView method. The page
 * itself therefore holds no request logic.
 */
package com.elderix.project.presenter;

import com.elderix.libbase.base.BasePresenter;
import com.elderix.project.loadmore.callback.ResultCallback;
import com.elderix.project.model.GifeRecordModel;
import com.elderix.project.model.data.GiftRecordData;
import com.elderix.project.records.GiftRecordContract;

import java.util.List;

public class GiftRecordPresenter extends BasePresenter<GiftRecordContract.GiftRecordView> {

    public GiftRecordPresenter(GiftRecordContract.GiftRecordView view) {
        super(view);
    }

    /**
     * Loads one page of the gift records of the given type, bound to the page's lifecycle.
     */
    public void loadGiftRecords(int pageNum, int type) {
        // The model takes the type before the page number, which is the reverse of this method's
        // parameter order.
        GifeRecordModel.getData(type, pageNum, mView.bindUntilDestroy(), new ResultCallback<List<GiftRecordData>>() {
            @Override
            public void onResult(List<GiftRecordData> data) {
                mView.showGifts(data);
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
                // The three branches above leave the loading state alone; only this end-of-request
                // callback clears it.
                mView.hideLoading();
            }
        });
    }
}
