/*
 * Connects EditVoiceActivity's @BindView fields to the views in its layout and routes clicks on
 * frm_1, frm2 and frm3 to onViewClicked. The constructor does every lookup against the given root
 * view, and unbind undoes them once, nulling the fields and removing the click listeners.
 */
package com.elderix.tutuyue.mvpactivity.mine;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;
import com.elderix.tutuyue.widget.TitleLayout;

public class EditVoiceActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the activity's fields; unbind sets it to null to mark the bindings as
   * cleared.
   */
  private EditVoiceActivity target;

  /**
   * The clickable views are held here so unbind can remove their listeners after the activity's
   * own fields are nulled.
   */
  private View frm1Listener;
  private View frm2Listener;
  private View frm3Listener;

  public EditVoiceActivity_ViewBinding(final EditVoiceActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type fails here with a message naming the field, so the
    // layout and the fields must agree.
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", TitleLayout.class);
    target.imgAgain = Utils.findRequiredViewAsType(source, R.id.img_again, "field 'imgAgain'", ImageView.class);
    target.tvAgain = Utils.findRequiredViewAsType(source, R.id.tv_again, "field 'tvAgain'", TextView.class);
    target.imgPause = Utils.findRequiredViewAsType(source, R.id.img_pause, "field 'imgPause'", ImageView.class);
    target.tvPause = Utils.findRequiredViewAsType(source, R.id.tv_pause, "field 'tvPause'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvVoiceTime = Utils.findRequiredViewAsType(source, R.id.tv_voice_time, "field 'tvVoiceTime'", TextView.class);
    target.linVoice = Utils.findRequiredViewAsType(source, R.id.lin_voice, "field 'linVoice'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.frm_1, "field 'frm1' and method 'onViewClicked'");
    target.frm1 = Utils.castView(view, R.id.frm_1, "field 'frm1'", FrameLayout.class);
    frm1Listener = view;
    // The debouncing listener ignores a further click that arrives before the previous one has
    // been handled, so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.relPicture = Utils.findRequiredViewAsType(source, R.id.rel_picture, "field 'relPicture'", RelativeLayout.class);
    view  = Utils.findRequiredView(source, R.id.frm2, "field 'frm2' and method 'onViewClicked'");
    target.frm2 = Utils.castView(view, R.id.frm2, "field 'frm2'", FrameLayout.class);
    frm2Listener = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imageTry = Utils.findRequiredViewAsType(source, R.id.image_try, "field 'imageTry'", ImageView.class);
    target.relVoice = Utils.findRequiredViewAsType(source, R.id.rel_voice, "field 'relVoice'", RelativeLayout.class);
    view  = Utils.findRequiredView(source, R.id.frm3, "field 'frm3' and method 'onViewClicked'");
    target.frm3 = Utils.castView(view, R.id.frm3, "field 'frm3'", FrameLayout.class);
    frm3Listener = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.linTop = Utils.findRequiredViewAsType(source, R.id.lin_top, "field 'linTop'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EditVoiceActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLayout = null;
    target.imgAgain = null;
    target.tvAgain = null;
    target.imgPause = null;
    target.tvPause = null;
    target.tvTime = null;
    target.tvVoiceTime = null;
    target.linVoice = null;
    target.frm1 = null;
    target.relPicture = null;
    target.frm2 = null;
    target.imageTry = null;
    target.relVoice = null;
    target.frm3 = null;
    target.linTop = null;

    // Removing the listeners stops the views from calling back into the activity after it is
    // unbound.
    frm1Listener.setOnClickListener(null);
    frm1Listener = null;
    frm2Listener.setOnClickListener(null);
    frm2Listener = null;
    frm3Listener.setOnClickListener(null);
    frm3Listener = null;
  }
}
