/*
 * Binds RegisterActivity's three EditTexts plus btn_login and tv_code. The last two get debounced
 * listeners that call onClick(View) with the tapped view. Both taps share the handler, so it must
 * branch on the view id. unbind() runs once, nulling the five fields and removing both listeners.
 */
package com.melrivia.youti.ui.home;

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

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * btnLoginView and tvCodeView keep the clickable views reachable for unbind() after the
   * activity's own fields are nulled.
   */
  private View btnLoginView;
  private View tvCodeView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Call after setContentView; otherwise the decor view lacks these ids and the lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    // The enabled flag is shared by every debouncing listener, so taps on btn_login then tv_code
    // before the posted re-enable runs produce a single call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onClick'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    tvCodeView = view;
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
    RegisterActivity target = this.target;
    // Throws on a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etCode = null;
    target.etPassword = null;
    target.btnLogin = null;
    target.tvCode = null;

    // Detaching both listeners stops taps from reaching onClick once the fields are null.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
  }
}
