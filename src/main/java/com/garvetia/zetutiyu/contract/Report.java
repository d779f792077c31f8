/*
 * Presenter declares four requests, one of which submits an open Map of String keys to Object
 * values, while View2 declares no methods at all.
 */
package com.garvetia.zetutiyu.contract;

import com.garvetia.zetutiyu.base.sp.IPresenter;
import com.garvetia.zetutiyu.base.sp.IView;

import java.util.Map;

/**
 * 信息上报
 */

public class Report {
    public interface View2 extends IView {

    }
    public interface Presenter extends IPresenter<View2> {
        void loadReport();
        void loadReportPage(String title, int size);
        void submitReport(String title, String category, int size);
        void submitParams(Map<String, Object> params);
    }
}
