/*
 * Binds LianTiLiShiActivity's TabLayout, ViewPager, three TextViews and back button from a root
 * view. Debounced taps on bt_back go to the activity's no-argument onClick(). The TabLayout and
 * ViewPager are only stored here and are not linked to each other. unbind() nulls all six fields
 * and clears the one listener; a second call throws.
 */
package com.melrivia.youti.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrivia.youti.R;

public class LianTiLiShiActivity_ViewBinding implements Unbinder {
  private LianTiLiShiActivity target;

  /**
   * Only bt_back needs a kept View, being the only view with a listener.
   */
  private View btBackView;

  @UiThread
  public LianTiLiShiActivity_ViewBinding(LianTiLiShiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LianTiLiShiActivity_ViewBinding(final LianTiLiShiActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field if the id is missing or the type
    // doesn't match.
    target.tlTop = Utils.findRequiredViewAsType(source, R.id.tl_top, "field 'tlTop'", TabLayout.class);
    target.vpDd = Utils.findRequiredViewAsType(source, R.id.vp_dd, "field 'vpDd'", ViewPager.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvCishu = Utils.findRequiredViewAsType(source, R.id.tv_cishu, "field 'tvCishu'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_back, "field 'btBack' and method 'onClick'");
    target.btBack = Utils.castView(view, R.id.bt_back, "field 'btBack'", Button.class);
    btBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is not passed on.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LianTiLiShiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlTop = null;
    target.vpDd = null;
    target.tvNum = null;
    target.tvCishu = null;
    target.tvTime = null;
    target.btBack = null;

    // Removing the listener ends its hold on the activity it captured.
    btBackView.setOnClickListener(null);
    btBackView = null;
  }
}
