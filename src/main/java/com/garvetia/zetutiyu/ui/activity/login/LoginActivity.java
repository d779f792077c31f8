/*
 * Login screen that either checks the phone and password form and hands it to LoginPresenter, or
 * starts a WeChat authorization whose answer comes back later as an EventBus event to onWxAuth.
 * Both paths end in enter(), which stores the user id and replaces this screen with MainActivity.
 * The presenter is made in initViewAndData before any click listener is set, so clicks and events
 * always find it.
 */
package com.garvetia.zetutiyu.ui.activity.login;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.garvetia.zetutiyu.MyApp;
import com.garvetia.zetutiyu.R;
import com.garvetia.zetutiyu.base.BaseActivity;
import com.garvetia.zetutiyu.bean.LoginBean;
import com.garvetia.zetutiyu.bean.UserManager;
import com.garvetia.zetutiyu.contract.Login;
import com.garvetia.zetutiyu.presenter.LoginPresenter;
import com.garvetia.zetutiyu.ui.activity.MainActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.Subscribe;

/**
 * Logs in with phone and password, or with WeChat (WXEntryActivity posts the auth answer; its
 * code is the WeChat id the server knows the user by). Links to registration and password reset.
 */
public class LoginActivity extends BaseActivity implements Login.View2 {

    private EditText phoneEt;
    private EditText passwordEt;
    private LoginPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected boolean useEvent() {
        return true;
    }

    @Override
    protected void initViewAndData(Bundle savedInstanceState) {
        // Created and registered before the listeners below are set, so a click can never reach a
        // null presenter.
        presenter = new LoginPresenter();
        initPresenters(presenter);
        phoneEt = findViewById(R.id.phone_et);
        passwordEt = findViewById(R.id.password_et);
        findViewById(R.id.login_bt).setOnClickListener(this::onViewClicked);
        findViewById(R.id.register_tv).setOnClickListener(this::onViewClicked);
        findViewById(R.id.forget_tv).setOnClickListener(this::onViewClicked);
        findViewById(R.id.wx_login_bt).setOnClickListener(this::onViewClicked);
    }

    private void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_bt:
                // Both fields are trimmed, so input of only spaces counts as empty.
                String phone = phoneEt.getText().toString().trim();
                String password = passwordEt.getText().toString().trim();
                if (phone.equals("")) {
                    ToastUtils.showShort("请输入手机号");
                    return;
                }
                // Checks run in order (empty phone, phone format, empty password), and the first
                // failure shows its toast and returns, so only one message appears per tap.
                if (!RegexUtils.isMobileExact(phone)) {
                    ToastUtils.showShort("手机号错误");
                    return;
                }
                if (password.equals("")) {
                    ToastUtils.showShort("请输入密码");
                    return;
                }
                presenter.login(phone, password, "");
                break;
            case R.id.register_tv:
                ActivityUtils.startActivity(RegisterActivity.class);
                break;
            case R.id.forget_tv:
                ActivityUtils.startActivity(ForgetActivity.class);
                break;
            case R.id.wx_login_bt:
                // The WeChat answer is not returned here; it comes back as a SendAuth.Resp event
                // handled by onWxAuth.
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "login";
                MyApp.mWxApi.sendReq(req);
                break;
            default:
                break;
        }
    }

    @Subscribe
    public void onWxAuth(SendAuth.Resp resp) {
        // Only an errCode of 0 (success in the WeChat SDK) goes on; a cancel or denial is dropped
        // silently and the user stays on this screen.
        if (resp.errCode == 0) {
            // The code is stored before the server call, so it stays stored even if loginByWx
            // fails.
            UserManager.saveUnionid(resp.code);
            presenter.loginByWx(resp.code);
        }
    }

    @Override
    public void LoginSuccess(LoginBean loginBean) {
        enter(loginBean.getId());
    }

    @Override
    public void WxLoginSuccess(String result) {
        // The WeChat login's result string is used directly as the user id.
        enter(result);
    }

    /**
     * The id is saved before MainActivity starts so the next screen can read it; finish() takes
     * login off the back stack, so Back does not return to it.
     */
    private void enter(String userId) {
        UserManager.saveUserId(userId);
        ActivityUtils.startActivity(MainActivity.class);
        finish();
    }
}
