/*
 * Presenter declares four loads and View2 declares a matching show method for each. Each show
 * method takes a List of its own bean type, and View2 also has the argumentless
 * onHomeLoadFinished. Because the element types differ, a list meant for one section cannot be
 * handed to another section's method without a compile error.
 */
package com.garvetia.zetutiyu.contract;

import com.garvetia.zetutiyu.base.sp.IPresenter;
import com.garvetia.zetutiyu.base.sp.IView;
import com.garvetia.zetutiyu.bean.CompetitionItem;
import com.garvetia.zetutiyu.bean.HomeInformationItem;
import com.garvetia.zetutiyu.bean.PerformanceItem;
import com.garvetia.zetutiyu.bean.SlideshowBean;

import java.util.List;

public class HomeContent {

    public interface View2 extends IView {
        void showHomeInformation(List<HomeInformationItem> list);
        void onHomeLoadFinished();
        void showPerformances(List<PerformanceItem> list);
        void showCompetitions(List<CompetitionItem> list);
        void showSlideshow(List<SlideshowBean> list);
    }
    public interface Presenter extends IPresenter<View2> {
        void loadPerformances();
        /**
         * Only competitions are paged; the other loads take no paging arguments.
         */
        void loadCompetitions(int page, int pageSize);
        void loadHomeInformation();
        void loadSlideshow();
    }
}
