/*
 * Binds PrivacyPolicyActivity's toolbar, app bar and WebView to their layout views. The view with
 * id webView goes into the field named webview. Lookups fail if a view is missing or of the wrong
 * type. The one-argument constructor uses the window's decor view as the root, and unbind nulls
 * the fields once, throwing IllegalStateException if repeated.
 */
package app.selrador.activities;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;

import app.selrador.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PrivacyPolicyActivity_ViewBinding implements Unbinder {
  private PrivacyPolicyActivity target;

  public PrivacyPolicyActivity_ViewBinding(PrivacyPolicyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PrivacyPolicyActivity_ViewBinding(PrivacyPolicyActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webview'", WebView.class);
  }

  @Override
  public void unbind() {
    PrivacyPolicyActivity target = this.target;
    // A null target marks bindings that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.appbar = null;
    target.webview = null;
  }
}
