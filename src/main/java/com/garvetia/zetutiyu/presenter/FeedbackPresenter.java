package com.garvetia.zetutiyu.presenter;

import com.garvetia.zetutiyu.base.BasePresenter;
import com.garvetia.zetutiyu.base.BaseSubscriber;
import com.garvetia.zetutiyu.contract.AccountBind;
import com.garvetia.zetutiyu.util.RxSchedulers;
import com.garvetia.zetutiyu.http.RetrofitClient;

/**
 * Implements the AccountBind contract by sending name and url to bindAccount.
 */
public class FeedbackPresenter extends BasePresenter<AccountBind.View2> implements AccountBind.Presenter {
    @Override
    public void bindAccount(String name, String url) {
        addSubscription(RetrofitClient.getInstance().getApiService()
                .sendVerificationCode(name, url)
                .compose(RxSchedulers.dataTransformer())
                .compose(RxSchedulers.ioMainScheduler())
                .subscribeWith(new BaseSubscriber<Object>(mRootView) {
                    // Success does nothing here, so no view callback follows this request.
                    @Override
                    public void onSuccess(Object baseBean) {
                    }
                }));
    }
}
