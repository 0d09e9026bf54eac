/*
 * Shows the faces in a five-column grid through an inner adapter that reads the shared faces list.
 * setListener both stores the listener and reloads that list from every cached TalkFaceBean group,
 * so the grid stays empty until it is called. A tap passes the face bound to that cell to
 * whichever listener is set at the moment of the tap.
 */
package com.elderix.tutuyue.widget.emoij;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.elderix.project.data.cache.DaoManager;
import com.elderix.tutuyue.bean.TalkFaceBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the chat faces cached from the server (TalkFaceBean); a tap reports the face to the
 * listener. The faces are read when the listener is set.
 */
public class EmoticonPickerView extends RecyclerView {

    private static final int COLUMNS = 5;

    private final List<TalkFaceBean.GiftValueBean> faces = new ArrayList<>();
    private EmoticonSelectListener listener;

    public EmoticonPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new GridLayoutManager(context, COLUMNS));
        setAdapter(new FaceAdapter());
    }

    public void setListener(EmoticonSelectListener listener) {
        this.listener = listener;
        faces.clear();
        // Flattens the gift values of every group into one list, in the order loadAll returns the
        // groups; groups with no values are skipped.
        for (TalkFaceBean group : DaoManager.getInstance().getDaoSession().getTalkFaceBeanDao().loadAll()) {
            if (group.getGift_value() != null) {
                faces.addAll(group.getGift_value());
            }
        }
        // A full refresh, since the whole list was replaced.
        getAdapter().notifyDataSetChanged();
    }

    private class FaceAdapter extends RecyclerView.Adapter<ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView image = new ImageView(parent.getContext());
            // Cells are square: in a grid 500px wide each cell is 100px with 12px padding. Before
            // the grid is measured its width is 0, so 60dp is used instead.
            int size = parent.getWidth() > 0 ? parent.getWidth() / COLUMNS : (int) (60 * getResources().getDisplayMetrics().density);
            image.setLayoutParams(new RecyclerView.LayoutParams(size, size));
            int padding = size / 8;
            image.setPadding(padding, padding, padding, padding);
            // An empty subclass, because RecyclerView.ViewHolder is abstract.
            return new ViewHolder(image) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            TalkFaceBean.GiftValueBean face = faces.get(position);
            Glide.with(holder.itemView.getContext()).load(face.getGroup_values()).into((ImageView) holder.itemView);
            holder.itemView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onEmoticonSelected(face);
                }
            });
        }

        @Override
        public int getItemCount() {
            return faces.size();
        }
    }
}
