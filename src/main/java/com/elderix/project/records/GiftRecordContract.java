package com.elderix.project.records;

import com.elderix.libbase.lifecycle2.LifecycleProvider;
import com.elderix.project.model.data.GiftRecordData;

import java.util.List;

/**
 * Gift record list: the page asks GiftRecordPresenter for a page, the presenter answers here.
 */
public interface GiftRecordContract {

    interface GiftRecordView extends LifecycleProvider {

        void showGifts(List<GiftRecordData> records);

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
