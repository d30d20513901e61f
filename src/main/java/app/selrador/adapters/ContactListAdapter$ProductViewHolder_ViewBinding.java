/*
 * Connects the four views of a contact row to a ProductViewHolder, and clears them again. The
 * constructor looks up each id in the row view and stores the view in the matching holder field.
 * unbind sets those same four fields to null and can run only once.
 */
package app.selrador.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import app.selrador.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ContactListAdapter$ProductViewHolder_ViewBinding implements Unbinder {
  private ContactListAdapter.ProductViewHolder target;

  @UiThread
  public ContactListAdapter$ProductViewHolder_ViewBinding(ContactListAdapter.ProductViewHolder target,
      View source) {
    this.target = target;

    // Each lookup passes the field's name, so a missing id or a view of the wrong class fails with
    // an error that names the field.
    target.ccContact = Utils.findRequiredViewAsType(source, R.id.ccContact, "field 'ccContact'", ConstraintLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'tvMsg'", TextView.class);
    target.tvTxtLog = Utils.findRequiredViewAsType(source, R.id.tvTxtLog, "field 'tvTxtLog'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactListAdapter.ProductViewHolder target = this.target;
    // The first unbind sets target to null, so a second call finds it null and throws. The local
    // copy lets the fields still be cleared after that.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ccContact = null;
    target.tvTitle = null;
    target.tvMsg = null;
    target.tvTxtLog = null;
  }
}
