/*
 * Presenter loads an entry notice and provinces, and checks entries passed as one String. View2
 * takes a ProvinceBean list, a ProtocolBean, and the argumentless VerifySuccess.
 */
package com.garvetia.zetutiyu.contract;

import com.garvetia.zetutiyu.base.sp.IPresenter;
import com.garvetia.zetutiyu.base.sp.IView;
import com.garvetia.zetutiyu.bean.ProtocolBean;
import com.garvetia.zetutiyu.bean.ProvinceBean;

import java.util.List;

public class Registration {
    public interface View2 extends IView {
        void ProvinceSuccess(List<ProvinceBean> list);
        /**
         * This method matches one in UserInfo.View2, so a class implementing both views needs a
         * single body for it.
         */
        void ProtocolMySuccess(ProtocolBean protocolBean);
        void VerifySuccess();
    }
    public interface Presenter extends IPresenter<View2> {
        void loadEntryNotice();
        /**
         * VerifySuccess is its only callback.
         */
        void checkEntries(String matchs);
        void loadProvinces();
    }
}
