/*
 * Shows a list of IDPhotosData entries as pages, each with the photo, the poster's avatar, a like
 * count and a like icon. RecyclerView's create and bind callbacks hand off to typed helpers that
 * inflate item_id_photo_viewpage2 and fill a PhotoViewHolder. Each bind also reattaches click
 * listeners on the back, avatar and like views. These pass the holder, the position and the
 * clicked view to a single OnItemChildClickListener. setData replaces the list and addData appends
 * to it, and both refresh every row.
 */
package com.elderix.project.module.discovery.idphoto;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.photoview.PhotoView;
import com.elderix.libbase.image.ImageLoader;
import com.elderix.project.model.data.IDPhotosData;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 证件照
 */
public class IdPhotoAdapter extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * Created in the constructor and only mutated afterwards, so it is never null; getItemCount
     * reports its size.
     */
    private List<IDPhotosData> dataList;

    public IdPhotoAdapter(Context mContext) {
        this.mContext = mContext;
        dataList = new ArrayList<>();
    }


    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public PhotoViewHolder createPhotoViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_id_photo_viewpage2, parent, false);
        return new PhotoViewHolder(view);
    }

    /**
     * The position given to click listeners is the one captured at bind time. Both data methods
     * call notifyDataSetChanged, so all visible rows are rebound and get fresh positions.
     */
    public void bindViewHolder(PhotoViewHolder holder, final int position) {
        bindClickListener(holder, position, R.id.iv_back);
        bindClickListener(holder, position, R.id.img_head);
        bindClickListener(holder, position, R.id.iv_like);

        if (dataList != null && dataList.size() > 0) {
            IDPhotosData photoData = dataList.get(position);

            ImageLoader.load(mContext, photoData.Photos, holder.photoView);
            ImageLoader.load(mContext, photoData.UserHeadPic, holder.headImage);
            holder.likeNumText.setText(String.valueOf(photoData.LoveNumber));

            // 0 shows like_no. Any other value, such as 1, shows like_yes.
            if (photoData.IsLove == 0) {
                holder.likeImage.setImageResource(R.drawable.like_no);
            } else {
                holder.likeImage.setImageResource(R.drawable.like_yes);
            }


        }


    }

    private void bindClickListener(final PhotoViewHolder holder, final int position, int viewId) {
        // Looked up on every bind. setOnClickListener replaces the listener from the previous
        // bind, so a recycled row never fires twice.
        final View targetView = holder.itemView.findViewById(viewId);
        targetView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read when the click happens, so a listener set after
                // binding still receives clicks, and clicks before any listener is set are
                // dropped.
                if (null != childClickListener) {
                    childClickListener.onItemChildClick(holder, position, targetView);
                }
            }
        });
    }

    private OnItemChildClickListener childClickListener;

    public void setOnItemChildClickListener(OnItemChildClickListener childClickListener) {
        this.childClickListener = childClickListener;
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(PhotoViewHolder holder, int position, View view);
    }

    /**
     * Clears and then adds, so an empty list leaves the adapter with no items.
     */
    public void setData(List<IDPhotosData> list) {
        if (null != dataList && dataList.size() > 0)
            dataList.clear();
        dataList.addAll(list);
        notifyDataSetChanged();
    }

    public void addData(List<IDPhotosData> list) {
        dataList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createPhotoViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder this adapter creates comes from
        // createPhotoViewHolder.
        bindViewHolder((PhotoViewHolder) holder, position);
    }

    /**
     * Looks up its views once per inflated row, so binding only sets content on these references.
     */
    public class PhotoViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView headImage;
        public PhotoView photoView;
        public AppCompatTextView likeNumText;
        public AppCompatImageView backImage;
        public AppCompatImageView likeImage;

        public PhotoViewHolder(View view) {
            super(view);
            photoView = view.findViewById(R.id.photoView);
            headImage = view.findViewById(R.id.img_head);
            likeImage = view.findViewById(R.id.iv_like);
            backImage = view.findViewById(R.id.iv_back);
            likeNumText = view.findViewById(R.id.tv_like_num);
        }
    }


}
