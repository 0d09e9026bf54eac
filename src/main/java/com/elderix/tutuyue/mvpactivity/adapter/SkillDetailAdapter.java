/*
 * Binds each ServiceSkill to an item_skill_detail row: avatar, nickname, sex icon, optional level,
 * charm and treasure images, up to three tag images, score, order count, price, city, online
 * state, and an optional signature voice clip. convert hands everything to bindSkill, which is
 * protected so a subclass can reuse it. A MediaPlayer reads the clip's length on an io thread and
 * the text is set on the main thread. The bound ServiceSkill is stored as a keyed tag on
 * tv_voice_long so results for a recycled row are dropped. Taps on lin_voice go to the adapter's
 * child-click listener.
 */
package com.elderix.tutuyue.mvpactivity.adapter;

import android.media.MediaPlayer;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elderix.libbase.image.ImageLoader;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.ServiceSkill;

import java.io.IOException;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class SkillDetailAdapter extends BaseQuickAdapter<ServiceSkill, BaseViewHolder> {


    public SkillDetailAdapter(List<ServiceSkill> data) {
        super(R.layout.item_skill_detail,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceSkill item) {
        bindSkill(helper,item);
    }


    /**
     * Each optional image has both an empty and a non-empty branch that call helper.setGone. A recycled
     * row therefore never keeps the level, charm, treasure or tag settings of the item it showed
     * before.
     */
    protected void bindSkill(BaseViewHolder helper, ServiceSkill baseBean) {
        ImageLoader.loadWithPlaceholder(mContext, baseBean.getUser_pic(), (ImageView) helper.getView(R.id.iv_head), R.drawable.ic_default_head, R.drawable.ic_default_head);
        helper.setText(R.id.tv_name, baseBean.getName_nike());
        //性别图标
        ImageLoader.load(mContext, baseBean.getUser_sex_addres(), (ImageView) helper.getView(R.id.iv_sex));
        if (!TextUtils.isEmpty(baseBean.getSkill_lev_exp())) {
            helper.setGone(R.id.iv_skill_level, true);
            ImageLoader.load(mContext, baseBean.getSkill_lev_exp(), (ImageView) helper.getView(R.id.iv_skill_level));

        } else {
            helper.setGone(R.id.iv_skill_level, false);
        }

        if (!TextUtils.isEmpty(baseBean.getUser_charm_lev_addres())) {
            helper.setGone(R.id.iv_charm_lev, true);
            ImageLoader.load(mContext, baseBean.getUser_charm_lev_addres(), (ImageView) helper.getView(R.id.iv_charm_lev));
        } else {
            helper.setGone(R.id.iv_charm_lev, false);
        }

        if (!TextUtils.isEmpty(baseBean.getUser_treasure_lev_addres())) {
            helper.setGone(R.id.iv_treasure_lev, true);
            ImageLoader.load(mContext, baseBean.getUser_treasure_lev_addres(), (ImageView) helper.getView(R.id.iv_treasure_lev));
        } else {
            helper.setGone(R.id.iv_treasure_lev, false);
        }


        // Tag images follow the list size: three or more shows the first three, two hides iv_tag3,
        // one hides iv_tag2 and iv_tag3, and null or empty hides the whole ll_user_tag block; tags
        // past the third are not shown.
        if (baseBean.getUser_tag() != null && baseBean.getUser_tag().size() >= 3) {
            helper.setGone(R.id.ll_user_tag, true);
            helper.setGone(R.id.iv_tag1, true);
            helper.setGone(R.id.iv_tag2, true);
            helper.setGone(R.id.iv_tag3, true);
            ImageLoader.load(mContext, baseBean.getUser_tag().get(0).getTag_url(), (ImageView) helper.getView(R.id.iv_tag1));
            ImageLoader.load(mContext, baseBean.getUser_tag().get(1).getTag_url(), (ImageView) helper.getView(R.id.iv_tag2));
            ImageLoader.load(mContext, baseBean.getUser_tag().get(2).getTag_url(), (ImageView) helper.getView(R.id.iv_tag3));
        } else if (baseBean.getUser_tag() != null && baseBean.getUser_tag().size() == 2) {
            helper.setGone(R.id.ll_user_tag, true);
            helper.setGone(R.id.iv_tag1, true);
            helper.setGone(R.id.iv_tag2, true);
            helper.setGone(R.id.iv_tag3, false);
            ImageLoader.load(mContext, baseBean.getUser_tag().get(0).getTag_url(), (ImageView) helper.getView(R.id.iv_tag1));
            ImageLoader.load(mContext, baseBean.getUser_tag().get(1).getTag_url(), (ImageView) helper.getView(R.id.iv_tag2));
        } else if (baseBean.getUser_tag() != null && baseBean.getUser_tag().size() == 1) {
            helper.setGone(R.id.ll_user_tag, true);
            helper.setGone(R.id.iv_tag1, true);
            helper.setGone(R.id.iv_tag2, false);
            helper.setGone(R.id.iv_tag3, false);
            ImageLoader.load(mContext, baseBean.getUser_tag().get(0).getTag_url(), (ImageView) helper.getView(R.id.iv_tag1));
        } else {
            helper.setGone(R.id.iv_tag1, false);
            helper.setGone(R.id.iv_tag2, false);
            helper.setGone(R.id.iv_tag3, false);
            helper.setGone(R.id.ll_user_tag, false);
        }
        // A null or empty score shows "评分:0"; otherwise the score text follows the colon, e.g.
        // "4.5" gives "评分:4.5".
        if (TextUtils.isEmpty(baseBean.getUser_score())) {
            helper.setText(R.id.tv_score,"评分:0");
        } else {
            helper.setText(R.id.tv_score,"评分:"+baseBean.getUser_score());
            helper.setGone(R.id.tv_score,true);
        }
        helper.setText(R.id.tv_accpet_order,"接单量:"+baseBean.getAccpet_order_number());
        // The unit 币/30分钟 is appended to the raw skill price, e.g. 20 gives "20币/30分钟".
        helper.setText(R.id.tv_price,baseBean.getSkill_price()+"币/30分钟");
        helper.setText(R.id.tv_address,baseBean.getCity_like());

        helper.setText(R.id.tv_state,baseBean.getUser_login_state_exp());
        // The tag uses the view's own id as key and is set before the branch, so every bind
        // replaces it, even without a voice clip; accept below compares against it.
        helper.getView(R.id.tv_voice_long).setTag(R.id.tv_voice_long, baseBean);
        if(TextUtils.isEmpty(baseBean.getUser_Sig_sound())){
            /*没有个性签名音频*/
            helper.setGone(R.id.lin_voice,false);
        }else {
            helper.setGone(R.id.lin_voice,true);
            // Cleared before measuring so a recycled row does not show the previous clip's length.
            helper.setText(R.id.tv_voice_long, "");
            // One player per bind; it is released in finally whether or not the duration was read.
            MediaPlayer player = new MediaPlayer();
            // 在后台线程读取音频时长(秒),主线程显示
            Observable.create(new ObservableOnSubscribe<Integer>() {
                @Override
                public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                    try {
                        // prepare() is synchronous and may have to fetch the source, which is why
                        // the work is subscribed on Schedulers.io().
                        player.setDataSource(baseBean.getUser_Sig_sound());
                        player.prepare();
                        // Milliseconds are truncated to whole seconds, e.g. 8700 ms gives 8.
                        int duration = player.getDuration() / 1000;
                        // If setDataSource or prepare throws IOException, nothing is emitted and
                        // tv_voice_long stays empty.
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
                            // Reference check against the keyed tag: if the row has since been
                            // bound to another ServiceSkill, this duration belongs to the old one
                            // and is ignored.
                            if (helper.getView(R.id.tv_voice_long).getTag(R.id.tv_voice_long) != baseBean) {
                                return;
                            }
                            showDuration(integer);
                        }

                        public void showDuration(Integer integer) throws Exception {
                            // Under 10 s the seconds get "00:0" in front and a space before the
                            // mark, e.g. 7 gives "00:07 ″"; 10 to 59 gives e.g. "00:42″".
                            if (integer < 10) {
                                helper.setText(R.id.tv_voice_long,"00:0" + integer + " ″");
                            } else if (integer < 60) {
                                helper.setText(R.id.tv_voice_long,"00:" + integer + "″");
                            } else if (integer < 600) {
                                // Under 10 minutes the minutes get a leading 0 and the seconds are
                                // zero-padded, e.g. 125 gives "02:05 ″" and 130 gives "02:10″";
                                // only the padded-seconds forms have a space before the mark.
                                int i = integer / 60;
                                if (integer % 60 < 10) {
                                    helper.setText(R.id.tv_voice_long,"0" + i + ":0" + integer % 60 + " ″");
                                } else {
                                    helper.setText(R.id.tv_voice_long,"0" + i + ":" + integer % 60 + "″");
                                }
                            } else{
                                // From 600 s the minutes are written as they are, e.g. 725 gives
                                // "12:05 ″" and 750 gives "12:30″".
                                int i = integer / 60;
                                if (integer % 60 < 10) {
                                    helper.setText(R.id.tv_voice_long,i + ":0" + integer % 60 + " ″");
                                } else {
                                    helper.setText(R.id.tv_voice_long,i + ":" + integer % 60 + "″");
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
        // Registered on every bind, including rows whose lin_voice is gone.
        helper.addOnClickListener(R.id.lin_voice);


    }
}
