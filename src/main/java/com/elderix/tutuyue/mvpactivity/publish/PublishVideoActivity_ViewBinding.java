/*
 * Connects PublishVideoActivity to its layout. The constructor looks up each required view by id
 * and stores it in the matching activity field, and it routes clicks on the skill row to
 * onViewClicked. unbind reverses this by clearing the fields and the click listener, and it may
 * only be called once.
 */
package com.elderix.tutuyue.mvpactivity.publish;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;
import com.elderix.tutuyue.widget.ActivityTitle;

public class PublishVideoActivity_ViewBinding implements Unbinder {
  private PublishVideoActivity mTarget;

  private View mSkillView;

  public PublishVideoActivity_ViewBinding(final PublishVideoActivity target, View source) {
    mTarget = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_publish, "field 'mTitle'", ActivityTitle.class);
    target.tvVoiceDesc = Utils.findRequiredViewAsType(source, R.id.tv_voice_desc, "field 'tvVoiceDesc'", EditText.class);
    target.tvFontCount = Utils.findRequiredViewAsType(source, R.id.tv_font_count, "field 'tvFontCount'", TextView.class);
    target.tv_skill_type = Utils.findRequiredViewAsType(source, R.id.tv_skill_type, "field 'tv_skill_type'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.dy_rv, "field 'mRecyclerView'", RecyclerView.class);
    mSkillView = Utils.findRequiredView(source, R.id.ll_service_skill, "method 'onViewClicked'");
    // DebouncingOnClickListener filters out rapid repeated taps, so one burst of taps calls
    // onViewClicked once.
    mSkillView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PublishVideoActivity target = mTarget;
    // A second unbind call throws, because mTarget is set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    mTarget = null;

    target.mTitle = null;
    target.tvVoiceDesc = null;
    target.tvFontCount = null;
    target.tv_skill_type = null;
    target.mRecyclerView = null;

    // Removing the listener drops the click handler's reference to the activity.
    mSkillView.setOnClickListener(null);
    mSkillView = null;
  }
}
