/*
 * Presenter loads a page of HomeInformationItem entries for a String id, and View2 shows that list
 * through a method with the same signature as the one in HomeContent.View2.
 */
package com.garvetia.zetutiyu.contract;

import com.garvetia.zetutiyu.base.sp.IPresenter;
import com.garvetia.zetutiyu.base.sp.IView;
import com.garvetia.zetutiyu.bean.HomeInformationItem;

import java.util.List;

/**
 * 体育资讯列表
 */

public class HomeInformation {
    public interface View2 extends IView {
        void showHomeInformation(List<HomeInformationItem> list);
    }
    public interface Presenter extends IPresenter<View2> {
        void loadHomeInformation(String id, int pageNumber, int pageSize);
    }
}
