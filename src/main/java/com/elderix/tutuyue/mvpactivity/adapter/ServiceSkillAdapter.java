/*
 * Binds ServiceSkill items to item_service_skill rows: cover, skill name, price per 30 minutes,
 * score and accepted order count, then an optional voice clip, level icons and up to three tag
 * icons. Each row with a voice URL creates its own MediaPlayer and prepares it on an RxJava io
 * thread. The length in whole seconds is posted to the main thread, where it is written only if
 * the row's view still carries that URL as its tag. All visibility changes use setGone, where true
 * shows the view and false removes it from layout.
 */
package com.elderix.tutuyue.mvpactivity.adapter;

import android.content.Context;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.widget.ImageView;

import com.elderix.libbase.image.ImageLoader;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.ServiceSkill;
import com.elderix.tutuyue.bean.UserTagResponse;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.IOException;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

/**
 * This is a raw BaseQuickAdapter, so items arrive as Object and convert casts them; the list must
 * hold only ServiceSkill objects.
 */
public class ServiceSkillAdapter extends BaseQuickAdapter {

    private Context context;

    public ServiceSkillAdapter(List<ServiceSkill> datas, Context context) {
        super(R.layout.item_service_skill, datas);
        this.context=context;
    }




    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        fillSkillView(helper, (ServiceSkill) item);
    }


    /**
     * Fills every view of the row from one item. Each optional view is set in both directions so a
     * recycled row never keeps another item's state.
     */
    protected void fillSkillView(final BaseViewHolder helper, final ServiceSkill myData) {


        ImageLoader.loadWithPlaceholder(context,myData.getSkill_pic(),(ImageView)helper.getView(R.id.iv_head),
                R.drawable.icon_default_cover,R.drawable.icon_default_cover);
        helper.setText(R.id.tv_name, myData.getSkill_base_id_exp());
        helper.setText(R.id.skill_price, myData.getSkill_price() + "币/30分钟");
        helper.setText(R.id.tv_score,"评分:"+myData.getUser_score());
        helper.setText(R.id.tv_accpet_order,"接单量:"+myData.getAccpet_order_number());

        if (TextUtils.isEmpty(myData.getUser_Sig_sound())){
            helper.setGone(R.id.lin_voice,false);
        }else {
            helper.setGone(R.id.lin_voice,true);
            // The URL is stored as a tag keyed by the view's own id. The callback below compares
            // against it to tell whether this row still shows the same item.
            helper.getView(R.id.tv_voice_long).setTag(R.id.tv_voice_long, myData.getUser_Sig_sound());
            final MediaPlayer mediaPlayer=new MediaPlayer();
            // Read the voice length in seconds off the main thread, then show it
            Observable.create(new ObservableOnSubscribe<Integer>() {
                @Override
                public void subscribe(ObservableEmitter<Integer> e) throws Exception {
                    try {
                        // This runs on the io scheduler, since setDataSource and prepare block
                        // while the clip is fetched.
                        mediaPlayer.setDataSource(myData.getUser_Sig_sound());
                        mediaPlayer.prepare();
                        // getDuration gives milliseconds, cut to whole seconds by integer
                        // division: 75400 becomes 75, and -1 (no duration known) becomes 0.
                        final int duration = mediaPlayer.getDuration() / 1000;
                        e.onNext(duration);
                    } catch (IOException e2) {
                        e2.printStackTrace();
                    } finally {
                        // The player is released whether or not prepare succeeds; it is not used
                        // for playback here.
                        mediaPlayer.release();
                    }
                }
            }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Consumer() {
                        @Override
                        public void accept(Object o) throws Exception {
                            // A recycled holder may have been rebound to another skill while the
                            // clip prepared, so a stale length is dropped.
                            if (!myData.getUser_Sig_sound().equals(helper.getView(R.id.tv_voice_long).getTag(R.id.tv_voice_long))) {
                                return;
                            }
                            Integer integer = (Integer) o;
                            // Seconds become an mm:ss-style label: 7 gives "00:07 ″" and 42 gives
                            // "00:42″". Single-digit seconds get a space before the mark.
                            if (integer<10){
                                helper.setText(R.id.tv_voice_long,"00:0" + integer + " ″");
                            }else if (integer<60){
                                helper.setText(R.id.tv_voice_long,"00:" + integer + "″");
                            }else if (integer<600){
                                int time1 = integer/60;
                                if (integer%60<10){
                                    helper.setText(R.id.tv_voice_long,"0" + time1+ ":0"+(integer%60) + " ″");
                                }else {
                                    helper.setText(R.id.tv_voice_long,"0" + time1+ ":"+(integer%60)+"″");
                                }

                            }else {
                                // From 600 seconds up, the minutes are not padded: 605 gives
                                // "10:05 ″", and 3725 gives "62:05 ″".
                                int time1 = integer/60;
                                if (integer%60<10){
                                    helper.setText(R.id.tv_voice_long,time1 + ":0"+(integer%60) + " ″");
                                }else {
                                    helper.setText(R.id.tv_voice_long,time1 + ":"+(integer%60)+"″");
                                }

                            }
                        }
                    }, new Consumer() {
                        @Override
                        public void accept(Object throwable) throws Exception {

                        }
                    }, new io.reactivex.functions.Action() {
                        @Override
                        public void run() throws Exception {

                        }
                    });


        }
        // This is registered on every row, even when lin_voice is removed. Taps reach the
        // adapter's child-click listener with the row position.
        helper.addOnClickListener(R.id.lin_voice);

        if (!TextUtils.isEmpty(myData.getSkill_lev_exp())){
            helper.setGone(R.id.iv_skill_level,true);
            ImageLoader.load(mContext,myData.getSkill_lev_exp(),(ImageView) helper.getView(R.id.iv_skill_level));

        }else {
            helper.setGone(R.id.iv_skill_level,false);
        }

        if (!TextUtils.isEmpty(myData.getUser_charm_lev_addres())){
            helper.setGone(R.id.iv_charm_lev,true);
            ImageLoader.load(mContext,myData.getUser_charm_lev_addres(),(ImageView) helper.getView(R.id.iv_charm_lev));
        }else {
            helper.setGone(R.id.iv_charm_lev,false);
        }

        if (!TextUtils.isEmpty(myData.getUser_treasure_lev_addres())){
            helper.setGone(R.id.iv_treasure_lev,true);
            ImageLoader.load(mContext,myData.getUser_treasure_lev_addres(),(ImageView) helper.getView(R.id.iv_treasure_lev));
        }else {
            helper.setGone(R.id.iv_treasure_lev,false);
        }

        // Only the first three tags are shown, so a list of five still fills exactly three slots.
        // Slots a shorter list does not fill are removed.
        if (myData.getUser_tag()!=null&&myData.getUser_tag().size()>=3){
            helper.setGone(R.id.ll_user_tag,true);
            helper.setGone(R.id.iv_tag1,true);
            helper.setGone(R.id.iv_tag2,true);
            helper.setGone(R.id.iv_tag3,true);
            ImageLoader.load(mContext,myData.getUser_tag().get(0).getTag_url(),(ImageView) helper.getView(R.id.iv_tag1));
            ImageLoader.load(mContext,myData.getUser_tag().get(1).getTag_url(),(ImageView) helper.getView(R.id.iv_tag2));
            ImageLoader.load(mContext,myData.getUser_tag().get(2).getTag_url(),(ImageView) helper.getView(R.id.iv_tag3));
        }else if (myData.getUser_tag()!=null&&myData.getUser_tag().size()==2){
            helper.setGone(R.id.ll_user_tag,true);
            helper.setGone(R.id.iv_tag1,true);
            helper.setGone(R.id.iv_tag2,true);
            helper.setGone(R.id.iv_tag3,false);
            ImageLoader.load(mContext,myData.getUser_tag().get(0).getTag_url(),(ImageView) helper.getView(R.id.iv_tag1));
            ImageLoader.load(mContext,myData.getUser_tag().get(1).getTag_url(),(ImageView) helper.getView(R.id.iv_tag2));
        }else if (myData.getUser_tag()!=null&&myData.getUser_tag().size()==1){
            helper.setGone(R.id.ll_user_tag,true);
            helper.setGone(R.id.iv_tag1,true);
            helper.setGone(R.id.iv_tag2,false);
            helper.setGone(R.id.iv_tag3,false);
            ImageLoader.load(mContext,myData.getUser_tag().get(0).getTag_url(),(ImageView) helper.getView(R.id.iv_tag1));
        }else {
            // A null or empty tag list removes the whole tag row along with its three slots.
            helper.setGone(R.id.iv_tag1,false);
            helper.setGone(R.id.iv_tag2,false);
            helper.setGone(R.id.iv_tag3,false);
            helper.setGone(R.id.ll_user_tag,false);
        }
    }
}
