/*
 * Displays one video item as a banner image with a play button, then plays a local file in a
 * VideoView or hands network videos to playNetVideo. The inherited videoType string picks the
 * state: NET_VIDEO, LOCAL_VIDEO or OVER_VIDEO. updateViewState rebuilds the visible views for that
 * state. play and pauseIfPlaying switch between the banner and the running video, keeping
 * savedPosition so a pause can be resumed. The playRequested flag remembers a play request that
 * came before a local source arrived.
 */
package com.elrador.view;

import android.content.Context;
import android.graphics.PixelFormat;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.VideoView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.elrador.utils.FileUtils;
import com.elderix.tutuyue.R;

public class JVideoView extends BaseVideoView {
  private ImageView playButton;
  private VideoView videoView;
  private ProgressBar progressBar;
  /**
   * Playback offset in milliseconds, with -1 meaning start from the beginning; pausing sets it,
   * while completion and a new source reset it.
   */
  private int savedPosition = -1;
  /**
   * Set by play and cleared by pauseIfPlaying, so setLocalVideoSource starts playback at once if
   * play was asked for before the source arrived.
   */
  private boolean playRequested = false;

  public JVideoView(Context context) {
    super(context);
  }

  public JVideoView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public JVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  protected void initViews(View rootView) {

    playButton = rootView.findViewById(R.id.ivPlayVideo);
    playButton.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        play();
      }
    });

    videoView = rootView.findViewById(R.id.videoView);
    // Places the video surface above the window's other content, using a transparent pixel format.
    videoView.setZOrderOnTop(true);
    videoView.getHolder().setFormat(PixelFormat.TRANSPARENT);

    progressBar = rootView.findViewById(R.id.progressBar);


    videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
      @Override
      public void onPrepared(MediaPlayer mp) {
        // Hides the spinner that play shows when start has not yet begun playback.
        progressBar.setVisibility(INVISIBLE);
      }
    });
    videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
      @Override
      public void onCompletion(MediaPlayer mp) {
        // Reset so the next play starts at the beginning instead of seeking to the old pause
        // point.
        savedPosition = -1;
        showBanner();
        playButton.setVisibility(VISIBLE);
      }
    });
  }

  @Override
  protected int getLayoutId() {
    return R.layout.jvideoview;
  }

  @Override
  protected void onItemClick(View item) {
    // A tap on a playing video only pauses it; the item listener gets the tap only when nothing
    // was playing.
    if (!pauseIfPlaying()) {
      if (onItemClickListener != null) {
        onItemClickListener.onItemClick(item, position);
      }
    }
  }

  @Override
  protected void onItemLongClick(View view) {
    if (onItemLongClickListener != null) {
      onItemLongClickListener.onItemLongClick(view, position);
    }
  }

  @Override
  protected void setLocalVideoSource(String videoPath, String extra) {
    videoType = "LOCAL_VIDEO";
    videoSource = videoPath;
    savedPosition = -1;
    updateViewState();
    if (onLocalVideoListener != null) {
      onLocalVideoListener.onLocalVideo(position, videoPath, extra);
    }
    if (playRequested) {
      play();
    }
  }

  @Override
  protected void onVideoOver(String reasonMsg) {
    videoType = "OVER_VIDEO";
    updateViewState();
  }

  @Override
  protected void hidePlayButton() {
    playButton.setVisibility(INVISIBLE);
  }

  /**
   * 根据状态更改视图状态
   */
  @Override
  protected void updateViewState() {
    // Everything is hidden first, so each branch only has to show the views its state needs.
    bannerImage.setVisibility(INVISIBLE);
    statusView.setVisibility(INVISIBLE);
    progressBar.setVisibility(INVISIBLE);
    playButton.setVisibility(INVISIBLE);
    overView.setVisibility(INVISIBLE);
    if (videoType.equals("NET_VIDEO")) {
      playButton.setVisibility(VISIBLE);
      showBanner();
    } else if (videoType.equals("LOCAL_VIDEO")) {
      // A missing file turns the item into OVER_VIDEO; the recursive call takes the OVER_VIDEO
      // branch and returns, so it recurses only once.
      if (!FileUtils.exists((String) videoSource)) {
        videoType = "OVER_VIDEO";
        updateViewState();
        return;
      }
      playButton.setVisibility(VISIBLE);
      videoView.setVideoPath((String) videoSource);

      showBanner();
    } else if (videoType.equals("OVER_VIDEO")) {
      overView.setVisibility(VISIBLE);
    }
  }

  @Override
  protected void showBanner() {
    // A bannerResId of -1 means no custom image, so the default mipmap is used instead.
    if (banner != null && bannerResId != -1) {
      bannerImage.setVisibility(VISIBLE);
      // The path loaded is empty, so the image shown comes from the placeholder and error
      // drawables, which are both set to the same resource.
      loadImage(context, "",
          bannerImage, bannerResId, bannerResId);
    } else if (banner != null) {
      bannerImage.setVisibility(VISIBLE);
      loadImage(context, "",
          bannerImage, R.mipmap.banner_default, R.mipmap.banner_default);
    }
  }

  public void loadImage(Context context, String s, ImageView imageView, int placeHolder, int error) {
    if (context == null || imageView == null) return;
    RequestOptions options = new RequestOptions()
        .skipMemoryCache(false)
        .centerCrop()
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .error(error)
        .placeholder(placeHolder);
    Glide.with(context).load(s)
        .apply(options).into(imageView);
  }


  /**
   * 开始播放视频
   */
  public void play() {
    playRequested=true;
    // An invisible banner means the video is already running or the item is OVER_VIDEO, so taps
    // are ignored; playRequested is still recorded above.
    if (bannerImage.getVisibility() == INVISIBLE) {
      return;
    }
    if (videoType.equals("LOCAL_VIDEO")) {
      bannerImage.setVisibility(INVISIBLE);
      videoView.setVisibility(VISIBLE);
      // Resumes from the offset saved by pauseIfPlaying.
      if (savedPosition != -1) {
        videoView.seekTo(savedPosition);
      }
      videoView.start();
      // If playback has not begun yet, the spinner stays up until onPrepared hides it.
      if (!videoView.isPlaying()) {
        progressBar.setVisibility(VISIBLE);
      }
      playButton.setVisibility(INVISIBLE);
    } else if (videoType.equals("NET_VIDEO")) {
      playNetVideo();
    }
  }

  /**
   * 若正在播放则暂停本视频，返回是否已暂停
   */
  public boolean pauseIfPlaying() {
    playRequested=false;
    if (videoView.isPlaying()) {
      // The offset is saved before pausing so the next play can seek back to it.
      savedPosition = videoView.getCurrentPosition();
      videoView.pause();
      showBanner();
      videoView.setVisibility(INVISIBLE);
      playButton.setVisibility(VISIBLE);
    } else {
      // Returning false lets onItemClick forward the tap to the item listener.
      return false;
    }
    return true;
  }
}
