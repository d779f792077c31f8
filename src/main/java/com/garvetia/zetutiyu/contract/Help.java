package com.garvetia.zetutiyu.contract;

import com.garvetia.zetutiyu.base.sp.IPresenter;
import com.garvetia.zetutiyu.base.sp.IView;

/**
 * 帮助反馈
 */

public class Help {
    public interface View2 extends IView {
        /**
         * HelpSuccess carries no data back.
         */
        void HelpSuccess();
    }
    public interface Presenter extends IPresenter<View2> {
        /**
         * Three String arguments, in the order location, longitude, latitude.
         */
        void submitHelp(String location, String longitude, String latitude);
    }
}
