/*
 * Sends track data for the current user. It can update a track's fields with a new file, insert a
 * recorded track with its file and measurements, submit a race result, or delete a track. Both
 * upload methods wrap the file in a single multipart form part named "file" and pass it after the
 * text fields. Each call is a separate request registered with addSubscription. insertTrack
 * returns the stored MapDetailsBean to TrackSuccess, while update and delete report only success.
 */
package com.garvetia.zetutiyu.presenter;

import com.garvetia.zetutiyu.base.BasePresenter;
import com.garvetia.zetutiyu.base.BaseSubscriber;
import com.garvetia.zetutiyu.bean.MapDetailsBean;
import com.garvetia.zetutiyu.bean.UserManager;
import com.garvetia.zetutiyu.contract.TrackEdit;
import com.garvetia.zetutiyu.util.RxSchedulers;
import com.garvetia.zetutiyu.http.RetrofitClient;
import com.garvetia.zetutiyu.mvp.model.MediaInfo;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;

public class TrackPresenter extends BasePresenter<TrackEdit.View2> implements TrackEdit.Presenter {
    /**
     * file must not be null, because its name is read while the body is built, before any request
     * is made. The current user id is sent first, ahead of id through endName.
     */
    @Override
    public void updateTrack(String id, String name, String typeId, String startName, String endName, File file) {
        // The part's media type is fixed as multipart/form-data, not taken from the file's
        // extension.
        RequestBody requestBody = RequestBody.create(file, MediaType.parse("multipart/form-data"));
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("file", file.getName(), requestBody);
        MultipartBody multipartBody1 = builder.build();
        addSubscription(RetrofitClient.getInstance().getApiService()
                .updateTrack(UserManager.getUserId(), id, name, typeId, startName, endName, multipartBody1)
                .compose(RxSchedulers.dataTransformer())
                .compose(RxSchedulers.ioMainScheduler())
                .subscribeWith(new BaseSubscriber<Object>(mRootView) {
                    @Override
                    public void onSuccess(Object baseBean) {
                        // The reply is discarded, and UpdateTrackSuccess carries no data back to
                        // the view.
                        mRootView.UpdateTrackSuccess();
                    }
                }));
    }

    /**
     * mediaInfo.getFile() is called twice and must return the same non-null file. The metadata
     * fields are positional, so their order must match insertTrack's parameters.
     */
    @Override
    public void insertTrack(MediaInfo mediaInfo) {
        RequestBody requestBody = RequestBody.create(mediaInfo.getFile(), MediaType.parse("multipart/form-data"));
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("file", mediaInfo.getFile().getName(), requestBody);
        MultipartBody multipartBody1 = builder.build();
        addSubscription(RetrofitClient.getInstance().getApiService()
                .insertTrack(mediaInfo.getUserId(),
                        mediaInfo.getName(),
                        mediaInfo.getTypeId(),
                        mediaInfo.getDistance(),
                        mediaInfo.getTime(),
                        mediaInfo.getSpace(),
                        mediaInfo.getSpeed(),
                        mediaInfo.getStartName(),
                        mediaInfo.getStartLongitude(),
                        mediaInfo.getStartLatitude(),
                        mediaInfo.getStartTime(),
                        mediaInfo.getEndName(),
                        mediaInfo.getEndLongitude(),
                        mediaInfo.getEndLatitude(),
                        mediaInfo.getEndTime(),
                        mediaInfo.getMaxHign(),
                        mediaInfo.getTotalClimb(),
                        mediaInfo.getTotalMarks(),
                        multipartBody1)
                .compose(RxSchedulers.dataTransformer())
                .compose(RxSchedulers.ioMainScheduler())
                .subscribeWith(new BaseSubscriber<MapDetailsBean>(mRootView) {
                    @Override
                    public void onSuccess(MapDetailsBean baseBean) {
                        // The server's MapDetailsBean goes to the view unchanged, which is how the
                        // stored details of the inserted track reach the caller.
                        mRootView.TrackSuccess(baseBean);
                    }
                }));
    }

    /**
     * Sends the result with the current user id as the fourth argument and a fixed "4" last.
     * Success has no view callback.
     */
    @Override
    public void submitRaceResult(String sportTrackId, String matchId, String mode, String startDate, String endDate, String way, String height) {
        addSubscription(RetrofitClient.getInstance().getApiService()
                .submitInnerResult(sportTrackId, matchId, mode, UserManager.getUserId(), startDate, endDate, way, height, "4")
                .compose(RxSchedulers.dataTransformer())
                .compose(RxSchedulers.ioMainScheduler())
                .subscribeWith(new BaseSubscriber<Object>(mRootView) {
                    // The empty onSuccess discards the reply, so the view hears about this request
                    // only if BaseSubscriber reports a failure.
                    @Override
                    public void onSuccess(Object baseBean) {
                    }
                }));
    }

    @Override
    public void deleteTrack(String id) {
        // The current user id goes first and the track id second.
        addSubscription(RetrofitClient.getInstance().getApiService()
                .deleteTrack(UserManager.getUserId(), id)
                .compose(RxSchedulers.dataTransformer())
                .compose(RxSchedulers.ioMainScheduler())
                .subscribeWith(new BaseSubscriber<Object>(mRootView) {
                    @Override
                    public void onSuccess(Object baseBean) {
                        // DeleteTrackSuccess gets no id back, so the view has to keep track of
                        // which deletion it asked for.
                        mRootView.DeleteTrackSuccess();
                    }
                }));
    }
}
