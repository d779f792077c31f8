/*
 * Fetches a config entry chosen by the caller's type key and passes it to the view's
 * ProtocolSuccess. Failures take BaseSubscriber's handling.
 */
package com.garvetia.zetutiyu.presenter;

import com.garvetia.zetutiyu.base.BasePresenter;
import com.garvetia.zetutiyu.base.BaseSubscriber;
import com.garvetia.zetutiyu.bean.ProtocolBean;
import com.garvetia.zetutiyu.contract.Protocol;
import com.garvetia.zetutiyu.util.RxSchedulers;
import com.garvetia.zetutiyu.http.RetrofitClient;

public class ProtocolDetailPresenter extends BasePresenter<Protocol.View2> implements Protocol.Presenter {
    @Override
    public void loadProtocol(String type) {
        // type is used directly as the config id, with no null or empty check here.
        addSubscription(RetrofitClient.getInstance().getApiService().getConfigById(type)
                .compose(RxSchedulers.handleResult())
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new BaseSubscriber<ProtocolBean>(mRootView) {
                    @Override
                    public void onSuccess(ProtocolBean bean) {
                        mRootView.ProtocolSuccess(bean);
                    }
                }));
    }
}
