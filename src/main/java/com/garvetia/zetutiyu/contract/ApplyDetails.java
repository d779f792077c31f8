/*
 * Declares a Presenter that loads details for an applyId given as a String, and a View2 whose
 * single method accepts an ApplydetailsBean.
 */
package com.garvetia.zetutiyu.contract;

import com.garvetia.zetutiyu.base.sp.IPresenter;
import com.garvetia.zetutiyu.base.sp.IView;
import com.garvetia.zetutiyu.bean.ApplydetailsBean;

/**
 * 申请详情
 */

public class ApplyDetails {
    public interface View2 extends IView {
       void ApplyDerailsSuccess(ApplydetailsBean  details);
    }
    public interface Presenter extends IPresenter<View2> {
        void loadApplyDetails(String applyId);
    }
}
