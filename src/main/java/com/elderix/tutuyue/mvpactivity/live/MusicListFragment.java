/*
 * A dialog that shows two song lists and lets the user add songs to the shared static songList
 * from the live activity; each addition is saved through the Song DAO. The type field decides what
 * the main RecyclerView shows. When type is 1 it shows songList itself: tapping a song picks it to
 * play, and long-pressing removes it. When type is 2 it shows mSongs, which loadMusicList builds
 * from local device music followed by the server's list, and tapping a song appends it to
 * songList. A second RecyclerView shows keyword search results from mSearchUrl, and each result is
 * resolved by hash before it is added. EventBus is registered in onCreate and unregistered in
 * onDestroy, and while registered a MusicConfigEvent can replace mSearchUrl.
 */
package com.elderix.tutuyue.mvpactivity.live;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elderix.libbase.http.HttpClient;
import com.elderix.libbase.http.callback.Callback;
import com.elderix.libbase.http.base.BaseRequest;
import com.elderix.project.data.cache.DaoManager;
import com.elderix.project.data.cache.UserManager;
import com.elderix.project.event.MusicConfigEvent;
import com.elderix.project.model.data.MusicDetailData;
import com.elderix.project.model.data.MusicSearchData;
import com.elderix.tutuyue.NetworkClient;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.Song;
import com.elderix.tutuyue.bean.eventbus.Songpos;
import com.elderix.tutuyue.mvpactivity.live.adapter.ListMusicAdapter;
import com.elderix.tutuyue.mvpactivity.live.adapter.MusicSearchAdapter;
import com.elderix.tutuyue.rx.RxTransformers;
import com.elderix.tutuyue.utils.CommandSender;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.DialogUtils;
import com.elderix.tutuyue.utils.LocalMusicUtils;
import com.elderix.tutuyue.utils.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import static com.elderix.project.module.live.BaseLiveNewActivity.songList;

