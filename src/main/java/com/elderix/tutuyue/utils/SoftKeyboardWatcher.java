/*
 * Detects the soft keyboard appearing and disappearing by watching the visible height of an
 * activity's decor view on every global layout pass. attach builds a watcher and then sets its
 * listener. The layout callback compares each new visible height with lastVisibleHeight and
 * reports drops or gains above 200 px as the keyboard being shown or hidden.
 */
package com.elderix.tutuyue.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

public class SoftKeyboardWatcher
{
    /**
     * Both callbacks receive the change in visible height in pixels.
     */
    public static interface KeyboardListener
    {
        void onKeyboardShown(int height);

        void onKeyboardHidden(int height);
    }

    private View decorView;

    private KeyboardListener listener;

    public SoftKeyboardWatcher(Activity activity)
    {
        Window window = activity.getWindow();
        decorView = window.getDecorView();
        ViewTreeObserver vto = decorView.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
        {
            @Override
            public void onGlobalLayout()
            {
                Rect rect = new Rect();
                // The visible display frame shrinks when a keyboard covers the window, so its
                // height tracks keyboard state.
                decorView.getWindowVisibleDisplayFrame(rect);
                int visibleHeight = rect.height();
                System.out.println("" + visibleHeight);
                // The first layout only records a baseline and reports nothing.
                if (lastVisibleHeight == 0)
                {
                    lastVisibleHeight = visibleHeight;
                    return;
                }
                if (lastVisibleHeight == visibleHeight)
                {
                    return;
                }
                // Changes of 200 px or less, e.g. 40 px, are ignored and leave the baseline
                // unchanged. A drop from 1800 to 1000 reports onKeyboardShown(800).
                if (lastVisibleHeight - visibleHeight > 200)
                {
                    if (listener != null)
                    {
                        listener.onKeyboardShown(lastVisibleHeight - visibleHeight);
                    }
                    lastVisibleHeight = visibleHeight;
                    return;
                }
                if (visibleHeight - lastVisibleHeight > 200)
                {
                    if (listener != null)
                    {
                        listener.onKeyboardHidden(visibleHeight - lastVisibleHeight);
                    }
                    lastVisibleHeight = visibleHeight;
                    return;
                }
            }
        });
    }

    private void setListener(KeyboardListener listener)
    {
        this.listener = listener;
    }

    /**
     * Visible height at the last reported change; 0 until the first layout.
     */
    int lastVisibleHeight;

    public static void attach(Activity activity, KeyboardListener listener)
    {

        // The watcher is held by the layout listener registered in its constructor, so it needs no
        // other reference.
        new SoftKeyboardWatcher(activity).setListener(listener);
    }
}
