/*
 * Binds a home list of mixed entities whose own getItemType picks both the layout and the binding
 * method. Types 1 and 2 hold nested grids of room types or rooms, 3 is a single room card, 4 and 5
 * are section titles and 6 is an ad banner. convert checks the entity class before each bind. Taps
 * in the nested grids reach the shared listener field, which is read only when a tap happens, so
 * it can be set after the adapter.
 */
package com.elderix.project.module.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.elderix.libbase.image.ImageLoader;
import com.elderix.project.callback.RoomListCallback;
import com.elderix.project.model.data.BannerData;
import com.elderix.project.model.data.RoomTitleData;
import com.elderix.project.model.data.RoomTypeData;
import com.elderix.project.model.data.RoomTypeTwoData;
import com.elderix.project.module.live.adapter.TwoRoomAdapter;
import com.elderix.project.decoration.ThreeColumnGridDecoration;
import com.elderix.project.decoration.TwoColumnGridDecoration;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.AdBean;
import com.elderix.tutuyue.bean.RoomListResponse;
import com.elderix.tutuyue.bean.RoomType;
import com.elderix.tutuyue.mvpactivity.live.adapter.RoomTypeAdapter;
import com.elderix.tutuyue.utils.DisplayUtil;
import com.elderix.tutuyue.utils.LinkRouter;

