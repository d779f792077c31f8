/*
 * Presenter takes a local File together with a PointBean and an AMap MarkerOptions. View2 takes a
 * FileBean where the Presenter took the File, next to the same PointBean and MarkerOptions types.
 */
package com.garvetia.zetutiyu.contract;

import com.amap.api.maps.model.MarkerOptions;
import com.garvetia.zetutiyu.base.sp.IPresenter;
import com.garvetia.zetutiyu.base.sp.IView;
import com.garvetia.zetutiyu.bean.FileBean;
import com.garvetia.zetutiyu.bean.PointBean;

import java.io.File;

public class MarkerFile {
    public interface View2 extends IView {
        void showMarker(FileBean fileBean, PointBean pointBean, MarkerOptions markOptions);
    }
    public interface Presenter extends IPresenter<View2> {
        void addMarker(File file, PointBean pointBean, MarkerOptions marker);
    }
}
