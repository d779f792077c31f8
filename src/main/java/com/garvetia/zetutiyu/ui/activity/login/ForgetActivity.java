/*
 * Reset-password screen that checks the phone, code and new password fields on the device, then
 * passes them to presenters. One presenter requests an SMS code and the other submits the reset.
 * Both are created and handed to the base class in initViewAndData. The reset presenter reports
 * success back through ForgetSuccess, which closes the screen.
 */
package com.garvetia.zetutiyu.ui.activity.login;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.garvetia.zetutiyu.R;
import com.garvetia.zetutiyu.base.BaseActivity;
import com.garvetia.zetutiyu.contract.ForgetPassword;
import com.garvetia.zetutiyu.presenter.FeedbackPresenter;
import com.garvetia.zetutiyu.presenter.ForgetPasswordPresenter;

public class ForgetActivity extends BaseActivity implements ForgetPassword.View2{
    @BindView(R.id.back_bt)
    ImageView backBt;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_icon_bt)
    ImageView rightIconBt;
    @BindView(R.id.code_bt)
    Button codeBt;
    @BindView(R.id.right_text_bt)
    TextView rightTextBt;
    @BindView(R.id.title_rl)
    RelativeLayout titleRl;
    @BindView(R.id.phone_et)
    EditText phoneEt;
    @BindView(R.id.code_et)
    EditText codeEt;
    @BindView(R.id.password_et)
    EditText passwordEt;
    ForgetPasswordPresenter resetPresenter;
    /**
     * Used here only to send the SMS verification code.
     */
    FeedbackPresenter smsPresenter;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_password;

    }

    @Override
    protected void initViewAndData(Bundle savedInstanceState) {
        resetPresenter = new ForgetPasswordPresenter();
        smsPresenter = new FeedbackPresenter();
        initPresenters(resetPresenter,smsPresenter);
    }

    /**
     * right_icon_bt is bound here but has no case in the switch, so tapping it does nothing.
     */
    @OnClick({R.id.back_bt, R.id.right_icon_bt, R.id.code_bt, R.id.submit_bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_bt:
                finish();
                break;
            case R.id.code_bt:
                // Input is trimmed before every check and before sending, so surrounding spaces in
                // the phone field are ignored.
                if (phoneEt.getText().toString().trim().equals("")){
                    ToastUtils.showShort("请输入手机号");
                    return;
                }
                if (!RegexUtils.isMobileExact(phoneEt.getText().toString().trim())){
                    ToastUtils.showShort("手机号错误");
                    return;
                }
                // The countdown on codeBt starts before the request is made; the second argument
                // "1" is passed as is.
                startCounting(codeBt);
                smsPresenter.sendVerificationCode(phoneEt.getText().toString().trim(),"1");
                break;
            case R.id.submit_bt:
                // Checks run in this fixed order and stop at the first failure, so only one toast
                // shows: phone empty, phone format, code empty, password empty, then password
                // length.
                if (phoneEt.getText().toString().trim().equals("")){
                    ToastUtils.showShort("请输入手机号");
                    return;
                }
                if (!RegexUtils.isMobileExact(phoneEt.getText().toString().trim())){
                    ToastUtils.showShort("手机号错误");
                    return;
                }
                if (codeEt.getText().toString().trim().equals("")){
                    ToastUtils.showShort("请输入验证码");
                    return;
                }
                if (passwordEt.getText().toString().trim().equals("")){
                    ToastUtils.showShort("请输入密码");
                    return;
                }
                // Length is counted after trimming, so " abc12 " is 5 characters and is rejected.
                if (passwordEt.getText().toString().trim().length() < 6){
                    ToastUtils.showShort("密码不能小于6位");
                    return;
                }
                resetPresenter.forgetPassword(phoneEt.getText().toString().trim(),passwordEt.getText().toString().trim(),codeEt.getText().toString().trim());
                break;
        }
    }

    /**
     * Called by the reset presenter after a successful reset; shows a toast and closes the screen.
     */
    @Override
    public void ForgetSuccess() {
        ToastUtils.showShort("修改成功");
        finish();
    }
}
