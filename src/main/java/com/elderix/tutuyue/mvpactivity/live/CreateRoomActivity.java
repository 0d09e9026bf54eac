/*
 * Screen that collects a room's cover, name, topic, notice, member limit and optional password,
 * asks the socket server to create the room, and opens the room once it succeeds. initView fills
 * the form from values saved after the last successful creation and loads themes from the local
 * database. Picking a theme opens a sub-topic dialog, and the chosen sub-topic sets themeId and
 * the tvRoomSub prefix. A cover comes from the camera or the album picker and is uploaded, and the
 * returned URL becomes coverUrl. Begin validates the form and sends the command over
 * SocketManager; the reply arrives as a CreateRoomEvent on the main thread, which either saves the
 * form and navigates or shows an error toast.
 */
package com.elderix.tutuyue.mvpactivity.live;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.elderix.gen.RoomSubTypeDataDao;
import com.elderix.libbase.base.BaseActivity;
import com.elderix.libbase.config.FeatureFlags;
import com.elderix.libbase.image.ImageLoader;
import com.elderix.project.data.cache.DaoManager;
import com.elderix.project.dialog.RoomTypeSubDialog;
import com.elderix.project.data.cache.UserManager;
import com.elderix.project.event.CreateRoomEvent;
import com.elderix.project.model.data.RoomSubTypeData;
import com.elderix.tutuyue.MyApp;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.base.BaseObserver;
import com.elderix.tutuyue.NetworkClient;
import com.elderix.tutuyue.bean.CreatRoomSendData;
import com.elderix.tutuyue.bean.baseKey.RoomTypeBean;
import com.elderix.tutuyue.error.ApiException;
import com.elderix.tutuyue.mvpactivity.adapter.RoomThemeAdapter;
import com.elderix.tutuyue.rx.RxTransformers;
import com.elderix.tutuyue.bean.RoomListResponse;
import com.elderix.tutuyue.utils.AppConfig;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.GsonUtils;
import com.elderix.tutuyue.utils.SharedPrefsUtils;
import com.elderix.tutuyue.utils.SocketManager;
import com.elderix.tutuyue.utils.Logger;
import com.elderix.tutuyue.utils.Navigator;
import com.elderix.tutuyue.widget.EasyListAlertDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class CreateRoomActivity extends BaseActivity {

    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.tv_room_sub)
    TextView tvRoomSub;
    @BindView(R.id.edit_room_name)
    EditText mEtRoomName;
    @BindView(R.id.switch_psd)
    Switch aSwitchPsd;
    @BindView(R.id.edit_room_psd)
    EditText mEtRoomPsd;
    @BindView(R.id.card_view_psd)
    CardView cardViewPsd;
    @BindView(R.id.edit_room_desc)
    EditText mEtRoomDesc;
    @BindView(R.id.tv_num_total)
    TextView tvTotalNum;
    @BindView(R.id.tv_single)
    TextView tvSingle;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.recycle_view)
    RecyclerView mRecyclerView;
    /**
     * Theme rows from the local database. Each row's select flag drives the highlight in the grid,
     * and positions in this list are the adapter positions that the item click listener receives.
     */
    List<RoomTypeBean> roomTypes = new ArrayList<>();
    private RoomThemeAdapter roomTypeAdapter;


    /**
     * Created on the first theme click and reused afterwards; its listener is set again on every
     * click, so it always captures the latest clicked position.
     */
    private RoomTypeSubDialog roomSubTypeDialog;//二级分类选择

    /**
     * Empty until a saved cover is restored or an upload succeeds. Begin refuses to submit while
     * it is empty, and it is sent as the room picture.
     */
    private String coverUrl;//封面图
    /**
     * Shared by both pickers as the preselection and refilled from each picker result; only the
     * first entry is uploaded.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();//图集
    /**
     * -1 means no theme has been chosen, which blocks submission. Otherwise it holds the id of the
     * selected RoomTypeBean and is sent as the room type.
     */
    private int themeId = -1;//载入主题分类的Id
    /**
     * Sent as the room population: 1 after the single option, 9 after the multi option, and 9
     * until the user picks either.
     */
    private int memberLimit = 9;//房间人数

    private ProgressDialog progressDialog;
    private boolean isCreating;
    /**
     * Kept so the reply handler can turn the same fields into the current room object once the
     * server confirms.
     */
    private CreatRoomSendData.AudioRoom createdRoom;//正在创建的房间


    /**
     * EventBus is switched on for this screen because the creation result reaches it through the
     * CreateRoomEvent subscriber below.
     */
    @Override
    protected void initConfig(FeatureFlags featureFlags) {
        super.initConfig(featureFlags);
        featureFlags.setEventBusEnabled(true);
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_create_room;
    }

    @Override
    protected void initView() {
        setToolbarTitle("创建房间");


        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        // Three columns, with vertical scrolling turned off so the grid lays out in full inside
        // the page's scroll instead of scrolling on its own.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRecyclerView.setLayoutManager(layoutManager);

        // Restore the values saved by the last successful creation. An empty saved cover leaves
        // coverUrl empty, so the placeholder shows and begin asks for a cover.
        String Cover = SPUtils.getInstance().getString("room_pic", "");
        coverUrl = Cover;
        //主页封面
        ImageLoader.loadWithPlaceholder(this, Cover, ivCover, R.drawable.icon_default_cover,
                R.drawable.icon_default_cover);

        String roomName = SPUtils.getInstance().getString("room_name", "");
        if (TextUtils.isEmpty(roomName)) {
            mEtRoomName.setText("");
            mEtRoomName.setHint("请输入房间名称");
        } else {
            mEtRoomName.setText(roomName);
            // Put the cursor after the restored name so typing appends to it.
            Selection.setSelection(mEtRoomName.getText(), mEtRoomName.getText().toString().length());
        }


        // A non-empty topic label always ends with '#', the same format the selection listener
        // writes, because it is placed directly in front of the room name on submit. For example,
        // a saved 'Chat' shows as 'Chat#'.
        String subTitle = SPUtils.getInstance().getString("subTitle", "");
        if (!subTitle.isEmpty() && !subTitle.endsWith("#")) {
            tvRoomSub.setText(subTitle + "#");
        } else {
            tvRoomSub.setText(subTitle);
        }

        mEtRoomDesc.setText(SPUtils.getInstance().getString("room_desc", "欢迎来到我的直播间"));
        // Falls back to -1 when no theme was saved.
        themeId = SPUtils.getInstance().getInt("theme_id", themeId);

        roomTypes = DaoManager.getInstance().getDaoSession().getRoomTypeBeanDao()
                .loadAll();
        // Only the theme whose id matches the saved id is marked, so the grid starts with that
        // theme highlighted; with no match, none is highlighted.
        for (int i = 0; i < roomTypes.size(); i++) {
            if (themeId == roomTypes.get(i).getId()) {
                roomTypes.get(i).setSelect(true);
            } else {
                roomTypes.get(i).setSelect(false);
            }
        }
        roomTypeAdapter = new RoomThemeAdapter(roomTypes, this);
        mRecyclerView.setAdapter(roomTypeAdapter);
    }

    @Override
    protected void initListener() {
        // The password card is visible only while the switch is on.
        aSwitchPsd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    cardViewPsd.setVisibility(View.VISIBLE);
                } else {
                    cardViewPsd.setVisibility(View.GONE);
                }
            }
        });

        //显示公告的字数
        mEtRoomDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int length = s.length();
                // Shows the current length against 300; for example, 12 characters gives '12/300'.
                tvTotalNum.setText(length + "/300");
            }
        });

        roomTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    if (roomSubTypeDialog == null) {
                        Logger.e("RoomTypeSubDialog");
                        roomSubTypeDialog = new RoomTypeSubDialog(1);
                    }
                    // Sub-topics are found by a group key equal to the clicked theme's id as a
                    // string. A theme with no sub-topics returns here and leaves the earlier
                    // selection unchanged.
                    List<RoomSubTypeData> list = DaoManager.getInstance().getDaoSession().getRoomSubTypeDataDao()
                            .queryBuilder()
                            .where(RoomSubTypeDataDao.Properties.Group_key.eq(String.valueOf(roomTypes.get(position).getId())))
                            .list();
                    if (ObjectUtils.isEmpty(list)) {
                        return;
                    }

                    // Clear the checked flags so the dialog opens with nothing preselected.
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setChecked(false);
                    }
                    roomSubTypeDialog.setData(list,
                            roomTypes.get(position).getGroup_key());
                    roomSubTypeDialog.show(getSupportFragmentManager(), "");

                    // The theme highlight, themeId and the topic label all change inside this
                    // callback, so clicking a theme changes nothing until a sub-topic is chosen.
                    roomSubTypeDialog.setListener(new RoomTypeSubDialog.OnSelectListener() {
                        @Override
                        public void onSelect(String title, String model) {
                            for (RoomTypeBean typeBean : roomTypes) {
                                typeBean.setSelect(false);
                            }
                            roomTypes.get(position).setSelect(true);
                            // Hand the same list back to the adapter so the new highlight is
                            // drawn.
                            roomTypeAdapter.setNewData(roomTypes);

                            themeId = roomTypes.get(position).getId();
                            // For example, a sub-topic titled 'Music' gives the label 'Music#',
                            // which later goes in front of the room name.
                            tvRoomSub.setText(title + "#");

                            // Move focus and the cursor to the end of the name so the user carries
                            // on typing the name after choosing the topic.
                            mEtRoomName.requestFocus();
                            Selection.setSelection(mEtRoomName.getText(), mEtRoomName.getText().toString().length());
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }


        });
    }


    /**
     * Wired by the view binding class to the cover, the two size options and begin.
     */
    @OnClick({R.id.iv_cover, R.id.tv_single, R.id.tv_more, R.id.btn_begin})
    public void onClickViewed(View view) {
        switch (view.getId()) {
            case R.id.iv_cover://封面
                //拍照或者相册选择
                showCoverOptions();
                break;
            case R.id.tv_single: //单人
                // The two size options act as a pair: the chosen one gets the app-colour
                // background and white text, and the other gets the neutral style.
                tvSingle.setBackgroundResource(R.drawable.shape_app_color);
                tvMore.setBackgroundResource(R.drawable.shape_f7f5f6);
                tvSingle.setTextColor(ColorUtils.getColor(R.color.app_white));
                tvMore.setTextColor(ColorUtils.getColor(R.color.color_333333));
                memberLimit = 1;
                break;
            case R.id.tv_more: //多人
                tvSingle.setBackgroundResource(R.drawable.shape_f7f5f6);
                tvMore.setBackgroundResource(R.drawable.shape_app_color);
                tvSingle.setTextColor(ColorUtils.getColor(R.color.color_333333));
                tvMore.setTextColor(ColorUtils.getColor(R.color.app_white));
                memberLimit = 9;
                break;
            case R.id.btn_begin://开始
                // Checks run in this order and stop at the first failure with a toast: name,
                // cover, notice, password (only when the switch is on, and then exactly 6
                // characters), theme, then topic label.
                if (TextUtils.isEmpty(mEtRoomName.getText())) {
                    ToastUtils.showShort("请输入房间名称");
                    return;
                }
                if (TextUtils.isEmpty(coverUrl)) {
                    ToastUtils.showShort("请选择房间封面图");
                    return;
                }
                if (TextUtils.isEmpty(mEtRoomDesc.getText())) {
                    ToastUtils.showShort("请输入房间公告");
                    return;
                }
                if (aSwitchPsd.isChecked()) {
                    if (TextUtils.isEmpty(mEtRoomPsd.getText())) {
                        ToastUtils.showShort("请输入房间密码");
                        return;
                    }
                    if (mEtRoomPsd.getText().length() != 6) {
                        ToastUtils.showShort("请输入6位数房间密码");
                        return;
                    }
                }
                if (themeId == -1) {
                    ToastUtils.showShort("请选择房间主题");
                    return;
                }
                if (ObjectUtils.isEmpty(tvRoomSub.getText())) {
                    ToastUtils.showShort("请选择房间具体话题");
                    return;
                }
                submitCreateRoom();
                break;
        }
    }

    //创建房间
    private void submitCreateRoom() {

        showProgress();

        // The name sent to the server is the topic label followed by the typed name; for example,
        // 'Music#' plus 'Night chat' gives 'Music#Night chat'.
        String roomName = tvRoomSub.getText().toString() + mEtRoomName.getText().toString();

        CreatRoomSendData roomSendData = new CreatRoomSendData();
        roomSendData.setSendUserId((String) SharedPrefsUtils.get("user_ID", ""));

        // The content field carries a JSON array that holds this single room object.
        List<CreatRoomSendData.AudioRoom> audioRoomList = new ArrayList<>();
        CreatRoomSendData.AudioRoom audioRoom = new CreatRoomSendData.AudioRoom();
        audioRoom.setRoom_compere((String) SharedPrefsUtils.get("user_ID", ""));
        audioRoom.setRoom_name(roomName);
        audioRoom.setService_number("10");
        audioRoom.setRoom_notice(mEtRoomDesc.getText().toString());
        audioRoom.setRoom_number_pop(String.valueOf(memberLimit));
        audioRoom.setRoom_pic(coverUrl);
        audioRoom.setRoom_type(themeId + "");
        audioRoom.setRoom_state("90");
        // Without a password the room sends '0'. The card visibility is set to match the switch
        // again.
        if (aSwitchPsd.isChecked()) {
            audioRoom.setRoom_passwrod(mEtRoomPsd.getText().toString().trim());
            cardViewPsd.setVisibility(View.VISIBLE);
        } else {
            audioRoom.setRoom_passwrod("0");
            cardViewPsd.setVisibility(View.GONE);
        }
        audioRoomList.add(audioRoom);
        // Kept for the reply handler, which builds the current room from it.
        createdRoom = audioRoom;
        roomSendData.setContent(GsonUtils.createGson().toJson(audioRoomList));

        isCreating = true;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isCreating) {
                    isCreating = false;
                }
            }
        }, 10000);
        // The command goes out over the socket, and the answer comes back later as a
        // CreateRoomEvent handled below.
        SocketManager.getInstance().sendCommand(roomSendData.toString());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CreateRoomEvent event) {
        // The progress dialog is hidden for every reply, whether it reports success or an error.
        hideProgress();
        // A reply containing '-' is treated as success and split on '-'. Fields 1 to 4 become the
        // open token, room id, anchor id and account, and field 0 is not read; for example,
        // 'x-t-r-a-c' gives roomId 'r' and anchorId 'a'.
        if (event.getMsg().contains("-")) {
            String[] list = event.getMsg().split("-");
            String openToken = list[1];
            String roomId = list[2];
            String anchorId = list[3];
            String account = list[4];

            // The form is saved only after a success, so the next visit starts from the last
            // created room's values. subTitle is saved trimmed, and initView adds the '#' back if
            // it is missing.
            SPUtils.getInstance().put("room_pic", coverUrl);
            SPUtils.getInstance().put("room_name", mEtRoomName.getText().toString());
            SPUtils.getInstance().put("room_desc", mEtRoomDesc.getText().toString());
            SPUtils.getInstance().put("theme_id", themeId);
            SPUtils.getInstance().put("subTitle", tvRoomSub.getText().toString().trim());

            // The room screen shows the new room as a room list's row (RoomListResponse reads the same fields).
            com.google.gson.JsonObject room = GsonUtils.createGson().toJsonTree(createdRoom).getAsJsonObject();
            // room_id and service_id both take the room id from the reply. The logged-in user's
            // picture, nickname and login id are added before the object is converted to
            // RoomListResponse.
            room.addProperty("room_id", roomId);
            room.addProperty("service_id", roomId);
            room.addProperty("send_user_pic", UserManager.getInstance().getUserData().getUser_pic());
            room.addProperty("send_name_nike", UserManager.getInstance().getUserData().getName_nike());
            room.addProperty("root_service_number_id", UserManager.getInstance().getUserData().getUserloginid());
            // Stored globally for the room screen that opens next, so it has to be set before
            // navigating.
            AppConfig.currentRoomList = GsonUtils.createGson().fromJson(room, RoomListResponse.class);
            // The password passed on matches the one that was sent: the trimmed text when the
            // switch is on, otherwise '0'.
            Navigator.startCall(this, anchorId, account, roomId,
                    aSwitchPsd.isChecked() ? mEtRoomPsd.getText().toString().trim() : "0");
            // Finishing removes this form from the back stack, so leaving the room does not return
            // to it.
            finish();

        } else if (event.getMsg().equals("201")) {
            ToastUtils.showShort("服务器无配额");
        } else if (event.getMsg().equals("202")) {
            ToastUtils.showShort("数据不全，无法创建");
        } else if (event.getMsg().equals("203")) {
            ToastUtils.showShort("数据库报错");
        } else if (event.getMsg().equals("204")) {
            ToastUtils.showShort("重复创建聊天室");
        } else if (event.getMsg().equals("211")) {
            ToastUtils.showShort("接口数据创建不成功");
        } else if (event.getMsg().equals("212")) {
            ToastUtils.showShort("用户没有实名，不能创建聊天室");
        } else if (event.getMsg().equals("214")) {
            ToastUtils.showShort("前面有人在创建，请等待30秒再创建");
        }

    }

    //选择封面图来源
    private void showCoverOptions() {
        // The dialog has an empty title, and each item starts one of the two pickers below.
        EasyListAlertDialog build = new EasyListAlertDialog(this);
        build.setTitle("");
        build.addItem("拍照", () -> takeCoverPhoto());
        build.addItem("从手机相册选择", () -> pickCoverFromAlbum());
        build.show();
    }

    /**
     * Album picker. The result comes back to onActivityResult with request code CHOOSE_REQUEST, which must
     * match the constant checked there.
     */
    private void pickCoverFromAlbum() {
        // Picks one image from the album, with a square crop, no compression and no camera entry.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)//主题样式
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .previewVideo(false)
                .enablePreviewAudio(false)
                .isCamera(false)
                .isZoomAnim(true)
                .enableCrop(true)
                .compress(false)
                .synOrAsy(true)
                .glideOverride(160, 160)
                .withAspectRatio(160, 160)
                .hideBottomControls(false)
                .isGif(false)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(false)
                .showCropFrame(false)
                .showCropGrid(false)
                .openClickSound(false)
                .selectionMedia(selectedMedia)//选中的图片集合
                .previewEggs(true)
                .cropCompressQuality(100)
                .minimumCompressSize(100)
                .cropWH(200, 200)
                .rotateEnabled(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调
    }

    /**
     * Captures one image with the camera, allowing a square crop and rotation. Its result comes
     * back with request code 909, which onActivityResult checks.
     */
    private void takeCoverPhoto() {
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)//主题样式
                .maxSelectNum(1)
                .minSelectNum(0)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(false)
                .previewVideo(false)
                .enablePreviewAudio(false)
                .isCamera(true)
                .enableCrop(true)
                .compress(false)
                .glideOverride(160, 160)
                .withAspectRatio(200, 200)
                .hideBottomControls(false)
                .isGif(false)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(false)
                .showCropFrame(true)
                .showCropGrid(true)
                .openClickSound(false)
                .selectionMedia(selectedMedia)
                .previewEggs(false)
                .cropCompressQuality(100)
                .minimumCompressSize(100)
                .cropWH(200, 200)
                .rotateEnabled(true)
                .forResult(909);//结果回调
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes are handled the same way: replace the selection with the picker
        // result, stop if nothing came back, otherwise upload the first image.
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            selectedMedia.clear();
            selectedMedia.addAll(PictureSelector.obtainMultipleResult(data));
            // 图片选择结果回调
            if (selectedMedia.size() == 0) {
                return;
            }
            uploadCover();
        } else if (requestCode == 909) {
            selectedMedia.clear();
            selectedMedia.addAll(PictureSelector.obtainMultipleResult(data));
            // 图片选择结果回调
            if (selectedMedia.size() == 0) {
                return;
            }
            uploadCover();
        }
    }

    //上传封面图
    private void uploadCover() {
        // The sign is built from a map that holds only the user id. The same sign is sent both as
        // a form part and inside the multipart body.
        String userId = (String) SharedPrefsUtils.get("user_ID", "");
        Map<String, String> map = new HashMap<>();
        map.put("userid", userId);
        Map<String, RequestBody> mapBody = new HashMap<>();
        mapBody.put("userid", RequestBody.create(MultipartBody.FORM, userId));
        mapBody.put("sign", RequestBody.create(MultipartBody.FORM, CommonUtils.buildSign2(map)));
        mapBody.put("types", RequestBody.create(MultipartBody.FORM, "1"));
        // Use the compressed file first, then the cropped file, then the original path. If all
        // three are empty, the upload stops with a failure toast.
        String path = selectedMedia.get(0).getCompressPath();
        if (ObjectUtils.isEmpty(path)) {
            path = selectedMedia.get(0).getCutPath();
        }
        if (ObjectUtils.isEmpty(path)) {
            path = selectedMedia.get(0).getPath();
        }
        if (ObjectUtils.isEmpty(path)) {
            ToastUtils.showShort("上传失败");
            return;
        }
        new File(path);
        //创建MultipartBody
        MultipartBody request = null;
        try {
            request = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("userid", userId)
                    .addFormDataPart("sign", CommonUtils.buildSign2(map))
                    .addPart(RequestBody.create(MediaType.parse("img"), CommonUtils.readFileBytes(path)))
                    .build();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // With no '.' in the path, lastIndexOf gives -1 and the whole path, in lower case, becomes
        // the suffix.
        String suffix = path.substring(path.lastIndexOf(".") + 1).toLowerCase();
        // Math.random() * 900 + 100 lies in [100, 1000), so the cast gives a three-digit number
        // from 100 to 999.
        int rand = (int) (Math.random() * 900 + 100);
        // The file name is 'talkVideo', then Unix seconds, then the random number, then the
        // suffix. For example, 1000 seconds, 345 and a '.JPG' path give 'talkVideo1000345.jpg'.
        MultipartBody.Part part = MultipartBody.Part.createFormData("img", "talkVideo" + System.currentTimeMillis() / 1000 + rand + "." + suffix, request);
        // Runs on the schedulers from RxTransformers. On success the returned path becomes
        // coverUrl and is shown in the cover view; errors and failures are only logged, so the
        // earlier cover stays in place.
        NetworkClient.getApiService().uploadImage(part, mapBody)
                .compose(RxTransformers.applySchedulers())
                .subscribe(new BaseObserver(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(Object filePath) {
                        onUploadSuccess((String) filePath);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        Logger.e("onError", e.message);
                    }

                    protected void onUploadSuccess(String filePath) {
                        coverUrl = filePath;
                        ImageLoader.loadWithPlaceholder(CreateRoomActivity.this, filePath, ivCover, R.drawable.icon_add, R.drawable.icon_add);
                    }

                    @Override
                    protected void onFail(int errCode, String errorMsg) {
                        Logger.e("onFail", errorMsg);
                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    /**
     * Reuses one dialog, which the back key can cancel; hideProgress dismisses it when the reply
     * arrives.
     */
    private void showProgress() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("正在加载中...");
            progressDialog.setCancelable(true);
            progressDialog.show();
        } else {
            progressDialog.show();
        }
    }

    private void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
