/*
 * Feeds a RecyclerView grid of picked media: one LocalMedia per cell, plus a trailing add cell
 * while fewer than maxCount items are held. Both cell kinds use the gv_filter_image layout and one
 * ImageViewHolder. The position decides in bindViewHolder whether a cell shows the camera or video
 * icon and calls OnAddPicClickListener, or shows the item's thumbnail, duration label and delete
 * control. A delete removes the item from the shared medias list and sends change notices before
 * calling the protected listener field, which may be null.
 */
package com.elderix.tutuyue.mvpactivity.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.utils.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PictureSelectAdapter extends RecyclerView.Adapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * setMedias replaces this reference, so later deletions remove items from the caller's own
     * list.
     */
    private List<LocalMedia> medias = new ArrayList<>();

    protected OnImageActionListener listener;
    private OnAddPicClickListener addPicListener;
    private boolean isVideo;
    /**
     * Cap on media items. At or above it, getItemCount leaves out the add cell.
     */
    private int maxCount = 9;

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    /**
     * Does not notify the adapter; the caller must refresh after swapping the list.
     */
    public void setMedias(List<LocalMedia> medias) {
        this.medias = medias;
    }

    public PictureSelectAdapter(Context context, boolean isVideo, int maxCount, OnAddPicClickListener addPicListener) {
        this.context = context;
        this.isVideo = isVideo;
        this.maxCount = maxCount;
        inflater = LayoutInflater.from(context);
        this.addPicListener = addPicListener;
    }

    @Override
    public int getItemCount() {
        // With maxCount 9, four items give five cells with the add cell last, and nine items give
        // nine cells with no add cell.
        if (medias.size() < maxCount) {
            return medias.size() + 1;
        } else {
            return medias.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 marks the add cell and type 2 a media cell. onCreateViewHolder builds the same
        // holder for both.
        if (isAddItem(position)) return 1;
        else return 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createImageViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ImageViewHolder) holder, position);
    }

    public ImageViewHolder createImageViewHolder(ViewGroup parent, int viewType) {
        View selectImageView = inflater.inflate(R.layout.gv_filter_image, parent, false);
        ImageViewHolder holder = new ImageViewHolder(selectImageView);
        return holder;
    }

    // 该位置是否是增加图片按钮
    private boolean isAddItem(int position) {
        // The add cell sits at index medias.size(), just after the last item; both arms of the
        // conditional give that value, so with no items it is position 0.
        return position == (medias.size() == 0 ? 0 : medias.size());
    }

    public void bindViewHolder(ImageViewHolder holder, int position) {
        // The cell kind is chosen from the bound position, so a holder built for one kind can be
        // rebound as the other.
        if (getItemViewType(position) == 1) {
            if (isVideo) {
                holder.ivImage.setImageResource(R.drawable.icon_video);
            } else {
                holder.ivImage.setImageResource(R.drawable.icon_camera);
            }

            // Only the image reacts to taps on the add cell, not the whole row.
            holder.ivImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addPicListener.onAddPicClick();
                }
            });

            // INVISIBLE rather than GONE keeps the delete area's space, so the add cell lays out
            // like media cells.
            holder.llDelete.setVisibility(View.INVISIBLE);

        } else {
            holder.llDelete.setVisibility(View.VISIBLE);

            try {
                holder.llDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time rather than captured at bind time,
                        // because earlier deletions shift later items.
                        int index = holder.getAdapterPosition();
                        // 这里有时会返回-1造成数据下标越界异常
                        if (index == RecyclerView.NO_POSITION) {
                            return;
                        }
                        if (medias.size() == 0) return;
                        // This must be read before removal. With maxCount 9 and nine items,
                        // removing one leaves eight items plus the add cell, so the count is still
                        // nine; one removal plus one insertion at index 8 keeps RecyclerView's
                        // count in step.
                        boolean wasFull = medias.size() >= maxCount;
                        medias.remove(index);
                        notifyItemRemoved(index);
                        // A full grid had no add cell; it comes back at the end.
                        if (wasFull) notifyItemInserted(medias.size());
                        // 刷新被删除项之后各项的位置索引
                        notifyItemRangeChanged(index, medias.size());
                        // The listener gets the removed index after the list and views have
                        // already been updated.
                        if (listener != null)
                            listener.onItemDelete(index, v);
                    }
                });

            } catch (Exception e) {
            }
            // Reached only for media positions, which are below medias.size().
            LocalMedia media = medias.get(position);
            int mediaType = media.getMimeType();//媒体类型
            final String path;
            // The order of checks means a cropped item uses its cut path only while it has not
            // been compressed.
            if (media.isCut() && !media.isCompressed()) {
                // 裁剪过
                path = media.getCutPath();
            } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                path = media.getCompressPath();
            } else {
                // 原图
                path = media.getPath();

            }
            if (media.isCompressed()) {
                // Integer division rounds down, so a 250000-byte file logs as 244k.
                Logger.error("compress image result:", new File(media.getCompressPath()).length() / 1024 + "k");
                Logger.error("压缩地址::", media.getCompressPath());
            }
            Log.i("原图地址::", media.getPath());
            int pictureType = PictureMimeType.isPictureType(media.getPictureType());
            if (media.isCut()) Log.i("裁剪地址::", media.getCutPath());
            long duration = media.getDuration();
            // Only a picture type of 2 makes the label visible here. Audio items turn it on again
            // below, whatever that value is.
            holder.tvDuration.setVisibility(pictureType == 2
                    ? View.VISIBLE : View.GONE);
            // The label's icon is set on every bind: the audio drawable for audio, the video
            // drawable otherwise. This is needed because holders are reused.
            if (mediaType == PictureMimeType.ofAudio()) {
                holder.tvDuration.setVisibility(View.VISIBLE);
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.picture_audio);
                com.luck.picture.lib.tools.StringUtils.modifyTextViewDrawable(holder.tvDuration, drawable, 0);
            } else {
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.video_icon);
                com.luck.picture.lib.tools.StringUtils.modifyTextViewDrawable(holder.tvDuration, drawable, 0);
            }
            holder.tvDuration.setText(com.luck.picture.lib.tools.DateUtils.timeParse(duration));
            // Audio has no image to load from path, so a fixed placeholder is shown instead of a
            // Glide request.
            if (mediaType == PictureMimeType.ofAudio()) {
                holder.ivImage.setImageResource(R.drawable.audio_placeholder);
            } else {
                // centerCrop fills the image view, and the white colour shows while loading.
                // DiskCacheStrategy.ALL caches both the source and the transformed image.
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.color.app_white)
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(holder.itemView.getContext())
                        .load(path)
                        .apply(options)
                        .into(holder.ivImage);
            }
            // The row click is attached only if listener is set when the row is bound. A listener
            // assigned later reaches only rows bound after that.
            if (listener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Read at click time, so it reflects deletions made since the bind.
                        int index = holder.getAdapterPosition();
                        listener.onItemClick(index, v);
                    }
                });
            }

        }
    }

    /**
     * Holds the three views of gv_filter_image; add cells and media cells share this holder.
     */
    public class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImage;
        LinearLayout llDelete;
        TextView tvDuration;

        public ImageViewHolder(View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.fiv);
            llDelete = (LinearLayout) itemView.findViewById(R.id.ll_del);
            tvDuration = (TextView) itemView.findViewById(R.id.tv_duration);
        }
    }

    /**
     * Positions passed here are adapter positions, which equal indexes into medias for media
     * cells.
     */
    public interface OnImageActionListener {
        void onItemClick(int position, View view);

        void onItemDelete(int position, View view);
    }

    /**
     * Called when the image of the add cell is tapped.
     */
    public interface OnAddPicClickListener {
        void onAddPicClick();
    }

}
