/*
 * Loads the four home-screen sections: performances, selected information, a page of competitions
 * and the slideshow. Each section is its own request registered with addSubscription. Each success
 * goes to that section's show method. Each failure first runs BaseSubscriber's own onError and
 * then calls onHomeLoadFinished, so the view can end its loading state even when a section fails.
 * The four calls are independent and may finish in any order, and none of them calls
 * onHomeLoadFinished on success.
 */
package com.garvetia.zetutiyu.presenter;

import com.garvetia.zetutiyu.base.BasePresenter;
import com.garvetia.zetutiyu.base.BaseSubscriber;
import com.garvetia.zetutiyu.bean.CompetitionItem;
import com.garvetia.zetutiyu.bean.HomeInformationItem;
import com.garvetia.zetutiyu.bean.PerformanceItem;
import com.garvetia.zetutiyu.bean.SlideshowBean;
import com.garvetia.zetutiyu.contract.HomeContent;
import com.garvetia.zetutiyu.util.RxSchedulers;
import com.garvetia.zetutiyu.http.RetrofitClient;

import java.util.List;

public class HomePresenter extends BasePresenter<HomeContent.View2> implements HomeContent.Presenter {
    @Override
    public void loadPerformances() {
        // getPerformanceList takes no paging arguments, so the whole list the server returns goes
        // to showPerformances.
        addSubscription(RetrofitClient.getInstance().getApiService()
                .getPerformanceList()
                .compose(RxSchedulers.dataTransformer())
                .compose(RxSchedulers.ioMainScheduler())
                .subscribeWith(new BaseSubscriber<List<PerformanceItem>>(mRootView) {
                    @Override
                    public void onSuccess(List<PerformanceItem> baseBean) {
                        mRootView.showPerformances(baseBean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError runs first so that BaseSubscriber's own error handling
                        // still happens. Without it, the only thing left on failure would be the
                        // finish callback.
                        super.onError(t);
                        // This is called only on failure, so after a successful load the view must
                        // decide for itself when loading is done.
                        mRootView.onHomeLoadFinished();
                    }
                }));
    }

    /**
     * Calls getRealInfoBySelected with the fixed arguments "1", "1", "3" and passes the list to
     * showHomeInformation.
     */
    @Override
    public void loadHomeInformation() {
        addSubscription(RetrofitClient.getInstance().getApiService()
                .getRealInfoBySelected("1", "1", "3")
                .compose(RxSchedulers.dataTransformer())
                .compose(RxSchedulers.ioMainScheduler())
                .subscribeWith(new BaseSubscriber<List<HomeInformationItem>>(mRootView) {
                    @Override
                    public void onSuccess(List<HomeInformationItem> baseBean) {
                        mRootView.showHomeInformation(baseBean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // This is the same finish signal every section sends, so the view cannot
                        // tell from it which section failed.
                        mRootView.onHomeLoadFinished();
                    }
                }));
    }

    /**
     * page and pageSize go to getCompetitionList, and the result goes to showCompetitions.
     */
    @Override
    public void loadCompetitions(int page, int pageSize) {
        addSubscription(RetrofitClient.getInstance().getApiService()
                .getCompetitionList(page, pageSize)
                .compose(RxSchedulers.dataTransformer())
                .compose(RxSchedulers.ioMainScheduler())
                .subscribeWith(new BaseSubscriber<List<CompetitionItem>>(mRootView) {
                    @Override
                    public void onSuccess(List<CompetitionItem> baseBean) {
                        // Whether showCompetitions appends this page or replaces the list is up to
                        // the view; the presenter only forwards the list.
                        mRootView.showCompetitions(baseBean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // On failure this sends the same finish signal as the other three
                        // sections.
                        mRootView.onHomeLoadFinished();
                    }
                }));
    }

    /**
     * Calls getAdvertInfoList with "0" and passes the result to showSlideshow.
     */
    @Override
    public void loadSlideshow() {
        addSubscription(RetrofitClient.getInstance().getApiService()
                .getAdvertInfoList("0")
                .compose(RxSchedulers.dataTransformer())
                .compose(RxSchedulers.ioMainScheduler())
                .subscribeWith(new BaseSubscriber<List<SlideshowBean>>(mRootView) {
                    @Override
                    public void onSuccess(List<SlideshowBean> baseBean) {
                        mRootView.showSlideshow(baseBean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // The slideshow failure also ends in onHomeLoadFinished, after
                        // BaseSubscriber has handled the error.
                        mRootView.onHomeLoadFinished();
                    }
                }));
    }
}
