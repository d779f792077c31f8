/*
 * Collects a phone number, a verification code and a password, checks them in a fixed order and
 * sends the registration through RegisterPresenter; FeedbackPresenter sends the verification code.
 * Every click arrives at onViewClicked, which switches on the clicked view's id. Each check shows
 * a toast and returns, so only the first rule that fails is reported. The presenter answers
 * through showRegisterSuccess, which closes the host activity.
 */
package com.garvetia.zetutiyu.ui.fragment.register;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.garvetia.zetutiyu.R;
import com.garvetia.zetutiyu.base.LazyBaseFragment;
import com.garvetia.zetutiyu.bean.UserManager;
import com.garvetia.zetutiyu.contract.FileUpload;
import com.garvetia.zetutiyu.presenter.FeedbackPresenter;
import com.garvetia.zetutiyu.presenter.RegisterPresenter;
import com.garvetia.zetutiyu.mvp.model.ContactInfo;

/**
 * Registration without a certificate. It submits in one step and sends type "2", where
 * Register2Fragment sends "1".
 */
public class Register1Fragment extends LazyBaseFragment implements FileUpload.View2 {
    @BindView(R.id.phone_et)
    EditText phoneEt;
    @BindView(R.id.code_et)
    EditText codeEt;
    @BindView(R.id.code_bt)
    Button codeBt;
    @BindView(R.id.code_ll)
    LinearLayout codeLl;
    @BindView(R.id.password_et)
    EditText passwordEt;
    @BindView(R.id.password_ll)
    LinearLayout passwordLl;
    @BindView(R.id.register_bt)
    Button registerBt;
    /**
     * Builds and sends the registration request.
     */
    RegisterPresenter registerPresenter;
    /**
     * Used here only to request the verification code.
     */
    FeedbackPresenter codePresenter;
    @BindView(R.id.ys_cb)
    CheckBox ysCb;
    @BindView(R.id.tk_bt)
    TextView tkBt;
    @BindView(R.id.ys_bt)
    TextView ysBt;

    @Override
    protected int setContentView() {
        return R.layout.fragment_register1;
    }

    @Override
    protected void initView(Bundle mSavedInstanceState) {
        registerPresenter = new RegisterPresenter();
        codePresenter = new FeedbackPresenter();
        initPresenters(registerPresenter, codePresenter);
    }

    @Override
    protected void lazyLoad() {

    }

    @OnClick({R.id.code_bt, R.id.register_bt, R.id.tk_bt, R.id.ys_bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.code_bt:
                // The phone text is trimmed before every check and every use, so an empty or
                // all-space field stops here.
                if (phoneEt.getText().toString().trim().equals("")) {
                    ToastUtils.showShort("请输入手机号");
                    return;
                }
                // RegexUtils.isMobileExact decides the format, and a rejected number gets a
                // different toast from the empty case.
                if (!RegexUtils.isMobileExact(phoneEt.getText().toString().trim())) {
                    ToastUtils.showShort("手机号错误");
                    return;
                }
                // The base class's startCounting runs on the code button before the code request
                // is sent.
                startCounting(codeBt);
                // Both registration fragments pass "0" as the second argument of this request.
                codePresenter.sendVerificationCode(phoneEt.getText().toString().trim(), "0");
                break;
            case R.id.register_bt:
                // The register path repeats both phone checks, then requires the code, a password
                // of at least 6 characters after trimming and the consent checkbox, in that order.
                if (phoneEt.getText().toString().trim().equals("")) {
                    ToastUtils.showShort("请输入手机号");
                    return;
                }
                if (!RegexUtils.isMobileExact(phoneEt.getText().toString().trim())) {
                    ToastUtils.showShort("手机号错误");
                    return;
                }
                if (codeEt.getText().toString().trim().equals("")) {
                    ToastUtils.showShort("请输入验证码");
                    return;
                }
                if (passwordEt.getText().toString().trim().equals("")) {
                    ToastUtils.showShort("请输入密码");
                    return;
                }
                // Example: "  abc12  " trims to "abc12", which has length 5 and is rejected; the
                // trimmed text is also what gets sent.
                if (passwordEt.getText().toString().trim().length() < 6) {
                    ToastUtils.showShort("密码不能小于6位");
                    return;
                }
                if (!ysCb.isChecked()) {
                    ToastUtils.showShort("请先同意服务条款和隐私协议");
                    return;
                }
                ContactInfo contactInfo = new ContactInfo();
                contactInfo.setCode(codeEt.getText().toString().trim());
                contactInfo.setMobile(phoneEt.getText().toString().trim());
                contactInfo.setPassword(passwordEt.getText().toString().trim());
                // This path sends no certificate, so the URL is set to an empty string.
                contactInfo.setCertificateUrl("");
                contactInfo.setType("2");
                // Sends the stored unionid, which showRegisterSuccess clears after a successful
                // registration.
                contactInfo.setUnionid(UserManager.getUnionid());
                registerPresenter.register(contactInfo);
                break;
        }
    }

    @Override
    public void showUploadUrl(String url) {

    }

    @Override
    public void showRegisterSuccess() {
        // Closes the host activity, then clears the unionid that was sent with it.
        getActivity().finish();
        UserManager.saveUnionid("");
        ToastUtils.showShort("注册成功");
    }
}
