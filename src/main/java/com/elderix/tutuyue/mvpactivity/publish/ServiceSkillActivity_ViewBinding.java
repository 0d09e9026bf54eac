/*
 * Binds ServiceSkillActivity's mRecyclerView to the recycle_view view, failing in
 * findRequiredViewAsType if it is missing or of another type, and clears the field on unbind.
 */
package com.elderix.tutuyue.mvpactivity.publish;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;

public class ServiceSkillActivity_ViewBinding implements Unbinder {
  private ServiceSkillActivity target;

  public ServiceSkillActivity_ViewBinding(ServiceSkillActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ServiceSkillActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
