/*
 * Loads a result detail for the view in one of two ways. It can use match id, mode and type id
 * through getMatchResultByType, or a single item id through getMatchResult. Both requests feed the
 * same PublicitySuccess callback, so the view cannot tell which one produced a result.
 */
package com.garvetia.zetutiyu.presenter;

import com.garvetia.zetutiyu.base.BasePresenter;
import com.garvetia.zetutiyu.base.BaseSubscriber;
import com.garvetia.zetutiyu.bean.PublicitydetailsBean;
import com.garvetia.zetutiyu.contract.PublicityDetail;
import com.garvetia.zetutiyu.util.RxSchedulers;
import com.garvetia.zetutiyu.http.RetrofitClient;

public class PublicityDetailPresenter extends BasePresenter<PublicityDetail.View2> implements PublicityDetail.Presenter {
    @Override
    public void loadPublicityDetail(String matchId, String mode, String atbilstTypeId) {
        // Each argument goes to its parameter: match id, mode, type id.
        addSubscription(RetrofitClient.getInstance().getApiService().getMatchResultByType(matchId,mode,atbilstTypeId)
                .compose(RxSchedulers.handleResult())
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new BaseSubscriber<PublicitydetailsBean>(mRootView) {
                    @Override
                    public void onSuccess(PublicitydetailsBean bean) {
                        mRootView.PublicitySuccess(bean);
                    }
                }));
    }

    @Override
    public void loadPublicity(String itemId) {
        // Uses the same bean type and callback as loadPublicityDetail; only the lookup key
        // differs.
        addSubscription(RetrofitClient.getInstance().getApiService().getMatchResult(itemId)
                .compose(RxSchedulers.handleResult())
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new BaseSubscriber<PublicitydetailsBean>(mRootView) {
                    @Override
                    public void onSuccess(PublicitydetailsBean bean) {
                        mRootView.PublicitySuccess(bean);
                    }
                }));
    }
}
