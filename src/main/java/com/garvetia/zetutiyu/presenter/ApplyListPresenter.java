/*
 * Loads one page of the competition apply list and passes it to the view through showApplyList.
 * Each call builds one chain: the API call, the data transformer, the scheduler transformer, and a
 * BaseSubscriber bound to mRootView, which addSubscription then registers.
 */
package com.garvetia.zetutiyu.presenter;

import com.garvetia.zetutiyu.base.BasePresenter;
import com.garvetia.zetutiyu.base.BaseSubscriber;
import com.garvetia.zetutiyu.bean.ApplyItem;
import com.garvetia.zetutiyu.contract.ApplyList;
import com.garvetia.zetutiyu.util.RxSchedulers;
import com.garvetia.zetutiyu.http.RetrofitClient;

import java.util.List;

public class ApplyListPresenter extends BasePresenter<ApplyList.View2> implements ApplyList.Presenter {
    /**
     * pid, page and pageSize pass through unchanged, and the request carries no user id. The list
     * goes to showApplyList as returned.
     */
    @Override
    public void loadApplyList(String pid, int page, int pageSize) {
        addSubscription(RetrofitClient.getInstance().getApiService()
                .getMatchList(pid, page, pageSize)
                .compose(RxSchedulers.dataTransformer())
                .compose(RxSchedulers.ioMainScheduler())
                .subscribeWith(new BaseSubscriber<List<ApplyItem>>(mRootView) {
                    @Override
                    public void onSuccess(List<ApplyItem> baseBean) {
                        mRootView.showApplyList(baseBean);
                    }
                }));
    }
}
