/*
 * Fills the seven view fields of a report row from its layout, and clears them on unbind. The two
 * dot views are CircleImageView and the other five are TextView, ivDuration among them. tvTime is
 * read from the tvTimeStart id. Each lookup names its field, so a missing id or a view of the
 * wrong class fails with that name.
 */
package app.selrador.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import app.selrador.R;
import app.selrador.utils.CircleImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ReportAdapter$planViewHolder_ViewBinding implements Unbinder {
  private ReportAdapter.planViewHolder target;

  @UiThread
  public ReportAdapter$planViewHolder_ViewBinding(ReportAdapter.planViewHolder target,
      View source) {
    this.target = target;

    target.ivDotG = Utils.findRequiredViewAsType(source, R.id.ivDotG, "field 'ivDotG'", CircleImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTimeStart, "field 'tvTime'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.ivDuration = Utils.findRequiredViewAsType(source, R.id.ivDuration, "field 'ivDuration'", TextView.class);
    target.ivDotR = Utils.findRequiredViewAsType(source, R.id.ivDotR, "field 'ivDotR'", CircleImageView.class);
    target.tvTimeR = Utils.findRequiredViewAsType(source, R.id.tvTimeR, "field 'tvTimeR'", TextView.class);
    target.tvDateR = Utils.findRequiredViewAsType(source, R.id.tvDateR, "field 'tvDateR'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportAdapter.planViewHolder target = this.target;
    // The first unbind sets target to null, so a second call throws. The local copy still lets
    // this call clear every field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDotG = null;
    target.tvTime = null;
    target.tvDate = null;
    target.ivDuration = null;
    target.ivDotR = null;
    target.tvTimeR = null;
    target.tvDateR = null;
  }
}
