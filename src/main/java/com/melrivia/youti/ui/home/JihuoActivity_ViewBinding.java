/*
 * Binds JihuoActivity's btn_next, et_num and et_password views and routes debounced taps on the
 * first two to onClick(View). et_num is bound as a TextView and receives taps, so the handler must
 * tell its tap apart from btn_next's by view id. unbind() nulls all three fields and detaches both
 * listeners, and only once.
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

public class JihuoActivity_ViewBinding implements Unbinder {
  private JihuoActivity target;

  private View btnNextView;
  /**
   * Held so unbind() can clear et_num's listener after the activity's etNum field is nulled.
   */
  private View etNumView;

  @UiThread
  public JihuoActivity_ViewBinding(JihuoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JihuoActivity_ViewBinding(final JihuoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_num, "field 'etNum' and method 'onClick'");
    // Any TextView subclass passes this cast, including an EditText.
    target.etNum = Utils.castView(view, R.id.et_num, "field 'etNum'", TextView.class);
    etNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // et_password gets no listener, so it has no saved View field.
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JihuoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnNext = null;
    target.etNum = null;
    target.etPassword = null;

    // Each listener is removed so neither view keeps a path back to the activity.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    etNumView.setOnClickListener(null);
    etNumView = null;
  }
}
