/*
 * Binds FaXianFragment's tvTime label and llFaxian row to its fields and forwards a tap on the row
 * to the fragment's no-argument onClick(). Only the row has a listener, so only it is kept here
 * for unbind, which clears the fields and that listener and throws if run twice.
 */
package com.melrivia.youti.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrivia.youti.R;

public class FaXianFragment_ViewBinding implements Unbinder {
  private FaXianFragment target;

  private View llFaxianView;

  @UiThread
  public FaXianFragment_ViewBinding(final FaXianFragment target, View source) {
    this.target = target;

    View view;
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_faxian, "field 'llFaxian' and method 'onClick'");
    target.llFaxian = Utils.castView(view, R.id.ll_faxian, "field 'llFaxian'", LinearLayout.class);
    llFaxianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FaXianFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.llFaxian = null;

    llFaxianView.setOnClickListener(null);
    llFaxianView = null;
  }
}
