/*
 * Looks up ForgetPasswordActivity1's views under a root view by resource id and writes them into
 * the activity's fields. Taps on the two clickable views reach the same handler, so the activity
 * must tell them apart by the id of the view it receives. The constructor must run before any of
 * those fields are read. unbind() undoes everything once, after which the activity's fields are
 * null.
 */
package com.melrivia.youti.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrivia.youti.R;

/**
 * Binds ForgetPasswordActivity1's five fields. tv_code and btn_next both send clicks to onClick.
 */
public class ForgetPasswordActivity1_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); a null here is how unbind() knows the bindings
   * are already released.
   */
  private ForgetPasswordActivity1 target;

  /**
   * Kept so unbind() can still detach the listener after target.tvCode has been set to null.
   */
  private View tvCodeView;
  private View btnNextView;

  @UiThread
  public ForgetPasswordActivity1_ViewBinding(ForgetPasswordActivity1 target) {
    // Searches from the window's decor view, so it only works after the activity's content view
    // has been set. A missing id throws IllegalStateException naming the field.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPasswordActivity1_ViewBinding(final ForgetPasswordActivity1 target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, quoting the description string, if the
    // id is absent or the view is not an EditText.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onClick'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    tvCodeView = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances. A second tap on
    // any debounced view is ignored until the re-enable runnable posted by the first tap has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPasswordActivity1 target = this.target;
    // A second call fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etCode = null;
    target.etPassword = null;
    target.tvCode = null;
    target.btnNext = null;

    // Removing the listener drops the anonymous class's reference to the activity, so a view that
    // outlives it does not keep it reachable.
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
