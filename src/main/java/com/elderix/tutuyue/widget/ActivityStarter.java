/*
 * Starts an activity for a result, passing extras when a bundle is given; the requestCode comes
 * back in the caller's onActivityResult.
 */
package com.elderix.tutuyue.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class ActivityStarter {

    /**
     * Starts cls for a result with the extras given.
     */
    public static void startActivity(Activity activity, Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(activity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivityForResult(intent, requestCode);
    }
}
