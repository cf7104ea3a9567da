/*
 * Stores HomeActivity's FrameLayout and FastFragmentTabHost, looked up by id under a root view. No
 * listeners are set, so unbind() only nulls the two fields and throws if it has already run.
 */
package com.melrivia.youti.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrivia.youti.R;
import com.melrivia.youti.util.FastFragmentTabHost;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    target.flMain = Utils.findRequiredViewAsType(source, R.id.fl_main, "field 'flMain'", FrameLayout.class);
    // The view at ftab_dd must be a FastFragmentTabHost or subclass, or this throws
    // IllegalStateException naming 'ftabDd'.
    target.ftabDd = Utils.findRequiredViewAsType(source, R.id.ftab_dd, "field 'ftabDd'", FastFragmentTabHost.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flMain = null;
    target.ftabDd = null;
  }
}
