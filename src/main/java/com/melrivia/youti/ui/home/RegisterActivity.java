/*
 * Runs phone sign-up. The user requests an SMS code, then submits it with a password, and the
 * screen registers the account, logs straight in and routes onward based on what the server says
 * about the user. Taps on tv_code and btn_login both go through onClick, which validates input
 * before calling getsms or zhuce; a successful zhuce then calls login. Each request shows a
 * progress dialog first and closes it in every callback. A 60-second MyCount timer, started only
 * when the SMS request succeeds, disables tv_code and shows the seconds left.
 */
package com.melrivia.youti.ui.home;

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
import com.melrivia.youti.WelcomeActivity;
import com.melrivia.youti.entry.LoginInfo;
import com.melrivia.youti.entry.RetBase;
import com.melrivia.youti.okhttp.BaseCallBack;
import com.melrivia.youti.okhttp.BaseOkHttpClient;
import com.melrivia.youti.ui.BaseActivity;
import com.melrivia.youti.ui.LoginActivity;
import com.melrivia.youti.ui.TestTypeActivity;
import com.melrivia.youti.util.Contacts;
import com.melrivia.youti.util.StatusBarUtil;

import java.io.IOException;

import okhttp3.Call;

public class RegisterActivity extends BaseActivity {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_code)
    TextView tvCode;
    /**
     * 60000 ms in total with a 1000 ms interval, so onTick runs about once a second for a minute
     * before onFinish re-enables tv_code. One instance is created with the activity and serves
     * every code request.
     */
    MyCount myCount = new MyCount(60000, 1000);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        setBarTitle("");
        // Empty title; the left toolbar button only closes this screen.
        setLeftButton("", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Must follow setContentView so the bound fields find their views; initview below reads
        // those fields.
        ButterKnife.bind(this);
        StatusBarUtil.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
        initview();
    }

    /**
     * Both watchers apply the same rule, so whichever field changes, btn_login is enabled with the
     * active background only while phone and password are both non-empty. The code field is not
     * checked here; onClick checks it. Example: phone "138" with an empty password stays disabled,
     * and typing one password character enables it.
     */
    private void initview() {
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (etPhone.getText().toString().length() > 0 && etPassword.getText().toString().length() > 0) {
                    btnLogin.setEnabled(true);
                    btnLogin.setBackgroundResource(R.drawable.btn_welcome_right);
                } else {
                    btnLogin.setEnabled(false);
                    btnLogin.setBackgroundResource(R.drawable.btn_login_nothing);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (etPhone.getText().toString().length() > 0 && etPassword.getText().toString().length() > 0) {
                    btnLogin.setEnabled(true);
                    btnLogin.setBackgroundResource(R.drawable.btn_welcome_right);
                } else {
                    btnLogin.setEnabled(false);
                    btnLogin.setBackgroundResource(R.drawable.btn_login_nothing);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Sends the trimmed phone as a GET parameter to Contacts.Registry. Only a response code equal
     * to the string "200" starts the countdown. Any other code shows the server message, and error
     * or failure callbacks only close the dialog, leaving tv_code tappable.
     */
    private void getsms() {
        showdialog(mContext);//短信注册和登录
        BaseOkHttpClient.newBuilder().addParam("phone", etPhone.getText().toString().trim()).get().url(Contacts.Registry).build().
                enqueue(new BaseCallBack() {
                    @Override
                    public void onSuccess(Object response) {
                        closedialog();
                        Log.e("短信", response.toString());
                        RetBase retBase = JSON.parseObject(response.toString(), RetBase.class);
                        if (retBase.getCode().equals("200")) {
                            myCount.start();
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

    /**
     * POSTs the trimmed phone, password and SMS code to Contacts.Verify. On "200" it closes the
     * held LoginActivity if there is one, then logs in with the same phone and password. The
     * dialog therefore closes and reopens for the second request.
     */
    private void zhuce() {
        showdialog(mContext);//短信注册和登录
        BaseOkHttpClient.newBuilder().addParam("phone", etPhone.getText().toString().trim()).addParam("password", etPassword.getText().toString().trim()).
                addParam("code", etCode.getText().toString().trim()).url(Contacts.Verify).post().build().
                enqueue(new BaseCallBack() {
                    @Override
                    public void onSuccess(Object response) {
                        closedialog();
                        Log.e("注册", response.toString());
                        RetBase retBase = JSON.parseObject(response.toString(), RetBase.class);
                        if (retBase.getCode().equals("200")) {
                            // The static reference is checked first, so finishing is skipped when
                            // none is held.
                            if (LoginActivity.loginActivity != null) {
                                LoginActivity.loginActivity.finish();//关闭之前打开的登录页面
                            }
                            login();
                        } else {
                            showTT(retBase.getMsg());
                        }
                    }

                    @Override
                    public void onError(int code) {
                        Log.e("注册", code + "");
                        closedialog();

                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        closedialog();
                    }
                });
    }

    /**
     * POSTs phone and password to Contacts.Login. On "200" it parses a LoginInfo from the
     * response's obj string and saves the JWT token and user id to mmkv before choosing the next
     * screen.
     */
    private void login() {
        showdialog(mContext);//短信注册和登录
        BaseOkHttpClient.newBuilder().addParam("phone", etPhone.getText().toString().trim()).addParam("password", etPassword.getText().toString().trim()).
                post().url(Contacts.Login).build().
                enqueue(new BaseCallBack() {
                    @Override
                    public void onSuccess(Object response) {
                        closedialog();
                        RetBase retBase = JSON.parseObject(response.toString(), RetBase.class);
                        if (retBase.getCode().equals("200")) {
                            LoginInfo loginInfo = JSON.parseObject(retBase.getObj(), LoginInfo.class);
                            mmkv.encode("token", loginInfo.getJwtToken());//token
                            mmkv.encode("id", loginInfo.getUser().getId());//注册成功id
                            // There are three outcomes. With no kaoshi, an empty kaoshi is saved
                            // and TestTypeActivity opens. With kaoshi but no kaoshiKM, kaoshi is
                            // saved and TestTypeActivity opens. With both, kaoshi and city are
                            // saved, islogin becomes true and HomeActivity opens. Only the last
                            // path sets islogin, and every path finishes the welcome screen
                            // through its static reference.
                            if (loginInfo.getUser().getKaoshi() == null) {
                                mmkv.encode("kaoshi", "");
                                turnToActivity(TestTypeActivity.class, true);//考试类型
                                WelcomeActivity.welcomeActivity.finish();
                            } else if (loginInfo.getUser().getKaoshiKM() == null) {
                                mmkv.encode("kaoshi", loginInfo.getUser().getKaoshi());
                                turnToActivity(TestTypeActivity.class, true);//考试类型
                                WelcomeActivity.welcomeActivity.finish();
                            } else {
                                mmkv.encode("kaoshi", loginInfo.getUser().getKaoshi());
                                mmkv.encode("city", loginInfo.getUser().getRegional());
                                mmkv.encode("islogin", true);
                                turnToActivity(HomeActivity.class, true);//首页
                                WelcomeActivity.welcomeActivity.finish();
                            }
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

    /**
     * tv_code checks only the phone format before requesting a code. btn_login checks, in order,
     * that the code is present, the phone is valid and the password is present. The first failure
     * shows its message and stops, so with an empty code and a bad phone only the code message
     * appears.
     */
    @OnClick({R.id.tv_code, R.id.btn_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_code:
                if (isMobileNO(etPhone.getText().toString().trim())) {
                    getsms();
                } else {
                    showTT("请输入正确的手机号！");
                }
                break;
            case R.id.btn_login:
                if (etCode.getText().toString().isEmpty()) {
                    showTT("请先输入短信验证码！");
                    break;
                }
                if (!isMobileNO(etPhone.getText().toString().trim())) {
                    showTT("请输入正确的手机号！");
                    break;
                }
                if (etPassword.getText().toString().isEmpty()) {
                    showTT("请输入密码！");
                    break;
                }
                zhuce();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown holds this screen's views; it ends with the screen.
        myCount.cancel();
    }

    /* 定义一个倒计时的内部类 */
    public class MyCount extends CountDownTimer {
        /**
         * Takes the total duration and tick interval in milliseconds and passes them straight to
         * CountDownTimer.
         */
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Re-enabling lets the user request another code once the minute is over.
            tvCode.setEnabled(true);
            tvCode.setText("重新获取");
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division floors the remaining time, so 45300 ms left shows "45秒". The view
            // is disabled on every tick, keeping it untappable for the whole countdown.
            tvCode.setEnabled(false);
            tvCode.setText(millisUntilFinished / 1000 + "秒");
        }
    }
}
