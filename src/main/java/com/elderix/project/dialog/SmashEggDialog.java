/*
 * Runs a nine-egg smashing game in a bottom sheet and keeps its state in static fields, so socket
 * handlers and UI listeners share it. onSocketEvent routes incoming messages by code. It can open
 * a fresh board, reset the open board in place, or rebuild a board from a JSON array of already
 * revealed prizes. showSmashDialog binds the list to a reused SmashAdapter, and tapping an
 * unopened egg sends a smash request whose reply onSmashResult writes into the same slot.
 * updateSmashConfig refreshes the free-count and price labels, and the reward and rule popups are
 * small centered dialogs.
 */
package com.elderix.project.dialog;

import android.app.Dialog;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elderix.libbase.image.ImageLoader;
import com.elderix.project.data.cache.ShopDataFinder;
import com.elderix.project.model.data.McvIconData;
import com.elderix.project.model.data.SmashData;
import com.elderix.project.model.data.SmashEggData;
import com.elderix.project.module.live.adapter.SmashAdapter;
import com.elderix.project.callback.PositionCallback;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.Gift;
import com.elderix.tutuyue.bean.ShopUserFrameResponse;
import com.elderix.tutuyue.bean.ShopUserResponse;
import com.elderix.tutuyue.bean.eventbus.SocketEvent;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.ImageLoadHelper;
import com.elderix.tutuyue.utils.Logger;
import com.elderix.tutuyue.utils.SocketCommands;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.DialogPlus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class SmashEggDialog {

    /**
     * Board currently shown. Item clicks, the adapter callback and onSmashResult all index into it
     * by grid position, so it must be the same list the adapter holds.
     */
    private static List<SmashData> smashDataList;

    /**
     * Labels of the most recently built sheet, kept so updateSmashConfig can refresh them; both
     * are null until showSmashDialog has run once.
     */
    private static TextView smashCountView;
    private static TextView smashPriceView;

    /**
     * Created by the first showSmashDialog call and reused by later sheets, each of which replaces
     * its data and listeners.
     */
    private static SmashAdapter smashAdapter;
    /**
     * Time of the last smash request in milliseconds. Clicks within 2000 ms of it are ignored, and
     * onSmashResult resets it to 0 so the next click is accepted at once.
     */
    private static long lastSmashTime;
    /**
     * Set when a smash is sent and cleared when a result or reveal arrives; while it is set, the
     * tv_change button sends nothing.
     */
    private static boolean isRunning;
    /**
     * Kept as strings in the count-price form that updateSmashConfig receives; these defaults show
     * until the first update.
     */
    private static String freeSmashCount = "0";
    private static String pricePerSmash = "10";

    /**
     * Dispatches on the message text: code 000 opens a fresh board, 222 resets an open board, 201
     * shows a toast, and anything else is parsed as a JSON array of revealed slots. getMsg() must
     * be non-null, since equals is called on it.
     */
    public static void onSocketEvent(final SocketEvent socketEvent) {
        // Fresh local board of nine slots indexed 0 to 8. It shadows the static field, so every
        // branch below works on this new list.
        List<SmashData> smashDataList = new ArrayList<>();
        for (int i = 0; i < 9; i++) {
            SmashData smashData = new SmashData();
            smashData.setIndexnumber(i);
            smashDataList.add(smashData);
        }
        Logger.e("receviceSmashData");

        if (socketEvent.getMsg().equals("000")) {
            // Returns early when CommonUtils.isFastClick() reports true, so no sheet opens for
            // this message.
            if (CommonUtils.isFastClick()) {
                return;
            }
            showSmashDialog(smashDataList);
        } else if (socketEvent.getMsg().equals("222")) {
            // Acts only when a sheet has been built before; both the adapter and the static list
            // switch to the fresh nine slots.
            if (smashAdapter != null) {
                SmashEggDialog.smashDataList = smashDataList;
                smashAdapter.setNewData(smashDataList);
            }
        } else if (socketEvent.getMsg().equals("201")) {
            ToastUtils.showShort("格式错误");
        } else {
            // A message that is not a JSON array throws JSONException, which is only printed.
            try {
                String jsonString = socketEvent.getMsg();
                JSONArray jsonArray = new JSONArray(jsonString);
                // An empty array sends sendZoneEvent11(0) instead of opening a sheet.
                if (jsonArray.length() > 0) {
                    if (CommonUtils.isFastClick()) {
                        return;
                    }
                    TypeToken<List<SmashEggData>> token = new TypeToken<List<SmashEggData>>() {
                    };

                    Gson gson = new Gson();
                    // Gson maps each element to SmashEggData, whose indexnumber is a string that
                    // must equal a slot index written in decimal.
                    List<SmashEggData> smashEggDataList = gson.fromJson(jsonString, token.getType());
                    if (ObjectUtils.isNotEmpty(smashEggDataList) && ObjectUtils.isNotEmpty(smashDataList)) {
                        // Nested match: slot i takes each entry whose indexnumber equals
                        // String.valueOf(i). For example, an entry with indexnumber "4" fills slot
                        // 4, and entries outside 0 to 8 match nothing.
                        for (int i = 0; i < smashDataList.size(); i++) {
                            for (int j = 0; j < smashEggDataList.size(); j++) {
                                if (String.valueOf(smashDataList.get(i).getIndexnumber()).equals(smashEggDataList.get(j).getIndexnumber())) {
                                    SmashData smashData = smashDataList.get(i);
                                    SmashEggData smashEggData = smashEggDataList.get(j);
                                    // Each label below maps to the same type code that
                                    // onSmashResult switches on (金币 212, 财富值 202, 魅力值 203, 物品 204,
                                    // 会员 205, 像框 206, 坐骑 207). Title, image and description are
                                    // set only when the lookup by group_key finds an entry; for
                                    // example, group_values_one "50" under 金币 gives the
                                    // description +50金币.
                                    smashData.setGoodsId(smashEggData.getGroup_key());
                                    smashData.setGroup_values_one(smashEggData.getGroup_values_one());
                                    if (smashEggData.getGroup_values().equals("金币")) {
                                        smashData.setGoodsType("212");
                                        McvIconData mcvIconData = ShopDataFinder.findMcvIcon(smashEggData.getGroup_key());
                                        if (mcvIconData != null) {
                                            smashData.setGoodsTitle("恭喜获得金币");
                                            smashData.setGoodsImgUrl(mcvIconData.getGroup_key());
                                            smashData.setGoodsDesc("+" +smashEggData.getGroup_values_one()+"金币");
                                        }
                                    } else if (smashEggData.getGroup_values().equals("财富值")) {
                                        smashData.setGoodsType("202");
                                        McvIconData mcvIconData = ShopDataFinder.findMcvIcon(smashEggData.getGroup_key());
                                        if (mcvIconData != null) {
                                            smashData.setGoodsTitle("恭喜获得财富");
                                            smashData.setGoodsImgUrl(mcvIconData.getGroup_key());
                                            smashData.setGoodsDesc("+" +smashEggData.getGroup_values_one()+"财富值");
                                        }
                                    } else if (smashEggData.getGroup_values().equals("魅力值")) {
                                        smashData.setGoodsType("203");
                                        McvIconData mcvIconData = ShopDataFinder.findMcvIcon(smashEggData.getGroup_key());
                                        if (mcvIconData != null) {
                                            smashData.setGoodsTitle("恭喜获得魅力");
                                            smashData.setGoodsImgUrl(mcvIconData.getGroup_key());
                                            smashData.setGoodsDesc("+" +smashEggData.getGroup_values_one()+"魅力值");
                                        }
                                    } else if (smashEggData.getGroup_values().equals("物品")) {
                                        smashData.setGoodsType("204");
                                        Gift.GiftValueBean giftValueBean = ShopDataFinder.findGiftValue(smashEggData.getGroup_key());
                                        if (giftValueBean != null) {
                                            smashData.setGoodsTitle("恭喜获得礼物");
                                            smashData.setGoodsImgUrl(giftValueBean.getGfit_pic());
                                            smashData.setGoodsDesc(giftValueBean.getGift_name()+"x"+smashEggData.getGroup_values_one());
                                        }
                                    } else if (smashEggData.getGroup_values().equals("会员")) {
                                        smashData.setGoodsType("205");
                                        McvIconData mcvIconData = ShopDataFinder.findMcvIcon(smashEggData.getGroup_key());
                                        if (mcvIconData != null) {
                                            smashData.setGoodsTitle("恭喜获得会员");
                                            smashData.setGoodsImgUrl(mcvIconData.getGroup_key());
                                            smashData.setGoodsDesc("会员有效期" +smashEggData.getGroup_values_one()+"天");
                                        }
                                    } else if (smashEggData.getGroup_values().equals("像框")) {
                                        smashData.setGoodsType("206");
                                        ShopUserFrameResponse shopUserFrameResponse = ShopDataFinder.findShopUserFrame(smashEggData.getGroup_key());
                                        if (shopUserFrameResponse != null) {
                                            smashData.setGoodsTitle("恭喜获得头像框");
                                            smashData.setGoodsImgUrl(shopUserFrameResponse.getGroup_values());
                                            smashData.setGoodsDesc("有效期" +smashEggData.getGroup_values_one()+"天");
                                        }
                                    } else if (smashEggData.getGroup_values().equals("坐骑")) {
                                        smashData.setGoodsType("207");
                                        ShopUserResponse shopUserResponse = ShopDataFinder.findShopUser(smashEggData.getGroup_key());
                                        if (shopUserResponse != null) {
                                            smashData.setGoodsTitle("恭喜获得座驾");
                                            smashData.setGoodsImgUrl(shopUserResponse.getGroup_values());
                                            smashData.setGoodsDesc("有效期" +smashEggData.getGroup_values_one()+"天");
                                        }
                                    }
                                    // Matched slots are marked opened, so tapping them shows their
                                    // reward instead of sending a smash.
                                    smashData.setShowEgg(false);
                                    smashData.setChui(false);
                                    // Writes the same object back, keeping the list that
                                    // showSmashDialog stores.
                                    smashDataList.set(i, smashData);
                                }
                            }
                        }
                        // The sheet opens only when both the parsed list and the board are
                        // non-empty.
                        showSmashDialog(smashDataList);
                    }
                } else {
                    SocketCommands.sendZoneEvent11(0);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds and shows a new bottom sheet on each call. The static list and label fields are
     * overwritten, so later results and config updates go to this newest sheet.
     */
    private static void showSmashDialog(List<SmashData> smashDataList) {
        SmashEggDialog.smashDataList = smashDataList;
        final DialogPlus bottomSheetDialog = ImageLoadHelper.buildImageRequestWithListener(ActivityUtils.getTopActivity(), R.layout.dialog_smash, Gravity.BOTTOM, true, new OnClickListener() {
            @Override
            public void onClick(DialogPlus bottomSheetDialog, View view) {
                switch (view.getId()) {
                    case R.id.iv_tip:
                        showRuleDialog();
                        break;
                    case R.id.tv_change:
                        // Ignored while a smash is in progress; otherwise sends sendZoneEvent12
                        // and then sendZoneEvent11(2), in that order.
                        if (!isRunning) {
                            SocketCommands.sendZoneEvent12();
                            SocketCommands.sendZoneEvent11(2);
                        }
                        break;
                }
            }
        });
        View embedView = bottomSheetDialog.getHolderView();
        smashCountView = embedView.findViewById(R.id.tv_smash_cnt);
        smashPriceView = embedView.findViewById(R.id.tv_smash_price);
        // Labels start from the last values stored by updateSmashConfig.
        smashCountView.setText("免费次数" + freeSmashCount + "次");
        smashPriceView.setText("每次砸要" + pricePerSmash);
        RecyclerView recyclerView = embedView.findViewById(R.id.recycle_view);
        recyclerView.setHasFixedSize(true);
        // Three columns with vertical scrolling turned off, so the nine slots form a fixed 3 by 3
        // grid.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(ActivityUtils.getTopActivity(), 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(layoutManager);
        if (smashAdapter == null) {
            smashAdapter = new SmashAdapter(smashDataList);
        }
        recyclerView.setAdapter(smashAdapter);
        // Needed even when the adapter was just created, because a reused adapter still holds the
        // previous board.
        smashAdapter.setNewData(smashDataList);
        smashAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A click sends a smash only for an unopened egg and only when at least 2000 ms
                // have passed since the last request. For example, with lastSmashTime at 0 after a
                // result, the next tap passes. A tap on an unopened egg inside that window does
                // nothing.
                if (SmashEggDialog.smashDataList.get(position).isShowEgg() && System.currentTimeMillis() - lastSmashTime > 2000) {
                    isRunning = true;
                    lastSmashTime = System.currentTimeMillis();
                    SocketCommands.sendZoneEvent10(position);
                    // Only the label drops by one; freeSmashCount itself stays unchanged until
                    // updateSmashConfig stores a new value, and at 0 the label is left alone.
                    if (Integer.parseInt(freeSmashCount) > 0) {
                        smashCountView.setText("免费次数" + (Integer.parseInt(freeSmashCount) - 1) + "次");
                    }
                } else if (!SmashEggDialog.smashDataList.get(position).isShowEgg()) {
                    isRunning = false;
                    SmashData smashData = SmashEggDialog.smashDataList.get(position);
                    smashData.setChui(false);
                    smashData.setShowEgg(false);
                    SmashEggDialog.smashDataList.set(position, smashData);
                    smashAdapter.setData(position, smashData);
                    showRewardDialog(smashData);
                }
            }
        });
        // Runs the same reveal steps as tapping an opened slot, triggered when the adapter reports
        // a position; any exception is ignored.
        smashAdapter.setListener(new PositionCallback() {
            @Override
            public void onPositionChanged(int position) {
                try {
                    isRunning = false;
                    SmashData smashData = SmashEggDialog.smashDataList.get(position);
                    smashData.setChui(false);
                    smashData.setShowEgg(false);
                    SmashEggDialog.smashDataList.set(position, smashData);
                    smashAdapter.setData(position, smashData);
                    showRewardDialog(smashData);
                } catch (Exception e) {
                }
            }
        });
        bottomSheetDialog.show();
    }

    private static void showRuleDialog() {
        // Centered dialog stretched to the display width, closed by the cancel button, by back, or
        // by a touch outside it.
        final Dialog ruleDialog = new Dialog(ActivityUtils.getTopActivity(), R.style.Custom_Progress);
        ruleDialog.setContentView(R.layout.dialog_rule_smash);
        Display display = ActivityUtils.getTopActivity().getWindowManager().getDefaultDisplay();
        Window window = ruleDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        lp.width = display.getWidth();
        window.setAttributes(lp);
        TextView cancelBtn = ruleDialog.findViewById(R.id.tv_cancel);
        cancelBtn.setOnClickListener(view -> dismissRuleDialog(ruleDialog, view));
        ruleDialog.setCanceledOnTouchOutside(true);
        ruleDialog.setCancelable(true);
        ruleDialog.show();
    }

    private static void dismissRuleDialog(Dialog ruleDialog, View view) {
        ruleDialog.dismiss();
    }

    /**
     * Shows the title, description and image already stored in the slot; if the earlier lookup
     * found nothing, those fields keep whatever they held before. Any exception while building the
     * dialog is dropped and no dialog appears.
     */
    private static void showRewardDialog(SmashData smashData) {
        try {
            final Dialog rewardDialog = new Dialog(ActivityUtils.getTopActivity(), R.style.Theme_dialog);
            rewardDialog.setContentView(R.layout.dialog_xunzhang_result);
            Display display = ActivityUtils.getTopActivity().getWindowManager().getDefaultDisplay();
            Window window = rewardDialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            window.setGravity(Gravity.CENTER);
            lp.width = display.getWidth();
            rewardDialog.getWindow().setAttributes(lp);
            LinearLayout ll_view = rewardDialog.findViewById(R.id.ll_view);
            TextView tv_title = rewardDialog.findViewById(R.id.tv_title);
            ImageView iv_xunzhang = rewardDialog.findViewById(R.id.iv_xunzhang);
            TextView tv_xunzhang_name = rewardDialog.findViewById(R.id.tv_xunzhang_name);

            tv_title.setText(smashData.getGoodsTitle());
            tv_xunzhang_name.setText(smashData.getGoodsDesc());
            Logger.e(smashData.getGoodsImgUrl());
            ImageLoader.load(ActivityUtils.getTopActivity(), smashData.getGoodsImgUrl(), iv_xunzhang);
            // Tapping the root layout closes the popup.
            ll_view.setOnClickListener(view -> dismissRewardDialog(rewardDialog, view));
            //点击屏幕消失
            rewardDialog.setCanceledOnTouchOutside(true);
            rewardDialog.setCancelable(true);
            rewardDialog.show();
        } catch (Exception e) {
        }
    }

    private static void dismissRewardDialog(Dialog rewardDialog, View view) {
        rewardDialog.dismiss();
    }

    /**
     * Handles the reply to a smash request. It first clears isRunning and zeroes lastSmashTime, so
     * the board accepts the next tap even when the reply is an error.
     */
    public static void onSmashResult(SocketEvent socketEvent) {
        try {
            isRunning = false;
            lastSmashTime = 0;
            String result = socketEvent.getMsg();

            // Dash-separated replies carry a slot position in their second field.
            if (result.contains("-")) {
                String[] ss = result.split("-");
                // Code 210 with a position, such as "210-5", marks slot 5 opened and shows its
                // stored reward.
                if (ss[0].equals("210")) {
                    ToastUtils.showShort("此蛋已砸，请砸其它的吧~");

                    int position = Integer.parseInt(ss[1]);
                    // Indexes the static board; a position outside the list, or no board yet,
                    // throws, and the exception is ignored.
                    SmashData smashData = smashDataList.get(position);
                    smashData.setChui(false);
                    smashData.setShowEgg(false);
                    smashDataList.set(position, smashData);
                    smashAdapter.setData(position, smashData);
                    showRewardDialog(smashData);
                    return;
                }
                // Four fields are type-position-goodsId-value. For example, "204-3-55-2" gives
                // slot 3 the gift found under "55" with the description name followed by x2. Other
                // field counts are ignored.
                if (ss.length == 4) {
                    int position = Integer.parseInt(ss[1]);
                    String goodsType = ss[0];
                    String goodId = ss[2];
                    String value = ss[3];

                    SmashData smashData = smashDataList.get(position);
                    if (goodsType.equals("202")) {
                        McvIconData mcvIconData = ShopDataFinder.findMcvIcon(goodId);
                        if (mcvIconData != null) {
                            smashData.setGoodsTitle("恭喜获得财富");
                            smashData.setGoodsImgUrl(mcvIconData.getGroup_key());
                            smashData.setGoodsDesc("+" + value + "财富值");
                        }
                    } else if (goodsType.equals("203")) {
                        McvIconData mcvIconData = ShopDataFinder.findMcvIcon(goodId);
                        if (mcvIconData != null) {
                            smashData.setGoodsTitle("恭喜获得魅力");
                            smashData.setGoodsImgUrl(mcvIconData.getGroup_key());
                            smashData.setGoodsDesc("+" + value + "魅力值");
                        }
                    } else if (goodsType.equals("204")) {
                        Gift.GiftValueBean giftValueBean = ShopDataFinder.findGiftValue(goodId);
                        if (giftValueBean != null) {
                            smashData.setGoodsTitle("恭喜获得礼物");
                            smashData.setGoodsImgUrl(giftValueBean.getGfit_pic());
                            smashData.setGoodsDesc(giftValueBean.getGift_name() + "x" + value);
                        }
                    } else if (goodsType.equals("205")) {
                        McvIconData mcvIconData = ShopDataFinder.findMcvIcon(goodId);
                        if (mcvIconData != null) {
                            smashData.setGoodsTitle("恭喜获得会员");
                            smashData.setGoodsImgUrl(mcvIconData.getGroup_key());
                            smashData.setGoodsDesc("会员有效期" + value + "天");
                        }

                    } else if (goodsType.equals("206")) {
                        ShopUserFrameResponse shopUserFrameResponse = ShopDataFinder.findShopUserFrame(goodId);
                        if (shopUserFrameResponse != null) {
                            smashData.setGoodsTitle("恭喜获得头像框");
                            smashData.setGoodsImgUrl(shopUserFrameResponse.getGroup_values());
                            smashData.setGoodsDesc("有效期" + value + "天");
                        }
                    } else if (goodsType.equals("207")) {
                        ShopUserResponse shopUserResponse = ShopDataFinder.findShopUser(goodId);
                        if (shopUserResponse != null) {
                            smashData.setGoodsTitle("恭喜获得座驾");
                            smashData.setGoodsImgUrl(shopUserResponse.getGroup_values());
                            smashData.setGoodsDesc("有效期" + value + "天");
                        }
                    } else if (goodsType.equals("212")) {
                        McvIconData mcvIconData = ShopDataFinder.findMcvIcon(goodId);
                        if (mcvIconData != null) {
                            smashData.setGoodsTitle("恭喜获得金币");
                            smashData.setGoodsImgUrl(mcvIconData.getGroup_key());
                            smashData.setGoodsDesc("+"+value+"金币");
                        }
                    }
                    // The slot gets setChui(true) and keeps its egg shown. Type, id and value are
                    // stored whether or not a lookup matched, and an unlisted type code receives
                    // only these fields.
                    smashData.setChui(true);
                    smashData.setGoodsType(goodsType);
                    smashData.setGoodsId(goodId);
                    smashData.setGroup_values_one(value);
                    smashDataList.set(position, smashData);
                    smashAdapter.setData(position, smashData);
                }
            } else if (result.equals("201")) {
                if (CommonUtils.isFastClick()) {
                    return;
                }
                SmashTipDialog.showDialog();
            } else if (result.equals("208")) {
                ToastUtils.showShort("已过有效期");
            } else if (result.equals("209")) {
                ToastUtils.showShort("数据格式错误");
            } else if (result.equals("211")) {
                ToastUtils.showShort("未知错误，请重试！");
                SocketCommands.sendZoneEvent11(1);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Expects free-price, so "3-20" stores count 3 and price 20 and updates any labels already
     * built. Input with no dash stores the free count, then throws on ss[1] inside the try,
     * leaving the price and labels unchanged.
     */
    public static void updateSmashConfig(String value) {
        try {
            String[] ss = value.split("-");
            freeSmashCount = ss[0];
            pricePerSmash = ss[1];
            if (smashPriceView != null) {
                smashPriceView.setText("每次砸要" + pricePerSmash);
            }
            if (smashCountView != null) {
                smashCountView.setText("免费次数" + freeSmashCount + "次");
            }
        } catch (Exception e) {
        }
    }
}
