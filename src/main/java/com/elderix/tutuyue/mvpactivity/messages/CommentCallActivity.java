/*
 * Rating screen for a finished call: it shows the other user's avatar and nickname from Intent
 * extras and lets the user pick a whole star mark from 1 to 5 and one label from the locally
 * stored label list. Pressing commit checks both choices, sends them over the socket, shows a
 * loading indicator and sets commitPending. The reply comes through handleM77, which clears the
 * flag and the loading and reacts to the status code. A delayed task started at commit time
 * dismisses the loading after six seconds, but only if no reply has come in by then.
 */
package com.elderix.tutuyue.mvpactivity.messages;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.elderix.libbase.image.ImageLoader;
import com.elderix.project.data.cache.DaoManager;
import com.elderix.project.data.cache.UserManager;
import com.elderix.project.model.data.LablesTextData;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.base.BaseActivity;
import com.elderix.tutuyue.base.BasePresenter2;
import com.elderix.tutuyue.bean.CallCommentBean;
import com.elderix.tutuyue.bean.eventbus.SocketEvent;
import com.elderix.tutuyue.mvpactivity.adapter.ThemeTagAdapter;
import com.elderix.tutuyue.utils.SocketCommands;
import com.elderix.tutuyue.widget.CircleImageView;
import com.elderix.tutuyue.widget.StarBar;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class CommentCallActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.call_comment_activity;
    }

    @Override
    protected BasePresenter2 createPresenter() {
        // No presenter is used; the screen works through SocketCommands and the base activity's
        // socket callbacks.
        return null;
    }

    @BindView(R.id.img_head_url)
    CircleImageView imgHeadUrl;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.lin_top)
    LinearLayout linTop;
    @BindView(R.id.star)
    StarBar star;

    @BindView(R.id.recycle_view)
    RecyclerView mRecyclerView;

    /**
     * These start empty, but getStringExtra replaces them and yields null when an extra is absent.
     */
    String chatId = "";
    String accept_userid = "";

    /**
     * Set only by a label tap, so it stays null until the user picks one, and the commit check
     * rejects that.
     */
    private String selectedLabelId;

    @BindView(R.id.tv_like)
    TextView tvLike;
    /**
     * True from commit until a socket reply arrives; the timeout reads it to decide whether the
     * loading still needs dismissing.
     */
    private boolean commitPending;

    @Override
    protected void initView() {

        Intent intent = getIntent();
        if (intent != null) {
            chatId = intent.getStringExtra("chat_id");
            accept_userid = intent.getStringExtra("accept_userid");
            String accept_userheadurl = intent.getStringExtra("accept_userheadurl");
            String accept_namenick = intent.getStringExtra("accept_namenick");

            ImageLoader.load(this, accept_userheadurl, imgHeadUrl);
            tvNickName.setText(accept_namenick);

            // Five tappable stars with whole marks only, so the cast in onViewClicked loses
            // nothing.
            star.setClickAble(true);
            star.setIntegerMark(true);
            star.setStarCount(5);
            tvLike.setText("请评分");
            star.setOnStarChangeListener(new StarBar.OnStarChangeListener() {
                @Override
                public void onStarChange(float mark) {
                    String text;

                    // Marks 1 and 2 map to the first text, 3 to the second, and any other mark to
                    // the third.
                    if (mark == 1 || mark == 2) {
                        text = "不喜欢";
                    } else if (mark == 3) {
                        text = "喜欢";
                    } else {
                        text = "很喜欢";
                    }


                    // Builds the score in the highlight color followed by the text, both 13dp;
                    // since mark is a float, a mark of 4 displays as "4.0分".
                    SpanUtils.with(tvLike)
                            .append(mark + "分")
                            .setForegroundColor(getResources().getColor(R.color.color_F8BA35))
                            .setFontSize(13, true)
                            .append(text)
                            .setFontSize(13, true)
                            .create();


                }
            });



            mRecyclerView.setHasFixedSize(true);
            mRecyclerView.setNestedScrollingEnabled(false);
            // A three-column grid that never scrolls vertically itself, together with disabled
            // nested scrolling, so the labels scroll along with the page.
            mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });

            // Labels are read from the local database on the UI thread; this single list is shared
            // by the adapter and the click handler below.
            final List<LablesTextData> labels = DaoManager.getInstance().getDaoSession().getLablesTextDataDao().loadAll();

            adapter = new ThemeTagAdapter(labels, this);
            mRecyclerView.setAdapter(adapter);


            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Single choice: every label is unchecked, then only the tapped one is
                    // checked, and setNewData redraws the grid from the same list.
                    for (LablesTextData data : labels) {
                        data.setChecked(false);

                    }
                    labels.get(position).setChecked(true);
                    selectedLabelId = labels.get(position).getId();
                    adapter.setNewData(labels);

                }
            });

        }
    }

    ThemeTagAdapter adapter;

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @OnClick(R.id.btn_commit)
    public void onViewClicked() {

        // A mark of 0 means no star has been chosen yet.
        if (star.getStarMark() == 0) {
            showToast("请评分");
            return;
        }

        if (TextUtils.isEmpty(selectedLabelId)) {
            showToast("请选择标签");
            return;
        }


        CallCommentBean commentBean = new CallCommentBean();
        commentBean.setCall_one_id(chatId);
        // Grade_user is the current user who rates; userid is the user being rated.
        commentBean.setGrade_user(UserManager.getInstance().getUserId());
        // The float mark becomes an integer string, e.g. 4.0 is sent as "4".
        commentBean.setUser_grade((int) star.getStarMark() + "");
        commentBean.setUserid(accept_userid);
        commentBean.setUser_grade_lable_id(selectedLabelId);

        SocketCommands.sendCallComment(commentBean);
        showLoading();
        commitPending = true;
        // The Handler uses the looper of the click thread; after 6000 ms it calls onCommitTimeout,
        // which does nothing if a reply has already cleared commitPending.
        new Handler().postDelayed(() -> onCommitTimeout(), 6000);
    }

    private void onCommitTimeout() {
        if (commitPending) {
            dismissLoading();
        }
    }

    /**
     * Socket reply to the comment command; super runs first, then the loading always ends. Only
     * "200" closes the screen, codes 201 to 203 show a message and leave the form open for another
     * try, and any other code or a null event only ends the loading.
     */
    @Override

    public void handleM77(SocketEvent socketEvent) {
        super.handleM77(socketEvent);
        commitPending = false;
        dismissLoading();
        if (socketEvent != null) {
            switch (socketEvent.getStatusCode()) {
                case "200":
                    showToast("评论成功");
                    finish();
                    break;
                case "201":


                    showToast("格式错误");
                    break;

                case "202":

                    showToast("数据错误");
                    break;

                case "203":

                    showToast("无权评论");
                    break;
            }


        }
    }
}