public class LiveHomeAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * A null listener makes nested grid taps do nothing, because both click handlers check it
     * before calling.
     */
    public void setListener(RoomListCallback listener) {
        this.listener = listener;
    }

    private RoomListCallback listener;

    /**
     * Starts with no data. The delegate maps each entity to its own item type. Types 1 and 2 share
     * item_live_hot_top, and 4 and 5 share item_room_title, so the differences between them come
     * only from the bind methods.
     */
    public LiveHomeAdapter() {
        super(null);
        MultiTypeDelegate delegate = new MultiTypeDelegate() {
            @Override
            protected int getItemType(Object o) {
                return getEntityType((MultiItemEntity) o);
            }

            protected int getEntityType(MultiItemEntity beanData) {
                return beanData.getItemType();
            }
        };

        delegate.registerItemType(1, R.layout.item_live_hot_top);
        delegate.registerItemType(2, R.layout.item_live_hot_top);
        delegate.registerItemType(3, R.layout.item_live_room);
        delegate.registerItemType(4, R.layout.item_room_title);
        delegate.registerItemType(5, R.layout.item_room_title);
        delegate.registerItemType(6, R.layout.item_live_banner);
        setMultiTypeDelegate(delegate);
    }
    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Resolves the layout for the view type through the delegate set in the constructor, then
        // inflates it and wraps it in a plain BaseViewHolder.
        int layId = getMultiTypeDelegate().getLayoutId(viewType);
        View view = getItemView(layId, parent);
        return new BaseViewHolder(view);
    }
    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // If an entity's class does not match its type, nothing is bound and the recycled holder
        // keeps whatever it showed before.
        switch (item.getItemType()) {
            case 1:
                if (item instanceof RoomTypeData){
                    bindRoomType(helper, (RoomTypeData)item);
                }
                break;
            case 2:
                if (item instanceof RoomTypeTwoData){
                    bindRoomTypeTwo(helper, (RoomTypeTwoData)item);
                }
                break;
            case 3:
                if (item instanceof RoomListResponse){
                    bindRoom(helper, (RoomListResponse)item);
                }
                break;
            case 4:
            case 5:
                if (item instanceof RoomTitleData){
                    bindRoomTitle(helper, (RoomTitleData)item);
                }
                break;
            case 6:
                if (item instanceof BannerData){
                    bindBanner(helper, (BannerData)item);
                }
                break;
        }
    }


    private void bindBanner(BaseViewHolder helper, BannerData item) {
        // Returns before touching the view when ObjectUtils.isEmpty is true for the ad list.
        if (ObjectUtils.isEmpty(item.getRoomAdList())) {
            return;
        }
        BGABanner banner = helper.getView(R.id.banner);
        // The banner is 24dp narrower than the screen and keeps a 202:730 height-to-width ratio.
        // For example, a width of 1000px gives (int)(202.0 * 1000 / 730) = 276px.
        int width = DisplayUtil.getScreenWidth() - DisplayUtil.dip2px(24);
        FrameLayout.LayoutParams layoutParam = (FrameLayout.LayoutParams) banner.getLayoutParams();
        layoutParam.width = width;
        layoutParam.height = (int) (202.0 * width / 730);
        banner.setLayoutParams(layoutParam);

        // The method reference is cast so the banner treats each page as an ImageView bound to an
        // AdBean.
        banner.setAdapter((BGABanner.Adapter<ImageView, AdBean>) this::loadBannerImage);
        if (item.getRoomAdList().size() > 0) {
            banner.setData(item.getRoomAdList(), null);
        } else {
            banner.setVisibility(View.GONE);
        }
        // The click position indexes the same ad list that was given to setData, so it selects the
        // tapped ad.
        banner.setDelegate(((banner1, itemView, model, position) -> LiveHomeAdapter.onBannerClick(item, banner1, itemView, model, position)));


    }

    private void loadBannerImage(BGABanner banner, ImageView itemView, AdBean model, int position) {
        ImageLoader.load(mContext, model.getTitle_pic(), itemView);
    }

    /**
     * Static, so it uses only the captured BannerData. It passes the tapped ad's jump_http
     * together with its message id to LinkRouter.jump.
     */
    private static void onBannerClick(BannerData item, BGABanner banner, View itemView, Object model, int position) {
        // Jumps only when ObjectUtils.isNotEmpty is true for the list. The message id is passed as text.
        if (ObjectUtils.isNotEmpty(item.getRoomAdList())){
            LinkRouter.jump(item.getRoomAdList().get(position).getJump_http(), String.valueOf(item.getRoomAdList().get(position).getMessage_id()), false);
        }
    }

    private void bindRoomTypeTwo(BaseViewHolder helper, RoomTypeTwoData roomTypeTwoData) {
        // Builds a two-column grid inside the row. Its vertical scrolling is turned off so the
        // outer list does all the scrolling.
        RecyclerView recyclerView = helper.getView(R.id.recycle_view);
        recyclerView.setHasFixedSize(true);
        // The holder is reused across binds, so the decoration is added only once; adding it on
        // every bind would stack the spacing.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new TwoColumnGridDecoration());
        }
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // A new TwoRoomAdapter is created on every bind. A tap passes the room with a null room
        // type to the listener.
        TwoRoomAdapter roomAdapter = new TwoRoomAdapter(roomTypeTwoData.getRoomListResponses());
        recyclerView.setAdapter(roomAdapter);
        roomAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (adapter.getData().get(position) instanceof RoomListResponse) {
                    if (listener != null) {
                        listener.onRoomListResult(null, (RoomListResponse) adapter.getData().get(position), position);
                    }
                }
            }
        });
    }

    /**
     * iv_show_room_type clicks registered through addOnClickListener reach the item-child click
     * listener of this adapter, not the shared RoomListCallback.
     */
    private void bindRoomTitle(BaseViewHolder helper, RoomTitleData item) {
        helper.setText(R.id.tv_room_title, item.getTitle());
        // Type 4 passes true to helper.setVisible for iv_show_room_type and then calls helper.addOnClickListener on it.
        // Type 5 passes false.
        if (item.getItemType() == 4) {
            helper.setVisible(R.id.iv_show_room_type, true);
            helper.addOnClickListener(R.id.iv_show_room_type);
        } else {
            helper.setVisible(R.id.iv_show_room_type, false);
        }
    }

    private void bindRoom(BaseViewHolder helper, RoomListResponse item) {
        // Loads the cover with rounded corners of radius 8 and the default cover as placeholder.
        // The room_type field is loaded as an image into iv_biaoqian.
        ImageLoader.loadRoundedWithPlaceholder(mContext, item.getRoom_pic(),helper.getView(R.id.iv_skill_cover),  8, R.drawable.icon_default_cover, R.drawable.icon_default_cover);
        ImageLoader.load(mContext, item.getRoom_type(),helper.getView(R.id.iv_biaoqian));
        helper.setText(R.id.tv_desc, "#" + item.getRoom_name());
        helper.setText(R.id.tv_nick, item.getSend_name_nike());
        // TextUtils.isEmpty treats null and "" alike, so either one shows "0" people.
        if (TextUtils.isEmpty(item.getRoot_service_number_id())) {
            helper.setText(R.id.tv_live_people, "0");
        } else {
            helper.setText(R.id.tv_live_people,item.getRoot_service_number_id());
        }
        // The value "0" or null passes false to helper.setVisible for iv_psd; any other value
        // passes true.
        if (item.getRoom_passwrod() == null || item.getRoom_passwrod().equals("0")) {
            helper.setVisible(R.id.iv_psd, false);
        } else {
            helper.setVisible(R.id.iv_psd, true);
        }
        ImageView mImageView = helper.getView(R.id.iv_anim);
        // The cast assumes iv_anim holds an AnimationDrawable. The animation is started again on
        // each bind, and a missing drawable is skipped.
        AnimationDrawable animationDrawable = (AnimationDrawable) mImageView
                .getDrawable();
        if (animationDrawable != null){
            animationDrawable.start();
        }

    }

    private void bindRoomType(BaseViewHolder helper, RoomTypeData beanData) {
        // Counterpart of bindRoomTypeTwo with a three-column grid of RoomType entries. A tap
        // passes the type with a null room to the listener.
        RecyclerView recyclerView = helper.getView(R.id.recycle_view);
        recyclerView.setHasFixedSize(true);
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new ThreeColumnGridDecoration());
        }
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        RoomTypeAdapter roomAdapter = new RoomTypeAdapter(beanData.getRoomTypes());
        recyclerView.setAdapter(roomAdapter);
        roomAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (adapter.getData().get(position) instanceof RoomType) {
                    if (listener != null) {
                        listener.onRoomListResult((RoomType) adapter.getData().get(position), null, position);
                    }
                }
            }
        });
    }
}
