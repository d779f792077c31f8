/*
 * Covers two steps of a competition application, each started by its own call. applyAdd requests
 * payment data for the current user and gives the PayBean to PaySuccess. pay submits the entrant's
 * details and gives the returned String to AppplyAddSuccess. Each call is an independent request
 * registered through addSubscription, and nothing here makes one wait for the other.
 */
package com.garvetia.zetutiyu.presenter;

import com.garvetia.zetutiyu.base.BasePresenter;
import com.garvetia.zetutiyu.base.BaseSubscriber;
import com.garvetia.zetutiyu.bean.PayBean;
import com.garvetia.zetutiyu.bean.UserManager;
import com.garvetia.zetutiyu.contract.ApplyPay;
import com.garvetia.zetutiyu.util.RxSchedulers;
import com.garvetia.zetutiyu.http.RetrofitClient;
import com.garvetia.zetutiyu.mvp.model.ApplyInfo;

public class ApplyPresenter extends BasePresenter<ApplyPay.View2> implements ApplyPay.Presenter {
    @Override
    public void applyAdd(String price, String status) {
        // The current user id goes first, followed by price and status as unchanged strings.
        addSubscription(RetrofitClient.getInstance().getApiService()
                .getMatchPay(UserManager.getUserId(), price, status)
                .compose(RxSchedulers.dataTransformer())
                .compose(RxSchedulers.ioMainScheduler())
                .subscribeWith(new BaseSubscriber<PayBean>(mRootView) {
                    @Override
                    public void onSuccess(PayBean baseBean) {
                        mRootView.PaySuccess(baseBean);
                    }
                }));
    }

    @Override
    public void pay(ApplyInfo info) {
        // info must not be null, because its getters are read while the call is built. The fifth
        // argument is the fixed "1", placed between the zone and the remark, so the positional
        // order must match submitMatchBao.
        addSubscription(RetrofitClient.getInstance().getApiService()
                .submitMatchBao(info.getUserName(), info.getProvince(), info.getTown(), info.getZone(),
                        "1", info.getRemark(),
                        info.getSex(), info.getDressSize())
                .compose(RxSchedulers.dataTransformer())
                .compose(RxSchedulers.ioMainScheduler())
                .subscribeWith(new BaseSubscriber<String>(mRootView) {
                    @Override
                    public void onSuccess(String baseBean) {
                        mRootView.AppplyAddSuccess(baseBean);
                    }
                }));
    }
}
