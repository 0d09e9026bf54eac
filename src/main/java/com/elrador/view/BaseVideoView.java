/*
 * The constructor inflates the layout a subclass names and lays three full-size views over it,
 * each above the one before: the cover image, then the status view, then the "over" view. It then
 * lets the subclass bind its views, and sends clicks and long clicks to subclass hooks.
 * playNetVideo downloads on a background thread and posts the outcome to the main thread:
 * setLocalVideoSource when the file is ready, or onVideoOver when any step fails.
 */
package com.elrador.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Video cell of a list: the subclass's layout, with a cover picture (banner), a status view and an
 * "over" view laid on top. A net video is downloaded to the cache before it plays as a local one.
 */
public abstract class BaseVideoView extends FrameLayout {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int position);
    }

    public interface OnLocalVideoListener {
        void onLocalVideo(int position, String videoPath, String extra);
    }

    protected Context context;
    protected int position;
    protected String videoType = "";
    protected Object videoSource;
    protected Object banner;
    protected int bannerResId = -1;
    protected ImageView bannerImage;
    protected View statusView;
    protected View overView;
    protected OnItemClickListener onItemClickListener;
    protected OnItemLongClickListener onItemLongClickListener;
    protected OnLocalVideoListener onLocalVideoListener;

    public BaseVideoView(Context context) {
        this(context, null);
    }

    public BaseVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // getLayoutId runs inside this constructor, before the subclass's own field initializers,
        // so it must not depend on them.
        View root = LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        bannerImage = new ImageView(context);
        bannerImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        statusView = new View(context);
        overView = new View(context);
        addView(bannerImage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(statusView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(overView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Runs after the overlay views are added, so the subclass can already use bannerImage,
        // statusView and overView.
        initViews(root);
        setOnClickListener(this::onItemClick);
        setOnLongClickListener(v -> {
            onItemLongClick(v);
            // Returning true consumes the long press, so no click follows it.
            return true;
        });
    }

    protected abstract int getLayoutId();

    protected abstract void initViews(View rootView);

    protected abstract void onItemClick(View item);

    protected abstract void onItemLongClick(View view);

    protected abstract void setLocalVideoSource(String videoPath, String extra);

    protected abstract void onVideoOver(String reasonMsg);

    protected abstract void hidePlayButton();

    protected abstract void updateViewState();

    protected abstract void showBanner();

    /**
     * Downloads the net video (videoSource is its url) into the cache, then plays it as a local
     * video; a failed download ends it as an "over" video.
     */
    protected void playNetVideo() {
        // String.valueOf turns a null source into "null", which fails as a URL and ends in
        // onVideoOver.
        final String url = String.valueOf(videoSource);
        // The cache name is built from the url's hash, so the same url finds the same file and a
        // later play skips the download.
        final File target = new File(context.getCacheDir(), "video_" + Integer.toHexString(url.hashCode()) + ".mp4");
        final Handler main = new Handler(Looper.getMainLooper());
        // Runs on the caller's thread, before the download starts.
        hidePlayButton();
        new Thread(() -> {
            try {
                if (!target.exists()) {
                    // Bytes go to a ".part" file first and are renamed only when complete, so a
                    // broken download never leaves a target that would later pass as finished.
                    File part = new File(target.getPath() + ".part");
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                        }
                    } finally {
                        connection.disconnect();
                    }
                    if (!part.renameTo(target)) {
                        throw new IOException("cannot move " + part.getPath());
                    }
                }
                // Posted to the main looper so the subclass hooks run on the UI thread; the url is
                // passed on as the extra.
                main.post(() -> setLocalVideoSource(target.getPath(), url));
            } catch (Exception e) {
                target.delete();
                // A null exception message becomes the text "null".
                main.post(() -> onVideoOver(String.valueOf(e.getMessage())));
            }
        }).start();
    }
}
