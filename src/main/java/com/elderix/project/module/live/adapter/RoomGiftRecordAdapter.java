/*
 * Renders room gift-record messages with the gift picture, the sender avatar and an optional head
 * frame. It also shows shortened sender and receiver names, the gift count, the gift name and a
 * relative time. The whole bind is wrapped so that any failure blanks the text fields instead of
 * breaking the list.
 */
package com.elderix.project.module.live.adapter;

import android.text.TextUtils;

import com.blankj.utilcode.util.ObjectUtils;
import com.elderix.project.util.DateUtils;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.MsgBean;
import com.elderix.libbase.image.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class RoomGiftRecordAdapter extends BaseQuickAdapter<MsgBean,BaseViewHolder> {
    public RoomGiftRecordAdapter(List<MsgBean> data) {
        super(R.layout.item_room_gift_record, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MsgBean item) {
        // If any step throws, the catch below runs. Images loaded before the failure stay in
        // place.
        try {

            ImageLoader.load(mContext, item.getGiftPic(), holder.getView(R.id.iv_gift));
            ImageLoader.load(mContext, item.getHeadUrl(), holder.getView(R.id.message_item_portrait_left));
            // A null sender name becomes empty, so the length check and substring below are safe.
            String nickName = item.getUserName() == null ? "" : item.getUserName();
            // Names longer than six characters keep their first five characters plus "...", so
            // "abcdefgh" becomes "abcde...". A name of exactly six characters stays whole.
            if (nickName.length() > 6){
                nickName = nickName.substring(0,5)+"...";
            }
            String receiverNickName = "";
            // The receiver name stays empty when the receiver is null or empty.
            if (ObjectUtils.isNotEmpty(item.getGiftRecName())) {
                receiverNickName = item.getGiftRecName();
            }

            if (receiverNickName.length() > 6){
                receiverNickName = receiverNickName.substring(0,5)+"...";
            }

            holder.setText(R.id.tv_nick_send, nickName);
            holder.setText(R.id.tv_nick_rec, receiverNickName);
            holder.setText(R.id.tv_num, "x" + item.getCountGiftShow());
            holder.setText(R.id.tv_content, item.getGiftName());

            // The frame view is set in both branches, so a recycled row never shows another
            // message's head frame.
            if (!TextUtils.isEmpty(item.getHeadFrameUrl())) {
                holder.setVisible(R.id.img_head_frame, true);
                ImageLoader.load(mContext, item.getHeadFrameUrl(), holder.getView(R.id.img_head_frame));
            } else {
                holder.setVisible(R.id.img_head_frame, false);
            }
            if (!TextUtils.isEmpty(item.getOtherTip())) {
                List<String> urlsAll = new ArrayList<>();

                urlsAll.clear();
                String[] urls = item.getOtherTip().split(",");
                for (int i = 0; i < urls.length; ++i) {
                    if (!TextUtils.isEmpty(urls[i]) && (urls[i].startsWith("http") || urls[i].startsWith("https"))) {
                        urlsAll.add(urls[i]);
                    }
                }
            }


            // The stored show time is turned into relative text by DateUtils.formatRelativeTime.
            holder.setText(R.id.tv_time, DateUtils.formatRelativeTime(item.getListShowTime()));

        } catch (Exception ex) {
            // Only the five text fields are cleared here, and image and visibility state are left
            // as they were.
            holder.setText(R.id.tv_nick_send, "");
            holder.setText(R.id.tv_nick_rec, "");
            holder.setText(R.id.tv_num, "");
            holder.setText(R.id.tv_content, "");
            holder.setText(R.id.tv_time, "");
        }
    }
}
