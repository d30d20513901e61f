/*
 * Binds PlanActivity's toolbar, app bar and plan RecyclerView to their layout views by id, failing
 * if any is missing or of the wrong type. The one-argument constructor uses the window's decor
 * view, so the content view must already be set. unbind nulls the three fields and throws
 * IllegalStateException on a second call.
 */
package app.selrador.activities;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import app.selrador.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PlanActivity_ViewBinding implements Unbinder {
  private PlanActivity target;

  public PlanActivity_ViewBinding(PlanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PlanActivity_ViewBinding(PlanActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.rvPlan = Utils.findRequiredViewAsType(source, R.id.rvPlan, "field 'rvPlan'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PlanActivity target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.appbar = null;
    target.rvPlan = null;
  }
}
