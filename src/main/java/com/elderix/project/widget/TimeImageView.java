/*
 * Counts elapsed time with a CountDownTimer and shows it next to a mic image. The type field
 * chooses the display: type 1 writes mm:ss through updateTime, and any other value writes whole
 * seconds such as "3S" and runs the mic image's animation if its drawable is an AnimationDrawable.
 * When the timer runs out, onFinish calls the timeout listener. stop cancels the timer and the
 * animation and resets the text. getTime returns the elapsed milliseconds from the last tick.
 */
package com.elderix.project.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.elderix.tutuyue.R;

public class TimeImageView  extends androidx.appcompat.widget.LinearLayoutCompat {
    private AnimationDrawable animation;
    private AppCompatImageView micImage;
    private AppCompatTextView timeText;
    private CountDownTimer countDownTimer;
    /**
     * Set on each tick; stop does not reset it, so getTime still returns the last value after
     * stopping.
     */
    private long elapsedMillis;
    /**
     * One buffer reused by updateTime, which empties it before each format.
     */
    private StringBuilder timeBuilder;
    /**
     * Defaults to -1, which takes the seconds-with-animation branch until setType changes it.
     */
    private int type = -1;
    public TimeImageView(Context context) {
        super(context);
        initView(context);
    }

    public TimeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TimeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.time_image_layout, this, true);
        micImage = inflate.findViewById(R.id.iv_mic);
        timeText = inflate.findViewById(R.id.tv_time);
        timeBuilder = new StringBuilder();
    }

    public void setImage(int resId) {
        micImage.setImageResource(resId);
    }

    public void startCountDown(long totalMillis, long countDownIntervalMillis) {
        // A zero or negative argument replaces both values with 15 s total and 1 s ticks.
        if (totalMillis <= 0 || countDownIntervalMillis <= 0) {
            totalMillis = 15*1000;
            countDownIntervalMillis = 1000;
        }
        final long totalTime = totalMillis;
        // Only the first call builds the timer; later calls restart that same timer with its first
        // total and interval, and their arguments are ignored.
        if (countDownTimer == null) {
            countDownTimer = new CountDownTimer(totalTime, countDownIntervalMillis) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // 更新已用时间的显示
                    elapsedMillis = totalTime - millisUntilFinished;
                    if (type == 1) {
                        int second = (int) (elapsedMillis / 1000);
                        updateTime(second);
                    }else{
                        try {
                            // Read again on each tick. A drawable that is not an AnimationDrawable
                            // throws here and leaves animation null, so nothing is started.
                            animation = (AnimationDrawable) micImage.getDrawable();
                        } catch (Exception e) {
                            animation = null;
                        }
                        if (animation != null) {
                            animation.start();
                        }
                        int second = (int) (elapsedMillis / 1000);
                        // Integer division floors, so 2999 ms shows as 2S.
                        timeText.setText(String.valueOf(second+"S"));
                    }
                }

                @Override
                public void onFinish() {
                    // 倒计时结束的逻辑
                    if (timeoutListener != null) {
                        // Fires once, when the full total has run out; cancel through stop
                        // prevents it.
                        timeoutListener.onTimeout();
                    }
                }
            };
        }
        countDownTimer.start();
    }
    private void updateTime(int time) {
        if (timeBuilder != null && timeBuilder.length() > 0) {
            timeBuilder.delete(0, timeBuilder.length());
        }
        String content = "";
        if (time < 10) {
            // Example: 7 seconds gives 00:07.
            content = timeBuilder.append("00:0").append(time).toString();
            timeText.setText(content);
        }else if(time >= 10 && time < 60){
            // Example: 42 seconds gives 00:42.
            content = timeBuilder.append("00:").append(time).toString();
            timeText.setText(content);
        }else if(time >= 60 && time < 10*60){
            int min = time/60;
            // Remaining seconds after whole minutes, e.g. 75 gives 1 minute and 15 seconds, shown
            // as 01:15.
            int s = time - min * 60;
            if (s < 10) {
                content = timeBuilder.append("0").append(min).append(":0").append(s).toString();
            }else{
                content = timeBuilder.append("0").append(min).append(":").append(s).toString();
            }
            timeText.setText(content);
        }else if(time >= 10*60){
            // Ten minutes or more drops the leading zero, e.g. 605 seconds gives 10:05.
            int min = time/60;
            int s = time - min * 60;
            if (s < 10) {
                content = timeBuilder.append(min).append(":0").append(s).toString();
            }else{
                content = timeBuilder.append(min).append(":").append(s).toString();
            }
            timeText.setText(content);
        }
    }
    private TimeImageView.OnTimeoutListener timeoutListener;
    public void setOnTimeoutListener(TimeImageView.OnTimeoutListener listener) {
        this.timeoutListener = listener;
    }

    // 定义超时监听接口
    public interface OnTimeoutListener {
        void onTimeout();
    }

    public void stop() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Only the non-type-1 tick branch assigns this, so in type 1 it is usually null.
        if (animation != null) {
            animation.stop();
        }
        if (timeBuilder != null && timeBuilder.length() > 0) {
            timeBuilder.delete(0, timeBuilder.length()-1);
        }
        if (timeText != null) {
            // Resets to the zero form that matches the current display type.
            if(type == 1){
                timeText.setText("00:00");
            }else{
                timeText.setText("0S");
            }
        }
    }
    public long getTime(){
        return elapsedMillis;
    }
    public void setType(int type) {
        this.type = type;
        // Type 2 shows the mic image. Every other value, including 1, hides it and presets the
        // text to 00:00.
        if(this.type == 2){
            micImage.setVisibility(VISIBLE);
        }else{
            timeText.setText("00:00");
            micImage.setVisibility(GONE);
        }
    }
}
