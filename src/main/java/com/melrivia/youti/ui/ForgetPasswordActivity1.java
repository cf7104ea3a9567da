/*
 * Runs a password reset in three requests. Tapping tv_code checks the phone format and requests a
 * code, and on a "200" reply starts a 60-second countdown on tv_code. Tapping btn_next needs a
 * typed code and a valid phone, then verifies phone and code, and only if that returns "200" sends
 * phone, password and code to set the new password, finishing the screen on success. Each request
 * shows the shared loading dialog and closes it in all three callbacks.
 */
package com.melrivia.youti.ui;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.melrivia.youti.R;
import com.melrivia.youti.entry.RetBase;
import com.melrivia.youti.okhttp.BaseCallBack;
import com.melrivia.youti.okhttp.BaseOkHttpClient;
import com.melrivia.youti.util.Contacts;
import com.melrivia.youti.util.StatusBarUtil;

import java.io.IOException;

import okhttp3.Call;

/**
 * Forgotten password, opened from LoginActivity: a code is sent to the phone (Reset), checked
 * (Yanzheng), then the new password is set (SetPwd) and the screen closes back to the login.
 */
public class ForgetPasswordActivity1 extends BaseActivity {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.btn_next)
    Button btnNext;
    /**
     * Created with the activity: 60000 ms in total, ticking every 1000 ms, so tv_code stays
     * disabled and counts down from about 59秒 until onFinish enables it again.
     */
    MyCount myCount = new MyCount(60000, 1000);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgetpwd);
        // The title text is cleared, and the left bar button gets no text but closes the screen.
        setBarTitle("");
        setLeftButton("", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // bind must run after setContentView so the @BindView ids can be found, and initview then
        // uses those fields.
        ButterKnife.bind(this);
        StatusBarUtil.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
        initview();
    }

    private void initview() {
        // As on the register screen: the button needs phone and password; the code is checked on
        // click.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each watcher call checks both fields again, so clearing either one disables the
                // button.
                if (etPhone.getText().toString().length() > 0 && etPassword.getText().toString().length() > 0) {
                    btnNext.setEnabled(true);
                    btnNext.setBackgroundResource(R.drawable.btn_welcome_right);
                } else {
                    btnNext.setEnabled(false);
                    btnNext.setBackgroundResource(R.drawable.btn_login_nothing);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        etPhone.addTextChangedListener(watcher);
        etPassword.addTextChangedListener(watcher);
    }

    /**
     * Sends a reset code to the phone, the same way the register screen asks for its code.
     */
    private void getsms() {
        showdialog(mContext);
        // Sends a GET with the phone in the query; trim removes spaces typed around the number.
        BaseOkHttpClient.newBuilder().addParam("phone", etPhone.getText().toString().trim()).get().url(Contacts.Reset).build().
                enqueue(new BaseCallBack() {
                    @Override
                    public void onSuccess(Object response) {
                        closedialog();
                        Log.e("重置短信", response.toString());
                        // The body is taken as JSON, and getCode() is compared with "200" as text,
                        // so a non-JSON body or a missing code throws here.
                        RetBase retBase = JSON.parseObject(response.toString(), RetBase.class);
                        if (retBase.getCode().equals("200")) {
                            // The countdown starts only after the server accepts, so a refused
                            // request leaves tv_code enabled for another try.
                            myCount.start();
                        } else {
                            showTT(retBase.getMsg());
                        }
                    }

                    @Override
                    public void onError(int code) {
                        // HTTP errors and network failures only close the dialog; no message is
                        // shown and tv_code stays enabled.
                        closedialog();
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        closedialog();
                    }
                });
    }

    /**
     * Checks the code; only on "200" is the new password sent.
     */
    private void yanzheng() {
        showdialog(mContext);
        // Sends phone and code as a form; setpwd reads phone and code from the fields again rather
        // than from this request.
        BaseOkHttpClient.newBuilder().addParam("phone", etPhone.getText().toString().trim())
                .addParam("code", etCode.getText().toString().trim()).url(Contacts.Yanzheng).post().build().
                enqueue(new BaseCallBack() {
                    @Override
                    public void onSuccess(Object response) {
                        closedialog();
                        RetBase retBase = JSON.parseObject(response.toString(), RetBase.class);
                        if (retBase.getCode().equals("200")) {
                            // closedialog above has already dismissed the shared Dialog, and
                            // setpwd shows the same Dialog again for its own request.
                            setpwd();
                        } else {
                            showTT(retBase.getMsg());
                        }
                    }

                    @Override
                    public void onError(int code) {
                        closedialog();
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        closedialog();
                    }
                });
    }

    private void setpwd() {
        showdialog(mContext);
        BaseOkHttpClient.newBuilder().addParam("phone", etPhone.getText().toString().trim())
                .addParam("password", etPassword.getText().toString().trim())
                .addParam("code", etCode.getText().toString().trim()).url(Contacts.SetPwd).post().build().
                enqueue(new BaseCallBack() {
                    @Override
                    public void onSuccess(Object response) {
                        closedialog();
                        RetBase retBase = JSON.parseObject(response.toString(), RetBase.class);
                        // The server's message is shown whether or not the reset succeeded.
                        showTT(retBase.getMsg());
                        // LoginActivity opened this screen and is still below it.
                        if (retBase.getCode().equals("200")) {
                            finish();
                        }
                    }

                    @Override
                    public void onError(int code) {
                        closedialog();
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        closedialog();
                    }
                });
    }

    @OnClick({R.id.tv_code, R.id.btn_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_code:
                // tv_code is disabled during the countdown, so taps here arrive only before a send
                // or after onFinish.
                if (isMobileNO(etPhone.getText().toString().trim())) {
                    getsms();
                } else {
                    showTT("请输入正确的手机号！");
                }
                break;
            case R.id.btn_next:
                // The checks run in order, empty code first and then phone format, and the first
                // failure shows its toast and stops; a code of only spaces passes this check but
                // is trimmed to empty when sent.
                if (etCode.getText().toString().isEmpty()) {
                    showTT("请先输入短信验证码！");
                    break;
                }
                if (!isMobileNO(etPhone.getText().toString().trim())) {
                    showTT("请输入正确的手机号！");
                    break;
                }
                yanzheng();
                break;
        }
    }

    /* 验证码倒计时 */
    public class MyCount extends CountDownTimer {
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Re-enables tv_code and offers a resend once the full minute has passed.
            tvCode.setEnabled(true);
            tvCode.setText("重新获取");
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tvCode.setEnabled(false);
            // For example, 45300 ms left shows 45秒, because integer division drops the remainder.
            tvCode.setText(millisUntilFinished / 1000 + "秒");
        }
    }
}
