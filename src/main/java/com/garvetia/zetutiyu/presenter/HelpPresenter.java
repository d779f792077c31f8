/*
 * Sends a help request with the current user's location and tells the view when the server accepts
 * it. It composes responseTransformer rather than dataTransformer, so the subscriber receives the
 * whole BaseResponse and checks it here.
 */
package com.garvetia.zetutiyu.presenter;

import com.garvetia.zetutiyu.base.BasePresenter;
import com.garvetia.zetutiyu.base.BaseResponse;
import com.garvetia.zetutiyu.base.BaseSubscriber;
import com.garvetia.zetutiyu.bean.UserManager;
import com.garvetia.zetutiyu.contract.Help;
import com.garvetia.zetutiyu.util.RxSchedulers;
import com.garvetia.zetutiyu.http.RetrofitClient;

public class HelpPresenter extends BasePresenter<Help.View2> implements Help.Presenter {
    @Override
    public void submitHelp(String location, String longitude, String latitude) {
        addSubscription(RetrofitClient.getInstance().getApiService()
                .sendHelp(UserManager.getUserId(), location, longitude, latitude)
                .compose(RxSchedulers.responseTransformer())
                .compose(RxSchedulers.ioMainScheduler())
                .subscribeWith(new BaseSubscriber<BaseResponse<Object>>(mRootView) {
                    @Override
                    public void onSuccess(BaseResponse<Object> baseBean) {
                        // A response that arrives but is not ok is dropped silently. HelpSuccess
                        // is not called and no error is raised here.
                        if (baseBean.isOk()) {
                            mRootView.HelpSuccess();
                        }
                    }
                }));
    }
}
