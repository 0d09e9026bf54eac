/*
 * Inflates each layout file found under src/main/res/layout with a themed context and collects
 * every failure instead of stopping at the first. Before inflating, it walks the layout's compiled
 * XML and tries to load each tag's class without initializing it; a layout naming an unloadable
 * class is reported and not inflated. All failures and the inflated count go into one assertion
 * message. A second test checks that fixed R.id fields keep pinned numeric values.
 */
package com.elderix.tutuyue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.xmlpull.v1.XmlPullParser;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * Inflates every layout of src/main/res/layout under the app theme; every view class a layout names must
 * load.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LayoutsInflateTest {

    /**
     * A tag without a dot is tried under each prefix in this order, and the first class found
     * wins; for example, "Button" resolves to android.widget.Button.
     */
    private static final String[] PREFIXES = {"android.widget.", "android.view.", "android.webkit."};

    @Test
    public void everyLayoutInflates() throws Exception {
        // Theme attributes referenced by the layouts resolve only through AppTheme, so a bare
        // application context could fail inflation.
        Context context = new ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        List<String> failures = new ArrayList<>();
        int inflated = 0;
        // The path is relative to the working directory, and list() returns null when the
        // directory is missing, which the next assertion catches.
        String[] files = new File("src/main/res/layout").list();
        assertTrue("no src/main/res/layout", files != null && files.length > 0);
        for (String file : files) {
            // The name drops ".xml", so "a.xml" maps to R.layout.a; with no matching field,
            // getField throws and the whole test stops instead of recording a failure.
            Field f = R.layout.class.getField(file.substring(0, file.length() - ".xml".length()));
            int id = f.getInt(null);
            Set<String> absent = absentClasses(context, id);
            if (!absent.isEmpty()) {
                failures.add(f.getName() + ": no class " + absent);
                continue;
            }
            try {
                // The FrameLayout parent supplies layout params for the root, and attachToRoot
                // false makes inflate return the layout's own root.
                View root = inflater.inflate(id, new FrameLayout(context), false);
                if (root == null) {
                    failures.add(f.getName() + ": null root");
                }
                inflated++;
            } catch (RuntimeException e) {
                failures.add(f.getName() + ": " + e);
            }
        }
        String message = "failed: " + failures + "\ninflated " + inflated;
        assertTrue(message, failures.isEmpty());
        // This fails the test when no layout was inflated at all.
        assertTrue(message, inflated > 0);
    }

    /** The ids written as numbers in @OnClick (res/values/public.xml pins them). */
    @Test
    public void numberedIdsKeepTheirValues() {
        int[][] pairs = {
                {R.id.edit_price, 2131296572}, {R.id.iv_skill_cover, 2131297035}, {R.id.ll_voice, 2131297301},
                {R.id.iv_cover, 2131296892}, {R.id.lin_voice, 2131297187}, {R.id.ll_sign, 2131297279},
                {R.id.ll_voice_sign, 2131297302}, {R.id.tv_day, 2131297938}, {R.id.tv_month, 2131298081},
                {R.id.tv_sound_price, 2131298236}, {R.id.tv_week, 2131298331}, {R.id.iv_tip, 2131297064},
                {R.id.ll_fee, 2131297232}, {R.id.tv_task_dot, 2131298257}};
        for (int[] p : pairs) {
            // The pinned number is the expected value and the generated id is the actual one.
            assertEquals(p[1], p[0]);
        }
    }

    /** The view classes a layout names that cannot be loaded. */
    private static Set<String> absentClasses(Context context, int id) throws Exception {
        Set<String> absent = new TreeSet<>();
        XmlResourceParser parser = context.getResources().getLayout(id);
        try {
            for (int e = parser.getEventType(); e != XmlPullParser.END_DOCUMENT; e = parser.next()) {
                if (e != XmlPullParser.START_TAG) {
                    continue;
                }
                String tag = parser.getName();
                // These tags are inflater directives rather than view class names, so class
                // loading is not attempted for them.
                if (tag.equals("view") || tag.equals("include") || tag.equals("merge") || tag.equals("fragment")) {
                    continue;
                }
                if (load(tag) == null) {
                    // A bare tag is reported under android.widget even though every prefix was
                    // tried.
                    absent.add(tag.contains(".") ? tag : "android.widget." + tag);
                }
            }
        } finally {
            // Closing in finally releases the parser even when loading throws.
            parser.close();
        }
        return absent;
    }

    private static Class<?> load(String tag) {
        List<String> names = new ArrayList<>();
        if (tag.contains(".")) {
            names.add(tag);
        } else {
            for (String p : PREFIXES) {
                names.add(p + tag);
            }
        }
        for (String n : names) {
            try {
                // Passing false skips static initializers, and catching LinkageError covers
                // classes whose dependencies cannot be resolved.
                return Class.forName(n, false, LayoutsInflateTest.class.getClassLoader());
            } catch (ClassNotFoundException | LinkageError e) {
                // next
            }
        }
        return null;
    }
}
