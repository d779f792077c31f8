/*
 * Presenter loads overlays by page and pageSize and downloads a file by url, name and color. View2
 * takes the OverlayItem list, and separately a File with the name and color Strings.
 */
package com.garvetia.zetutiyu.contract;

import com.garvetia.zetutiyu.base.sp.IPresenter;
import com.garvetia.zetutiyu.base.sp.IView;
import com.garvetia.zetutiyu.bean.OverlayItem;

import java.io.File;
import java.util.List;

public class Overlay {
    public interface View2 extends IView {
        void OverlaySuccess(List<OverlayItem> overlayItems);
        void DownloadFileSuccess(File file, String name, String color);
    }
    public interface Presenter extends IPresenter<View2> {
        void downloadFile(String url, String name, String color);
        void loadOverlays(int page, int pageSize);
    }
}
