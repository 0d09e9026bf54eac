/*
 * Shows the messages of a live room in a RecyclerView, one row per MsgBean in the list handed to
 * the constructor. getItemViewType turns each message's newsType into one of twelve view types.
 * onCreateViewHolder inflates one of ten layouts into the holder class for that type, and
 * onBindViewHolder casts the holder back and fills its views from the message with ImageLoader,
 * Glide and SpanUtils. The list is kept by reference, so its owner must notify the adapter after
 * changing it. An optional OnMessageClickListener, set through setListener, receives the tapped
 * message from any row and from the goods items of a Y12 row.
 */
package com.elderix.tutuyue.mvpactivity.live.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.elderix.libbase.image.ImageLoader;
import com.elderix.project.model.data.Y12AndY2Data;
import com.elderix.project.module.live.adapter.ShowGoodsAdapter;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.MsgBean;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.Logger;
import com.elderix.tutuyue.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class LiveMessagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference from the constructor and read on every count, type lookup and bind;
     * getItemCount shows a null list as zero rows.
     */
    private List<MsgBean> messages;
    /**
     * Context used to inflate rows, start Glide and ImageLoader loads, and open asset bitmaps.
     */
    private Context mContext;
    /**
     * Null until setListener is called. Every click handler checks it before use, so taps are
     * ignored while it is null.
     */
    private OnMessageClickListener listener;

    /**
     * View type ids: getItemViewType returns them and both switches test them, so each must be
     * distinct. Together with TYPE_DEFAULT they cover 0 to 11 without a gap.
     */
    private final int TYPE_PIC = 0;
    private final int TYPE_GIFT = 1;
    private final int TYPE_ZHUBO_GG = 2;
    private final int TYPE_SYS_GG = 3;
    private final int TYPE_SYS_Y11 = 5;
    private final int TYPE_SYS_Y12 = 6;
    private final int TYPE_SYS_NOTICE = 7;//系统通知
    private final int TYPE_ENTER = 8;//进场信息
    private final int TYPE_SHAIZI = 9; //骰子
    private final int TYPE_KAIPAI = 10; //开牌
    private final int TYPE_GAME_FAIL = 11; //游戏失败
    /**
     * Returned for every newsType that getItemViewType does not list; such messages are drawn as
     * plain text rows with avatar and badges.
     */
    private final int TYPE_DEFAULT = 4;

    /**
     * Only stores its arguments; no view is inflated until RecyclerView asks for holders.
     */
    public LiveMessagAdapter(List<MsgBean> messages, Context context) {
        this.messages = messages;
        this.mContext = context;
    }

    /**
     * Click handlers read this field when a tap happens, not when the row is bound, so a listener
     * set later also serves rows already on screen.
     */
    public void setListener(OnMessageClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // maps the message's news type to a view type
        int msgType = messages.get(position).getNewsType();
        // Worked cases: newsType 22 returns TYPE_SHAIZI (9), and a newsType not in the list, such
        // as 2, returns TYPE_DEFAULT (4).
        switch (msgType) {
            case 1:
                return TYPE_PIC;
            case 7:
                return TYPE_GIFT;
            case 9:
                return TYPE_ZHUBO_GG;
            case 16:
                return TYPE_SYS_GG;
            case 17:
                return TYPE_SYS_Y11;
            case 18:
                return TYPE_SYS_Y12;
            case 19:
                return TYPE_SYS_NOTICE;
            case 21:
                return TYPE_ENTER;
            case 22:
                return TYPE_SHAIZI;
            case 23:
                return TYPE_KAIPAI;
            case 24:
                return TYPE_GAME_FAIL;
            default:
                return TYPE_DEFAULT;
        }
    }

    /**
     * Inflates with attachToRoot false, so RecyclerView, not the inflater, adds the row while
     * parent still supplies the layout params. TYPE_SYS_GG, TYPE_SYS_NOTICE and TYPE_ENTER all get
     * the sysgg layout with a ViewHolderSysgg, and TYPE_DEFAULT shares the text layout with the
     * default branch. The class returned for a type must match the cast in onBindViewHolder for
     * the same type, or that cast throws ClassCastException.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        switch (viewType) {
            case TYPE_PIC:
                return new ViewHolderPic(inflater.inflate(R.layout.audio_room_pic_adapter, parent, false));
            case TYPE_GIFT:
                return new ViewHolderGift(inflater.inflate(R.layout.audio_room_gift_adapter, parent, false));
            case TYPE_ZHUBO_GG:
                return new ViewHolderZhuboGG(inflater.inflate(R.layout.audio_room_zhubogg_adapter, parent, false));
            case TYPE_DEFAULT:
                return new ViewHolderText(inflater.inflate(R.layout.audio_room_text_adapter, parent, false));
            case TYPE_SYS_GG:
                return new ViewHolderSysgg(inflater.inflate(R.layout.audio_room_sysgg_adapter, parent, false));
            case TYPE_SYS_Y11:
                return new ViewHolderSysY11(inflater.inflate(R.layout.audio_room_sysy11_adapter, parent, false));
            case TYPE_SYS_Y12:
                return new ViewHolderSysY12(inflater.inflate(R.layout.audio_room_sysy12_adapter, parent, false));
            case TYPE_SYS_NOTICE:
                return new ViewHolderSysgg(inflater.inflate(R.layout.audio_room_sysgg_adapter, parent, false));
            case TYPE_ENTER:
                return new ViewHolderSysgg(inflater.inflate(R.layout.audio_room_sysgg_adapter, parent, false));
            case TYPE_SHAIZI:
                return new ViewHolderShazi(inflater.inflate(R.layout.audio_room_shaizi_adapter, parent, false));
            case TYPE_KAIPAI:
                return new ViewHolderKaipai(inflater.inflate(R.layout.audio_room_kaipai_adapter, parent, false));
            case TYPE_GAME_FAIL:
                return new ViewHolderFile(inflater.inflate(R.layout.audio_room_gamefaile_adapter, parent, false));
            default:
                return new ViewHolderText(inflater.inflate(R.layout.audio_room_text_adapter, parent, false));
        }
    }

    /**
     * Fills a new or recycled holder for the message at position. A holder is reused for other
     * messages of the same view type, so any view a branch changes for one message must be set
     * again, or hidden, for the next.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The whole bind runs inside one try whose catch discards the exception. A failure
        // part-way through, for example a null field or a content string in an unexpected shape,
        // leaves the row with whatever was set before the throw, and nothing is logged.
        try {
            // Declared final so the click handler, the Glide callback and the goods-item handler
            // below can capture it.
            final MsgBean msg = messages.get(position);
            // The listener is replaced on every bind, so a tap always reports the message this
            // holder now shows rather than the one it showed before reuse.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onMessageClick(msg);
                    }
                }
            });
            // The type is computed again from msg. It agrees with the type the holder was created
            // for as long as the entry at this position has not changed its newsType.
            switch (getItemViewType(position)) {
                case TYPE_GIFT:
                    ViewHolderGift giftHolder = (ViewHolderGift) holder;
                    // The gift text is written only once the gift icon has loaded; until then
                    // tvContent stays empty. The target asks for a bitmap of
                    // SizeUtils.dp2px(20.0F) on both sides.
                    giftHolder.tvContent.setTag(msg);
                    // The tag written just above holds the message this holder now shows.
                    // onResourceReady compares that tag by reference with the msg it captured. If
                    // the holder has since been rebound, the tag is a different object and the
                    // late icon is dropped, so the old gift line never overwrites the new row.
                    giftHolder.tvContent.setText("");
                    // The bitmap target is a new SimpleTarget, not the TextView, so Glide has no
                    // view against which to cancel an earlier request. The tag check is what keeps
                    // a late result from a previous bind out of this row.
                    Glide.with(mContext)
                            .asBitmap()
                            .load(msg.getGiftPic())
                            .into(new SimpleTarget<Bitmap>(SizeUtils.dp2px(20.0F), SizeUtils.dp2px(20.0F)) {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    if (ObjectUtils.isNotEmpty(resource) && giftHolder.tvContent.getTag() == msg) {
                                        // This runs only when ObjectUtils.isNotEmpty(resource) holds; otherwise
                                        // the text is not rewritten. appendImage alignment 2 is
                                        // SpanUtils.ALIGN_CENTER, which centres the icon on the
                                        // line. The result reads "打赏" + recipient (empty unless
                                        // ObjectUtils.isNotEmpty accepts it) + gift name + icon + "x" + count,
                                        // e.g. "…x3".
                                        SpanUtils.with(giftHolder.tvContent)
                                                .append("打赏")
                                                .setForegroundColor(ColorUtils.getColor(R.color.color_FFE364))
                                                .append(ObjectUtils.isNotEmpty(msg.getGiftRecName()) ? msg.getGiftRecName() : "")
                                                .setForegroundColor(ColorUtils.getColor(R.color.white))
                                                .append(msg.getGiftName())
                                                .setForegroundColor(ColorUtils.getColor(R.color.color_FFE364))
                                                .appendImage(resource, 2)
                                                .append("x" + msg.getCountGiftShow())
                                                .setForegroundColor(ColorUtils.getColor(R.color.color_FFE364))
                                                .create();
                                    }
                                }
                            });

                    // Avatar and nickname are set on every bind. The head frame is shown only for
                    // a non-empty headFrameUrl and set to GONE otherwise, which also removes a
                    // frame left from the holder's previous message.
                    ImageLoader.load(mContext, msg.getHeadUrl(), giftHolder.messageItemPortraitLeft);
                    giftHolder.tvNickLeft.setText(msg.getUserName());
                    if (!TextUtils.isEmpty(msg.getHeadFrameUrl())) {
                        giftHolder.imgHeadFrame.setVisibility(View.VISIBLE);
                        ImageLoader.load(mContext, msg.getHeadFrameUrl(), giftHolder.imgHeadFrame);
                    } else {
                        giftHolder.imgHeadFrame.setVisibility(View.GONE);
                    }
                    // otherTip carries comma-separated badge image urls
                    if (!TextUtils.isEmpty(msg.getOtherTip())) {
                        // This is reached only for a non-empty otherTip. With an empty one, the
                        // four badge views are hidden below.
                        List<String> urls = new ArrayList<>();
                        urls.clear();
                        // urls keeps, in order, each non-empty entry that begins with "http" and
                        // skips the rest, so a url's slot depends on its place among the kept
                        // entries. Example: otherTip "x,httpA,,httpB" splits into four pieces and
                        // yields urls [httpA, httpB], size 2.
                        String[] split = msg.getOtherTip().split(",");
                        for (int i = 0; i < split.length; i++) {
                            if (!TextUtils.isEmpty(split[i])) {
                                if (split[i].startsWith("http") || split[i].startsWith("https")) {
                                    urls.add(split[i]);
                                }
                            }
                        }

                        // The count of kept urls decides the slots: 4 fills sex, user level, charm
                        // and treasure in that order; 3 hides ivUserLev and fills sex, charm and
                        // treasure; 2 fills sex and user level; 1 fills sex alone; 0 or more than
                        // 4 hides all four. Every branch sets all four visibilities.
                        if (urls.size() == 4) {
                            giftHolder.ivUserSex.setVisibility(View.VISIBLE);
                            giftHolder.ivUserLev.setVisibility(View.VISIBLE);
                            giftHolder.ivCharmLev.setVisibility(View.VISIBLE);
                            giftHolder.ivTreasureLev.setVisibility(View.VISIBLE);
                            ImageLoader.load(mContext, urls.get(0), giftHolder.ivUserSex);
                            ImageLoader.load(mContext, urls.get(1), giftHolder.ivUserLev);
                            ImageLoader.load(mContext, urls.get(2), giftHolder.ivCharmLev);
                            ImageLoader.load(mContext, urls.get(3), giftHolder.ivTreasureLev);
                        } else if (urls.size() == 3) {
                            giftHolder.ivUserSex.setVisibility(View.VISIBLE);
                            giftHolder.ivUserLev.setVisibility(View.GONE);
                            giftHolder.ivCharmLev.setVisibility(View.VISIBLE);
                            giftHolder.ivTreasureLev.setVisibility(View.VISIBLE);
                            ImageLoader.load(mContext, urls.get(0), giftHolder.ivUserSex);
                            ImageLoader.load(mContext, urls.get(1), giftHolder.ivCharmLev);
                            ImageLoader.load(mContext, urls.get(2), giftHolder.ivTreasureLev);
                        } else if (urls.size() == 2) {
                            giftHolder.ivUserSex.setVisibility(View.VISIBLE);
                            giftHolder.ivUserLev.setVisibility(View.VISIBLE);
                            giftHolder.ivCharmLev.setVisibility(View.GONE);
                            giftHolder.ivTreasureLev.setVisibility(View.GONE);
                            ImageLoader.load(mContext, urls.get(0), giftHolder.ivUserSex);
                            ImageLoader.load(mContext, urls.get(1), giftHolder.ivUserLev);

                        } else if (urls.size() == 1) {
                            giftHolder.ivUserSex.setVisibility(View.VISIBLE);
                            giftHolder.ivUserLev.setVisibility(View.GONE);
                            giftHolder.ivCharmLev.setVisibility(View.GONE);
                            giftHolder.ivTreasureLev.setVisibility(View.GONE);
                            ImageLoader.load(mContext, urls.get(0), giftHolder.ivUserSex);

                        } else {
                            giftHolder.ivUserSex.setVisibility(View.GONE);
                            giftHolder.ivUserLev.setVisibility(View.GONE);
                            giftHolder.ivCharmLev.setVisibility(View.GONE);
                            giftHolder.ivTreasureLev.setVisibility(View.GONE);
                        }
                    } else {
                        giftHolder.ivUserSex.setVisibility(View.GONE);
                        giftHolder.ivUserLev.setVisibility(View.GONE);
                        giftHolder.ivCharmLev.setVisibility(View.GONE);
                        giftHolder.ivTreasureLev.setVisibility(View.GONE);
                    }
                    break;
                case TYPE_ZHUBO_GG:
                    // Only the text body is set, and content goes in as plain text with no spans.
                    ViewHolderZhuboGG zhuboGGHolder = (ViewHolderZhuboGG) holder;
                    zhuboGGHolder.nimMessageItemTextBody.setText(msg.getContent());
                    break;
                case TYPE_DEFAULT:
                    // Default text row: avatar, nickname and head frame as in the gift branch,
                    // then content as plain text in nimMessageItemTextBody, then the badge slots.
                    final ViewHolderText textHolder = (ViewHolderText) holder;
                    ImageLoader.load(mContext, msg.getHeadUrl(), textHolder.messageItemPortraitLeft);
                    textHolder.tvNickLeft.setText(msg.getUserName());
                    textHolder.nimMessageItemTextBody.setText(msg.getContent());
                    if (!TextUtils.isEmpty(msg.getHeadFrameUrl())) {
                        textHolder.imgHeadFrame.setVisibility(View.VISIBLE);
                        ImageLoader.load(mContext, msg.getHeadFrameUrl(), textHolder.imgHeadFrame);
                    } else {
                        textHolder.imgHeadFrame.setVisibility(View.GONE);
                    }
                    // otherTip is split and counted with the same rules and slot layout as in the
                    // gift branch.
                    if (!TextUtils.isEmpty(msg.getOtherTip())) {
                        List<String> urls = new ArrayList<>();
                        urls.clear();
                        String[] split = msg.getOtherTip().split(",");
                        for (int i = 0; i < split.length; i++) {
                            if (!TextUtils.isEmpty(split[i])) {
                                if (split[i].startsWith("http") || split[i].startsWith("https")) {
                                    urls.add(split[i]);
                                }
                            }
                        }

                        if (urls.size() == 4) {
                            textHolder.ivUserSex.setVisibility(View.VISIBLE);
                            textHolder.ivUserLev.setVisibility(View.VISIBLE);
                            textHolder.ivCharmLev.setVisibility(View.VISIBLE);
                            textHolder.ivTreasureLev.setVisibility(View.VISIBLE);
                            ImageLoader.load(mContext, urls.get(0), textHolder.ivUserSex);
                            ImageLoader.load(mContext, urls.get(1), textHolder.ivUserLev);
                            ImageLoader.load(mContext, urls.get(2), textHolder.ivCharmLev);
                            ImageLoader.load(mContext, urls.get(3), textHolder.ivTreasureLev);
                        } else if (urls.size() == 3) {
                            textHolder.ivUserSex.setVisibility(View.VISIBLE);
                            textHolder.ivUserLev.setVisibility(View.GONE);
                            textHolder.ivCharmLev.setVisibility(View.VISIBLE);
                            textHolder.ivTreasureLev.setVisibility(View.VISIBLE);
                            ImageLoader.load(mContext, urls.get(0), textHolder.ivUserSex);
                            ImageLoader.load(mContext, urls.get(1), textHolder.ivCharmLev);
                            ImageLoader.load(mContext, urls.get(2), textHolder.ivTreasureLev);
                        } else if (urls.size() == 2) {
                            textHolder.ivUserSex.setVisibility(View.VISIBLE);
                            textHolder.ivUserLev.setVisibility(View.VISIBLE);
                            textHolder.ivCharmLev.setVisibility(View.GONE);
                            textHolder.ivTreasureLev.setVisibility(View.GONE);
                            ImageLoader.load(mContext, urls.get(0), textHolder.ivUserSex);
                            ImageLoader.load(mContext, urls.get(1), textHolder.ivUserLev);

                        } else if (urls.size() == 1) {
                            textHolder.ivUserSex.setVisibility(View.VISIBLE);
                            textHolder.ivUserLev.setVisibility(View.GONE);
                            textHolder.ivCharmLev.setVisibility(View.GONE);
                            textHolder.ivTreasureLev.setVisibility(View.GONE);
                            ImageLoader.load(mContext, urls.get(0), textHolder.ivUserSex);

                        } else {
                            textHolder.ivUserSex.setVisibility(View.GONE);
                            textHolder.ivUserLev.setVisibility(View.GONE);
                            textHolder.ivCharmLev.setVisibility(View.GONE);
                            textHolder.ivTreasureLev.setVisibility(View.GONE);
                        }
                    }
                    break;
                case TYPE_PIC:
                    // Picture row: avatar, nickname, head frame and badge slots as in the text
                    // branch, then the main image in ivGif.
                    final ViewHolderPic picHolder = (ViewHolderPic) holder;
                    ImageLoader.load(mContext, msg.getHeadUrl(), picHolder.messageItemPortraitLeft);
                    picHolder.tvNickLeft.setText(msg.getUserName());
                    if (!TextUtils.isEmpty(msg.getHeadFrameUrl())) {
                        picHolder.imgHeadFrame.setVisibility(View.VISIBLE);
                        ImageLoader.load(mContext, msg.getHeadFrameUrl(), picHolder.imgHeadFrame);
                    } else {
                        picHolder.imgHeadFrame.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(msg.getOtherTip())) {
                        List<String> urls = new ArrayList<>();
                        urls.clear();
                        String[] split = msg.getOtherTip().split(",");
                        for (int i = 0; i < split.length; i++) {
                            if (!TextUtils.isEmpty(split[i])) {
                                if (split[i].startsWith("http") || split[i].startsWith("https")) {
                                    urls.add(split[i]);
                                }
                            }
                        }

                        if (urls.size() == 4) {
                            picHolder.ivUserSex.setVisibility(View.VISIBLE);
                            picHolder.ivUserLev.setVisibility(View.VISIBLE);
                            picHolder.ivCharmLev.setVisibility(View.VISIBLE);
                            picHolder.ivTreasureLev.setVisibility(View.VISIBLE);
                            ImageLoader.load(mContext, urls.get(0), picHolder.ivUserSex);
                            ImageLoader.load(mContext, urls.get(1), picHolder.ivUserLev);
                            ImageLoader.load(mContext, urls.get(2), picHolder.ivCharmLev);
                            ImageLoader.load(mContext, urls.get(3), picHolder.ivTreasureLev);
                        } else if (urls.size() == 3) {
                            picHolder.ivUserSex.setVisibility(View.VISIBLE);
                            picHolder.ivUserLev.setVisibility(View.GONE);
                            picHolder.ivCharmLev.setVisibility(View.VISIBLE);
                            picHolder.ivTreasureLev.setVisibility(View.VISIBLE);
                            ImageLoader.load(mContext, urls.get(0), picHolder.ivUserSex);
                            ImageLoader.load(mContext, urls.get(1), picHolder.ivCharmLev);
                            ImageLoader.load(mContext, urls.get(2), picHolder.ivTreasureLev);
                        } else if (urls.size() == 2) {
                            picHolder.ivUserSex.setVisibility(View.VISIBLE);
                            picHolder.ivUserLev.setVisibility(View.VISIBLE);
                            picHolder.ivCharmLev.setVisibility(View.GONE);
                            picHolder.ivTreasureLev.setVisibility(View.GONE);
                            ImageLoader.load(mContext, urls.get(0), picHolder.ivUserSex);
                            ImageLoader.load(mContext, urls.get(1), picHolder.ivUserLev);

                        } else if (urls.size() == 1) {
                            picHolder.ivUserSex.setVisibility(View.VISIBLE);
                            picHolder.ivUserLev.setVisibility(View.GONE);
                            picHolder.ivCharmLev.setVisibility(View.GONE);
                            picHolder.ivTreasureLev.setVisibility(View.GONE);
                            ImageLoader.load(mContext, urls.get(0), picHolder.ivUserSex);

                        } else {
                            picHolder.ivUserSex.setVisibility(View.GONE);
                            picHolder.ivUserLev.setVisibility(View.GONE);
                            picHolder.ivCharmLev.setVisibility(View.GONE);
                            picHolder.ivTreasureLev.setVisibility(View.GONE);
                        }
                    }
                    // If isShow is true and CommonUtils.getGuessGameName returns a non-empty name
                    // for content, ivGif gets a bitmap read from the app assets at
                    // ani_emoji/<name>_<result>.png; for example, name "g" with result 2 reads
                    // ani_emoji/g_2.png. In every other case, content itself is passed to
                    // ImageLoader as the image source.
                    if (msg.getIsShow()) {
                        if (!TextUtils.isEmpty(CommonUtils.getGuessGameName(msg.getContent()))) {
                            Logger.e("isShow");
                            String type = CommonUtils.getGuessGameName(msg.getContent());
                            picHolder.ivGif.setImageBitmap(CommonUtils.loadAssetBitmap(mContext, "ani_emoji/" + type + "_" + msg.getResult() + ".png"));
                        } else {
                            Logger.e("noShow");
                            ImageLoader.load(mContext, msg.getContent(), picHolder.ivGif);
                        }

                    } else {
                        Logger.e("noShow");
                        ImageLoader.load(mContext, msg.getContent(), picHolder.ivGif);
                    }

                    break;
                case TYPE_SYS_GG:
                    // Shows content as plain text. The notice and enter branches use the same
                    // holder class and layout but write spans into this TextView instead.
                    ViewHolderSysgg sysHolder = (ViewHolderSysgg) holder;
                    sysHolder.nimMessageItemTextBody.setText(msg.getContent());
                    break;
                case TYPE_SYS_NOTICE:
                    ViewHolderSysgg sys1Holder = (ViewHolderSysgg) holder;
                    // String.replace removes every occurrence of the literal suffix, full-width
                    // comma included, and then the fixed heading is prepended. The notice text and
                    // the trailing literal get different colour resources and sizes 13 and 15, so
                    // the trailing text stands out. A null content throws here and ends in the
                    // catch.
                    String replace = msg.getContent().replace("，速度围观", "");
                    SpanUtils.with(sys1Holder.nimMessageItemTextBody)
                            .append("全服公告：" + replace)
                            .setForegroundColor(ColorUtils.getColor(R.color.color_F1FB32))
                            .setFontSize(13, true)
                            .append("前往查看")
                            .setForegroundColor(ColorUtils.getColor(R.color.color_FB3232))
                            .setFontSize(15, true)
                            .create();
                    break;
                case TYPE_ENTER:
                    ViewHolderSysgg enterHolder = (ViewHolderSysgg) holder;
                    // content is the entrant's name. With an empty giftName (per ObjectUtils.isEmpty)
                    // the row reads "<name>来了". Otherwise it reads "<name>驾驶<giftName>来了", e.g.
                    // content "A" and giftName "B" give "A驾驶B来了".
                    if (ObjectUtils.isEmpty(msg.getGiftName())) {
                        SpanUtils.with(enterHolder.nimMessageItemTextBody)
                                .append(msg.getContent())
                                .setForegroundColor(ColorUtils.getColor(R.color.white))
                                .append("来了")
                                .setForegroundColor(ColorUtils.getColor(R.color.color_F1FB32))
                                .create();
                    } else {
                        SpanUtils.with(enterHolder.nimMessageItemTextBody)
                                .append(msg.getContent())
                                .setForegroundColor(ColorUtils.getColor(R.color.white))
                                .append("驾驶")
                                .setForegroundColor(ColorUtils.getColor(R.color.color_F1FB32))
                                .append(msg.getGiftName())
                                .setForegroundColor(ColorUtils.getColor(R.color.white))
                                .append("来了")
                                .setForegroundColor(ColorUtils.getColor(R.color.color_F1FB32))
                                .create();
                    }

                    break;
                case TYPE_SYS_Y11:
                    ViewHolderSysY11 sysY11Holder = (ViewHolderSysY11) holder;
                    // Every '<' and '>' is removed from both name and content before display; for
                    // example, userName "<A>" shows as "A" after the heading. replaceAll reads its
                    // first argument as a regex, but neither character is special there, so each
                    // is matched literally.
                    String name = msg.getUserName().replaceAll("<", "").replaceAll(">", "");
                    sysY11Holder.nimMessageItemBefore.setText("全服公告:" + name);
                    sysY11Holder.nim_message_next.setText(msg.getContent().replaceAll("<", "").replaceAll(">", ""));
                    // In this row, headUrl is loaded into img_bei.
                    ImageLoader.load(mContext, msg.getHeadUrl(), sysY11Holder.img_bei);
                    break;
                case TYPE_SYS_Y12:
                    ViewHolderSysY12 sysY12Holder = (ViewHolderSysY12) holder;
                    String content = msg.getContent();
                    // content is JSON that Gson maps onto Y12AndY2Data. Malformed JSON throws, and
                    // null or empty content makes fromJson return null, so the first getter call
                    // throws; both cases end in the catch.
                    Y12AndY2Data y12AndY2Data = new Gson().fromJson(content, Y12AndY2Data.class);
                    // equals is called on otherTip, so a null otherTip throws here. With "Y12",
                    // the headline and goods list are always built. For any other value they are
                    // built only when accept_username is empty; otherwise neither tvGonggao nor
                    // recyclerView is written on this bind.
                    if (msg.getOtherTip().equals("Y12")) {
                        SpanUtils.with(sysY12Holder.tvGonggao)
                                .append("系统公告:")
                                .setForegroundColor(ColorUtils.getColor(R.color.color_1D9AFF))
                                .append("恭喜")
                                .setForegroundColor(ColorUtils.getColor(R.color.color_CD7F5E))
                                .append(y12AndY2Data.getUsername())
                                .setForegroundColor(ColorUtils.getColor(R.color.color_FE1E29))
                                .append("在幸运夺宝中获得：")
                                .setForegroundColor(ColorUtils.getColor(R.color.color_CD7F5E))
                                .create();

                        // setHasFixedSize declares that changes to the adapter's contents do not
                        // alter the nested list's own size. The anonymous LinearLayoutManager
                        // returns false from canScrollVertically, so the goods list does not
                        // scroll vertically inside the row.
                        sysY12Holder.recyclerView.setHasFixedSize(true);
                        sysY12Holder.recyclerView.setLayoutManager(new LinearLayoutManager(mContext) {
                            @Override
                            public boolean canScrollVertically() {
                                return false;
                            }
                        });
                        // A fresh ShowGoodsAdapter is built from show_goods on every bind. Tapping
                        // any goods item reports the whole message to the listener; the item's
                        // position is not passed on.
                        ShowGoodsAdapter showGoodsAdapter = new ShowGoodsAdapter(y12AndY2Data.getShow_goods());
                        sysY12Holder.recyclerView.setAdapter(showGoodsAdapter);
                        showGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                if (listener != null) {
                                    listener.onMessageClick(msg);
                                }
                            }
                        });

                    } else {
                        // This branch repeats the Y12 headline and list exactly, so a change to
                        // one block has to be made in the other too.
                        if (ObjectUtils.isEmpty(y12AndY2Data.getAccept_username())) {
                            SpanUtils.with(sysY12Holder.tvGonggao)
                                    .append("系统公告:")
                                    .setForegroundColor(ColorUtils.getColor(R.color.color_1D9AFF))
                                    .append("恭喜")
                                    .setForegroundColor(ColorUtils.getColor(R.color.color_CD7F5E))
                                    .append(y12AndY2Data.getUsername())
                                    .setForegroundColor(ColorUtils.getColor(R.color.color_FE1E29))
                                    .append("在幸运夺宝中获得：")
                                    .setForegroundColor(ColorUtils.getColor(R.color.color_CD7F5E))
                                    .create();

                            sysY12Holder.recyclerView.setHasFixedSize(true);
                            sysY12Holder.recyclerView.setLayoutManager(new LinearLayoutManager(mContext) {
                                @Override
                                public boolean canScrollVertically() {
                                    return false;
                                }
                            });
                            ShowGoodsAdapter showGoodsAdapter = new ShowGoodsAdapter(y12AndY2Data.getShow_goods());
                            sysY12Holder.recyclerView.setAdapter(showGoodsAdapter);
                            showGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    if (listener != null) {
                                        listener.onMessageClick(msg);
                                    }
                                }
                            });
                        }
                    }
                    break;
                case TYPE_SHAIZI:
                    ViewHolderShazi sziHolder = (ViewHolderShazi) holder;
                    // ivGiftRight first receives an ImageLoader request for giftPic. Glide clear
                    // then drops any Glide request tracked on that view, and setImageResource
                    // shows the drawable that CommonUtils.getDiceDrawableRes picks for
                    // shaiziCount.
                    ImageLoader.load(mContext, msg.getGiftPic(), sziHolder.ivGiftRight);
                    ImageLoader.load(mContext, msg.getHeadUrl(), sziHolder.messageItemPortraitLeft);
                    sziHolder.tvNickLeft.setText(msg.getUserName());
                    // content is shown as plain text beside the dice image.
                    sziHolder.tv_count.setText(msg.getContent());
                    Glide.with(mContext).clear(sziHolder.ivGiftRight);
                    sziHolder.ivGiftRight.setImageResource(CommonUtils.getDiceDrawableRes(msg.getShaiziCount()));
                    if (!TextUtils.isEmpty(msg.getHeadFrameUrl())) {
                        sziHolder.imgHeadFrame.setVisibility(View.VISIBLE);
                        ImageLoader.load(mContext, msg.getHeadFrameUrl(), sziHolder.imgHeadFrame);
                    } else {
                        sziHolder.imgHeadFrame.setVisibility(View.GONE);
                    }
                    // Badge parsing and slot rules are the same as in the gift branch.
                    if (!TextUtils.isEmpty(msg.getOtherTip())) {
                        List<String> urls = new ArrayList<>();
                        urls.clear();
                        String[] split = msg.getOtherTip().split(",");
                        for (int i = 0; i < split.length; i++) {
                            if (!TextUtils.isEmpty(split[i])) {
                                if (split[i].startsWith("http") || split[i].startsWith("https")) {
                                    urls.add(split[i]);
                                }
                            }
                        }

                        if (urls.size() == 4) {
                            sziHolder.ivUserSex.setVisibility(View.VISIBLE);
                            sziHolder.ivUserLev.setVisibility(View.VISIBLE);
                            sziHolder.ivCharmLev.setVisibility(View.VISIBLE);
                            sziHolder.ivTreasureLev.setVisibility(View.VISIBLE);
                            ImageLoader.load(mContext, urls.get(0), sziHolder.ivUserSex);
                            ImageLoader.load(mContext, urls.get(1), sziHolder.ivUserLev);
                            ImageLoader.load(mContext, urls.get(2), sziHolder.ivCharmLev);
                            ImageLoader.load(mContext, urls.get(3), sziHolder.ivTreasureLev);
                        } else if (urls.size() == 3) {
                            sziHolder.ivUserSex.setVisibility(View.VISIBLE);
                            sziHolder.ivUserLev.setVisibility(View.GONE);
                            sziHolder.ivCharmLev.setVisibility(View.VISIBLE);
                            sziHolder.ivTreasureLev.setVisibility(View.VISIBLE);
                            ImageLoader.load(mContext, urls.get(0), sziHolder.ivUserSex);
                            ImageLoader.load(mContext, urls.get(1), sziHolder.ivCharmLev);
                            ImageLoader.load(mContext, urls.get(2), sziHolder.ivTreasureLev);
                        } else if (urls.size() == 2) {
                            sziHolder.ivUserSex.setVisibility(View.VISIBLE);
                            sziHolder.ivUserLev.setVisibility(View.VISIBLE);
                            sziHolder.ivCharmLev.setVisibility(View.GONE);
                            sziHolder.ivTreasureLev.setVisibility(View.GONE);
                            ImageLoader.load(mContext, urls.get(0), sziHolder.ivUserSex);
                            ImageLoader.load(mContext, urls.get(1), sziHolder.ivUserLev);

                        } else if (urls.size() == 1) {
                            sziHolder.ivUserSex.setVisibility(View.VISIBLE);
                            sziHolder.ivUserLev.setVisibility(View.GONE);
                            sziHolder.ivCharmLev.setVisibility(View.GONE);
                            sziHolder.ivTreasureLev.setVisibility(View.GONE);
                            ImageLoader.load(mContext, urls.get(0), sziHolder.ivUserSex);

                        } else {
                            sziHolder.ivUserSex.setVisibility(View.GONE);
                            sziHolder.ivUserLev.setVisibility(View.GONE);
                            sziHolder.ivCharmLev.setVisibility(View.GONE);
                            sziHolder.ivTreasureLev.setVisibility(View.GONE);
                        }
                    }
                    break;
                case TYPE_KAIPAI:
                    ViewHolderKaipai kzHolder = (ViewHolderKaipai) holder;
                    // Avatar, nickname, head frame and badges follow the same rules as the other
                    // avatar rows; only the body text differs.
                    ImageLoader.load(mContext, msg.getHeadUrl(), kzHolder.messageItemPortraitLeft);
                    kzHolder.tvNickLeft.setText(msg.getUserName());
                    // tv_count gets content in color_F1FB32 at size 13, followed by the dice
                    // drawable for shaiziCount as an inline image span, so text and dice share one
                    // TextView.
                    SpanUtils.with(kzHolder.tv_count).append(msg.getContent())
                            .setForegroundColor(ColorUtils.getColor(R.color.color_F1FB32))
                            .setFontSize(13, true)
                            .appendImage(CommonUtils.getDiceDrawableRes(msg.getShaiziCount()))
                            .create();
                    if (!TextUtils.isEmpty(msg.getHeadFrameUrl())) {
                        kzHolder.imgHeadFrame.setVisibility(View.VISIBLE);
                        ImageLoader.load(mContext, msg.getHeadFrameUrl(), kzHolder.imgHeadFrame);
                    } else {
                        kzHolder.imgHeadFrame.setVisibility(View.GONE);
                    }
                    // otherTip is parsed and its slots filled exactly as in the gift branch.
                    if (!TextUtils.isEmpty(msg.getOtherTip())) {
                        List<String> urls = new ArrayList<>();
                        urls.clear();
                        String[] split = msg.getOtherTip().split(",");
                        for (int i = 0; i < split.length; i++) {
                            if (!TextUtils.isEmpty(split[i])) {
                                if (split[i].startsWith("http") || split[i].startsWith("https")) {
                                    urls.add(split[i]);
                                }
                            }
                        }

                        if (urls.size() == 4) {
                            kzHolder.ivUserSex.setVisibility(View.VISIBLE);
                            kzHolder.ivUserLev.setVisibility(View.VISIBLE);
                            kzHolder.ivCharmLev.setVisibility(View.VISIBLE);
                            kzHolder.ivTreasureLev.setVisibility(View.VISIBLE);
                            ImageLoader.load(mContext, urls.get(0), kzHolder.ivUserSex);
                            ImageLoader.load(mContext, urls.get(1), kzHolder.ivUserLev);
                            ImageLoader.load(mContext, urls.get(2), kzHolder.ivCharmLev);
                            ImageLoader.load(mContext, urls.get(3), kzHolder.ivTreasureLev);
                        } else if (urls.size() == 3) {
                            kzHolder.ivUserSex.setVisibility(View.VISIBLE);
                            kzHolder.ivUserLev.setVisibility(View.GONE);
                            kzHolder.ivCharmLev.setVisibility(View.VISIBLE);
                            kzHolder.ivTreasureLev.setVisibility(View.VISIBLE);
                            ImageLoader.load(mContext, urls.get(0), kzHolder.ivUserSex);
                            ImageLoader.load(mContext, urls.get(1), kzHolder.ivCharmLev);
                            ImageLoader.load(mContext, urls.get(2), kzHolder.ivTreasureLev);
                        } else if (urls.size() == 2) {
                            kzHolder.ivUserSex.setVisibility(View.VISIBLE);
                            kzHolder.ivUserLev.setVisibility(View.VISIBLE);
                            kzHolder.ivCharmLev.setVisibility(View.GONE);
                            kzHolder.ivTreasureLev.setVisibility(View.GONE);
                            ImageLoader.load(mContext, urls.get(0), kzHolder.ivUserSex);
                            ImageLoader.load(mContext, urls.get(1), kzHolder.ivUserLev);

                        } else if (urls.size() == 1) {
                            kzHolder.ivUserSex.setVisibility(View.VISIBLE);
                            kzHolder.ivUserLev.setVisibility(View.GONE);
                            kzHolder.ivCharmLev.setVisibility(View.GONE);
                            kzHolder.ivTreasureLev.setVisibility(View.GONE);
                            ImageLoader.load(mContext, urls.get(0), kzHolder.ivUserSex);

                        } else {
                            kzHolder.ivUserSex.setVisibility(View.GONE);
                            kzHolder.ivUserLev.setVisibility(View.GONE);
                            kzHolder.ivCharmLev.setVisibility(View.GONE);
                            kzHolder.ivTreasureLev.setVisibility(View.GONE);
                        }
                    }
                    break;
                case TYPE_GAME_FAIL:
                    ViewHolderFile fileHolder = (ViewHolderFile) holder;
                    // content has the form: left text[image url]right text
                    String content1 = msg.getContent();
                    // Worked case: content "L<N>[U]R" gives imageurl "U", content_left "L<N>" and
                    // content_right "R"; because lastIndexOf is used, the last bracket pair wins.
                    // If either bracket is missing, or the last ']' comes before the last '[', one
                    // of these substring calls throws StringIndexOutOfBoundsException, and the
                    // catch leaves the row unchanged.
                    String imageurl = content1.substring(content1.lastIndexOf("[") + 1, content1.lastIndexOf("]"));
                    String content_left = content1.substring(0, content1.lastIndexOf("["));
                    String content_right = content1.substring(content1.lastIndexOf("]") + 1);
                    // Each '<' becomes an opening font tag in #D91D04 and each '>' becomes a
                    // closing tag, so text wrapped in angle brackets is drawn in that colour. For
                    // example, "L<N>" becomes L<font color='#D91D04'>N</font>, and Html.fromHtml
                    // colours N.
                    fileHolder.nimMessageItemTextBody.setText(Html.fromHtml(content_left.replaceAll("<", "<font color='#D91D04'>").replaceAll(">", "</font>")));
                    fileHolder.tv_right.setText(content_right);
                    ImageLoader.load(mContext, imageurl, fileHolder.img_gift);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {

        }

    }

    /**
     * A null messages list gives zero rows, so RecyclerView never asks to bind a position from a
     * null list.
     */
    @Override
    public int getItemCount() {
        return messages == null ? 0 : messages.size();
    }

    static class ViewHolderText extends RecyclerView.ViewHolder {
        @BindView(R.id.message_item_portrait_left)
        CircleImageView messageItemPortraitLeft;
        @BindView(R.id.img_head_frame)
        ImageView imgHeadFrame;
        @BindView(R.id.tv_nick_left)
        TextView tvNickLeft;
        @BindView(R.id.iv_user_sex)
        ImageView ivUserSex;
        @BindView(R.id.iv_user_lev)
        ImageView ivUserLev;
        @BindView(R.id.iv_charm_lev)
        ImageView ivCharmLev;
        @BindView(R.id.iv_treasure_lev)
        ImageView ivTreasureLev;
        @BindView(R.id.ll_info_left)
        LinearLayout llInfoLeft;
        @BindView(R.id.message_team_item_name_layout)
        RelativeLayout messageTeamItemNameLayout;
        @BindView(R.id.nim_message_item_text_body)
        TextView nimMessageItemTextBody;
        @BindView(R.id.message_item_content)
        FrameLayout messageItemContent;
        @BindView(R.id.message_item_body)
        LinearLayout messageItemBody;

        public ViewHolderText(View itemView) {
            super(itemView);
            // bind runs after super, so the fields are filled before RecyclerView can pass this
            // holder to onBindViewHolder.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Picture row holder for audio_room_pic_adapter. It has the same avatar and badge fields as
     * the text row plus ivGif, but no name layout, text body or content frames.
     */
    static class ViewHolderPic extends RecyclerView.ViewHolder {
        @BindView(R.id.message_item_portrait_left)
        CircleImageView messageItemPortraitLeft;
        @BindView(R.id.img_head_frame)
        ImageView imgHeadFrame;
        @BindView(R.id.tv_nick_left)
        TextView tvNickLeft;
        @BindView(R.id.iv_user_sex)
        ImageView ivUserSex;
        @BindView(R.id.iv_user_lev)
        ImageView ivUserLev;
        @BindView(R.id.iv_charm_lev)
        ImageView ivCharmLev;
        @BindView(R.id.iv_treasure_lev)
        ImageView ivTreasureLev;
        @BindView(R.id.ll_info_left)
        LinearLayout llInfoLeft;
        @BindView(R.id.iv_gif)
        ImageView ivGif;

        public ViewHolderPic(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Gift row holder for audio_room_gift_adapter. Its avatar and badge fields match the text row,
     * and tvContent carries the gift line and, as its tag, the message it was last bound to.
     */
    static class ViewHolderGift extends RecyclerView.ViewHolder {
        @BindView(R.id.message_item_portrait_left)
        CircleImageView messageItemPortraitLeft;
        @BindView(R.id.img_head_frame)
        ImageView imgHeadFrame;
        @BindView(R.id.tv_nick_left)
        TextView tvNickLeft;
        @BindView(R.id.iv_user_sex)
        ImageView ivUserSex;
        @BindView(R.id.iv_user_lev)
        ImageView ivUserLev;
        @BindView(R.id.iv_charm_lev)
        ImageView ivCharmLev;
        @BindView(R.id.iv_treasure_lev)
        ImageView ivTreasureLev;
        @BindView(R.id.tv_content)
        TextView tvContent;

        public ViewHolderGift(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for audio_room_zhubogg_adapter; the bind code writes only nimMessageItemTextBody.
     */
    static class ViewHolderZhuboGG extends RecyclerView.ViewHolder {
        @BindView(R.id.nim_message_item_text_body)
        TextView nimMessageItemTextBody;
        @BindView(R.id.message_item_content)
        FrameLayout messageItemContent;
        @BindView(R.id.message_item_body)
        LinearLayout messageItemBody;

        public ViewHolderZhuboGG(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder shared by three view types (TYPE_SYS_GG, TYPE_SYS_NOTICE and TYPE_ENTER), each
     * inflating audio_room_sysgg_adapter. RecyclerView pools holders per view type, so a holder is
     * rebound only for messages of the type it was created for.
     */
    static class ViewHolderSysgg extends RecyclerView.ViewHolder {
        @BindView(R.id.nim_message_item_text_body)
        TextView nimMessageItemTextBody;
        @BindView(R.id.message_item_content)
        FrameLayout messageItemContent;

        public ViewHolderSysgg(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for audio_room_sysy11_adapter: a heading text, a following text and an image.
     */
    static class ViewHolderSysY11 extends RecyclerView.ViewHolder {

        @BindView(R.id.nim_message_before)
        TextView nimMessageItemBefore;
        @BindView(R.id.nim_message_next)
        TextView nim_message_next;
        @BindView(R.id.img_bei)
        ImageView img_bei;

        public ViewHolderSysY11(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for audio_room_sysy12_adapter. recyclerView is a nested list that gets a new layout
     * manager and a new ShowGoodsAdapter on each bind that reaches the list code.
     */
    static class ViewHolderSysY12 extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_gonggao)
        TextView tvGonggao;
        @BindView(R.id.recycle_view)
        RecyclerView recyclerView;

        public ViewHolderSysY12(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for audio_room_shaizi_adapter. ivGiftRight ends each bind showing a dice drawable,
     * and tv_count holds the content text.
     */
    static class ViewHolderShazi extends RecyclerView.ViewHolder {
        @BindView(R.id.message_item_portrait_left)
        CircleImageView messageItemPortraitLeft;
        @BindView(R.id.img_head_frame)
        ImageView imgHeadFrame;
        @BindView(R.id.tv_nick_left)
        TextView tvNickLeft;
        @BindView(R.id.iv_user_sex)
        ImageView ivUserSex;
        @BindView(R.id.iv_user_lev)
        ImageView ivUserLev;
        @BindView(R.id.iv_charm_lev)
        ImageView ivCharmLev;
        @BindView(R.id.iv_treasure_lev)
        ImageView ivTreasureLev;
        @BindView(R.id.ll_info_left)
        LinearLayout llInfoLeft;
        @BindView(R.id.message_team_item_name_layout)
        RelativeLayout messageTeamItemNameLayout;
        @BindView(R.id.iv_gift_right)
        ImageView ivGiftRight;
        @BindView(R.id.tv_count)
        TextView tv_count;
        @BindView(R.id.text_layout)
        LinearLayout textLayout;
        @BindView(R.id.message_item_content)
        FrameLayout messageItemContent;
        @BindView(R.id.message_item_body)
        LinearLayout messageItemBody;

        public ViewHolderShazi(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    /**
     * Holder for audio_room_kaipai_adapter. Its fields match ViewHolderShazi minus ivGiftRight,
     * because this row draws its dice image inside tv_count.
     */
    static class ViewHolderKaipai extends RecyclerView.ViewHolder {
        @BindView(R.id.message_item_portrait_left)
        CircleImageView messageItemPortraitLeft;
        @BindView(R.id.img_head_frame)
        ImageView imgHeadFrame;
        @BindView(R.id.tv_nick_left)
        TextView tvNickLeft;
        @BindView(R.id.iv_user_sex)
        ImageView ivUserSex;
        @BindView(R.id.iv_user_lev)
        ImageView ivUserLev;
        @BindView(R.id.iv_charm_lev)
        ImageView ivCharmLev;
        @BindView(R.id.iv_treasure_lev)
        ImageView ivTreasureLev;
        @BindView(R.id.ll_info_left)
        LinearLayout llInfoLeft;
        @BindView(R.id.message_team_item_name_layout)
        RelativeLayout messageTeamItemNameLayout;
        @BindView(R.id.tv_count)
        TextView tv_count;
        @BindView(R.id.text_layout)
        LinearLayout textLayout;
        @BindView(R.id.message_item_content)
        FrameLayout messageItemContent;
        @BindView(R.id.message_item_body)
        LinearLayout messageItemBody;

        public ViewHolderKaipai(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for audio_room_gamefaile_adapter. nimMessageItemTextBody and tv_right hold the text
     * before and after the bracketed image url, and img_gift holds the image.
     */
    static class ViewHolderFile extends RecyclerView.ViewHolder {
        @BindView(R.id.nim_message_item_text_body)
        TextView nimMessageItemTextBody;
        @BindView(R.id.message_item_content)
        FrameLayout messageItemContent;
        @BindView(R.id.img_gift)
        ImageView img_gift;
        @BindView(R.id.tv_right)
        TextView tv_right;

        public ViewHolderFile(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Implemented by the adapter's owner. onMessageClick receives the full MsgBean from a row tap,
     * or from a goods-item tap in a Y12 row, on the main thread, since both come from view click
     * handlers.
     */
    public interface OnMessageClickListener {
        void onMessageClick(MsgBean msg);
    }
}
