/*
 * Fills the seven view fields of a plan row from its layout, and clears them on unbind. Three
 * fields read ids with other names: ccPlan comes from llRect, tvBest from tvTag, and tvTitle from
 * tvName. Renaming a field or an id must keep this class, the holder's annotations and the layout
 * in step. Each lookup names its field, so a missing id or a view of the wrong class fails with
 * that name.
 */
package app.selrador.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.selrador.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PlanAdapter$planViewHolder_ViewBinding implements Unbinder {
  private PlanAdapter.planViewHolder target;

  @UiThread
  public PlanAdapter$planViewHolder_ViewBinding(PlanAdapter.planViewHolder target, View source) {
    this.target = target;

    target.ccPlan = Utils.findRequiredViewAsType(source, R.id.llRect, "field 'ccPlan'", LinearLayout.class);
    target.tvBest = Utils.findRequiredViewAsType(source, R.id.tvTag, "field 'tvBest'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tvSave, "field 'tvSave'", TextView.class);
    target.ccPlanCard = Utils.findRequiredViewAsType(source, R.id.ccPlanCard, "field 'ccPlanCard'", ConstraintLayout.class);
    target.llPlanCard = Utils.findRequiredViewAsType(source, R.id.llPlanCard, "field 'llPlanCard'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlanAdapter.planViewHolder target = this.target;
    // The first unbind sets target to null, so a second call throws. The local copy still lets
    // this call clear every field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ccPlan = null;
    target.tvBest = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvSave = null;
    target.ccPlanCard = null;
    target.llPlanCard = null;
  }
}
