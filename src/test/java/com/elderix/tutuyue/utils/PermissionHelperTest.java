/*
 * Drives PermissionHelper.requestPermissions through RxPermissions on a plain FragmentActivity and
 * records which listener callback fires. Granted permissions are set on the application shadow
 * beforehand. answer() plays Android's reply to the pending request. Whether the package manager
 * shadow says to show a rationale decides between a denied report and a never-ask-again report.
 * Each test compares the full list of recorded calls, so it also checks that no further callback
 * fired.
 */
package com.elderix.tutuyue.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;

import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

/** Asking for runtime permissions: already granted, refused for now, refused for good. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // MyApp is not in the compiled set yet
public class PermissionHelperTest {
    private static final String CAMERA = Manifest.permission.CAMERA;
    private static final String AUDIO = Manifest.permission.RECORD_AUDIO;

    private FragmentActivity activity;
    /**
     * Each listener callback appends one entry, so calls.toString() reads like "[denied
     * [android.permission.RECORD_AUDIO]]" and the tests compare that whole string.
     */
    private final List<String> calls = new ArrayList<>();
    private final PermissionHelper.PermissionListener listener = new PermissionHelper.PermissionListener() {
        @Override public void onGranted() { calls.add("granted"); }
        @Override public void onDenied(List<String> permission) { calls.add("denied " + permission); }
        @Override public void onNeverAskAgain(List<String> permission) { calls.add("never " + permission); }
    };

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so a permission request can
        // be made from it.
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    private void request(String... permissions) {
        PermissionHelper.requestPermissions(listener, new RxPermissions(activity), PermissionHelper.createErrorHandler(activity), permissions);
    }

    /** Android answers the pending request; the only granted name is the one given. */
    private void answer(String granted) {
        // Reads the request the helper made. Passing null grants nothing, because equals(null) is
        // false for every name.
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        int[] results = new int[asked.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            results[i] = asked.requestedPermissions[i].equals(granted) ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        // Delivering the result to the activity is what lets the helper's pending request complete
        // and call the listener.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
    }

    @Test
    public void grantedPermissionsReportGrantedWithoutAsking() {
        // Both permissions are already held, so onGranted fires at once and no system request is
        // ever recorded.
        shadowOf((Application) activity.getApplicationContext()).grantPermissions(CAMERA, AUDIO);
        request(CAMERA, AUDIO);
        assertEquals("[granted]", calls.toString());
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void refusalWithoutRationaleIsNeverAskAgain() {
        shadowOf((Application) activity.getApplicationContext()).grantPermissions(CAMERA);
        // Only AUDIO is still missing; no callback fires until Android answers.
        request(CAMERA, AUDIO);
        assertEquals(0, calls.size());
        // AUDIO is refused without a rationale flag, which the helper reports as never-ask-again.
        answer(null);
        assertEquals("[never [" + AUDIO + "]]", calls.toString());
    }

    @Test
    public void onlyTheFirstRefusalIsReported() {
        // Both permissions are refused. CAMERA, asked first, has no rationale and is reported as
        // never-ask-again. The AUDIO refusal, which would count as denied, produces no second
        // entry.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(AUDIO, true);
        request(CAMERA, AUDIO);
        answer(null);
        assertEquals("[never [" + CAMERA + "]]", calls.toString());
    }

    @Test
    public void refusalWithRationaleIsDenied() {
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(AUDIO, true);
        request(AUDIO, CAMERA);
        // CAMERA is granted and AUDIO is refused while its rationale flag is set, so the result is
        // onDenied with AUDIO alone.
        answer(CAMERA);
        assertEquals("[denied [" + AUDIO + "]]", calls.toString());
    }
}
