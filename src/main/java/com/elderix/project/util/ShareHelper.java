package com.elderix.project.util;

import androidx.fragment.app.u5e31_2;

import com.elderix.project.dialog.ShareDialog;
import com.elderix.project.model.data.ShareInfoData;

public class ShareHelper {

    public static void showShareDialog(u5e31_2 host, ShareInfoData data) {
        ShareDialog.newInstance(data)
                .show(host.gl(), host.getClass().getSimpleName());
    }
}
