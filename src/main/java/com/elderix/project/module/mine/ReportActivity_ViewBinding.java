/*
 * Connects ReportActivity to its layout. It finds the content EditText and the upload ImageView by
 * id, assigns them to the activity's fields, and routes clicks on the image to selectPicture
 * through a debouncing listener. unbind undoes this once, clearing both fields and the listener.
 */
package com.elderix.project.module.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;

public class ReportActivity_ViewBinding implements Unbinder {
  private ReportActivity target;

  private View source;

  /**
   * The findRequired calls throw if an id is missing or has the wrong view type, and the quoted
   * text names the affected field.
   */
  public ReportActivity_ViewBinding(final ReportActivity target, View view) {
    this.target = target;

    View view1;
    target.mEtContent = Utils.findRequiredViewAsType(view, R.id.edit_content, "field 'mEtContent'", EditText.class);
    view1 = Utils.findRequiredView(view, R.id.iv_upload, "field 'iv' and method 'selectPicture'");
      target.iv = Utils.castView(view1, R.id.iv_upload, "field 'iv'", ImageView.class);
      // Kept so that unbind can remove the click listener from the same view.
      this.source = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.selectPicture();
      }
    });

  }

  @Override
  public void unbind() {
    final ReportActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mEtContent = null;
    target.iv = null;
    source.setOnClickListener(null);
    source = null;
  }
}
