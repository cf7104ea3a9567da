/*
 * Binds MyFragment's views: the login text, the avatar, the name label, four rlDaohang rows, three
 * llDaohang rows and the llLogin and llNologin containers. Nine of them are clickable, and each
 * one routes to the same target.onViewClicked(View), so the fragment must switch on the view's id.
 * After unbind every bound field is null, so any later access from the fragment fails.
 */
package com.melrivia.youti.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrivia.youti.R;
import com.melrivia.youti.view.CircleImageView;

public class MyFragment_ViewBinding implements Unbinder {
  private MyFragment target;

  /**
   * Each clickable view is kept here as well as in the target field, because unbind nulls the
   * target's fields first and still needs the views to remove their listeners.
   */
  private View tvLoginView;
  private View civIconView;
  private View rlDaohang1View;
  private View rlDaohang2View;
  private View rlDaohang3View;
  private View rlDaohang4View;
  private View llDaohang1View;
  private View llDaohang2View;
  private View llDaohang3View;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming this field and method, if
    // R.id.tv_login is not found under source.
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    // castView checks that the found view is a TextView and throws otherwise, so a change to the
    // layout's widget type must be matched in the field type here.
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    // The debouncing listener ignores further taps until the main thread has handled the first, so
    // a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.civ_icon, "field 'civIcon' and method 'onViewClicked'");
    target.civIcon = Utils.castView(view, R.id.civ_icon, "field 'civIcon'", CircleImageView.class);
    civIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvName, llLogin and llNologin get fields but no listeners, so unbind has no listener of
    // theirs to clear.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_daohang1, "field 'rlDaohang1' and method 'onViewClicked'");
    target.rlDaohang1 = Utils.castView(view, R.id.rl_daohang1, "field 'rlDaohang1'", RelativeLayout.class);
    rlDaohang1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_daohang2, "field 'rlDaohang2' and method 'onViewClicked'");
    target.rlDaohang2 = Utils.castView(view, R.id.rl_daohang2, "field 'rlDaohang2'", RelativeLayout.class);
    rlDaohang2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_daohang3, "field 'rlDaohang3' and method 'onViewClicked'");
    target.rlDaohang3 = Utils.castView(view, R.id.rl_daohang3, "field 'rlDaohang3'", RelativeLayout.class);
    rlDaohang3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_daohang4, "field 'rlDaohang4' and method 'onViewClicked'");
    target.rlDaohang4 = Utils.castView(view, R.id.rl_daohang4, "field 'rlDaohang4'", RelativeLayout.class);
    rlDaohang4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_daohang1, "field 'llDaohang1' and method 'onViewClicked'");
    target.llDaohang1 = Utils.castView(view, R.id.ll_daohang1, "field 'llDaohang1'", LinearLayout.class);
    llDaohang1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_daohang2, "field 'llDaohang2' and method 'onViewClicked'");
    target.llDaohang2 = Utils.castView(view, R.id.ll_daohang2, "field 'llDaohang2'", LinearLayout.class);
    llDaohang2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_daohang3, "field 'llDaohang3' and method 'onViewClicked'");
    target.llDaohang3 = Utils.castView(view, R.id.ll_daohang3, "field 'llDaohang3'", LinearLayout.class);
    llDaohang3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two containers are bound without listeners; which one shows is left to the fragment.
    target.llLogin = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'llLogin'", LinearLayout.class);
    target.llNologin = Utils.findRequiredViewAsType(source, R.id.ll_nologin, "field 'llNologin'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    // A second unbind throws here instead of calling setOnClickListener on views that were already
    // set to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's references lets the destroyed view tree be collected while the fragment
    // instance lives on.
    target.tvLogin = null;
    target.civIcon = null;
    target.tvName = null;
    target.rlDaohang1 = null;
    target.rlDaohang2 = null;
    target.rlDaohang3 = null;
    target.rlDaohang4 = null;
    target.llDaohang1 = null;
    target.llDaohang2 = null;
    target.llDaohang3 = null;
    target.llLogin = null;
    target.llNologin = null;

    // Removing each listener breaks the link from the view back to the fragment through the
    // anonymous listener objects.
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    civIconView.setOnClickListener(null);
    civIconView = null;
    rlDaohang1View.setOnClickListener(null);
    rlDaohang1View = null;
    rlDaohang2View.setOnClickListener(null);
    rlDaohang2View = null;
    rlDaohang3View.setOnClickListener(null);
    rlDaohang3View = null;
    rlDaohang4View.setOnClickListener(null);
    rlDaohang4View = null;
    llDaohang1View.setOnClickListener(null);
    llDaohang1View = null;
    llDaohang2View.setOnClickListener(null);
    llDaohang2View = null;
    llDaohang3View.setOnClickListener(null);
    llDaohang3View = null;
  }
}
