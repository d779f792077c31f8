/*
 * Presenter takes a java.io.File to upload and a ContactInfo to register; View2 declares
 * showUploadUrl, which takes a url String, and showRegisterSuccess, which takes no arguments.
 */
package com.garvetia.zetutiyu.contract;

import com.garvetia.zetutiyu.base.sp.IPresenter;
import com.garvetia.zetutiyu.base.sp.IView;
import com.garvetia.zetutiyu.mvp.model.ContactInfo;

import java.io.File;

public class FileUpload {
    public interface View2 extends IView {
        void showUploadUrl(String url);
        void showRegisterSuccess();
    }
    public interface Presenter extends IPresenter<View2> {
        /**
         * The signature carries only the File; no name or destination is passed with it.
         */
        void uploadFile(File file);
        /**
         * Answer comes through showRegisterSuccess, which carries no data.
         */
        void register(ContactInfo contactInfo);
    }
}
