/*
 * A dialog that lists music found on the device and lets the user tick songs one at a time or all
 * at once. setupList loads the songs into the static BaseLiveNewActivity.songList, so the
 * selection lives in that shared list rather than in this fragment. The adapter is redrawn from
 * that list after every change. The back and confirm buttons both just dismiss the dialog, and
 * onDismiss forwards to dismissListener when one is set.
 */
package com.elderix.tutuyue.mvpactivity.live;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elderix.project.module.live.BaseLiveNewActivity;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.mvpactivity.live.adapter.AddMusicAdapter;
import com.elderix.tutuyue.utils.LocalMusicUtils;

/**
 * 添加音乐列表弹窗
 */
public class AddMusicListFragment extends DialogFragment {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_add)
    TextView tv_add;
    @BindView(R.id.recycle_view)
    RecyclerView mRecyclerView;
    AddMusicAdapter musicAdapter;
    private DialogInterface.OnDismissListener dismissListener;


    /**
     * Tracks whether the last select-all press selected every song. It starts false, so the first
     * press selects all.
     */
    private boolean selectAll;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.cb_dialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.addmusic_list_fragment, container);

        ButterKnife.bind(this, view);

        setupList(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    private void setupList(View view) {
        // The list is reloaded from the device each time the view is built, which replaces any
        // earlier selection held in the shared list.
        BaseLiveNewActivity.songList = LocalMusicUtils.getLocalMusic(getContext());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        musicAdapter = new AddMusicAdapter(BaseLiveNewActivity.songList);
        View EmptyView = LayoutInflater.from(getContext()).inflate(R.layout.view_empty1, null);
        // The empty view is what the list shows when the device has no songs.
        musicAdapter.setEmptyView(EmptyView);
        mRecyclerView.setAdapter(musicAdapter);
        musicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                try {
                    // A tap flips that song's select flag. Any exception in this block, such as a
                    // position outside the list, is swallowed and the tap then does nothing.
                    BaseLiveNewActivity.songList.get(i).setSelect(!BaseLiveNewActivity.songList.get(i).isSelect());
                    musicAdapter.setNewData(BaseLiveNewActivity.songList);


                } catch (Exception e) {
                }
            }
        });

    }


    @OnClick({R.id.iv_back, R.id.tv_add, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                dismiss();
                break;
            case R.id.tv_add:
                for (int i = 0; i < BaseLiveNewActivity.songList.size(); i++) {
                    // Every song gets !selectAll, and then the flag flips. Starting from false,
                    // every song becomes selected and the label switches to the cancel text; a
                    // second press clears them all and restores the label.
                    BaseLiveNewActivity.songList.get(i).setSelect(!selectAll);
                }
                musicAdapter.setNewData(BaseLiveNewActivity.songList);


                selectAll = !selectAll;

                if (selectAll) {
                    tv_add.setText("取消全选");
                } else {
                    tv_add.setText("全选");
                }
                break;
            case R.id.tv_sure:
                dismiss();
                break;
        }
    }

}
