/*
 * A bottom sheet dialog for picking a topic. With source 1 it shows a flat topic list supplied by
 * setData. Otherwise it first shows room types from loadRoomTypes, and tapping one swaps in that
 * room type's topics from the local database. setData or loadRoomTypes fill the items list before
 * initView hands it to the adapter. Taps record selectedId and selectedType. The confirm buttons
 * then pass the chosen or typed text and the room type id to OnSelectListener and dismiss.
 */
package com.elderix.project.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.elderix.gen.RoomSubTypeDataDao;
import com.elderix.project.data.cache.DaoManager;
import com.elderix.project.decoration.TwoColumnGridDecoration;
import com.elderix.project.model.data.RoomSubTypeData;
import com.elderix.project.module.MultiTypeListAdapter;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.baseKey.RoomTypeBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class RoomTypeSubDialog extends DialogFragment implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.recycle_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.ll_edit)
    LinearLayout llEdit;
    @BindView(R.id.edit_content)
    EditText etContent;

    private MultiTypeListAdapter adapter;
    /**
     * Backs the grid and holds either RoomSubTypeData or RoomTypeBean entries. onItemClick casts
     * every entry to the tapped entry's class, so the list must not mix the two.
     */
    private List<MultiItemEntity> items = new ArrayList<>();
    /**
     * In initView, 1 selects topic mode and any other value selects room type mode. In
     * onItemClick, 2 also makes a topic tap clear the typed text.
     */
    private int type = 1;
    /**
     * Holds group_values of the tapped topic. initView empties it only in mode 1, so in other
     * modes it starts null, which ObjectUtils.isNotEmpty treats as unset.
     */
    private String selectedType;
    /**
     * The tapped room type id as text. It is used to query that room type's topics, to re-check it
     * after going back, and as the second argument to onSelect.
     */
    private String selectedId;
    private String mTitle;
    private OnSelectListener listener;

    public void setListener(OnSelectListener listener) {
        this.listener = listener;
    }

    /**
     * source is fixed per instance and read later by initView and onItemClick.
     */
    public RoomTypeSubDialog(int source){
        this.type = source;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_FRAME removes the default dialog frame, so the layout and MyDialogStyle decide
        // the look.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.MyDialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_room_sub, container, false);
        // Fills the annotated fields and wires onClickViewed; initView relies on these fields
        // being set.
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView has bound the views, so every field initView touches exists.
        initView();
    }

    private void initView() {
        if (type == 1) {//房间话题
            tvSure.setVisibility(View.VISIBLE);
            tvTitle.setVisibility(View.VISIBLE);
            selectedType="";
            tvTitle.setText(mTitle);
            ivBack.setVisibility(View.INVISIBLE);
            llEdit.setVisibility(View.GONE);
        } else {//房间类型
            // Room type mode hides the title and sure button; onItemClick reveals the title, back
            // arrow and edit row once a room type is tapped.
            tvSure.setVisibility(View.INVISIBLE);
            tvTitle.setVisibility(View.INVISIBLE);
            ivBack.setVisibility(View.INVISIBLE);
        }
        mRecyclerView.setHasFixedSize(true);
        // Two columns, matching the TwoColumnGridDecoration added below.
        mRecyclerView.setLayoutManager(new GridLayoutManager(ActivityUtils.getTopActivity(), 2));
        adapter = new MultiTypeListAdapter();
        mRecyclerView.addItemDecoration(new TwoColumnGridDecoration());
        mRecyclerView.setAdapter(adapter);
        // Whatever setData or loadRoomTypes put into items beforehand is what the grid shows
        // first.
        adapter.setNewData(items);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog is null when the fragment is not shown as a dialog, so the window setup is
        // skipped.
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Full width, content height and bottom gravity make the dialog sit as a sheet along the
        // bottom edge.
        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        window.setWindowAnimations(R.style.BottomInOutAnimation);
    }

    /**
     * Stores the mode 1 title and replaces items with types. A null or empty types keeps the
     * previous items but still updates the title. No adapter refresh happens here.
     */
    public void setData(List<RoomSubTypeData> types, String title) {
        this.mTitle=title;
        if (ObjectUtils.isNotEmpty(types)) {
            items.clear();
            items.addAll(types);
        }
    }

    /**
     * Loads every stored RoomTypeBean and clears its checked flag so nothing starts highlighted,
     * then replaces items. An empty table leaves items unchanged, and the adapter is not
     * refreshed.
     */
    public void loadRoomTypes(){
        List<RoomTypeBean> list=DaoManager.getInstance().getDaoSession().getRoomTypeBeanDao().loadAll();
        if(ObjectUtils.isNotEmpty(list)){
            items.clear();
            for (int a=0;a<list.size();a++){
                list.get(a).setChecked(false);
            }
            items.addAll(list);
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_sure,R.id.tv_sure2})
    public void onClickViewed(View view) {
        switch (view.getId()) {
            // Back leaves a room type's topics for the room type grid. It reloads that grid from
            // the database and re-checks the entry whose id equals selectedId, so the earlier
            // choice stays marked. selectedType is kept.
            case R.id.iv_back:
                tvTitle.setVisibility(View.INVISIBLE);
                ivBack.setVisibility(View.INVISIBLE);
                llEdit.setVisibility(View.GONE);
                List<RoomTypeBean> list=DaoManager.getInstance().getDaoSession().getRoomTypeBeanDao().loadAll();
                for (int a=0;a<list.size();a++){
                    if(String.valueOf(list.get(a).getId()).equals(selectedId)){
                        list.get(a).setChecked(true);
                    }else{
                        list.get(a).setChecked(false);
                    }
                }
                items.clear();
                items.addAll(list);
                adapter.setNewData(items);
                break;
            // Topic mode confirm sends selectedType with an empty room type id. With no listener
            // set, nothing is sent and the dialog stays open.
            case R.id.tv_sure:
                if(ObjectUtils.isNotEmpty(selectedType)){
                    if (listener != null) {
                        listener.onSelect(selectedType,"");
                        dismiss();
                    }
                }else{
                    ToastUtils.showShort("请选择话题");
                }
                break;
            // Room type confirm needs selectedId, and typed text wins over a tapped topic. With
            // text "#music#" and selectedId "3", onSelect gets "music" and "3". If both the text
            // and selectedType are empty, the tap does nothing.
            case R.id.tv_sure2:
                if(ObjectUtils.isNotEmpty(selectedId)){
                    if (listener != null) {
                        if(ObjectUtils.isNotEmpty(getContentText())){
                            listener.onSelect(getContentText(),selectedId);
                            dismiss();
                            // Leaves the switch so the tapped topic is not sent as well.
                            break;
                        }
                        if(ObjectUtils.isNotEmpty(selectedType)){
                            listener.onSelect(selectedType,selectedId);
                            dismiss();
                        }
                    }
                }else{
                    ToastUtils.showShort("请选择话题");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position){
        // The class of the tapped entry tells which level the grid is showing.
        if(items.get(position) instanceof RoomSubTypeData){

            RoomSubTypeData data=(RoomSubTypeData) items.get(position);
            // Single choice: the tapped entry is checked and every other one cleared.
            for(int a=0;a<items.size();a++){
                if(a==position){
                    data.setChecked(true);
                }else{
                    ((RoomSubTypeData) items.get(a)).setChecked(false);
                }
            }
            selectedType=data.getGroup_values();
            this.adapter.setNewData(items);
            // In mode 2 the typed text is cleared, so tv_sure2 sends the tapped topic instead of
            // earlier input.
            if(type==2){
                etContent.setText("");
            }
        }else if(items.get(position) instanceof RoomTypeBean){//房间类型

            RoomTypeBean data=(RoomTypeBean) items.get(position);
            for(int a=0;a<items.size();a++){
                if(a==position){
                    data.setChecked(true);
                }else{
                    ((RoomTypeBean) items.get(a)).setChecked(false);
                }
            }
            // For example, id 3 becomes "3", the same text used in the Group_key query below and
            // in the comparison on back.
            selectedId=String.valueOf(data.getId());
            ivBack.setVisibility(View.VISIBLE);
            tvTitle.setVisibility(View.VISIBLE);
            llEdit.setVisibility(View.VISIBLE);
            tvTitle.setText(data.getGroup_key());
            List<RoomSubTypeData> list=DaoManager.getInstance()
                .getDaoSession().getRoomSubTypeDataDao()
                    .queryBuilder()
                    .where(RoomSubTypeDataDao.Properties.Group_key.eq(selectedId))
                    .list();
            // If the room type has no topics, the grid keeps the room types while the title, back
            // arrow and edit row are already visible.
            if(ObjectUtils.isNotEmpty(list)){
                items.clear();
                items.addAll(list);
                this.adapter.setNewData(items);
            }
        }
    }

    public interface OnSelectListener {
        /**
         * data is the chosen or typed topic; roomTypeId is empty when sent from tv_sure.
         */
        void onSelect(String data, String roomTypeId);
    }


    /**
     * Trims first, then removes every '#'. "  #music# " gives "music", and " ## " gives an empty
     * string, which tv_sure2 treats as no input.
     */
    private String getContentText(){
        return  etContent.getText().toString().trim().replace("#","");
    }
}
