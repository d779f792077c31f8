/*
 * Uploads a file as a multipart form and registers a user. uploadFile sends the file under the
 * part name "files" and passes the URL from the response to showUploadUrl. register builds a
 * string map from a ContactInfo, sends it to registerUser and calls showRegisterSuccess on
 * success. The two requests share no state.
 */
package com.garvetia.zetutiyu.presenter;

import com.garvetia.zetutiyu.base.BasePresenter;
import com.garvetia.zetutiyu.base.BaseSubscriber;
import com.garvetia.zetutiyu.contract.FileUpload;
import com.garvetia.zetutiyu.util.RxSchedulers;
import com.garvetia.zetutiyu.http.RetrofitClient;
import com.garvetia.zetutiyu.mvp.model.ContactInfo;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class RegisterPresenter extends BasePresenter<FileUpload.View2> implements FileUpload.Presenter {
    @Override
    public void uploadFile(File file) {
        // The whole file becomes the part body, typed multipart/form-data, and the file's own name
        // is sent as the part's filename.
        final RequestBody mRequestBody = RequestBody.create(file, MediaType.parse("multipart/form-data"));
        final MultipartBody.Builder builder = new MultipartBody.Builder();
        // FORM sets the body's content type to multipart/form-data, the encoding used for form
        // file uploads.
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("files", file.getName(), mRequestBody);
        MultipartBody multipartBody = builder.build();
        addSubscription(RetrofitClient.getInstance().getApiService().uploadPhoto(multipartBody)
                .compose(RxSchedulers.handleResult())
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new BaseSubscriber<String>(mRootView) {
                    @Override
                    public void onSuccess(String url) {
                        mRootView.showUploadUrl(url);
                    }
                }));
    }

    @Override
    public void register(ContactInfo contactInfo) {
        // Each request key is filled from the ContactInfo getter of that name; the unionid goes
        // under "openid" and the certificate URL under "entriImage". Null getters put null values
        // into the map.
        HashMap<String, String> values = new HashMap<>();
        values.put("mobile", contactInfo.getMobile());
        values.put("code", contactInfo.getCode());
        values.put("type", contactInfo.getType());
        values.put("source", contactInfo.getSource());
        values.put("entriImage", contactInfo.getCertificateUrl());
        values.put("password", contactInfo.getPassword());
        values.put("openid", contactInfo.getUnionid());
        addSubscription(RetrofitClient.getInstance().getApiService().registerUser(values)
                .compose(RxSchedulers.handleResult())
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new BaseSubscriber<Object>(mRootView) {
                    // The response body is ignored; only reaching onSuccess matters.
                    @Override
                    public void onSuccess(Object o) {
                        mRootView.showRegisterSuccess();
                    }
                }));
    }
}
