// Stand-in for NetEase NIM SDK: com.netease.nimlib.sdk.util.NIMUtil.
package com.netease.nimlib.sdk.util;

import android.app.Application;
import android.content.Context;

public class NIMUtil {
    public static boolean isMainProcess(Context context) {
        String process = Application.getProcessName();
        return process == null || process.equals(context.getPackageName());
    }
}
