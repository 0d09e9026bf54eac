package com.elderix.project.records;

import com.elderix.libbase.lifecycle2.LifecycleProvider;
import com.elderix.tutuyue.bean.RechargeRecordResponse;

import java.util.List;

/**
 * Recharge record list: the page asks RechargeRecordPresenter for a page, the presenter answers here.
 */
public interface RechargeRecordContract {

    interface RechargeRecordView extends LifecycleProvider {

        void showRecords(List<RechargeRecordResponse> records);

        /**
         * The page came back empty.
         */
        void showEmptyPage();

        void showError(String code, String msg);

        /**
         * The request ended, with or without data.
         */
        void hideLoading();
    }
}
