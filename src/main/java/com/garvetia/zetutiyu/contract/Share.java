/*
 * Presenter shares an item by its String id, and View2 accepts a ShareBean through its single
 * method.
 */
package com.garvetia.zetutiyu.contract;

import com.garvetia.zetutiyu.base.sp.IPresenter;
import com.garvetia.zetutiyu.base.sp.IView;
import com.garvetia.zetutiyu.bean.ShareBean;

/**
 * 分享
 */
public class Share {
    public interface View2 extends IView {
        void ShareSuccess(ShareBean shareBean);
    }

    public interface Presenter extends IPresenter<View2> {
        void shareItem(String id);
    }
}
