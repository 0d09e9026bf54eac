/*
 * Shows the signed-in user's locally stored profile and lets each field be edited, sending every
 * change to the user-info service as one key and value. Click handlers and picker results set the
 * shared editType code (1 head picture, 2 birthday, 3 interest, 4 job, 5 city, 6 photo gallery, 7
 * voice, 8 video) and then call updateUserInfo. Images and videos are first uploaded to a separate
 * file endpoint, whose returned URL becomes the value sent. When the service answers with code
 * "200", the reply handler branches on editType to copy the value into userData and persist it
 * through UserManager. A failed update redraws every view from the unchanged userData.
 */
package com.elderix.project.module.mine;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.JsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.elderix.libbase.base.BaseActivity;
import com.elderix.libbase.http.HttpClient;
import com.elderix.libbase.http.model.ApiResponse;
import com.elderix.libbase.http.request.FormRequest;
import com.elderix.libbase.image.ImageLoader;
import com.elderix.project.data.cache.DaoManager;
import com.elderix.project.data.cache.UserManager;
import com.elderix.project.loadmore.callback.ErrorCallback;
import com.elderix.project.loadmore.callback.LoadingDialogCallback;
import com.elderix.project.dialog.VoiceDialogFragment;
import com.elderix.project.login.BindPhoneActivity;
import com.elderix.project.model.data.BottomData;
import com.elderix.project.module.common.ShowImageDetailActivity;
import com.elderix.project.module.mine.adapter.PhotoAdapter;
import com.elderix.project.util.PictureHelper;
import com.elderix.project.widget.VoicePlayView;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.UserData;
import com.elderix.tutuyue.city.CityPickerActivity;
import com.elderix.tutuyue.mvpactivity.mine.EditNickActivity;
import com.elderix.tutuyue.mvpactivity.mine.EditSignatureActivity;
import com.elderix.tutuyue.mvpactivity.mine.SetUserIdActivity;
import com.elderix.tutuyue.mvpactivity.mine.ShimingrenzhengActivity;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.DateUtils;
import com.elderix.tutuyue.utils.Logger;
import com.elderix.tutuyue.utils.PermissionHelper;
import com.elderix.tutuyue.utils.SocketCommands;
import com.elderix.tutuyue.utils.audio.AudioEngine;
import com.elderix.tutuyue.utils.audio.AudioPlayer;
import com.elderix.tutuyue.widget.BottomSelectDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Handles both whole-item clicks and child-view clicks from the photo row's adapter, plus the
 * ButterKnife-bound profile rows.
 */
