/*
 * Wires SetActivity's views to its fields and to onViewClicked(View). bt_back, rl_1, rl_2, rl_3
 * and tv_tuichu each get a debounced listener that passes the tapped view, while tv_city and
 * tv_kaoshi are only stored. Because five views share one handler, the activity must branch on the
 * view id. unbind() must run at most once; it nulls the seven fields, then detaches the five
 * listeners.
 */
package com.melrivia.youti.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrivia.youti.R;

public class SetActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the first unbind(), which is what unbind() checks.
   */
  private SetActivity target;

  /**
   * Five saved Views, one per clickable view, used only by unbind().
   */
  private View btBackView;
  private View rl1View;
  private View rl2View;
  private View rl3View;
  private View tvTuichuView;

  @UiThread
  public SetActivity_ViewBinding(SetActivity target) {
    // Requires the content view to be set, since the lookups start from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and onViewClicked and appears in the exception
    // message if bt_back is missing.
    view = Utils.findRequiredView(source, R.id.bt_back, "field 'btBack' and method 'onViewClicked'");
    target.btBack = Utils.castView(view, R.id.bt_back, "field 'btBack'", Button.class);
    btBackView = view;
    // A tap on bt_back calls onViewClicked(v) with v.getId() == R.id.bt_back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_1, "field 'rl1' and method 'onViewClicked'");
    // rl_1, rl_2 and rl_3 must each be a RelativeLayout or subclass, or castView throws.
    target.rl1 = Utils.castView(view, R.id.rl_1, "field 'rl1'", RelativeLayout.class);
    rl1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_2, "field 'rl2' and method 'onViewClicked'");
    target.rl2 = Utils.castView(view, R.id.rl_2, "field 'rl2'", RelativeLayout.class);
    rl2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_3, "field 'rl3' and method 'onViewClicked'");
    target.rl3 = Utils.castView(view, R.id.rl_3, "field 'rl3'", RelativeLayout.class);
    rl3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tuichu, "field 'tvTuichu' and method 'onViewClicked'");
    target.tvTuichu = Utils.castView(view, R.id.tv_tuichu, "field 'tvTuichu'", TextView.class);
    tvTuichuView = view;
    // The shared debounce flag drops a tap on any of the five views until the previous tap's
    // re-enable has run on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain lookups with no listener, so no saved View is needed.
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvKaoshi = Utils.findRequiredViewAsType(source, R.id.tv_kaoshi, "field 'tvKaoshi'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetActivity target = this.target;
    // A second unbind() throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btBack = null;
    target.rl1 = null;
    target.rl2 = null;
    target.rl3 = null;
    target.tvTuichu = null;
    target.tvCity = null;
    target.tvKaoshi = null;

    // Clearing the listeners stops taps reaching onViewClicked after the fields above are null.
    btBackView.setOnClickListener(null);
    btBackView = null;
    rl1View.setOnClickListener(null);
    rl1View = null;
    rl2View.setOnClickListener(null);
    rl2View = null;
    rl3View.setOnClickListener(null);
    rl3View = null;
    tvTuichuView.setOnClickListener(null);
    tvTuichuView = null;
  }
}
