/*
 * Loads three things for the competition entry screen through separate requests: the entry notice,
 * the province list and an entry check. Each one is built the same way. An API call gets
 * handleResult and applySchedulers composed onto it, and a BaseSubscriber's onSuccess hands the
 * payload to the view. Every subscription is passed to addSubscription. The three methods share no
 * state and need no call order.
 */
package com.garvetia.zetutiyu.presenter;

import com.garvetia.zetutiyu.base.BasePresenter;
import com.garvetia.zetutiyu.base.BaseSubscriber;
import com.garvetia.zetutiyu.bean.ProtocolBean;
import com.garvetia.zetutiyu.bean.ProvinceBean;
import com.garvetia.zetutiyu.contract.Registration;
import com.garvetia.zetutiyu.util.RxSchedulers;
import com.garvetia.zetutiyu.http.RetrofitClient;

import java.util.List;

public class CompetitionPresenter extends BasePresenter<Registration.View2> implements Registration.Presenter {
    @Override
    public void loadEntryNotice() {
        // Fetches the protocol entry "cansaishuoming" and reports it through ProtocolMySuccess.
        addSubscription(RetrofitClient.getInstance().getApiService().getConfigById("cansaishuoming")
                .compose(RxSchedulers.handleResult())
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new BaseSubscriber<ProtocolBean>(mRootView) {
                    @Override
                    public void onSuccess(ProtocolBean bean) {
                        mRootView.ProtocolMySuccess(bean);
                    }
                }));
    }

    @Override
    public void loadProvinces() {
        // The province list goes to ProvinceSuccess as received, with no filtering or sorting
        // here.
        addSubscription(RetrofitClient.getInstance().getApiService().getProvinces()
                .compose(RxSchedulers.handleResult())
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new BaseSubscriber<List<ProvinceBean>>(mRootView) {
                    @Override
                    public void onSuccess(List<ProvinceBean> beans) {
                        mRootView.ProvinceSuccess(beans);
                    }
                }));
    }

    @Override
    public void checkEntries(String matchs) {
        // Sends the entries to verify and ignores the response body; VerifySuccess is called
        // without arguments.
        addSubscription(RetrofitClient.getInstance().getApiService().checkMatchs(matchs)
                .compose(RxSchedulers.handleResult())
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new BaseSubscriber<Object>(mRootView) {
                    @Override
                    public void onSuccess(Object protocolBean) {
                        mRootView.VerifySuccess();
                    }

                    // The override only delegates to BaseSubscriber, so failures take its default
                    // handling and VerifySuccess is not called.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                }));
    }
}
