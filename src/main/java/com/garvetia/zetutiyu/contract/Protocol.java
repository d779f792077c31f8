/*
 * Presenter loads a protocol selected by a terms String, and View2 accepts a ProtocolBean, the
 * same type that the Registration and UserInfo views take.
 */
package com.garvetia.zetutiyu.contract;

import com.garvetia.zetutiyu.base.sp.IPresenter;
import com.garvetia.zetutiyu.base.sp.IView;
import com.garvetia.zetutiyu.bean.ProtocolBean;

/**
 * 协议
 */
public class Protocol {

    public interface View2 extends IView {
         void ProtocolSuccess(ProtocolBean protocolBean);
    }
    public interface Presenter extends IPresenter<View2> {
        void loadProtocol(String terms);
    }
}
