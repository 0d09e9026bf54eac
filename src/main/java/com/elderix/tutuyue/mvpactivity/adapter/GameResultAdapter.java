/*
 * Renders one row per player of a finished dice game, taking per-player data from each
 * DaGameAllBean and the multiplier from the GameResult passed to the constructor. convert builds a
 * status suffix from three state codes, picks a result image and description from the result text,
 * shows either the numeric user ID or the login ID with an icon, and sets five dice images.
 */
package com.elderix.tutuyue.mvpactivity.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.TextView;

import com.elderix.libbase.image.ImageLoader;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.socket.GameResult;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.widget.CircleImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class GameResultAdapter extends BaseQuickAdapter<GameResult.DaGameAllBean, BaseViewHolder> {

    /**
     * Shared by every row, but only its multiplier is read, and only for winning rows.
     */
    GameResult gameResult;

    public GameResultAdapter(List<GameResult.DaGameAllBean> data, GameResult result) {
        super(R.layout.game_result_adapter, data);
        this.gameResult = result;
    }

    @Override
    protected void convert(BaseViewHolder helper, GameResult.DaGameAllBean bean) {

        String state = "";
        String state_ok = "";
        String state_py = "";

        // A code outside the listed values adds nothing, so if all three codes are 0 the suffix is
        // empty.
        if (bean.getState_pi() == 1) {
            state = "劈  ";
        } else if (bean.getState_pi() == 2) {
            state = "反劈  ";
        }
        if (bean.getState_ok() == 1) {
            state_ok = "受  ";
        } else if (bean.getState_ok() == 2) {
            state_ok = "认输  ";
        }
        if (bean.getState_kai() == 1) {
            state_py = "开  ";
        }
        // getJieguo must be non-null or equals throws. A winner with multiplier 3, state_pi 1 and
        // state_kai 1 gets "3倍  劈  开  ", and a multiplier of 0 drops the prefix.
        if (bean.getJieguo().equals("胜利")) {
            helper.setVisible(R.id.img_state, true);
            helper.setImageResource(R.id.img_state, R.drawable.win);
            if (gameResult.getChenng_beishu() != 0) {
                helper.setText(R.id.tv_desc, gameResult.getChenng_beishu() + "倍  " + state + state_ok + state_py);
            } else {
                helper.setText(R.id.tv_desc, state + state_ok + state_py);
            }

        } else if (bean.getJieguo().equals("失败")) {
            helper.setVisible(R.id.img_state, true);
            helper.setImageResource(R.id.img_state, R.drawable.faile);
            helper.setText(R.id.tv_desc, state + state_ok + state_py);
        } else {
            // The image is hidden here so a recycled row does not keep the previous row's result
            // image.
            helper.setVisible(R.id.img_state, false);
            helper.setText(R.id.tv_desc, state + state_ok + state_py);
        }
        CircleImageView img_head = (CircleImageView) helper.getView(R.id.img_head);
        ImageLoader.load(mContext, bean.getUser_pic(), img_head);
        helper.setText(R.id.tv_name, bean.getUsername());
        TextView tv_id = (TextView) helper.getView(R.id.tv_id);
        // An empty or "0" login ID falls back to the user ID, and clearing the compound drawables
        // removes an icon left on a recycled row.
        if (TextUtils.isEmpty(bean.getUserloginid()) || "0".equals(bean.getUserloginid())) {
            helper.setText(R.id.tv_id, "ID:" + bean.getUserid());
            tv_id.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

        } else {
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.icon_lianghao);
            tv_id.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            tv_id.setCompoundDrawablePadding(3);

            tv_id.setText(bean.getUserloginid());
        }

        // Each die value is turned into a string so CommonUtils can map it to a drawable.
        helper.setImageResource(R.id.img1, CommonUtils.getDiceDrawableRes(bean.getOne() + ""));
        helper.setImageResource(R.id.img2, CommonUtils.getDiceDrawableRes(bean.getTwo() + ""));
        helper.setImageResource(R.id.img3, CommonUtils.getDiceDrawableRes(bean.getThree() + ""));
        helper.setImageResource(R.id.img4, CommonUtils.getDiceDrawableRes(bean.getFour() + ""));
        helper.setImageResource(R.id.img5, CommonUtils.getDiceDrawableRes(bean.getFive() + ""));
    }
}
