/*
 * Binds AddNumberActivity's view fields to its layout and sends clicks from five views to the
 * activity's single onViewClicked method. The constructor looks up each required view by id in the
 * source tree and casts it to the field's type. For each clickable view it keeps its own
 * reference, so unbind can remove the listener later. unbind clears every field and listener and
 * works only once: a second call throws IllegalStateException.
 */
package app.selrador.activities;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.selrador.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddNumberActivity_ViewBinding implements Unbinder {
  private AddNumberActivity target;

  /**
   * References to the clickable views, held here so unbind can detach their listeners after the
   * activity's fields have been nulled.
   */
  private View submitView;
  private View viewReportView;
  private View ccpView;
  private View tvStopView;
  /**
   * ivContact has no field on the activity, so this reference is the only handle unbind has for
   * removing its listener.
   */
  private View ivContactView;

  public AddNumberActivity_ViewBinding(AddNumberActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  public AddNumberActivity_ViewBinding(final AddNumberActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the tree. The description string names the field
    // and method so the error message identifies which binding failed.
    view = Utils.findRequiredView(source, R.id.btSubmit, "field 'btSubmit' and method 'onViewClicked'");
    target.btSubmit = Utils.castView(view, R.id.btSubmit, "field 'btSubmit'", LinearLayout.class);
    submitView = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the first has
    // finished dispatching, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every bound click goes to this same method, so onViewClicked has to tell the views apart
        // by clickedView's id.
        target.onViewClicked(clickedView);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    // The layout id etNumber is bound to the field named etPhone.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etNumber, "field 'etPhone'", EditText.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.btnTitle = Utils.findRequiredViewAsType(source, R.id.btnTitle, "field 'btnTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btViewReport, "field 'btViewReport' and method 'onViewClicked'");
    target.btViewReport = Utils.castView(view, R.id.btViewReport, "field 'btViewReport'", LinearLayout.class);
    viewReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rvPlans = Utils.findRequiredViewAsType(source, R.id.rvPlans, "field 'rvPlans'", RecyclerView.class);
    target.llRect = Utils.findRequiredViewAsType(source, R.id.llRect, "field 'llRect'", ConstraintLayout.class);
    target.ccPurchaseNoti = Utils.findRequiredViewAsType(source, R.id.ccPurchaseNoti, "field 'ccPurchaseNoti'", ConstraintLayout.class);
    target.tvCurrentPlanName = Utils.findRequiredViewAsType(source, R.id.tvCurrentPlanName, "field 'tvCurrentPlanName'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tvTag, "field 'tvTag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ccp, "field 'ccp' and method 'onViewClicked'");
    target.ccp = Utils.castView(view, R.id.ccp, "field 'ccp'", TextView.class);
    ccpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvStop, "field 'tvStop' and method 'onViewClicked'");
    target.tvStop = Utils.castView(view, R.id.tvStop, "field 'tvStop'", TextView.class);
    tvStopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvCurrentPlanMsg = Utils.findRequiredViewAsType(source, R.id.tvCurrentPlanMsg, "field 'tvCurrentPlanMsg'", TextView.class);
    // The description mentions only the method because ivContact is bound for its click alone,
    // with no field on the activity.
    view = Utils.findRequiredView(source, R.id.ivContact, "method 'onViewClicked'");
    ivContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    AddNumberActivity target = this.target;
    // Null target means unbind already ran; this guard makes a repeated unbind fail loudly instead
    // of silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btSubmit = null;
    target.etName = null;
    target.etPhone = null;
    target.toolbar = null;
    target.btnTitle = null;
    target.btViewReport = null;
    target.rvPlans = null;
    target.llRect = null;
    target.ccPurchaseNoti = null;
    target.tvCurrentPlanName = null;
    target.tvTag = null;
    target.ccp = null;
    target.tvStop = null;
    target.tvCurrentPlanMsg = null;

    // Listeners are removed through the stored views, because the matching target fields were
    // nulled just above.
    submitView.setOnClickListener(null);
    submitView = null;
    viewReportView.setOnClickListener(null);
    viewReportView = null;
    ccpView.setOnClickListener(null);
    ccpView = null;
    tvStopView.setOnClickListener(null);
    tvStopView = null;
    ivContactView.setOnClickListener(null);
    ivContactView = null;
  }
}
