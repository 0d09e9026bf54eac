/*
 * Binds each EncounterData user to a card showing an ID line, a rounded avatar, name, age and a
 * sex badge. When the user has a signature sound, the card also shows a voice chip with the clip
 * length. The length is not stored on the item, so each bind fetches the audio on an io thread
 * through a MediaPlayer, reads its duration, and writes a formatted label back on the main thread.
 * The running lookup is kept as a Disposable in a tag on the label view. The next bind of that
 * view disposes it first, so a slow result for an earlier item cannot reach a recycled row.
 */
package com.elderix.project.module.home.adapter;

import android.media.MediaPlayer;
import android.text.TextUtils;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elderix.libbase.image.ImageLoader;
import com.elderix.project.model.data.EncounterData;
import com.elderix.tutuyue.R;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class EncounterAdapter extends BaseQuickAdapter<EncounterData, BaseViewHolder> {
    public EncounterAdapter(List<EncounterData> data) {
        super(R.layout.item_encounter, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EncounterData data) {
        TextView tvId = helper.getView(R.id.tv_id);
        // An empty or "0" login id falls back to "ID:" plus the numeric user id, with no icon.
        // Otherwise the login id is shown alone with an icon on its left. The first branch clears
        // the drawables because a recycled view may still carry the icon.
        if (TextUtils.isEmpty(data.getUserloginid()) || "0".equals(data.getUserloginid())) {
            helper.setText(R.id.tv_id, "ID:" + data.getUserid());
            tvId.setCompoundDrawablesWithIntrinsicBounds(null, null, null,
                    null);
        } else {
            tvId.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.icon_lianghao),
                    null, null, null);
            // setCompoundDrawablePadding takes pixels, so this is 3px, not 3dp.
            tvId.setCompoundDrawablePadding(3);
            tvId.setText(data.getUserloginid());
        }
        // The 10dp corner radius is converted to pixels before it reaches the loader.
        ImageLoader.loadRounded(mContext, data.getUser_pic(), helper.getView(R.id.iv_avatar), SizeUtils.dp2px(10));
        helper.setText(R.id.tv_name, data.getName_nick());
        helper.setText(R.id.tv_age, data.getUser_age());
        // isUser_sex true selects the male icon and background; false selects the female pair.
        if (data.isUser_sex()) { /* 男 */
            helper.setImageResource(R.id.iv_sex, R.drawable.ic_male_sex);
            helper.setBackgroundRes(R.id.ll_sex_bg, R.drawable.ic_male_bg);
        } else { /* 女 */
            helper.setImageResource(R.id.iv_sex, R.drawable.ic_female_sex);
            helper.setBackgroundRes(R.id.ll_sex_bg, R.drawable.ic_female_bg);
        }

        TextView tvVoiceDesc = helper.getView(R.id.tv_voice_desc);
        // The tag is keyed by the label's own id so it cannot clash with other tags set on the
        // view.
        Object previous = tvVoiceDesc.getTag(R.id.tv_voice_desc);
        if (previous instanceof Disposable) {
            ((Disposable) previous).dispose();
        }
        if (TextUtils.isEmpty(data.getUser_Sig_sound())) {
            // With no sound the chip is hidden and no lookup starts; any earlier lookup was
            // already disposed above.
            helper.setVisible(R.id.lin_voice, false);
        } else {
            helper.setVisible(R.id.lin_voice, true);
            // The label is blanked so a recycled row does not show the previous user's length
            // while the new one loads. It stays blank if the lookup fails.
            helper.setText(R.id.tv_voice_desc, "");
            // A player is created per bind only to read the clip length, and is released right
            // after prepare.
            // prepare() blocks while fetching the source, so it runs on the io scheduler. The
            // result is delivered on the main thread because it writes to views.
            Disposable disposable = Observable.create(new ObservableOnSubscribe<Integer>() {

                @Override
                public void subscribe(ObservableEmitter<Integer> e) throws Exception {
                    // subscribe runs once per lookup, on an io thread.
                    MediaPlayer player = new MediaPlayer();
                    try {
                        player.setDataSource(data.getUser_Sig_sound());
                        player.prepare();
                        // getDuration returns milliseconds and integer division truncates, so
                        // 65,432 ms becomes 65.
                        final int duration = player.getDuration() / 1000;
                        e.onNext(duration);
                    } catch (Exception e1) {
                        e1.printStackTrace();
                        // An error is emitted only while the subscriber is still attached, so a
                        // lookup disposed by a rebind ends without passing its error on.
                        if (!e.isDisposed()) {
                            e.onError(e1);
                        }
                    } finally {
                        // The player is released on both success and failure.
                        player.release();
                    }
                }
            }).subscribeOn(Schedulers.io())// 指定上游线程
                    .observeOn(AndroidSchedulers.mainThread())// 指定下游线程
                    .subscribe(new Consumer() {
                                   @Override
                                   public void accept(Object o) throws Exception {
                                       showDuration((Integer) o);
                                   }

                                   public void showDuration(Integer d) throws Exception {
                                       int min;
                                       // Under 10 seconds gives "7 ″" with a space, and 10 to 59
                                       // gives "42″". From 60 on the label is minutes and seconds:
                                       // 125 gives "2:05 ″" and 754 gives "12:34″".
                                       if (d < 10) {
                                           helper.setText(R.id.tv_voice_desc, d + " ″");
                                       } else if (d < 60) {
                                           helper.setText(R.id.tv_voice_desc, d + "″");
                                       } else if (d < 10 * 60) {
                                           min = d / 60;

                                           int seconds = d % 60;
                                           if (seconds < 10) {
                                               helper.setText(R.id.tv_voice_desc, min + ":0" + seconds + " ″");
                                           } else {
                                               helper.setText(R.id.tv_voice_desc, min + ":" + seconds + "″");
                                           }
                                       } else {
                                           min = d / 60;

                                           int seconds = d % 60;
                                           if (seconds < 10) {
                                               helper.setText(R.id.tv_voice_desc, min + ":0" + seconds + " ″");
                                           } else {
                                               helper.setText(R.id.tv_voice_desc, min + ":" + seconds + "″");
                                           }
                                       }
                                   }

                               }, new Consumer() {
                                   @Override
                                   public void accept(Object o) throws Exception {
                                       // Errors are swallowed, leaving the label blank.
                                       onError((Throwable) o);
                                   }

                                   public void onError(Throwable e) throws Exception {
                                   }
                               }, new Action() {
                                   @Override
                                   public void run() throws Exception {
                                   }
                               }
                    );
            // The disposable is stored after subscribing so the next bind of this view can cancel
            // this lookup.
            tvVoiceDesc.setTag(R.id.tv_voice_desc, disposable);

            // The voice chip is made clickable only for users who have a sound.
            helper.addOnClickListener(R.id.lin_voice);
        }


    }
}