public class MusicListFragment extends DialogFragment {
    @BindView(R.id.recycle_view_search)
    RecyclerView mRvSearch;
    @BindView(R.id.tv_diange)
    TextView tvDiange;
    @BindView(R.id.tv_tuijian)
    TextView tvTuijian;
    @BindView(R.id.recycle_view)
    RecyclerView mRecyclerView;
    ListMusicAdapter mPlaylistAdapter;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.edit_content)
    EditText mEtMusic;
    /**
     * Backing list for type 2. It is filled only by loadMusicList and only ever appended to, never
     * cleared here.
     */
    private List<Song> mSongs = new ArrayList<>();
    /**
     * Selects both what mRecyclerView shows and how taps act on it: 1 means the shared songList, 2
     * means mSongs. The default of 2 makes the dialog open on mSongs.
     */
    private int type = 2;// 1 点歌 2 推荐
    /**
     * Toggled only by tv_add. While true, the search bar and result list replace the title bar and
     * main list.
     */
    private boolean mSearchMode = false;
    private MusicSearchAdapter mSearchAdapter;
    /**
     * searchMusic adds format and keyword as query parameters to this endpoint, and
     * onEventManThread may overwrite it at runtime.
     */
    private String mSearchUrl = "http://mobilecdn.kugou.com/api/v3/search/song?";
    /**
     * Read from the device in setupViews so that onSuccess in loadMusicList can put these songs
     * ahead of the server's list.
     */
    private List<Song> mLocalSongs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created, which is why it sits in onCreate
        // rather than in onCreateView.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.cb_dialog);
        // Registration happens before any view exists, so an event can arrive while tvAdd is still
        // null; onEventManThread checks for that.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.music_list_fragment, container);
        // Binding must come before setupViews, because setupViews dereferences the bound views
        // straight away.
        ButterKnife.bind(this, view);
        setupViews(view);
        return view;
    }

    private void setupViews(View view) {
        if (tvAdd != null) {
            tvAdd.setVisibility(View.VISIBLE);
        }
        CommandSender.reportM103();
        // The header shows the playlist size; for example, three songs give 播放列表(3).
        if (songList!=null){
            tvDiange.setText("播放列表(" + songList.size() + ")");
        }
        mLocalSongs = LocalMusicUtils.getLocalMusic(getContext());
        mRvSearch.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Both adapters are given the fragment's own list instances, so later setNewData calls
        // pass the same lists back in after they have been mutated.
        mPlaylistAdapter = new ListMusicAdapter(mSongs);
        mSearchAdapter = new MusicSearchAdapter(mSearchResults);
        // Each adapter inflates its own empty view, because one view instance cannot have two
        // parents.
        mSearchAdapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.view_empty1, null));
        mPlaylistAdapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.view_empty1, null));
        mRecyclerView.setAdapter(mPlaylistAdapter);
        mRvSearch.setAdapter(mSearchAdapter);
        mPlaylistAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_use:
                        // When type is 1, position indexes songList. Tapping the song that is
                        // already playing does nothing. Otherwise every play flag is cleared, only
                        // the tapped song is flagged, and a Songpos carrying that index is posted
                        // before the dialog closes.
                        if (type == 1) {
                            if (position < songList.size()) {
                                if (songList.get(position).isPlay()) {
                                    return;
                                }
                                for (int i = 0; i < songList.size(); i++) {
                                    songList.get(i).setPlay(false);
                                }
                                songList.get(position).setPlay(true);
                                mPlaylistAdapter.setNewData(songList);
                                EventBus.getDefault().post(new Songpos(position));
                                dismiss();
                            }
                       } else {
                            // When type is 2, position indexes mSongs. A song already marked as
                            // selected is skipped, so an entry is appended to songList at most
                            // once. The same Song object goes into both lists, so flags set on it
                            // later are seen in both.
                            if (mSongs != null && mSongs.size() >= position) {
                                if (!mSongs.get(position).isSelect()) {
                                    songList.add(mSongs.get(position));
                                    addSongToPlayer(mSongs.get(position));
                                    mSongs.get(position).setSelect(true);
                                    tvDiange.setText("播放列表(" + songList.size() + ")");
                                    mPlaylistAdapter.setNewData(mSongs);
                                }
                            }
                        }
                        break;
                }
            }
        });
        // Long-press only acts when type is 1. The playing song cannot be removed, and any other
        // song is removed only after the confirm dialog. Because false is returned, the long click
        // is not reported as consumed.
        mPlaylistAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.ll:
                        // Any exception thrown while building or showing the dialog is caught and
                        // ignored.
                        try{
                            if (type == 1 && songList!=null){
                                if (position < songList.size()) {

                                    if (songList.get(position).isPlay()) {
                                        ToastUtils.showShort("当前歌曲正在播放，不支持移除");
                                        return false;
                                    } else {
                                        // position is captured as final, so the index removed is
                                        // the one that was pressed, even if songList has changed
                                        // before the user confirms.
                                        DialogUtils.createConfirmDialog(ActivityUtils.getTopActivity(), "温馨提示", "确定要移除当前歌曲吗？", "确定", "取消", true, new DialogUtils.DialogActionListener() {
                                            @Override
                                            public void onPositiveClick() {
                                                // After removal the whole Song table is cleared and
                                                // rewritten from songList, so stored rows follow the
                                                // in-memory list and its order. deleteAll has to run
                                                // before saveInTx or the rewrite would be wiped.
                                                songList.remove(position);
                                                mPlaylistAdapter.setNewData(songList);
                                                DaoManager.getInstance()
                                                        .getDaoSession()
                                                        .getSongDao()
                                                        .deleteAll();
                                                DaoManager.getInstance()
                                                        .getDaoSession()
                                                        .getSongDao()
                                                        .saveInTx(songList);
                                            }

                                            @Override
                                            public void onNegativeClick() {

                                            }
                                        }).show();

                                    }
                                }
                            }
                        }catch (Exception e){

                        }

                        break;
                }
                return false;
            }
        });
        mSearchAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // A search result already marked as selected is not requested again. Otherwise
                    // its hash is resolved into a playable song by addSongByHash.
                    case R.id.iv_use:
                        if (mSearchResults != null && mSearchResults.size() > 0) {
                            if (!mSearchResults.get(position).isSelect()) {
                                addSongByHash(mSearchResults.get(position).getHash(), position);
                            }
                        }
                        break;
                }
            }
        });
        // The list is loaded only after both adapters and their listeners exist, because its
        // callback calls mPlaylistAdapter.setNewData.
        loadMusicList();
        mEtMusic.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                Logger.e("onKey" + event.getAction() + "  " + keyCode);
                // Only the key-down half of Enter starts a search, so one press sends one request.
                // Returning false still lets the EditText handle the key.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    //处理事件
                    searchMusic();
                }
                return false;
            }
        });
    }

    /**
     * The InfoBean is read when the tap happens, so the later callback still works on the tapped
     * result even if mSearchResults is refilled in the meantime. Search metadata (singer, name,
     * type) is combined with the detail response (play URL, image, lyrics) into a new Song.
     */
    private void addSongByHash(String hash, final int position) {
        final MusicSearchData.DataBean.InfoBean infoBean = mSearchResults.get(position);
        Map<String, Object> map = new HashMap<>();
        map.put("hash", hash);
        NetworkClient.getApiService().fetchMusicDetail("http://music.example:8001/Api/SearchMusic.aspx", map)
                .compose(RxTransformers.<MusicDetailData>applySchedulers())
                .subscribe(new Observer<MusicDetailData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                    @Override
                    public void onNext(MusicDetailData musicDetailData) {
                        // A song is built only when status is 1 and the play URL is non-empty. Any
                        // other status shows the "music gone" toast, and nothing is added.
                        if (musicDetailData.getStatus() == 1) {
                            if (musicDetailData != null && ObjectUtils.isNotEmpty(musicDetailData.getData().getPlay_url())) {
                                if (infoBean != null) {
                                    Song song = new Song();
                                    song.setSinger(infoBean.getSingername());
                                    song.setSong(infoBean.getSongname());
                                    song.setType(infoBean.getType());
                                    song.setPath(musicDetailData.getData().getPlay_url());
                                    song.setImg(musicDetailData.getData().getImg());
                                    song.setLrc(musicDetailData.getData().getLyrics());
                                    // The song is appended to songList and the result is flagged
                                    // as selected so it cannot be added twice. The header count
                                    // and the result list are refreshed, and the song is then
                                    // saved.
                                    songList.add(song);
                                    infoBean.setSelect(true);
                                    tvDiange.setText("播放列表(" + songList.size() + ")");
                                    mSearchAdapter.setNewData(mSearchResults);
                                    addSongToPlayer(song);
                                    ToastUtils.showShort("添加成功");
                                }
                            }
                        } else {
                            ToastUtils.showShort("来晚了，音乐不在了~");
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        // On a network or parse error only a toast is shown; songList and the
                        // result flags stay unchanged.
                        ToastUtils.showShort("添加失败，请检查网络");
                    }
                    @Override
                    public void onComplete() {
                    }
                });
    }


    /**
     * One instance is shared with mSearchAdapter. A successful, non-empty search clears it and
     * refills it in place.
     */
    private List<MusicSearchData.DataBean.InfoBean> mSearchResults = new ArrayList<>();

    /**
     * Rejects a keyword that is empty after trimming. Results are marked as selected when their
     * songname equals the name of a song already in songList. The match uses the name only, so two
     * results with the same title but different singers would both be marked.
     */
    private void searchMusic() {
        if (ObjectUtils.isEmpty(mEtMusic.getText().toString().trim())) {
            ToastUtils.showShort("搜索内容不能为空");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("format", "json");
        map.put("keyword", mEtMusic.getText().toString().trim());
        NetworkClient.getApiService().searchMusic(mSearchUrl, map)
                .compose(RxTransformers.<MusicSearchData>applySchedulers())
                .subscribe(new Observer<MusicSearchData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                    @Override
                    public void onNext(MusicSearchData searchData) {
                        // If status is 1 but the info list is empty, the previous results are kept
                        // and simply refreshed.
                        if (searchData.getStatus() == 1) {
                            if (ObjectUtils.isNotEmpty(searchData.getData().getInfo())) {
                                mSearchResults.clear();
                                mSearchResults.addAll(searchData.getData().getInfo());
                                for (int i = 0; i < mSearchResults.size(); i++) {
                                    for (int j = 0; j < songList.size(); j++) {
                                        if (mSearchResults.get(i).getSongname().equals(songList.get(j).getSong())) {
                                            mSearchResults.get(i).setSelect(true);
                                        }
                                    }
                                }
                            }
                            mSearchAdapter.setNewData(mSearchResults);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort("搜索失败，请检查网络");
                    }
                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Posts userid together with a sign built from the map at that moment, when it holds only
     * userid. The sign therefore has to be computed after userid is put and before the request is
     * made.
     */
    private void loadMusicList() {
        Map<String, Object> map = new HashMap<>();
        map.put("userid", UserManager.getInstance().getUserId());
        map.put("sign", CommonUtils.buildSign2(map));
        HttpClient.getRepository("Api/musicmanager.aspx")
                .params(map)
                .call(new Callback<List<Song>>() {
                    @Override
                    public void onStart(BaseRequest request) {
                        if (tvAdd != null) {
                            tvAdd.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onSuccess(List<Song> songs) {
                        // Local songs come first in mSongs, followed by the server songs.
                        if (mLocalSongs != null && mLocalSongs.size() > 0) {
                            mSongs.addAll(mLocalSongs);
                        }
                        if (ObjectUtils.isNotEmpty(songs)) {
                            if (mSongs != null) {
                                mSongs.addAll(songs);
                                // Each song is marked as selected when a song with the same name
                                // is already in songList, so it cannot be added a second time.
                                for (int i = 0; i < mSongs.size(); i++) {
                                    for (int j = 0; j < songList.size(); j++) {
                                        if (mSongs.get(i).getSong().equals(songList.get(j).getSong())) {
                                            mSongs.get(i).setSelect(true);
                                        }
                                    }
                                }
                                mPlaylistAdapter.setNewData(mSongs);
                            }
                        } else {
                            // When the server returns no songs, tvAdd is hidden and the adapter is
                            // not refreshed on this branch.
                            if (tvAdd != null) {
                                tvAdd.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }


    @OnClick({R.id.iv_back, R.id.tv_add, R.id.tv_diange, R.id.tv_tuijian})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Switches to type 1, stamps every song in songList with type 1, and shows songList.
            case R.id.tv_diange:
                tvDiange.setTextColor(ColorUtils.getColor(R.color.color_1D9AFF));
                tvTuijian.setTextColor(ColorUtils.getColor(R.color.color_333333));
                tvDiange.setText("播放列表(" + songList.size() + ")");
                type = 1;
                if (songList != null && songList.size() > 0) {
                    for (int i = 0; i < songList.size(); i++) {
                        songList.get(i).setType(1);
                    }
                }
                mPlaylistAdapter.setNewData(songList);
                break;
            case R.id.tv_add:
                // Each press flips mSearchMode and swaps the title bar and main list for the
                // search bar and result list, or swaps them back.
                if (!mSearchMode) {
                    mSearchMode = true;
                    tvAdd.setText("取消");
                    ivBack.setVisibility(View.GONE);
                    tvTitle.setVisibility(View.GONE);
                    rlSearch.setVisibility(View.VISIBLE);
                    llTitle.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.GONE);
                    mRvSearch.setVisibility(View.VISIBLE);
                } else {
                    mSearchMode = false;
                    tvAdd.setText("搜索");
                    ivBack.setVisibility(View.VISIBLE);
                    tvTitle.setVisibility(View.VISIBLE);
                    rlSearch.setVisibility(View.GONE);
                    llTitle.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                    mRvSearch.setVisibility(View.GONE);
                }
                break;
            // Switches to type 2, stamps every song in mSongs with type 2, and shows mSongs.
            case R.id.tv_tuijian:
                type = 2;
                tvDiange.setTextColor(ColorUtils.getColor(R.color.color_333333));
                tvTuijian.setTextColor(ColorUtils.getColor(R.color.color_1D9AFF));
                tvDiange.setText("播放列表(" + songList.size() + ")");
                if (mSongs != null && mSongs.size() > 0) {
                    for (int i = 0; i < mSongs.size(); i++) {
                        mSongs.get(i).setType(2);
                    }
                }
                mPlaylistAdapter.setNewData(mSongs);
                break;
            case R.id.iv_back:
                dismiss();
                break;
        }
    }

    /**
     * Splits the message on '-': a first part of "1" shows tvAdd, and the second part becomes
     * mSearchUrl. Any exception is swallowed. With only two parts, the log line throws after
     * mSearchUrl has already been replaced, so the new URL still takes effect.
     */
    @Subscribe
    public void onEventManThread(MusicConfigEvent event) {
        try {
            String[] split = event.getMsg().split("-");
            if (split[0].equals("1") && tvAdd != null) {
                tvAdd.setVisibility(View.VISIBLE);
            }
            mSearchUrl = split[1];
            Logger.e(split[0] + "   " + split[1] + "   " + split[2]);
        } catch (Exception e) {

        }
    }

    /**
     * Saves the song through the Song DAO; the removal path later rewrites the whole table from
     * songList.
     */
    private void addSongToPlayer(Song song) {
        DaoManager.getInstance()
                .getDaoSession()
                .getSongDao()
                .save(song);
    }
}
