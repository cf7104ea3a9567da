/*
 * Wires MyActivity's views. bt_back, bt_baocun, rl_gai and civ_icon are stored and each given a
 * debounced listener calling onClick(View), while et_name is only stored. civ_icon is bound as the
 * project's CircleImageView. unbind() reverses both steps, nulling five fields and removing four
 * listeners, and rejects a second call.
 */
package com.melrivia.youti.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrivia.youti.R;
import com.melrivia.youti.view.CircleImageView;

public class MyActivity_ViewBinding implements Unbinder {
  private MyActivity target;

  /**
   * One saved View per clickable view, four in all, each needed by unbind().
   */
  private View btBackView;
  private View btBaocunView;
  private View rlGaiView;
  private View civIconView;

  @UiThread
  public MyActivity_ViewBinding(MyActivity target) {
    // Decor-view form: the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyActivity_ViewBinding(final MyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bt_back, "field 'btBack' and method 'onClick'");
    target.btBack = Utils.castView(view, R.id.bt_back, "field 'btBack'", Button.class);
    btBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_baocun, "field 'btBaocun' and method 'onClick'");
    target.btBaocun = Utils.castView(view, R.id.bt_baocun, "field 'btBaocun'", Button.class);
    btBaocunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_gai, "field 'rlGai' and method 'onClick'");
    // Cast to RelativeLayout; an element of another type at rl_gai throws IllegalStateException
    // naming 'rlGai'.
    target.rlGai = Utils.castView(view, R.id.rl_gai, "field 'rlGai'", RelativeLayout.class);
    rlGaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // et_name is looked up between the clickable views, so a failure here leaves bt_back,
    // bt_baocun and rl_gai already wired.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.civ_icon, "field 'civIcon' and method 'onClick'");
    // The view at civ_icon must be a CircleImageView or subclass.
    target.civIcon = Utils.castView(view, R.id.civ_icon, "field 'civIcon'", CircleImageView.class);
    civIconView = view;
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
    MyActivity target = this.target;
    // Repeat calls throw before anything is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btBack = null;
    target.btBaocun = null;
    target.rlGai = null;
    target.etName = null;
    target.civIcon = null;

    // Each of the four listeners captured target, so removing them stops taps from reaching an
    // activity whose fields are null.
    btBackView.setOnClickListener(null);
    btBackView = null;
    btBaocunView.setOnClickListener(null);
    btBaocunView = null;
    rlGaiView.setOnClickListener(null);
    rlGaiView = null;
    civIconView.setOnClickListener(null);
    civIconView = null;
  }
}
