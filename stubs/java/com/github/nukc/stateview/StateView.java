// Stand-in for StateView (com.github.nukc.stateview): an overlay on a container that shows loading, empty or retry.
package com.github.nukc.stateview;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

public class StateView extends FrameLayout {
    private final View loadingView;
    private final View emptyView;
    private final View retryView;
    private OnRetryClickListener onRetryClickListener;

    public StateView(Context context) {
        super(context);
        setClickable(true);
        loadingView = new ProgressBar(context);
        emptyView = new View(context);
        ImageView retry = new ImageView(context);
        retry.setImageResource(android.R.drawable.ic_popup_sync);
        retry.setOnClickListener(v -> {
            if (onRetryClickListener != null) {
                showLoading();
                onRetryClickListener.onRetryClick();
            }
        });
        retryView = retry;
        for (View view : new View[]{loadingView, emptyView, retryView}) {
            addView(view, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        setVisibility(GONE);
    }

    public static StateView inject(ViewGroup parent) {
        StateView stateView = new StateView(parent.getContext());
        // The overlay is added straight into the parent at MATCH_PARENT. The library first wraps
        // LinearLayout, ScrollView and similar parents in a FrameLayout, which this stub does not
        // do.
        parent.addView(stateView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return stateView;
    }

    public static StateView inject(View view) {
        return inject(view instanceof ViewGroup ? (ViewGroup) view : (ViewGroup) view.getParent());
    }

    public void setOnRetryClickListener(OnRetryClickListener listener) {
        this.onRetryClickListener = listener;
    }

    public void showContent() {
        setVisibility(GONE);
    }

    public void showLoading() {
        show(loadingView);
    }

    public void showEmpty() {
        show(emptyView);
    }

    public void showRetry() {
        show(retryView);
    }

    private void show(View view) {
        loadingView.setVisibility(view == loadingView ? VISIBLE : GONE);
        emptyView.setVisibility(view == emptyView ? VISIBLE : GONE);
        retryView.setVisibility(view == retryView ? VISIBLE : GONE);
        setVisibility(VISIBLE);
        bringToFront();
    }

    public interface OnRetryClickListener {
        void onRetryClick();
    }
}
