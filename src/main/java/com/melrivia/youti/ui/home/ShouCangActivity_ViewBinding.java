/*
 * Binds ShouCangActivity's layout views into its fields. Clicks from the back button, tv_new and
 * tv_fen go to the activity's one onClick method, which switches on the view id. The constructor
 * finds each id under the source root and fails with the given description if a view is missing or
 * of the wrong type. unbind nulls all nine fields and removes the three listeners, and it may run
 * only once: a second call finds no target and throws.
 */
package com.melrivia.youti.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrivia.youti.R;

public class ShouCangActivity_ViewBinding implements Unbinder {
  private ShouCangActivity target;

  /**
   * Kept so unbind can detach the listeners after the activity's fields are cleared.
   */
  private View btBackView;

  private View tvNewView;

  private View tvFenView;

  @UiThread
  public ShouCangActivity_ViewBinding(ShouCangActivity target) {
    // Uses the window's decor view as the default lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShouCangActivity_ViewBinding(final ShouCangActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bt_back, "field 'btBack' and method 'onClick'");
    target.btBack = Utils.castView(view, R.id.bt_back, "field 'btBack'", Button.class);
    btBackView = view;
    // Debounced, so a rapid second tap is ignored rather than running onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_new, "field 'tvNew' and method 'onClick'");
    target.tvNew = Utils.castView(view, R.id.tv_new, "field 'tvNew'", TextView.class);
    tvNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fen, "field 'tvFen' and method 'onClick'");
    target.tvFen = Utils.castView(view, R.id.tv_fen, "field 'tvFen'", TextView.class);
    tvFenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handlers are only looked up and cast.
    target.llNew = Utils.findRequiredViewAsType(source, R.id.ll_new, "field 'llNew'", RelativeLayout.class);
    target.tlTop = Utils.findRequiredViewAsType(source, R.id.tl_top, "field 'tlTop'", TabLayout.class);
    target.vpDd = Utils.findRequiredViewAsType(source, R.id.vp_dd, "field 'vpDd'", ViewPager.class);
    target.llFen = Utils.findRequiredViewAsType(source, R.id.ll_fen, "field 'llFen'", LinearLayout.class);
    target.rclNew = Utils.findRequiredViewAsType(source, R.id.rcl_new, "field 'rclNew'", RecyclerView.class);
    target.llNothing = Utils.findRequiredViewAsType(source, R.id.ll_nothing, "field 'llNothing'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShouCangActivity target = this.target;
    // Guards against a second unbind; target is cleared right after the check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btBack = null;
    target.tvNew = null;
    target.tvFen = null;
    target.llNew = null;
    target.tlTop = null;
    target.vpDd = null;
    target.llFen = null;
    target.rclNew = null;
    target.llNothing = null;

    // Dropping the listeners releases their captured reference to the activity.
    btBackView.setOnClickListener(null);
    btBackView = null;
    tvNewView.setOnClickListener(null);
    tvNewView = null;
    tvFenView.setOnClickListener(null);
    tvFenView = null;
  }
}
