/*
 * Binds LianXiJieGuoActivity's layout views into its fields. Clicks on the back button and on the
 * tv_all and tv_cuo views all go to the activity's single onViewClicked method. The constructor
 * looks up each view by id under a source root and casts it to the field's type. unbind then nulls
 * every field and detaches the three click listeners. Binding must happen before unbind, and
 * unbind can run only once, because a second call finds the target already cleared and throws.
 */
package com.melrivia.youti.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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
import com.melrivia.youti.view.CircularProgressView;

public class LianXiJieGuoActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how unbind detects a repeated call.
   */
  private LianXiJieGuoActivity target;

  /**
   * Click targets are kept apart from the activity's fields so unbind can still remove their
   * listeners after those fields have been nulled.
   */
  private View btBackView;

  private View tvAllView;

  private View tvCuoView;

  @UiThread
  public LianXiJieGuoActivity_ViewBinding(LianXiJieGuoActivity target) {
    // Uses the window's decor view as the lookup root, so each bound id must exist somewhere in
    // the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LianXiJieGuoActivity_ViewBinding(final LianXiJieGuoActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the error Utils raises when the id is missing or the view
    // has the wrong type.
    view = Utils.findRequiredView(source, R.id.bt_back, "field 'btBack' and method 'onViewClicked'");
    target.btBack = Utils.castView(view, R.id.bt_back, "field 'btBack'", Button.class);
    btBackView = view;
    // All three listeners forward to the same onViewClicked, which must tell the sources apart by
    // the View passed in. The debouncing wrapper ignores a rapid repeat tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTt = Utils.findRequiredViewAsType(source, R.id.tv_tt, "field 'tvTt'", TextView.class);
    target.rlTops = Utils.findRequiredViewAsType(source, R.id.rl_tops, "field 'rlTops'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    tvAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cuo, "field 'tvCuo' and method 'onViewClicked'");
    target.tvCuo = Utils.castView(view, R.id.tv_cuo, "field 'tvCuo'", TextView.class);
    tvCuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llDd = Utils.findRequiredViewAsType(source, R.id.ll_dd, "field 'llDd'", LinearLayout.class);
    target.crvJd = Utils.findRequiredViewAsType(source, R.id.crv_jd, "field 'crvJd'", CircularProgressView.class);
    target.tvDui = Utils.findRequiredViewAsType(source, R.id.tv_dui, "field 'tvDui'", TextView.class);
    target.tvZong = Utils.findRequiredViewAsType(source, R.id.tv_zong, "field 'tvZong'", TextView.class);
    target.rlvTi = Utils.findRequiredViewAsType(source, R.id.rlv_ti, "field 'rlvTi'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LianXiJieGuoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call stops at the check above.
    this.target = null;

    target.btBack = null;
    target.tvTt = null;
    target.rlTops = null;
    target.tvAll = null;
    target.tvCuo = null;
    target.llDd = null;
    target.crvJd = null;
    target.tvDui = null;
    target.tvZong = null;
    target.rlvTi = null;

    // Removing the listeners drops the anonymous classes' captured reference to the activity.
    btBackView.setOnClickListener(null);
    btBackView = null;
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    tvCuoView.setOnClickListener(null);
    tvCuoView = null;
  }
}
