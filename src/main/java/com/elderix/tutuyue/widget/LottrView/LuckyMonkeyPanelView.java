/*
 * Drives a twelve-cell lottery ring. While the view is attached, a background thread swaps two
 * frame images every 250 ms. startRolling runs a worker that posts a step every 100 ms, and each
 * step moves the highlight one cell around the ring on the UI thread. The spin continues until
 * setTargetIndex or setTargetSequence arms a target and the highlight reaches it; the target cell
 * then blinks and the stop listener may fire. A sequence repeats the spin once per entry: the
 * handler restarts the spin and arms the next target each time. Worker threads come from a pool
 * that is shut down on detach and recreated on attach.
 */
package com.elderix.tutuyue.widget.LottrView;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.blankj.utilcode.util.ObjectUtils;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.ActiDataBean;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LuckyMonkeyPanelView extends FrameLayout {

    private PanelItemView panelItem1;
    private PanelItemView panelItem2;
    private PanelItemView panelItem3;
    private PanelItemView panelItem4;
    private PanelItemView panelItem5;
    private PanelItemView panelItem6;
    private PanelItemView panelItem7;
    private PanelItemView panelItem8;
    private PanelItemView panelItem9;
    private PanelItemView panelItem10;
    private PanelItemView panelItem11;
    private PanelItemView panelItem12;

    private ImageView bgOne;
    private  ImageView bgTwo;

    ExecutorService executor = Executors.newFixedThreadPool(5);
    private OnPanelStopListener animListener;
    /**
     * Holds the ring order for the spin: indexes 0 to 11 hold panelItem1 to panelItem12, and every
     * target index refers to a position in this array.
     */
    private PanelItemHighlight[] items = new PanelItemHighlight[12];

    /**
     * Kept between spins, so a new spin continues from the cell where the previous one stopped.
     */
    private int currentIndex = 0;
    private int tickCount = 0;
    private int targetIndex = 0;

    private boolean blinking = false;
    private boolean rolling = false;
    private boolean targetReady = false;

    /**
     * 26 is the value that allows a stop. A step stops only while this still equals 2 * 13, and
     * stopping sets it to 0.
     */
    private int interruptDelay = 2 * 13;
    private Handler handler = new Handler();
    private String[] targetSequence; // 目标中奖位置序列
    private int sequenceIndex = 0; // 当前序列索引
    /**
     * Each startRolling call increments this, and a worker exits once the value moves past the one
     * it captured, so only the newest spin's loop keeps posting steps. It is volatile because
     * worker threads read it.
     */
    private volatile int rollGeneration = 0;

    public LuckyMonkeyPanelView(Context context) {
        this(context, null);
    }

    public LuckyMonkeyPanelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LuckyMonkeyPanelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_lucky_mokey_panel, this);

        initItemViews();
    }

    public void setAnimListener(OnPanelStopListener animListener) {
        this.animListener = animListener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // onDetachedFromWindow shuts the pool down, and a shut-down pool rejects new tasks, so a
        // reattached view needs a fresh pool before the blink loop starts.
        if (executor.isShutdown()) {
            executor = Executors.newFixedThreadPool(5);
        }
        // 进入页面自动开启闪烁（循环），直到停止
        startBlinkLoop();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Clearing the flags ends the worker loops after their current sleep. Removing the handler
        // callbacks drops a sequence's queued restarts and target arming.
        stopAllLoops();
        handler.removeCallbacksAndMessages(null);
        executor.shutdown();
        super.onDetachedFromWindow();
    }

    private void initItemViews() {
        bgOne = findViewById(R.id.bg_1);
        bgTwo = findViewById(R.id.bg_2);
        panelItem1 = findViewById(R.id.item1);
        panelItem2 = findViewById(R.id.item2);
        panelItem3 = findViewById(R.id.item3);
        panelItem4 = findViewById(R.id.item4);
        panelItem5 = findViewById(R.id.item5);
        panelItem6 = findViewById(R.id.item6);
        panelItem7 = findViewById(R.id.item7);
        panelItem8 = findViewById(R.id.item8);
        panelItem9 = findViewById(R.id.item9);
        panelItem10 = findViewById(R.id.item10);
        panelItem11 = findViewById(R.id.item11);
        panelItem12 = findViewById(R.id.item12);

        // 设置徽章：1、4、7、9、10
        panelItem1.setBadge(true, 0);
        panelItem4.setBadge(true, 0);
        panelItem7.setBadge(true, 1);
        panelItem9.setBadge(true, 1);
        panelItem10.setBadge(true, 1);

        items[0] = panelItem1;
        items[1] = panelItem2;
        items[2] = panelItem3;
        items[3] = panelItem4;
        items[4] = panelItem5;
        items[5] = panelItem6;
        items[6] = panelItem7;
        items[7] = panelItem8;
        items[8] = panelItem9;
        items[9] = panelItem10;
        items[10] = panelItem11;
        items[11] = panelItem12;
    }

    //设置图片列表
    public void setItemRes(List<ActiDataBean> list) {
        // With fewer than twelve entries every cell is left unchanged, and entries after the
        // twelfth are ignored.
        if (list != null && list.size() > 11) {
            panelItem1.setImgGift(list.get(0));
            panelItem2.setImgGift(list.get(1));
            panelItem3.setImgGift(list.get(2));
            panelItem4.setImgGift(list.get(3));
            panelItem5.setImgGift(list.get(4));
            panelItem6.setImgGift(list.get(5));
            panelItem7.setImgGift(list.get(6));
            panelItem8.setImgGift(list.get(7));
            panelItem9.setImgGift(list.get(8));
            panelItem10.setImgGift(list.get(9));
            panelItem11.setImgGift(list.get(10));
            panelItem12.setImgGift(list.get(11));
        }
    }

    private void stopAllLoops() {
        blinking = false;
        rolling = false;
        targetReady = false;
    }

    /**
     * 开启闪烁循环
     */
    private void startBlinkLoop() {
        blinking = true;
        // The loop checks blinking only between sleeps, so after the flag is cleared one more swap
        // may still be posted.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                while (blinking) {
                    try {
                        Thread.sleep(250);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    post(new Runnable() {
                        @Override
                        public void run() {
                            //固定外围框切换表现闪烁（两张图交替）
                            if (bgOne == null || bgTwo == null) return;
                            if (bgOne.getVisibility() == VISIBLE) {
                                bgOne.setVisibility(GONE);
                                bgTwo.setVisibility(VISIBLE);
                            } else {
                                bgOne.setVisibility(VISIBLE);
                                bgTwo.setVisibility(GONE);
                            }
                        }
                    });
                }
            }
        });
   }

    /**
     * Counts a tick and adjusts interruptDelay. With a target armed, it adds 10, capped at 26.
     * With no target, it subtracts 10 once tickCount reaches a full lap of 12, and then holds the
     * result at no less than 50. Starting from 26 with no target, the first call therefore returns
     * 50.
     */
    private long getInterruptTime() {
        ++tickCount;
        if (targetReady) {
            interruptDelay += 10;
            if (interruptDelay > 2 * 13) {
                interruptDelay = 2 * 13;
            }
        } else {
            if (tickCount / items.length > 0) {
                interruptDelay -= 10;
            }
            if (interruptDelay < 50) {
                interruptDelay = 50;
            }
        }
        return interruptDelay;
    }

    public boolean isRolling() {
        return rolling;
    }

    public void startRolling() {
        // targetReady is reset here, so a target must be armed after this call; a target set
        // before it is discarded.
        rolling = true;
        targetReady = false;
        interruptDelay = 2 * 13;
        final int generation = ++rollGeneration;

        executor.execute(new Runnable() {
            @Override
            public void run() {
                while (rolling && generation == rollGeneration) {


                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    post(new Runnable() {
                        @Override
                        public void run() {
                            if (rolling) items[currentIndex].setFocus(true);
                            int lastIndex = currentIndex - 1;
                            currentIndex++;
                            if (currentIndex >= items.length) {
                                currentIndex = 0;
                            }
                            // lastIndex is -1 when cell 0 was the one just lit, so the previous
                            // cell wraps to 11.
                            int index = lastIndex == -1 ? 11 : lastIndex;
                            items[index].setFocus(false);

                            // The check uses the index after it has advanced. With target 5, the
                            // step that lights cell 4 advances to 5 and matches. The blink then
                            // lands on cell 5, and every other cell loses focus.
                            if (targetReady && interruptDelay == 2 * 13 && targetIndex == currentIndex) {
                                rolling = false;
                                interruptDelay++;
                                // Setting the delay to 0 stops any step already posted from
                                // matching the stop condition again, while rolling being false
                                // ends the worker loop.
                                interruptDelay = 0;
                                for (int i = 0; i < items.length; i++) {
                                    if (i == targetIndex) {
                                        items[i].startBlink();
                                        Log.e("M32", "选中" + targetIndex);
                                    } else {
                                        items[i].setFocus(false);
                                    }
                                }
                                // 顺序旋转
                                if (ObjectUtils.isNotEmpty(targetSequence)) {
                                    // For example, with {"3","7"} the stop at 3 moves
                                    // sequenceIndex to 1, a new spin starts 200 ms later, and
                                    // target 7 is armed at 1200 ms. The stop at 7 moves
                                    // sequenceIndex to 2, past the end, so the listener fires and
                                    // the sequence is cleared.
                                    sequenceIndex++;
                                    if (sequenceIndex > targetSequence.length - 1) {
                                        if (animListener != null) {
                                            animListener.stop();
                                        }
                                        targetSequence = null; // 序列播放完毕，清空序列
                                        sequenceIndex = 0;
                                    } else {
                                        //播放下一个动画
                                        handler.postDelayed(() -> {
                                            startRolling();
                                        }, targetSequence.length > 3 ? 100 : 200);
                                        handler.postDelayed(() -> {
                                            targetIndex = Integer.valueOf(targetSequence[sequenceIndex]);
                                            targetReady = true;
                                        }, targetSequence.length > 3 ? 1100 : 1200);
                                    }
                                } else {
                                    //回调动画完成
                                    if (animListener != null) {
                                        animListener.stop();
                                    }
                                }

                            }

                        }
                    });
                }
            }
        });


    }

    /**
     * 设置单次中奖位置，转到该位置后停止
     * @param index
     */
    public void setTargetIndex(int index) {
        // index is a position in the items array, from 0 to 11. It can be set while rolling and
        // takes effect when the highlight next reaches it.
        this.targetIndex = index;
        targetReady = true;
        targetSequence = null; // 单次目标时清空序列
    }

    public void setTargetSequence(String[] sequence) {
        this.targetSequence = sequence;
        this.sequenceIndex = 0; // 重置序列索引
        // Each entry must parse as an integer from 0 to 11. The first entry is armed immediately,
        // so an empty array fails on this lookup.
        this.targetIndex =Integer.valueOf( sequence[sequenceIndex]) ;
        targetReady = true;
    }

    /**
     * Called when a single-target spin stops, or when a sequence stops on its last target.
     */
    public interface OnPanelStopListener {
        void stop();
    }
}
