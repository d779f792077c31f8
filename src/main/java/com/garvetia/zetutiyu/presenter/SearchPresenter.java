/*
 * Searches match results by match id, user name, mode and type id, one page at a time, and passes
 * the result list to SearchSuccess.
 */
package com.garvetia.zetutiyu.presenter;

import com.garvetia.zetutiyu.base.BasePresenter;
import com.garvetia.zetutiyu.base.BaseSubscriber;
import com.garvetia.zetutiyu.bean.SearchItem;
import com.garvetia.zetutiyu.contract.Search;
import com.garvetia.zetutiyu.util.RxSchedulers;
import com.garvetia.zetutiyu.http.RetrofitClient;

import java.util.List;

public class SearchPresenter extends BasePresenter<Search.View2> implements Search.Presenter {
    @Override
    public void searchItems(String matchId, String userName, String mode, String atbilstTypeId, int page, int pageSize) {
        // Each argument goes to its parameter. page and pageSize pass through unchanged, so page
        // numbering follows the server's base.
        addSubscription(RetrofitClient.getInstance().getApiService().searchMatchResult(matchId,userName,mode,atbilstTypeId,page,pageSize)
                .compose(RxSchedulers.handleResult())
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new BaseSubscriber<List<SearchItem>>(mRootView) {
                    // Only successful results reach the view here; failures take BaseSubscriber's
                    // handling.
                    @Override
                    public void onSuccess(List<SearchItem> os) {
                        mRootView.SearchSuccess(os);
                    }
                }));
    }
}
