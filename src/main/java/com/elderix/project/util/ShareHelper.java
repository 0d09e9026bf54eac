/*
 * Shows a ShareDialog built from the given share data, tagging the fragment with the host
 * activity's simple class name.
 */
package com.elderix.project.util;

import androidx.fragment.app.FragmentActivity;

import com.elderix.project.dialog.ShareDialog;
import com.elderix.project.model.data.ShareInfoData;

public class ShareHelper {

    public static void showShareDialog(FragmentActivity host, ShareInfoData data) {
        ShareDialog.newInstance(data)
                .show(host.getSupportFragmentManager(), host.getClass().getSimpleName());
    }
}
