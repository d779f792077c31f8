/*
 * Uploads a file for a map marker and, once the server returns its FileBean, asks the view to show
 * the marker. The PointBean and MarkerOptions are not sent. They are captured by the callback and
 * handed back with the FileBean, so the view gets the upload result paired with the point it
 * started from.
 */
package com.garvetia.zetutiyu.presenter;

import com.amap.api.maps.model.MarkerOptions;
import com.garvetia.zetutiyu.base.BasePresenter;
import com.garvetia.zetutiyu.base.BaseSubscriber;
import com.garvetia.zetutiyu.bean.FileBean;
import com.garvetia.zetutiyu.bean.PointBean;
import com.garvetia.zetutiyu.bean.UserManager;
import com.garvetia.zetutiyu.contract.MarkerFile;
import com.garvetia.zetutiyu.util.RxSchedulers;
import com.garvetia.zetutiyu.http.RetrofitClient;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;

public class MarkerUploadPresenter extends BasePresenter<MarkerFile.View2> implements MarkerFile.Presenter {

    @Override
    public void addMarker(File file, PointBean bean, MarkerOptions options) {
        // file must not be null. Its name becomes the filename of the single form part "file", and
        // its contents are read when OkHttp writes the body.
        RequestBody requestBody = RequestBody.create(file, MediaType.parse("multipart/form-data"));
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("file", file.getName(), requestBody);
        MultipartBody multipartBody1 = builder.build();
        addSubscription(RetrofitClient.getInstance().getApiService()
                .uploadMarksFile(UserManager.getUserId(),multipartBody1)
                .compose(RxSchedulers.dataTransformer())
                .compose(RxSchedulers.ioMainScheduler())
                .subscribeWith(new BaseSubscriber<FileBean>(mRootView) {
                    @Override
                    public void onSuccess(FileBean baseBean) {
                        mRootView.showMarker(baseBean,bean,options);
                    }
                }));
    }
}
