/*
 * Looks up DaTiSheQuActivity's back button and WebView under a root view, stores them on the
 * activity, and sends debounced taps on bt_back to its no-argument onClick(). unbind() may run
 * only once; it nulls both fields and removes the listener.
 */
package com.melrivia.youti.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrivia.youti.R;

public class DaTiSheQuActivity_ViewBinding implements Unbinder {
  private DaTiSheQuActivity target;

  private View btBackView;

  @UiThread
  public DaTiSheQuActivity_ViewBinding(DaTiSheQuActivity target) {
    // Relies on the decor view already holding the inflated layout; otherwise both lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DaTiSheQuActivity_ViewBinding(final DaTiSheQuActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bt_back, "field 'btBack' and method 'onClick'");
    target.btBack = Utils.castView(view, R.id.bt_back, "field 'btBack'", Button.class);
    btBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is ignored because the handler takes no view.
        target.onClick();
      }
    });
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DaTiSheQuActivity target = this.target;
    // Repeat calls throw here, leaving fields untouched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btBack = null;
    target.web = null;

    btBackView.setOnClickListener(null);
    btBackView = null;
  }
}
