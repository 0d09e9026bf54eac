/*
 * Runs the search screen, where the user looks up users, skill listings and live rooms, and keeps
 * past search terms in a local search-history table. Typed text is matched against stored history
 * to offer suggestions. A search, started by the enter key, the search icon or a history or
 * suggestion tap, saves the term once, calls the remote search API and fills three result lists
 * from a positional response. Tapping a live room splits its room key into fields and either opens
 * the room, asks for its password, reopens the room already held, or first asks to leave that
 * earlier room. Each list field is shared by reference with its adapter, so the adapters must be
 * created in initView before initListener registers click handlers on them.
 */
package com.elderix.tutuyue.mvpactivity.main;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.BarUtils;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.elderix.gen.SearchHistoryDao;
import com.elderix.libbase.base.BaseActivity;
import com.elderix.libbase.config.FeatureFlags;
import com.elderix.project.data.cache.DaoManager;
import com.elderix.project.module.live.LivePlayNewActivity;
import com.elderix.tutuyue.MyApp;
import com.elderix.tutuyue.NetworkClient;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.base.BaseObserver;
import com.elderix.tutuyue.bean.ExitChatRoomSendData;
import com.elderix.tutuyue.bean.SearUser;
import com.elderix.tutuyue.bean.SearchDataList;
import com.elderix.tutuyue.bean.SearchGood;
import com.elderix.tutuyue.bean.SearchHistory;
import com.elderix.tutuyue.bean.SearchLive;
import com.elderix.tutuyue.error.ApiException;
import com.elderix.tutuyue.mvpactivity.adapter.SearchHistoryAdapter;
import com.elderix.tutuyue.mvpactivity.adapter.SearchKeyAdapter;
import com.elderix.tutuyue.mvpactivity.adapter.SearchLiveAdapter;
import com.elderix.tutuyue.mvpactivity.adapter.SearchUserAdapter;
import com.elderix.tutuyue.mvpactivity.adapter.SearchUserAdapter2;
import com.elderix.tutuyue.rx.RxTransformers;
import com.elderix.tutuyue.utils.AppConfig;
import com.elderix.tutuyue.utils.ChatSocketManager;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.DialogUtils;
import com.elderix.tutuyue.utils.Logger;
import com.elderix.tutuyue.utils.Navigator;
import com.elderix.tutuyue.utils.SharedPrefsUtils;
import com.elderix.tutuyue.utils.floatpermisson.rom.FloatRoomWindow;
import com.elderix.tutuyue.widget.ListDividerDecoration;
import com.orhanobut.dialogplus.ViewHolder;
import com.orhanobut.dialogplus.DialogPlus;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchActivity extends BaseActivity {

    @BindView(R.id.edit_content)
    EditText editContent;
    @BindView(R.id.history_recycle_view)
    RecyclerView historyRecycleView;
    @BindView(R.id.gp_history)
    Group gpHistory;
    @BindView(R.id.key_recycle_view)
    RecyclerView recycleViewKey;
    @BindView(R.id.recycle_view_user)
    RecyclerView recycleViewUser;
    @BindView(R.id.gp_user)
    Group gpUser;
    @BindView(R.id.recycle_view_live)
    RecyclerView recycleViewLive;
    @BindView(R.id.gp_live)
    Group gpLive;
    @BindView(R.id.recycle_view_good)
    RecyclerView recycleViewGood;
    @BindView(R.id.gp_goods)
    Group gpGoods;
    @BindView(R.id.sv_result)
    ScrollView svResult;
    /**
     * Adapters for history tags, suggestions, user results, skill results and live rooms; each is
     * built in initView around the matching list below.
     */
    SearchHistoryAdapter historyAdapter;
    SearchUserAdapter2 userAdapter;
    SearchUserAdapter goodsAdapter;
    SearchLiveAdapter liveAdapter;
    SearchKeyAdapter keyAdapter;
    /**
     * historyList and keyList are swapped for fresh query results on each load and handed to their
     * adapters, so click positions index the same list the adapter shows.
     */
    List<SearchHistory> historyList = new ArrayList<>();
    List<SearUser> userList = new ArrayList<>();
    List<SearchGood> goodsList = new ArrayList<>();
    List<SearchLive> liveList = new ArrayList<>();
    List<SearchHistory> keyList = new ArrayList<>();
    /**
     * Turns off the base activity's toolbar, since this layout draws its own search bar.
     */
    @Override
    protected void initConfig(FeatureFlags featureFlags) {
        super.initConfig(featureFlags);
        featureFlags.setToolbarEnabled(false);
    }

    /**
     * Pushes the search box down by the status-bar height so it is not drawn under the status bar.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        BarUtils.addMarginTopEqualStatusBarHeight(editContent);
    }

    @Override
    protected void initData() {// 加载历史记录
        loadHistory();
    }

    @Override
    protected void initListener() {
        // Every edit, including the setText calls made by the item click handlers, refreshes
        // suggestions and hides the history tags.
        editContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An empty string makes loadKeySuggestions hide the suggestion list and return
                // without querying.
                String key = editContent.getText().toString();
                loadKeySuggestions(key);

                gpHistory.setVisibility(View.GONE);
            }
        });
        // Enter starts a search; other keys only get logged.
        editContent.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent event) {
                Logger.e("onKey"+event.getAction()+"  "+i);
                // Checking ACTION_DOWN makes one enter press search once, not a second time on the
                // key-up event.
                if (i == KeyEvent.KEYCODE_ENTER&&event.getAction()==KeyEvent.ACTION_DOWN) {  // 按下回车键之后的逻辑
                    doSearch();
                    recycleViewKey.setVisibility(View.GONE);
                }
                // Returning false leaves the key event unconsumed, so the EditText still handles
                // it.
                return false;
            }
        });
        // A history tap fills the box and searches at once.
        historyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                editContent.setText(historyList.get(position).getContent());
                gpHistory.setVisibility(View.GONE);
                // Hidden after setText, because setText fires the text watcher, which may have
                // just made the suggestion list visible again.
                recycleViewKey.setVisibility(View.GONE);
                doSearch();
            }
        });
        // Same flow as a history tap, drawing the term from the current suggestion results.
        keyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                editContent.setText(keyList.get(position).getContent());
                recycleViewKey.setVisibility(View.GONE);
                doSearch();
            }
        });
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // isFastClick filters rapid repeat taps so one tap opens one detail screen.
                if (!CommonUtils.isFastClick()) {//非快速点击
                    Intent intent = new Intent(SearchActivity.this, SkillUserDetailActivity.class);
                    // The three ids travel as strings, built by appending an empty string to each
                    // value.
                    intent.putExtra("skill_id", goodsList.get(position).getId() + "");
                    intent.putExtra("skill_base_id", goodsList.get(position).getSkill_base_id() + "");
                    intent.putExtra("user_id", goodsList.get(position).getUser_all_id() + "");
                    startActivity(intent);
                }
            }
        });
        // Live taps go through onLiveItemClick so a bad room key ends in a toast rather than a
        // crash.
        liveAdapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) (adapter, view, position) -> onLiveItemClick(adapter, view, position));
        userAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the profile of the tapped user, passing the user id as a string.
                CommonUtils.openUserProfile(SearchActivity.this, userList.get(position).getUserid() + "");
            }
        });
    }

    /**
     * enterLiveRoom indexes fixed positions of the split room key; a key with fewer than six
     * dash-separated parts throws, and this catch shows the "room info invalid" toast.
     */
    private void onLiveItemClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            enterLiveRoom(liveList.get(position).getRoom_key());
        } catch (Exception e) {
            ToastUtils.showShort("房间信息有误,无法进入");
        }
    }

    /**
     * Shows up to 10 of the newest saved terms, ordered by id descending, and hides the history
     * group when there are none.
     */
    private void loadHistory() {
        historyList.clear();
        historyList = DaoManager.getInstance().getDaoSession().getSearchHistoryDao().queryBuilder().
                orderDesc(SearchHistoryDao.Properties.id).limit(10).list();
        if (historyList != null) {
            if (historyList.size() > 0) {
                historyAdapter.setNewData(historyList);
                gpHistory.setVisibility(View.VISIBLE);
            } else {
                gpHistory.setVisibility(View.GONE);
            }
        }
    }
    /**
     * Looks up every stored term that contains the typed text anywhere, through a LIKE pattern
     * with the text between two % signs, and shows matches as a list under the search box; with no
     * match or empty text the list is hidden.
     */
    private void loadKeySuggestions(String key) {
        if (key.isEmpty())
        {
            recycleViewKey.setVisibility(View.GONE);
            return;
        }
        keyList.clear();
        keyList = DaoManager.getInstance().getDaoSession().getSearchHistoryDao().queryBuilder().
                        where(SearchHistoryDao.Properties.content.like("%"+key+"%")).list();
        if (keyList != null) {
            if (keyList.size() > 0) {
                keyAdapter.setNewData(keyList);
                recycleViewKey.setVisibility(View.VISIBLE);
            } else {
                recycleViewKey.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds all five lists; history tags wrap in a flexbox layout, goods scroll sideways, and the
     * rest stack vertically.
     */
    @Override
    protected void initView() {
        historyRecycleView.setHasFixedSize(true);
        FlexboxLayoutManager myLayoutManager = new FlexboxLayoutManager(this);
        historyRecycleView.setLayoutManager(myLayoutManager);
        // The adapter starts with the empty historyList; loadHistory later hands it the queried
        // list.
        historyAdapter = new SearchHistoryAdapter(historyList, this);
        historyRecycleView.setAdapter(historyAdapter);

        recycleViewKey.setHasFixedSize(true);
        recycleViewKey.setLayoutManager(new LinearLayoutManager(this));
        recycleViewKey.addItemDecoration(new ListDividerDecoration(this, LinearLayoutManager.VERTICAL, 1, R.color.dark_grayf8f8));
        keyAdapter = new SearchKeyAdapter(keyList, this);
        recycleViewKey.setAdapter(keyAdapter);

        recycleViewUser.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleViewUser.setLayoutManager(linearLayoutManager);
        userAdapter = new SearchUserAdapter2(userList, this);
        recycleViewUser.setAdapter(userAdapter);

        recycleViewLive.setHasFixedSize(true);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleViewLive.setLayoutManager(new LinearLayoutManager(this));
        liveAdapter = new SearchLiveAdapter(liveList, this);
        recycleViewLive.setAdapter(liveAdapter);

        recycleViewGood.setHasFixedSize(true);
        // Horizontal list, so skill results scroll sideways in a single row.
        recycleViewGood.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recycleViewGood.addItemDecoration(new ListDividerDecoration(this, LinearLayoutManager.VERTICAL, 1, R.color.dark_grayf8f8));
        goodsAdapter = new SearchUserAdapter(goodsList, this);
        recycleViewGood.setAdapter(goodsAdapter);
    }


    @Override
    protected int getLayout() {
        return R.layout.search_activity;
    }


    /**
     * ButterKnife routes taps on the search icon, cancel text and history delete icon here through
     * SearchActivity_ViewBinding.
     */
    @OnClick({R.id.img_search, R.id.tv_cancel, R.id.iv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_search:// 搜索
                doSearch();
                break;
            case R.id.tv_cancel:// 取消搜索
                finish();
                break;
            case R.id.iv_delete:// 清除搜索历史
                clearHistory();
                break;
        }
    }

    // 执行网络搜索
    private void doSearch() {
        // Blank input does nothing: nothing is saved or requested.
        if (!TextUtils.isEmpty(editContent.getText())) {
            //判断是否已经搜索过,没有搜索过加入历史记录
            SearchHistory historyInfo = new SearchHistory();
            historyInfo.setContent(editContent.getText().toString());
            // Saves the untrimmed term only when no row has exactly the same content, so repeated
            // searches add one history entry.
            if (DaoManager.getInstance().getDaoSession().getSearchHistoryDao().queryBuilder().
                    where(SearchHistoryDao.Properties.content.eq(historyInfo.getContent())).count() == 0) {
                DaoManager.getInstance().getDaoSession().getSearchHistoryDao().insert(historyInfo);
            }
            //网络搜索
            Map<String, String> params = new HashMap<>();
            // The keyword sent is trimmed, unlike the saved history text.
            params.put("keyWord", editContent.getText().toString().trim());
            // The sign is built from the map while it holds only keyWord, then added to it.
            params.put("sign", CommonUtils.buildSign2(params));
            NetworkClient.getApiService().searchUsers(params)
                    .compose(RxTransformers.applySchedulers())
                    .subscribe(new BaseObserver<List<SearchDataList>>(MyApp.getAppContext()) {
                        @Override
                        protected void onSuccess(List<SearchDataList> searchDataLists) {
                            // Each response replaces old results; all groups start hidden and only
                            // non-empty sections get shown.
                            goodsList.clear();
                            userList.clear();
                            liveList.clear();
                            svResult.setVisibility(View.VISIBLE);
                            gpUser.setVisibility(View.GONE);
                            gpGoods.setVisibility(View.GONE);
                            gpLive.setVisibility(View.GONE);
                            // Entries are read by position: entry 0 gives users and skills, entry
                            // 1 adds more skills, entry 2 gives live rooms. For example, a
                            // two-entry response with skills in both shows the combined skills,
                            // while the live group stays hidden from the reset above.
                            if (searchDataLists != null && searchDataLists.size() > 0) {
                                if (searchDataLists.get(0).getUserList() != null && searchDataLists.get(0).getUserList().size() > 0) {
                                    userList.addAll(searchDataLists.get(0).getUserList());
                                    gpUser.setVisibility(View.VISIBLE);
                                } else {
                                    gpUser.setVisibility(View.GONE);
                                }
                                if (searchDataLists.get(0).getSkillList() != null && searchDataLists.get(0).getSkillList().size() > 0) {
                                    goodsList.addAll(searchDataLists.get(0).getSkillList());
                                    gpGoods.setVisibility(View.VISIBLE);
                                } else {
                                    gpGoods.setVisibility(View.GONE);
                                }
                                // Keeps the goods group visible if entry 0 already supplied
                                // skills, even when entry 1 has none.
                                if (searchDataLists.size() > 1) {
                                    if (searchDataLists.get(1).getSkillList() != null && searchDataLists.get(1).getSkillList().size() > 0) {
                                        goodsList.addAll(searchDataLists.get(1).getSkillList());
                                        gpGoods.setVisibility(View.VISIBLE);
                                    } else {
                                        gpGoods.setVisibility(goodsList.isEmpty() ? View.GONE : View.VISIBLE);
                                    }
                                }
                                // With fewer than three entries no rooms are read, so the live
                                // list stays empty and hidden.
                                if (searchDataLists.size() > 2) {
                                    if (searchDataLists.get(2).getRoomJson() != null && searchDataLists.get(2).getRoomJson().size() > 0) {
                                        liveList.addAll(searchDataLists.get(2).getRoomJson());
                                        gpLive.setVisibility(View.VISIBLE);
                                    } else {
                                        gpLive.setVisibility(View.GONE);
                                    }
                                }
                            } else {
                                ToastUtils.showShort("未搜索到数据");
                            }
                            // Adapters are refreshed even on an empty response, which clears
                            // results shown by an earlier search.
                            userAdapter.setNewData(userList);
                            goodsAdapter.setNewData(goodsList);
                            liveAdapter.setNewData(liveList);
                        }

                        @Override
                        protected void onError(ApiException e) {

                        }

                        @Override
                        protected void onFail(int code, String msg) {

                        }

                        @Override
                        protected void onFinish() {

                        }
                    });
        }
    }

    //清空搜索历史
    public void clearHistory() {
        // Asks for confirmation first; nothing is deleted if the user declines.
        DialogUtils.showConfirmDialog(this, null, "确定删除全部历史记录?", true, new DialogUtils.DialogActionListener() {
            @Override
            public void onPositiveClick() {
                // Deletes every stored term and hides the history group.
                DaoManager.getInstance().getDaoSession().getSearchHistoryDao().deleteAll();
                gpHistory.setVisibility(View.GONE);
            }

            @Override
            public void onNegativeClick() {
            }
        }).show();
    }


    /**
     * room_id is a dash-separated key; fields 0, 1, 2, 4 and 5 are read as id, name, password
     * flag, creator id and creation date. For example, a key of a-b-0-x-u-d gives id a, name b,
     * password flag 0, creator u and date d.
     */
    private void enterLiveRoom(String room_id) {
        String[] split = room_id.split("-");
        String roomId = split[0];
        String roomName = split[1];
        String isPwd = split[2];
        String createUserID = split[4];
        String createDate = split[5];
        boolean isExistsPreRoom = false;
        // A non-empty AppConfig.paramsMap means a room is still held from before.
        if (ObjectUtils.isNotEmpty(AppConfig.paramsMap)) {
            // The held room is matched by comparing this room's creation date with the value
            // CommonUtils.firstNonNullValue returns for that map; a different room must be left
            // first, through the exit dialog.
            if (!createDate.equals(CommonUtils.firstNonNullValue(AppConfig.paramsMap))) {
                showExitRoomDialog(isPwd, roomId, roomName, createUserID);
                return;
            }
            else
                isExistsPreRoom = true;
        }
        // With no earlier room, a password flag of "0" joins directly; any other value asks for a
        // password.
        if (!isExistsPreRoom) {
            if (isPwd.equals("0"))
                Navigator.startCall(this, roomId, roomName, createUserID, isPwd);
            else
                showRoomPasswordDialog(this, roomId, roomName, isPwd, createUserID);
        } else {//当前房间就是之前存在的房间
            // Same room as before: its floating window is removed and the live activity is brought
            // up again instead of starting a new call.
            FloatRoomWindow.getInstance().removeWindow(true);
            ActivityUtils.startActivity(LivePlayNewActivity.class);
        }
    }

    /**
     * Static and handed its Activity, so both enterLiveRoom and joinRoom can use it; the password
     * typed must equal isPsd exactly.
     */
    private static void showRoomPasswordDialog(Activity context, String roomId, String roomName,
                                               String isPsd, String createUserID) {

        DialogPlus dialog = DialogPlus.newDialog(context)
                .setContentBackgroundResource(R.color.transparent)
                .setOverlayBackgroundResource(R.color.transparent_40)
                .setContentHolder(new ViewHolder(R.layout.dialog_room_psd))
                .setGravity(Gravity.CENTER)
                .setCancelable(true)
                .create();
        View superView = dialog.getHolderView();

        dialog.show();
        EditText edit_room_psd = superView.findViewById(R.id.edit_room_psd);
        TextView tv_ok = superView.findViewById(R.id.tv_sure);
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input and a wrong password each show a toast and keep the dialog open.
                if (TextUtils.isEmpty(edit_room_psd.getText().toString())) {
                    ToastUtils.showShort("请输入房间密码");
                    return;
                }
                if (!isPsd.equals(edit_room_psd.getText().toString())) {
                    ToastUtils.showShort("房间密码错误");
                    return;
                }
                // Any running live screen is finished before the new call starts, so two live
                // screens do not stay open at once.
                if (ActivityUtils.isActivityExistsInStack(LivePlayNewActivity.class)) {
                    ActivityUtils.finishActivity(LivePlayNewActivity.class);
                }
                Navigator.startCall(context, roomId, roomName, createUserID, isPsd);
                dialog.dismiss();
            }
        });
        // Cancel only closes the dialog; nothing else is changed.
        superView.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismissDialog(dialog, v));
    }

    private static void dismissDialog(DialogPlus dialog, View v) {
        dialog.dismiss();
    }

    /**
     * Shown on the top activity; declining leaves the current room as it was.
     */
    private void showExitRoomDialog(String roomPassword, String rid, String roomName, String createUserID) {
        DialogUtils.showConfirmDialog(ActivityUtils.getTopActivity(), "",
                "进入这个房间将退出之前的房间?", false, new DialogUtils.DialogActionListener() {
                    @Override
                    public void onPositiveClick() {
                        // The exit command carries the stored user id and is sent before
                        // disconnect, while the chat socket is still connected.
                        ExitChatRoomSendData sendData = new ExitChatRoomSendData(
                                SharedPrefsUtils.getString("user_ID", ""));
                        ChatSocketManager.getInstance().sendCommand(sendData.toString());
                        if (ActivityUtils.isActivityExistsInStack(LivePlayNewActivity.class))
                            ActivityUtils.finishActivity(LivePlayNewActivity.class);
                        FloatRoomWindow.getInstance().removeWindow(true);
                        // Leaving runs in order: exit command, finish the live screen, drop the
                        // floating window, close the socket, then join the new room.
                        ChatSocketManager.getInstance().disconnect();
                        joinRoom(roomPassword, rid, roomName, createUserID);
                    }
                    @Override
                    public void onNegativeClick() {

                    }
                }).show();
    }

    /**
     * Clears the held-room map first so later enterLiveRoom calls do not see the room just left;
     * exceptions here are dropped without notice.
     */
    protected void joinRoom(String roomPassword, String rid, String roomName, String createUserID) {
        try {
            AppConfig.paramsMap.clear();
            if (roomPassword.equals("0"))
                Navigator.startCall(this, rid, roomName, createUserID, roomPassword);
            else
                showRoomPasswordDialog(this, rid, roomName, roomPassword, createUserID);
        } catch (Exception e) {
        }
    }
}
