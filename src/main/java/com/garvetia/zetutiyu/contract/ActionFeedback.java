/*
 * Pairs a Presenter whose one method takes an int action code and an Object params value with a
 * View2 that has two argumentless methods.
 */
package com.garvetia.zetutiyu.contract;

import com.garvetia.zetutiyu.base.sp.IPresenter;
import com.garvetia.zetutiyu.base.sp.IView;

public class ActionFeedback {
    public interface Presenter extends IPresenter<View2> {
        void dispatch(int action, Object params);
    }
    public interface View2 extends IView {
        void onActionSuccess();
        void onActionComplete();
    }

}
