/*
 * Fills TestTypeActivity's five view fields from a root view. Taps on three of them (tv_type1,
 * tv_type2, btn_login) go to the activity's onClick(View) through debounced listeners, so one
 * handler serves all three and must switch on the view id. The remaining lookups, tv_name and
 * tv_addr, are plain fields with no listener. unbind() nulls every field, detaches each listener
 * and throws if called twice.
 */
package com.melrivia.youti.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrivia.youti.R;

public class TestTypeActivity_ViewBinding implements Unbinder {
  private TestTypeActivity target;

  private View tvType1View;
  private View tvType2View;
  /**
   * Reference to btn_login, held only so unbind() can remove its listener.
   */
  private View btnLoginView;

  @UiThread
  public TestTypeActivity_ViewBinding(TestTypeActivity target) {
    // Searches the window's decor view, so call it after the content view is inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestTypeActivity_ViewBinding(final TestTypeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_type1, "field 'tvType1' and method 'onClick'");
    // Cast to LinearLayout: the element at tv_type1 must be a LinearLayout or subclass, or
    // castView throws IllegalStateException naming 'tvType1'.
    target.tvType1 = Utils.castView(view, R.id.tv_type1, "field 'tvType1'", LinearLayout.class);
    tvType1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type2, "field 'tvType2' and method 'onClick'");
    target.tvType2 = Utils.castView(view, R.id.tv_type2, "field 'tvType2'", LinearLayout.class);
    tvType2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A missing tv_name or tv_addr throws here, after the three listeners above are already
    // attached.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tvAddr'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestTypeActivity target = this.target;
    // A second call throws before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType1 = null;
    target.tvType2 = null;
    target.btnLogin = null;
    target.tvName = null;
    target.tvAddr = null;

    // Each listener captured target and would otherwise keep forwarding taps to it after its
    // fields are null.
    tvType1View.setOnClickListener(null);
    tvType1View = null;
    tvType2View.setOnClickListener(null);
    tvType2View = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
  }
}