public class EditPersonActivity  extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_nick)
    TextView tvNick;
    @BindView(R.id.tv_user_id)
    TextView tvUserId;
    @BindView(R.id.tv_birth)
    TextView tvBirth;
    @BindView(R.id.tv_interest)
    TextView tvInterest;
    @BindView(R.id.tv_job)
    TextView tvJob;
    @BindView(R.id.tv_signature)
    TextView tvSignature;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_shiming)
    TextView tvShiming;
    @BindView(R.id.recycle_view)
    RecyclerView recyclerView;
    /**
     * Adapter for the horizontal photo row; its data is the pics list, including the trailing
     * "add" tile when present.
     */
    private PhotoAdapter adapter;
    @BindView(R.id.video_cover)
    ImageView videoCover;
    @BindView(R.id.ll_del)
    LinearLayout llDelete;
    @BindView(R.id.voice_play_view)
    VoicePlayView voicePlayView;

    /**
     * Single user row read from the local database in initView; it is mutated only after the
     * server accepts an edit, so it also serves as the rollback source for restoreUserInfo.
     */
    private UserData userData;
    /**
     * True when the verification screen may be opened: status 0 or 2 sets it true and 1 or 3 sets
     * it false; any other status keeps the previous value, which starts as true.
     */
    private boolean authEditable = true;
    /**
     * Filled by captureToday just before the birthday picker opens and used as its initial date;
     * month is zero-based as Calendar returns it.
     */
    private int year;
    private int month;
    private int day;

    /**
     * Photo URLs in display order, followed by the literal "add" tile when fewer than four entries
     * exist; every place that builds the server value filters that tile out.
     */
    private List<String> pics = new ArrayList<>();

    /**
     * Created lazily on the first upload and reused afterwards, so at most one progress dialog
     * exists per screen.
     */
    private ProgressDialog uploadDialog;

    /**
     * Set by each edit entry point before the request and read again when the upload or update
     * reply arrives, so the value at reply time decides which branch runs; starting another edit
     * before a reply lands changes that outcome.
     */
    private int editType;
    @BindView(R.id.tv_notice)
    TextView tvNotice;

    @Override
    protected int getLayout() {
        return R.layout.activity_edit_person;
    }

    /**
     * Loads the user row and wires the adapter here so that initData, which the base class is
     * expected to call afterwards, can fill views from them.
     */
    @Override
    protected void initView() {
        setToolbarTitle("编辑个人资料");
        // With greenDAO, unique returns null when the table has no row, in which case initData
        // leaves every view empty.
        userData = DaoManager.getInstance()
                .getDaoSession()
                .getUserDataDao()
                .queryBuilder()
                .unique();

        recyclerView.setHasFixedSize(true);
        // Horizontal layout with scrolling turned off, so the row only shows the tiles that fit
        // its width.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false){
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        adapter = new PhotoAdapter();
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
    }

    /**
     * Fills every profile view from userData and rebuilds the photo list; because it appends to
     * pics, callers must reset pics first, as restoreUserInfo does, or tiles would be duplicated.
     */
    @Override
    protected void initData() {
        if (userData != null) {
            ImageLoader.loadCircle(this, userData.getUser_pic(), ivHead);
            tvNick.setText(userData.getName_nike());
            // A login id that is empty or the string "0" counts as unset, and the numeric user id
            // is shown instead.
            if(!TextUtils.isEmpty(userData.getUserloginid()) && !userData.getUserloginid().equals("0")){
                tvUserId.setText(userData.getUserloginid());
            } else {
                tvUserId.setText(userData.getUserid());
            }
            try {
                // Birthdays are stored either as 13-digit millisecond or as shorter second
                // timestamps; a 10-digit value is multiplied by 1000 before formatting. A null or
                // non-numeric value throws and is swallowed, leaving the birthday label unchanged.
                if (userData.getUser_birthday().length() == 13) {//毫秒时间
                    tvBirth.setText(DateUtils.formatDate(Long.parseLong(userData.getUser_birthday())));
                } else {//秒时间
                    tvBirth.setText(DateUtils.formatDate(Long.parseLong(userData.getUser_birthday()) * 1000));
                }
            } catch (Exception e) {

            }
            tvInterest.setText(userData.getUser_interest());
            tvJob.setText(userData.getUser_job());
            tvSignature.setText(userData.getUser_Signature());
            tvAddress.setText(userData.getUser_city());
            // An empty phone shows the unbound label; a bound number is shown through
            // CommonUtils.maskPhone rather than in full.
            if (ObjectUtils.isEmpty(userData.getUser_mobile_phone())) {
                tvPhone.setText("未绑定");
            } else {
                tvPhone.setText(CommonUtils.maskPhone(userData.getUser_mobile_phone()));
            }
            // Maps the verification status code to its label and decides whether the verification
            // row is clickable (see authEditable).
            if (userData.getAudi_Authentication() == 0) {
                tvShiming.setText("未认证");
                authEditable = true;
            } else if (userData.getAudi_Authentication() == 1) {
                tvShiming.setText("审核中");
                authEditable = false;
            } else if (userData.getAudi_Authentication() == 2) {
                tvShiming.setText("审核失败");
                authEditable = true;
            } else if (userData.getAudi_Authentication() == 3) {
                tvShiming.setText("已认证");
                authEditable = false;
            }

            // With a saved voice clip the player is shown and the recording hint hidden; without
            // one the reverse.
            if (ObjectUtils.isNotEmpty(userData.getUser_Sig_sound())) {
                voicePlayView.setVisibility(View.VISIBLE);
                tvNotice.setVisibility(View.GONE);
            } else {
                voicePlayView.setVisibility(View.GONE);
                tvNotice.setVisibility(View.VISIBLE);
            }

            // Only non-empty detail addresses become photos, so blank server entries never turn
            // into tiles.
            if (ObjectUtils.isNotEmpty(userData.getUser_detail())) {
                for (int i = 0; i < userData.getUser_detail().size(); i++) {
                    if (ObjectUtils.isNotEmpty(userData.getUser_detail().get(i).getDetail_addres())) {
                        pics.add(userData.getUser_detail().get(i).getDetail_addres());
                    }
                }
            }

            // The "add" tile is appended last and only below four entries, e.g. two photos give
            // [url1, url2, "add"] while four photos give no add tile.
            if (pics.size() < 4) {
                pics.add("add");
            }

            // When a video URL exists, the cover shows the user's head picture, not a frame of the
            // video, and the delete control appears.
            if (ObjectUtils.isNotEmpty(userData.getUser_Sig_void())) {
                ImageLoader.load(this, userData.getUser_pic(), videoCover);
                llDelete.setVisibility(View.VISIBLE);
            } else {
                videoCover.setImageResource(R.drawable.icon_camera);
                llDelete.setVisibility(View.GONE);
            }

            adapter.setNewData(pics);
        }
    }

    /**
     * One handler for all editable rows; each case either opens a screen whose result returns
     * through onActivityResult, or sets editType and calls updateUserInfo directly.
     */
    @OnClick({R.id.rl_head, R.id.ll_nick, R.id.ll_userid, R.id.ll_birth, R.id.ll_interest, R.id.ll_job, R.id.ll_signature, R.id.ll_address, R.id.ll_phone, R.id.ll_shiming, R.id.rl_video, R.id.voice_play_view, R.id.ll_del, R.id.lin_voice})
    public void onClickViewed(View view) {
        switch (view.getId()) {
            case R.id.rl_head:
                // The head picture shares the single-image picker with the gallery, so editType 1
                // is what later tells uploadImage to send the URL as headPic.
                editType = 1;
                PictureHelper.openSingleImagePicker(this);
                break;
            case R.id.ll_nick:
                Bundle bundle = new Bundle();
                bundle.putString("nick", userData.getName_nike());
                // Request code 10000 is matched in onActivityResult to apply the returned
                // nickname.
                ActivityUtils.startActivityForResult(bundle, this, EditNickActivity.class, 10000);
                break;
            case R.id.ll_userid:
                ActivityUtils.startActivity(SetUserIdActivity.class);
                break;
            case R.id.ll_birth:
                // Resets year, month and day to today so the dialog opens on the current date
                // rather than a previously picked one.
                captureToday();
                DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // The picker's month is zero-based, so 1 is added for display; picking
                        // March 5 of year Y shows "Y-3-5".
                        tvBirth.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
                        // The label text plus midnight is parsed back to milliseconds and divided
                        // by 1000, so the server receives seconds; the success branch for editType
                        // 2 repeats the same parse from the label.
                        long timeDateTime = DateUtils.parseDateTime(tvBirth.getText().toString().trim() + " 00:00:00");
                        editType = 2;
                        updateUserInfo("birthday", String.valueOf(timeDateTime / 1000));
                    }
                };
                DatePickerDialog dialog = new DatePickerDialog(this, 3, listener, year, month, day);
                DatePicker datePicker = dialog.getDatePicker();
                // Lower bound in epoch milliseconds, which is negative and so lies before 1970.
                datePicker.setMinDate(-631180800000L);
                // Upper bound is now minus 18 spans of 366 days, i.e. 18 × 366 × 86400 × 1000 =
                // 569,203,200,000 ms earlier, so very recent dates cannot be picked.
                datePicker.setMaxDate(System.currentTimeMillis() - (long) 18 * 366 * 86400 * 1000);
                dialog.show();
                break;
            case R.id.ll_interest:
                BottomSelectDialog dialog1 = new BottomSelectDialog(this);
                dialog1.setCancelable(true);
                List<BottomData> list = new ArrayList<>();
                list.add(new BottomData("电影", "", false));
                list.add(new BottomData("音乐", "", false));
                list.add(new BottomData("书箱", "", true));
                list.add(new BottomData("美食", "", false));
                list.add(new BottomData("运动", "", false));
                dialog1.setItems(list);
                dialog1.show();
                // The listener is attached after show but before any item can be tapped; the
                // selected title is both shown and sent as the new interest.
                dialog1.setOnItemSelectedListener(new BottomSelectDialog.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(String title, String time) {
                        tvInterest.setText(title);
                        editType = 3;
                        updateUserInfo("interest", title);
                    }
                });
                break;
            case R.id.ll_job:
                BottomSelectDialog dialog2 = new BottomSelectDialog(this);
                dialog2.setCancelable(true);
                List<BottomData> list2 = new ArrayList<>();
                list2.add(new BottomData("程序员", "", false));
                list2.add(new BottomData("教师", "", false));
                list2.add(new BottomData("学生", "", true));
                list2.add(new BottomData("销售", "", false));
                list2.add(new BottomData("会计", "", false));
                list2.add(new BottomData("美容/健身/体育", "", false));
                list2.add(new BottomData("公务员", "", false));
                list2.add(new BottomData("其他", "", false));
                dialog2.setItems(list2);
                dialog2.show();
                dialog2.setOnItemSelectedListener(new BottomSelectDialog.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(String title, String time) {
                        tvJob.setText(title);
                        editType = 4;
                        updateUserInfo("job", title);
                    }
                });
                break;
            case R.id.ll_signature:
                Bundle bundle1 = new Bundle();
                bundle1.putString("signature", userData.getUser_Signature());
                bundle1.putBoolean("isFromEdit", true);
                // isFromEdit tells the signature screen it was opened from here; request code
                // 10001 routes its result back to the signature case.
                ActivityUtils.startActivityForResult(bundle1, this, EditSignatureActivity.class, 10001);
                break;
            case R.id.ll_address:
                // Request code 10002 returns the chosen city under the picked_city extra.
                ActivityUtils.startActivityForResult(new Bundle(), this, CityPickerActivity.class, 10002);
                break;
            case R.id.ll_phone:
                if (ObjectUtils.isEmpty(userData.getUser_mobile_phone())) {
                    ActivityUtils.startActivity(BindPhoneActivity.class);
                }
                break;
            case R.id.ll_shiming:
                // Verification requires a bound phone first; without one the bind screen opens and
                // the method returns before the authEditable check.
                if (ObjectUtils.isEmpty(userData.getUser_mobile_phone())) {
                    ActivityUtils.startActivity(BindPhoneActivity.class);
                    return;
                }
                if (authEditable) {
                    ActivityUtils.startActivity(ShimingrenzhengActivity.class);
                }
                break;
            case R.id.rl_video:
                PictureHelper.openVideoPicker(this);
                break;
            // A tap while playing pauses and stops the animation; otherwise it sets the saved
            // voice URL on the shared player, and playback progress then arrives through the
            // listener attached below.
            case R.id.voice_play_view:
                if (AudioPlayer.getInstance().isPlaying()) {
                    AudioPlayer.getInstance().pauseAudio();
                    voicePlayView.stop();
                } else {
                    AudioPlayer.getInstance().setAudioUrl(userData.getUser_Sig_sound());
                }
                // The listener is replaced on every tap so callbacks always drive this screen's
                // voicePlayView; onProgress starts the animation and records the URL, onComplete
                // stops it.
                AudioPlayer.getInstance().setListener(new AudioEngine.AudioPlayerListener() {
                    @Override
                    public void onProgress(String url, String time, int position, int duration) {
                        if (ObjectUtils.isNotEmpty(time)) {
                            voicePlayView.setTime(time);
                        }
                        voicePlayView.start();
                        currentVoiceUrl = url;
                    }
                    @Override
                    public void onComplete() {
                        if (ObjectUtils.isNotEmpty(currentVoiceUrl)) {
                            voicePlayView.setTime(currentVoiceUrl);
                        }
                        voicePlayView.stop();
                    }
                });
                break;
            // The video is cleared by sending an empty videoUrl, and the cover and delete control
            // change at once; on failure restoreUserInfo redraws them from userData.
            case R.id.ll_del:
                editType = 8;
                updateUserInfo("videoUrl", "");
                llDelete.setVisibility(View.GONE);
                videoCover.setImageResource(R.drawable.icon_video);
                break;
            case R.id.lin_voice:
                // Recording starts only after RECORD_AUDIO is granted; denial is only logged, so
                // the recorder never opens.
                PermissionHelper.requestPermissions( new PermissionHelper.PermissionListener() {
                            @Override
                            public void onGranted() {
                                // The two integers are passed unchanged to VoiceDialogFragment's
                                // constructor.
                                VoiceDialogFragment fragment = new VoiceDialogFragment(EditPersonActivity.this, 10, 30);
                                fragment.show(EditPersonActivity.this.getSupportFragmentManager(), "");
                                fragment.setSaveListener(new VoiceDialogFragment.OnVoiceSavedListener() {
                            @Override
                            public void onVoiceSaved(int voiceLength, String voicePath) {
                                // The saved callback may not run on the main thread, so view
                                // changes and the upload request are posted to it; the local file
                                // path is sent directly as voiceUrl.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            tvNotice.setVisibility(View.GONE);
                                            voicePlayView.setVisibility(View.VISIBLE);
                                            voicePlayView.setTime("" + voiceLength);
                                            editType = 7;
                                            updateUserInfo("voiceUrl", voicePath);
                                        } catch (Exception e) { } } });  } }); }
                            @Override
                            public void onDenied(List<String> deniedPermissions) {
                                Logger.e("onRequestPermissionFailure",deniedPermissions.get(0));
                            }
                            @Override
                            public void onNeverAskAgain(List<String> deniedPermissions) {
                                Logger.e("onRequestPermissionFailure",deniedPermissions.get(0));
                            }
                        },
                        new RxPermissions(this),
                        PermissionHelper.createErrorHandler(this),
                        audioPermissions);
                break;
            default:
                break;
        }
    }

    /**
     * Only refreshes the three date fields that seed the birthday picker.
     */
    private void captureToday() {
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Dispatches returned results by request code; each case catches its own exceptions, so a
     * malformed result leaves the views unchanged.
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Nickname and signature are written to the label and the cached user only; this class
            // sends no update request for them.
            case 10000://编辑昵称
                try {
                    if (data != null) {
                        if(ObjectUtils.isNotEmpty(data.getStringExtra("nickName"))) {
                            String nickName = data.getStringExtra("nickName");
                            tvNick.setText(nickName);
                            userData.setName_nike(nickName);
                            UserManager.getInstance().setUserData(userData);
                        }
                    }
                } catch (Exception e) {

                }
                break;
            case 10001://编辑签名
                try {
                    if (data != null) {
                        if(ObjectUtils.isNotEmpty(data.getStringExtra("signature"))) {
                            String signature = data.getStringExtra("signature");
                            tvSignature.setText(signature);
                            userData.setUser_Signature(signature);
                            UserManager.getInstance().setUserData(userData);
                        }
                    }
                } catch (Exception e) {

                }
                break;
            // The city, unlike nickname and signature, is sent through updateUserInfo, and
            // userData is updated only in its success branch.
            case 10002://编辑地址
                try {
                    if (data != null) {
                        if(ObjectUtils.isNotEmpty(data.getStringExtra("picked_city"))) {
                            String address = data.getStringExtra("picked_city");
                            tvAddress.setText(address);
                            editType = 5;
                            updateUserInfo("city", address);
                        }
                    }
                } catch (Exception e) {

                }
                break;
            // Single-image result for both head picture and gallery; editType, set before the
            // picker opened, tells uploadImage which field to update. Only the first selected item
            // is used.
            case PictureConfig.CHOOSE_REQUEST:
                try {
                    if (resultCode == RESULT_OK) {
                        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                        if (ObjectUtils.isNotEmpty(selectList)) {
                            LocalMedia media = selectList.get(0);
                            if (ObjectUtils.isNotEmpty(media.getPath())) {
                                uploadImage(new File(media.getPath()));
                            }
                        }
                    }
                } catch (Exception e) {
                }
                break;
            // Video picker result; the first selected file is uploaded as the profile video.
            case 1002:
                try {
                    if (resultCode == RESULT_OK) {
                        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                        if (ObjectUtils.isNotEmpty(selectList)) {
                            LocalMedia media = selectList.get(0);
                            Logger.e("dd"+media.getPath());
                            if (ObjectUtils.isNotEmpty(media.getPath())) {
                                uploadVideo(new File(media.getPath()));
                            }
                        }
                    }
                } catch (Exception e) {
                }
                break;
            default:
                break;
        }
    }

    /**
     * Uploads the video as a multipart form with contenttype "2", then sends the returned URL as
     * videoUrl.
     */
    private void uploadVideo(File file) {
        showUploadDialog();
        Map map = new HashMap<>();
        map.put("contenttype", "2");
        map.put("userid", UserManager.getInstance().getUserId());
        // The sign is computed over contenttype and userid, before the file part is added.
        map.put("sign", CommonUtils.buildSign2(map));
        HttpClient.getApi("http://images.upload.example:8001/Api/UpFileApp.aspx")
                .setBodyType(FormRequest.BodyType.PART)
                .addFile("file", file)
                .params(map)
                .bindLifecycle(this.bindUntilDestroy())
                .call(new ErrorCallback() {
                    // The upload response body is handled in onFailure: it is parsed as JSON and a
                    // non-empty data field is taken as the uploaded file's URL; a parse error
                    // shows the upload-failed toast.
                    @Override
                    public void onFailure(okhttp3.Request call, Response response, String string) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissUploadDialog();
                                try {
                                    JSONObject jsonObject = new JSONObject(string);
                                    if (ObjectUtils.isNotEmpty(JsonUtils.getString(jsonObject, "data"))) {
                                        // editType is set only after the upload returns, so the
                                        // update reply lands in the video branch.
                                        editType = 8;
                                        String url = JsonUtils.getString(jsonObject, "data");
                                        ImageLoader.load(EditPersonActivity.this, userData.getUser_pic(), videoCover);
                                        llDelete.setVisibility(View.VISIBLE);
                                        updateUserInfo("videoUrl", url);
                                    }
                                } catch (Exception e) {
                                    ToastUtils.showShort("视频上传失败");
                                }
                            }
                        });
                    }
                })
                .callTyped();
    }


    /**
     * Same upload flow as uploadVideo with contenttype "0"; the returned URL goes to headPic or
     * userPic depending on editType.
     */
    private void uploadImage(File file) {
        if (ObjectUtils.isEmpty(file)) {
            ToastUtils.showShort("文件不能为空");
            return;
        }
        showUploadDialog();

        Map map = new HashMap<>();
        map.put("contenttype", "0");
        map.put("userid", UserManager.getInstance().getUserId());
        // Only contenttype and userid are in the map when the sign is built.
        map.put("sign", CommonUtils.buildSign2(map));
        HttpClient.getApi("http://images.upload.example:8001/Api/UpFileApp.aspx")
                .setBodyType(FormRequest.BodyType.PART)
                .addFile("file", file)
                .params(map)
                .bindLifecycle(this.bindUntilDestroy())
                .call(new ErrorCallback() {
                    @Override
                    public void onFailure(okhttp3.Request call, Response response, String string) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissUploadDialog();
                                try {
                                    JSONObject jsonObject = new JSONObject(string);
                                    if (ObjectUtils.isNotEmpty(JsonUtils.getString(jsonObject, "data"))) {
                                        String url = JsonUtils.getString(jsonObject, "data");
                                        // Any editType other than 1 or 6 drops the uploaded URL
                                        // without sending an update.
                                        if (editType == 1) {
                                            updateUserInfo("headPic", url);
                                        } else if (editType == 6) {
                                            // The new gallery value is the current photos without
                                            // "add" plus the new URL, e.g. [a, b, "add"] becomes
                                            // "a,b,c" as joined by CommonUtils.join; pics itself
                                            // changes only after the server accepts it.
                                            List<String> temp = new ArrayList<>();
                                            for (int i = 0; i < pics.size(); i++) {
                                                if (!pics.get(i).equals("add")) {
                                                    temp.add(pics.get(i));
                                                }
                                            }
                                            temp.add(url);
                                            updateUserInfo("userPic", CommonUtils.join(temp));
                                        }
                                    }
                                } catch (Exception e) {
                                    ToastUtils.showShort("图片上传失败");
                                }
                            }
                        });
                    }
                })
                .callTyped();
    }

    /**
     * Non-cancelable so the user cannot leave the upload wait; it is dismissed in the upload
     * callbacks and in onDestroy.
     */
    private void showUploadDialog() {
        if (uploadDialog == null) {
            uploadDialog = new ProgressDialog(this);
            uploadDialog.setMessage("上传中...");
            uploadDialog.setCancelable(false);
            uploadDialog.show();
        } else {
            uploadDialog.show();
        }
    }

    private void dismissUploadDialog() {
        if (uploadDialog != null) {
            uploadDialog.dismiss();
        }
    }

    /**
     * Sends one profile field to Api/UserInfoEdit.aspx and, on code "200", copies the value into
     * userData and persists it; any other reply leaves userData untouched.
     */
    private void updateUserInfo(String key, String value) {
        Map map = new HashMap<>();
        map.put("userid", UserManager.getInstance().getUserId());
        // The sign is built while the map holds only userid, and the edited key and value are
        // added afterwards, so they are not part of the signed input.
        map.put("sign", CommonUtils.buildSign2(map));
        map.put(key, value);

        // The result arrives through onErrorDetail rather than the empty onResult; success is
        // decided by the response code being the string "200".
        HttpClient.getService("Api/UserInfoEdit.aspx")
                .params(map)
                .bindLifecycle(EditPersonActivity.this.bindUntilDestroy())
                .call(new LoadingDialogCallback<Object>(this) {
                    @Override
                    public void onResult(Object data) {

                    }

                    @Override
                    public void onErrorDetail(ApiResponse<Object> response) {
                        // On success the user id is sent through SocketCommands before the local
                        // copy is updated.
                        if (response.getCode().equals("200")) {
                            SocketCommands.sendFlagOn(UserManager.getInstance().getUserId());
                            // Branches on editType as it stands when the reply arrives; each
                            // branch updates only the userData field matching that edit.
                            if (editType == 1) {
                                userData.setUser_pic(value);
                                ImageLoader.loadCircle(EditPersonActivity.this, value, ivHead);
                            } else if (editType == 2) {
                                // The birthday is re-derived from the label, not from value, and
                                // stored as seconds to match what was sent.
                                long timeDateTime = DateUtils.parseDateTime(tvBirth.getText().toString().trim() + " 00:00:00");
                                userData.setUser_birthday(String.valueOf(timeDateTime / 1000));
                            } else if (editType == 3) {
                                userData.setUser_interest(value);
                            } else if (editType == 4) {
                                userData.setUser_job(value);
                            } else if (editType == 5) {
                                userData.setUser_city(value);
                            } else if (editType == 6) {
                                // The joined value is split back into pics and the detail list
                                // rebuilt from it, so the local gallery mirrors exactly what the
                                // server accepted; e.g. deleting one of four photos leaves three,
                                // and the "add" tile returns.
                                pics = CommonUtils.splitToList(value);
                                List<UserData.DetailAdress> detail = new ArrayList<>();
                                for (int i = 0; i < pics.size(); i++) {
                                    UserData.DetailAdress detailAdress = new UserData.DetailAdress();
                                    detailAdress.setDetail_addres(pics.get(i));
                                    detail.add(detailAdress);
                                }
                                userData.setUser_detail(detail);
                                if (pics.size() < 4 && !pics.contains("add")) {
                                    pics.add("add");
                                }
                                adapter.setNewData(pics);
                            } else if (editType == 7) {
                                userData.setUser_Sig_sound(value);
                            } else if (editType == 8) {
                                userData.setUser_Sig_void(value);
                            }
                            UserManager.getInstance().setUserData(userData);
                            ToastUtils.showShort("提交成功，等待审核");
                        }
                    }

                    @Override
                    public void onFail(String errorCode, String message) {
                        // Failure discards optimistic UI changes such as a cleared video or a
                        // removed tile by redrawing from userData.
                        restoreUserInfo();
                        ToastUtils.showShort("提交失败");
                    }
                });
    }



    /**
     * pics is replaced before initData because initData appends to it; without the reset every
     * photo would appear twice.
     */
    private void restoreUserInfo() {
        pics = new ArrayList<>();
        initData();
    }

    /**
     * Tapping the "add" tile starts a gallery upload with editType 6; tapping a photo opens the
     * viewer.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {//点击添加
        if (adapter.getData().get(position).equals("add")) {
            editType = 6;
            PictureHelper.openSingleImagePicker(this);
        } else {//点击查看大图
            // Because "add" is always the last tile, a photo's adapter position equals its index
            // in the filtered list passed to the viewer.
            ArrayList<String> temp = new ArrayList<>();
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (!adapter.getData().get(i).equals("add")) {
                    temp.add((String) adapter.getData().get(i));
                }
            }
            Bundle bundle = new Bundle();
            bundle.putInt("position", position);
            bundle.putStringArrayList("picUrls", temp);
            bundle.putBoolean("isShowMore", false);
            ActivityUtils.startActivity(bundle, ShowImageDetailActivity.class);
        }
    }

    /**
     * Child-view clicks: the delete icon removes a photo at once and sends the shortened list; the
     * cover view repeats the item-click behaviour.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        Logger.e("position = " + adapter.getData().get(position).toString());
        if (view.getId() == R.id.iv_delete) {//点击删除
            editType = 6;
            // The tile is removed locally before the request; if the update fails, restoreUserInfo
            // rebuilds the list from userData.
            pics.remove(position);
            adapter.notifyDataSetChanged();
            List<String> temp = new ArrayList<>();
            for (int i = 0; i < pics.size(); i++) {
                if (!pics.get(i).equals("add")) {
                    temp.add(pics.get(i));
                }
            }
            updateUserInfo("userPic", CommonUtils.join(temp));
        } else if (view.getId() == R.id.pic_cover1) {
            if (adapter.getData().get(position).toString().equals("add")) {
                editType = 6;
                PictureHelper.openSingleImagePicker(this);
            } else {
                ArrayList<String> temp = new ArrayList<>();
                for (int i = 0; i < adapter.getData().size(); i++) {
                    if (!adapter.getData().get(i).equals("add")) {
                        temp.add((String) adapter.getData().get(i));
                    }
                }
                Bundle bundle = new Bundle();
                bundle.putInt("position", position);
                bundle.putStringArrayList("picUrls", temp);
                bundle.putBoolean("isShowMore", false);
                ActivityUtils.startActivity(bundle, ShowImageDetailActivity.class);
            }
        }
    }



    /**
     * Dismisses the upload dialog so it does not outlive the window, and clears the shared
     * AudioPlayer, whose listener refers to this screen's views.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissUploadDialog();
        AudioPlayer.getInstance().clear();
    }

    /**
     * Permissions requested before recording a voice clip; as an instance field it is set at
     * construction, before any click can read it.
     */
    private String[] audioPermissions = {
            Manifest.permission.RECORD_AUDIO};
    /**
     * Last URL reported by the player's onProgress callback; starts empty so onComplete skips
     * setting the time until progress has been seen.
     */
    private String currentVoiceUrl = "";

}
