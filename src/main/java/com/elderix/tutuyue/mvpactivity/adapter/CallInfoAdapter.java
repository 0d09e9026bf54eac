/*
 * Binds each CallManInfo to an item_call_info row: ID line, avatar, name, age, sex badge, an
 * optional label image looked up in the local database, and an optional voice clip whose length is
 * measured off the main thread. A MediaPlayer reads the clip length on an io thread and the result
 * is delivered on the main thread. tv_voice_desc carries the bound CallManInfo as its tag, so a
 * late result for a row that has since been recycled to another item is dropped. Taps on lin_voice
 * go to the adapter's child-click listener.
 */
package com.elderix.tutuyue.mvpactivity.adapter;

import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elderix.gen.LablesTextDataDao;
import com.elderix.libbase.image.ImageLoader;
import com.elderix.project.data.cache.DaoManager;
import com.elderix.project.model.data.LablesTextData;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.CallManInfo;

import java.io.IOException;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class CallInfoAdapter extends BaseQuickAdapter<CallManInfo, BaseViewHolder> {

    public CallInfoAdapter(List<CallManInfo> data) {
        super(R.layout.item_call_info, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CallManInfo callInfo) {

        // A non-empty userloginid other than "0" is shown bare with a badge icon; otherwise the
        // numeric user id is shown with the "ID:" prefix.
        TextView idTV = (TextView) helper.getView(R.id.tv_id);

        //处理靓号
        if (!TextUtils.isEmpty(callInfo.getUserloginid()) && !"0".equals(callInfo.getUserloginid())) {
            //靓号
            Drawable leftDrawable = mContext.getResources().getDrawable(R.drawable.icon_lianghao);
            // The icon sits left of the text at its intrinsic size; the else branch clears it so a
            // recycled row that showed a special ID does not keep the badge.
            idTV.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, null, null);
            idTV.setCompoundDrawablePadding(3);
            idTV.setText(callInfo.getUserloginid());
        } else {

            helper.setText(R.id.tv_id, "ID:" + callInfo.getUserid());
            idTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }

        ImageLoader.load(mContext, callInfo.getSound_pic(), (ImageView) helper.getView(R.id.iv_avatar));
        helper.setText(R.id.tv_name, callInfo.getUsername());
        helper.setText(R.id.tv_age, callInfo.getUser_age());
        // Only a sex_bool of exactly "1" gets the male icon and background; any other value, null
        // included, gets the female look.
        if ("1".equals(callInfo.getSex_bool())) {
            helper.setImageResource(R.id.iv_sex, R.drawable.ic_male_sex);
            helper.setBackgroundRes(R.id.ll_sex_bg, R.drawable.ic_male_bg);
        } else {
            helper.setImageResource(R.id.iv_sex, R.drawable.ic_female_sex);
            helper.setBackgroundRes(R.id.ll_sex_bg, R.drawable.ic_female_bg);
        }

        // This database query runs on every bind on the calling thread. When ObjectUtils.isNotEmpty(list) holds,
        // the first match's group key is loaded as the iv_label image.
        List<LablesTextData> list = DaoManager.getInstance().getDaoSession().getLablesTextDataDao().queryBuilder().where(LablesTextDataDao.Properties.Id.eq(callInfo.getSound_lable_id())).list();
        if (ObjectUtils.isNotEmpty(list)) {
            helper.setVisible(R.id.iv_label, true);
            ImageLoader.load(mContext, list.get(0).getGroup_key(), (ImageView) helper.getView(R.id.iv_label));
        } else {
            // Hiding the label when no row matches keeps a recycled row from showing the previous
            // item's label; setVisible(false) keeps the view's space, unlike setGone.
            helper.setVisible(R.id.iv_label, false);
        }

        // A null or empty sound_sy_sing hides the whole voice block; in this helper setGone(id,
        // false) makes the view gone and setGone(id, true) makes it visible.
        if (TextUtils.isEmpty(callInfo.getSound_sy_sing())) {
            /*没有音频*/
            helper.setGone(R.id.lin_voice, false);
        } else {
            helper.setGone(R.id.lin_voice, true);
            // A new player is made for each bind and released in the finally block after its
            // duration is read, whether or not reading succeeded.
            MediaPlayer player = new MediaPlayer();
            TextView voiceDescTV = (TextView) helper.getView(R.id.tv_voice_desc);
            // The tag is the identity check used in accept below: only a result whose CallManInfo
            // is still the tag gets shown.
            voiceDescTV.setTag(callInfo);
            // Cleared first so a recycled row does not show the previous clip's length while the
            // new one is measured.
            voiceDescTV.setText("");

            // 在后台线程读取音频时长(秒),主线程显示
            Observable.create(new ObservableOnSubscribe<Integer>() {
                @Override
                public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                    try {
                        // setDataSource and prepare() block until the source is ready, which is
                        // why this work is subscribed on Schedulers.io().
                        player.setDataSource(callInfo.getSound_sy_sing());
                        player.prepare();
                        // getDuration is in milliseconds and integer division truncates, so 59999
                        // ms gives 59.
                        int duration = player.getDuration() / 1000;
                        // On IOException nothing is emitted and tv_voice_desc stays blank.
                        emitter.onNext(duration);
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        player.release();
                    }
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Integer>() {
                        @Override
                        public void accept(Integer integer) throws Exception {
                            // Reference comparison: if the row was rebound to another CallManInfo
                            // while the clip loaded, the tag is a different object and this
                            // duration is ignored.
                            if (voiceDescTV.getTag() != callInfo) {
                                return;
                            }
                            showDuration(integer);
                        }

                        public void showDuration(Integer integer) throws Exception {
                            // Under 60 seconds the value is shown as seconds with a double-prime
                            // mark, e.g. 7 gives 7″ and 42 gives 42″; the first two branches build
                            // the same text.
                            if (integer < 10) {
                                helper.setText(R.id.tv_voice_desc, integer + "″");
                            } else if (integer < 60) {
                                helper.setText(R.id.tv_voice_desc, integer + "″");
                            } else if (integer < 600) {
                                // From 60 s the value becomes minutes:seconds with the seconds
                                // zero-padded to two digits, e.g. 125 gives 2:05″ and 130 gives
                                // 2:10″.
                                int i = integer / 60;
                                if (integer % 60 < 10) {
                                    helper.setText(R.id.tv_voice_desc, i + ":0" + integer % 60 + "″");
                                } else {
                                    helper.setText(R.id.tv_voice_desc, i + ":" + integer % 60 + "″");
                                }
                            } else {
                                // At 600 s and above the text is built the same way, e.g. 725
                                // gives 12:05″.
                                int i = integer / 60;
                                if (integer % 60 < 10) {
                                    helper.setText(R.id.tv_voice_desc, i + ":0" + integer % 60 + "″");
                                } else {
                                    helper.setText(R.id.tv_voice_desc, i + ":" + integer % 60 + "″");
                                }
                            }
                        }

                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            handleError(throwable);
                        }

                        public void handleError(Throwable throwable) throws Exception {

                        }
                    }, new Action() {
                        @Override
                        public void run() throws Exception {

                        }
                    });
        }
        // Registered on every bind, including rows where lin_voice is gone, so the adapter's
        // child-click listener receives taps on the voice block.
        helper.addOnClickListener(R.id.lin_voice);
    }
}
