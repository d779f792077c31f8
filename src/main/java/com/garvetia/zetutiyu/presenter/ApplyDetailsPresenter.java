/*
 * Fetches one competition's details for the current user and passes them to the view's
 * ApplyDerailsSuccess. The request runs through the data transformer and then the scheduler
 * transformer. Its subscriber is registered with addSubscription, so it is tied to this presenter.
 */
package com.garvetia.zetutiyu.presenter;

import com.garvetia.zetutiyu.base.BasePresenter;
import com.garvetia.zetutiyu.base.BaseSubscriber;
import com.garvetia.zetutiyu.bean.ApplydetailsBean;
import com.garvetia.zetutiyu.bean.UserManager;
import com.garvetia.zetutiyu.contract.ApplyDetails;
import com.garvetia.zetutiyu.util.RxSchedulers;
import com.garvetia.zetutiyu.http.RetrofitClient;

public class ApplyDetailsPresenter extends BasePresenter<ApplyDetails.View2> implements ApplyDetails.Presenter {
    @Override
    public void loadApplyDetails(String competitionId) {
        // competitionId is sent as given, and UserManager.getUserId() is read when the request is
        // built, not when it completes.
        addSubscription(RetrofitClient.getInstance().getApiService()
                .getMatchById(competitionId, UserManager.getUserId())
                .compose(RxSchedulers.dataTransformer())
                .compose(RxSchedulers.ioMainScheduler())
                .subscribeWith(new BaseSubscriber<ApplydetailsBean>(mRootView) {
                    @Override
                    public void onSuccess(ApplydetailsBean baseBean) {
                        mRootView.ApplyDerailsSuccess(baseBean);
                    }
                }));
    }
}
