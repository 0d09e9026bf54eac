/*
 * Lists room users with a circular avatar, a nickname and a delete button, on top of
 * ClickableRecyclerAdapter. onBindItem stores the row position in the delete view's tag and
 * attaches a click listener to that view once. At click time the listener reads the tag and passes
 * it to whichever OnDeleteClickListener setDeleteListener last stored.
 */
package com.elderix.tutuyue.mvpactivity.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elderix.libbase.image.ImageLoader;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.RoomUser;
import com.elderix.tutuyue.widget.ClickableRecyclerAdapter;
import com.elderix.tutuyue.widget.ItemViewHolder;

import java.util.List;

//房管列表
public class RoomUserManagerAdapter extends ClickableRecyclerAdapter<RoomUser> {

    private Context context;
    /**
     * Holds the list given to the constructor or to setUsers. setUsers swaps this reference and
     * asks for a full rebind.
     */
    List<RoomUser> users;
    private OnDeleteClickListener deleteListener;


    public RoomUserManagerAdapter(Context context, List<RoomUser> users) {
        super(context, users, R.layout.item_user_manger);
        this.context = context;
        this.users = users;
    }

    public void setUsers(List<RoomUser> users) {
        this.users = users;
        notifyDataSetChanged();
    }

    @Override
    protected void onBindItem(ItemViewHolder holder, RoomUser model, int position) {
        View viewById = holder.getView(R.id.tv_delete);
        // The tag is refreshed on every bind, so a recycled view reports its current position
        // rather than the one it had when its listener was attached.
        viewById.setTag(position);
        ImageView img_head = (ImageView) holder.getView(R.id.img_head);
        TextView tv_nickname = (TextView) holder.getView(R.id.tv_nickname);
        ImageLoader.loadCircleWithPlaceholder(context, model.getHeadUrl(), img_head, R.drawable.ic_default_head, R.drawable.ic_default_head);
        tv_nickname.setText(model.getNickName());
        // The guard attaches the listener only once per view. The listener looks up deleteListener
        // and the tag when clicked, so later binds and later setDeleteListener calls still take
        // effect without reattaching.
        if (!viewById.hasOnClickListeners()) {
            viewById.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks made before any listener is set are ignored.
                    if (deleteListener != null) {
                        deleteListener.onDelete(v, (Integer) v.getTag());
                    }
                }
            });
        }
    }


    public void setDeleteListener(OnDeleteClickListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    /**
     * Receives the clicked delete view and the position read from its tag.
     */
    public interface OnDeleteClickListener {
        void onDelete(View view, int position);
    }
}
