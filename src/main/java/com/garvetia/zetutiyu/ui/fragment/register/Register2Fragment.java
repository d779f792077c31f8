/*
 * Registers an account that carries a certificate image, in two network steps. The user picks an
 * image through the system picker after a storage permission request, and onActivityResult
 * previews it and keeps it as a File. The register click runs the same checks as the
 * certificate-free form, plus one that requires that file, and then uploads it. showUploadUrl
 * receives the uploaded file's URL, builds the registration from the form's values at that moment
 * and submits it. showRegisterSuccess then closes the host activity.
 */
package com.garvetia.zetutiyu.ui.fragment.register;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.bumptech.glide.Glide;
import com.garvetia.zetutiyu.R;
import com.garvetia.zetutiyu.base.LazyBaseFragment;
import com.garvetia.zetutiyu.bean.UserManager;
import com.garvetia.zetutiyu.contract.FileUpload;
import com.garvetia.zetutiyu.presenter.FeedbackPresenter;
import com.garvetia.zetutiyu.presenter.RegisterPresenter;
import com.garvetia.zetutiyu.mvp.model.ContactInfo;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;

public class Register2Fragment extends LazyBaseFragment implements FileUpload.View2 {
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
    @BindView(R.id.certificate_bt)
    ImageView certificateBt;
    @BindView(R.id.register_bt)
    Button registerBt;
    RegisterPresenter registerPresenter;
    FeedbackPresenter codePresenter;
    @BindView(R.id.ys_cb)
    CheckBox ysCb;
    @BindView(R.id.tk_bt)
    TextView tkBt;
    @BindView(R.id.ys_bt)
    TextView ysBt;


    /**
     * Request code for the image picker; onActivityResult matches on it to know that the result is
     * the certificate image.
     */
    public final static int REQUEST_PICK_IMAGE = 2;
    /**
     * Set only by a pick in onActivityResult, and a later pick replaces it; while it is null, the
     * register click refuses to upload.
     */
    private File certificateFile = null;

    @Override
    protected int setContentView() {
        return R.layout.fragment_register2;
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

    @OnClick({R.id.code_bt, R.id.certificate_bt, R.id.register_bt, R.id.tk_bt, R.id.ys_bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.code_bt:
                if (phoneEt.getText().toString().trim().equals("")) {
                    ToastUtils.showShort("请输入手机号");
                    return;
                }
                if (!RegexUtils.isMobileExact(phoneEt.getText().toString().trim())) {
                    ToastUtils.showShort("手机号错误");
                    return;
                }
                // As in Register1Fragment, the base class's startCounting runs on the code button,
                // and then the code request is sent with "0".
                startCounting(codeBt);
                codePresenter.sendVerificationCode(phoneEt.getText().toString().trim(), "0");
                break;
            case R.id.register_bt:
                // The checks run in this order and stop at the first failure: phone present, phone
                // format, code, password present, password of at least 6 characters after
                // trimming, consent, certificate chosen.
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
                if (passwordEt.getText().toString().trim().length() < 6) {
                    ToastUtils.showShort("密码不能小于6位");
                    return;
                }
                if (!ysCb.isChecked()) {
                    ToastUtils.showShort("请先同意服务条款和隐私协议");
                    return;
                }
                // This check comes last, so a user who has not picked an image is told only after
                // every field passes.
                if (certificateFile == null) {
                    ToastUtils.showShort("请先选择证书");
                    return;
                }
                // registration is submitted once the certificate upload returns its url
                registerPresenter.uploadFile(certificateFile);
                break;
            case R.id.certificate_bt:
                // Storage read and write permissions are requested at runtime, and only the
                // granted callback opens the picker.
                AndPermission.with(getContext()).runtime()
                        .permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .onGranted(permissions -> {
                            Intent intent;
                            intent = new Intent(Intent.ACTION_PICK, null);
                            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                            startActivityForResult(intent, REQUEST_PICK_IMAGE);
                        })
                        .onDenied(permissions -> {
                            // If the user has chosen not to be asked again, the denial ends
                            // silently; otherwise a toast reports it.
                            if (AndPermission.hasAlwaysDeniedPermission(getContext(), permissions)) {
                                return;
                            }
                            ToastUtils.showShort("拒绝了权限");
                        })
                        .start();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked: a result is used whenever it carries data with a non-null
        // Uri, and a pick that returns no data leaves the previous preview and file in place.
        switch (requestCode) {
            case REQUEST_PICK_IMAGE:
                if (data != null) {
                    Uri uri = data.getData();
                    if (uri != null) {
                        // The chosen image is shown inside the certificate view itself as a
                        // preview, and the Uri is turned into a File for the later upload.
                        Glide.with(this).load(uri).into(certificateBt);
                        certificateFile = UriUtils.uri2File(uri);
                    }
                }
                break;
        }
    }

    @Override
    public void showUploadUrl(String url) {
        // The fields are read here, when the upload answers, not when register was clicked, so any
        // edits made in between are what gets sent.
        ContactInfo contactInfo = new ContactInfo();
        contactInfo.setCode(codeEt.getText().toString().trim());
        contactInfo.setMobile(phoneEt.getText().toString().trim());
        contactInfo.setPassword(passwordEt.getText().toString().trim());
        // The certificate URL goes with the form, and type "1" marks this path.
        contactInfo.setCertificateUrl(url);
        contactInfo.setType("1");
        // The stored unionid is attached here as well, and showRegisterSuccess clears it after a
        // successful registration.
        contactInfo.setUnionid(UserManager.getUnionid());
        registerPresenter.register(contactInfo);
    }

    @Override
    public void showRegisterSuccess() {
        // Closes the host activity first, then clears the stored unionid and shows the success
        // toast.
        getActivity().finish();
        UserManager.saveUnionid("");
        ToastUtils.showShort("注册成功");
    }
}
