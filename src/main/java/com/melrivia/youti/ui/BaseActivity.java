/*
 * Shared base for activities. It fetches the default MMKV store when the activity object is
 * constructed and records itself as mContext in onCreate. It also offers helpers for a loading
 * dialog, short toasts, title-bar text and buttons, starting another screen and checking phone
 * numbers. Subclasses must call setContentView before the bar helpers, since each helper looks its
 * view up by id and does nothing when the view is not found.
 */
package com.melrivia.youti.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.melrivia.youti.R;
import com.tencent.mmkv.MMKV;

/**
 * Parent of the app's activities. The title bar (layout_title) is found by id, so screens without
 * it simply skip the bar calls.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * This runs with the object, before onCreate, so MMKV.initialize in MyApplication must already
     * have run.
     */
    public MMKV mmkv = MMKV.defaultMMKV();
    protected Context mContext;
    private Dialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
    }

    //    加载弹出框
    public void showdialog(Context act) {
        // One Dialog is reused, so repeated calls never stack.
        if (progressDialog == null)
            progressDialog = new Dialog(act, R.style.progress_dialog);

        // The content view, loading image and window settings are applied on every call, so each
        // show reloads the animated image.
        progressDialog.setContentView(R.layout.dialog_my);
        progressDialog.setCanceledOnTouchOutside(false);
        ImageView iv_loading = (ImageView) progressDialog.findViewById(R.id.iv_loading);
        Glide.with(act).load(R.drawable.loading).into(iv_loading);
        // Window attributes are changed after show(): the background is made transparent and
        // dimming is turned off, so only the loading image is visible.
        progressDialog.show();
        Window window = progressDialog.getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount = 0f;
        window.setAttributes(lp);
    }

    /**
     * Does nothing if showdialog was never called; the dialog object is kept after dismiss so it
     * can be reused.
     */
    public void closedialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public void showTT(String str) {
        Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
    }

    public void setBarTitle(String title) {
        TextView tv = (TextView) findViewById(R.id.tv_bar_title);
        if (tv != null) tv.setText(title);
    }

    public void setLeftButton(String text, View.OnClickListener listener) {
        setBarButton(R.id.bt_bar_left, text, listener);
    }

    public void setRightButton(String text, View.OnClickListener listener) {
        setBarButton(R.id.bt_bar_right, text, listener);
    }

    /**
     * Text, listener and visibility are set together, so one call to either side helper is enough
     * to show that button.
     */
    private void setBarButton(int id, String text, View.OnClickListener listener) {
        Button bt = (Button) findViewById(id);
        if (bt == null) return;
        bt.setText(text);
        bt.setOnClickListener(listener);
        bt.setVisibility(View.VISIBLE);
    }

    // 标题栏下的分割线
    public void setLine() {
        View line = findViewById(R.id.v_bar_line);
        if (line != null) line.setVisibility(View.VISIBLE);
    }

    public void turnToActivity(Class<?> classz, boolean isfinish) {
        startActivity(new Intent(this, classz));
        finishWithAnim(isfinish);
    }

    public void finishWithAnim(boolean isfinish) {
        // Finishes the activity only when isfinish is true; no transition is overridden here.
        if (isfinish) finish();
    }

    // 大陆11位手机号
    public boolean isMobileNO(String mobiles) {
        // For example, "19900000000" matches (a 1, then 3 to 9, then nine digits), while
        // "12900000000" or a ten-digit number does not; matches() needs the whole string to fit,
        // so surrounding spaces fail.
        return mobiles != null && mobiles.matches("1[3-9]\\d{9}");
    }
}
