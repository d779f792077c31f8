/*
 * Backs a map screen with three independent requests: one reports the current user's position, one
 * loads the list of sport types for the map, and one loads the isAddLinkman result for the current
 * user. Each request goes through the data transformer and the scheduler transformer and is
 * registered with addSubscription. The two loads deliver to showMapTypes and showExigence, while
 * the location report gives the view nothing on success.
 */
package com.garvetia.zetutiyu.presenter;

import com.garvetia.zetutiyu.base.BasePresenter;
import com.garvetia.zetutiyu.base.BaseSubscriber;
import com.garvetia.zetutiyu.bean.ExigenceBean;
import com.garvetia.zetutiyu.bean.MapTypeBean;
import com.garvetia.zetutiyu.bean.UserManager;
import com.garvetia.zetutiyu.contract.ExigenceMap;
import com.garvetia.zetutiyu.util.RxSchedulers;
import com.garvetia.zetutiyu.http.RetrofitClient;

import java.util.List;

public class ExigencePresenter extends BasePresenter<ExigenceMap.View2> implements ExigenceMap.Presenter {

    /**
     * Longitude and latitude are sent as strings exactly as given. This request alone uses the
     * two-argument BaseSubscriber constructor with false, and success has no view callback.
     */
    @Override
    public void reportExigence(String longitude, String latitude) {
        // The user id is read from UserManager when the call is made and goes first, ahead of
        // longitude and latitude.
        addSubscription(RetrofitClient.getInstance().getApiService()
                .updateUserLocation(UserManager.getUserId(), longitude, latitude)
                .compose(RxSchedulers.dataTransformer())
                .compose(RxSchedulers.ioMainScheduler())
                .subscribeWith(new BaseSubscriber<Object>(mRootView,false) {
                    // The empty onSuccess drops the payload, so the view never learns that a
                    // report went through.
                    @Override
                    public void onSuccess(Object baseBean) {
                    }
                }));
    }

    /**
     * Calls getSportTypes and passes the list to showMapTypes.
     */
    @Override
    public void loadMapTypes() {
        addSubscription(RetrofitClient.getInstance().getApiService()
                .getSportTypes()
                .compose(RxSchedulers.dataTransformer())
                .compose(RxSchedulers.ioMainScheduler())
                .subscribeWith(new BaseSubscriber<List<MapTypeBean>>(mRootView) {
                    @Override
                    public void onSuccess(List<MapTypeBean> baseBean) {
                        mRootView.showMapTypes(baseBean);
                    }
                }));
    }

    /**
     * Calls isAddLinkman for the current user and passes the result to showExigence.
     */
    @Override
    public void loadExigence() {
        addSubscription(RetrofitClient.getInstance().getApiService()
                .isAddLinkman(UserManager.getUserId())
                .compose(RxSchedulers.dataTransformer())
                .compose(RxSchedulers.ioMainScheduler())
                .subscribeWith(new BaseSubscriber<ExigenceBean>(mRootView) {
                    @Override
                    public void onSuccess(ExigenceBean baseBean) {
                        mRootView.showExigence(baseBean);
                    }
                }));
    }
}
