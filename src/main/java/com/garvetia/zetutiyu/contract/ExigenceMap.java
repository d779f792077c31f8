/*
 * Presenter reports a position given as two Strings, loads an ExigenceBean and loads a list of map
 * types. View2 has one method for the ExigenceBean and one for the MapTypeBean list.
 */
package com.garvetia.zetutiyu.contract;

import com.garvetia.zetutiyu.base.sp.IPresenter;
import com.garvetia.zetutiyu.base.sp.IView;
import com.garvetia.zetutiyu.bean.ExigenceBean;
import com.garvetia.zetutiyu.bean.MapTypeBean;

import java.util.List;

/**
 * 应急地图
 */

public class ExigenceMap {
    public interface View2 extends IView {
        void showExigence(ExigenceBean exigenceBean);
        void showMapTypes(List<MapTypeBean> list);
    }
    public interface Presenter extends IPresenter<View2> {
        /**
         * Longitude comes before latitude; both are Strings.
         */
        void reportExigence(String longitude, String latitude);
        /**
         * Neither this load nor loadMapTypes takes any arguments.
         */
        void loadExigence();
        void loadMapTypes();
    }
}
