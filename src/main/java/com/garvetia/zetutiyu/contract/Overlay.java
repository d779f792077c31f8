package com.garvetia.zetutiyu.contract;

import com.garvetia.zetutiyu.base.sp.IPresenter;
import com.garvetia.zetutiyu.base.sp.IView;
import com.garvetia.zetutiyu.bean.OverlayItem;

import java.io.File;
import java.util.List;

public class Overlay {
    public interface View2 extends IView {
        void OverlaySuccess(List<OverlayItem> overlayItems);
        /**
         * The argument order here is thisFileName then type, the reverse of downloadFile.
         */
        void DownloadFileSuccess(File file, String thisFileName, String type);
    }
    public interface Presenter extends IPresenter<View2> {
        /**
         * type comes before thisFileName here; all three are Strings, so a mix-up still compiles.
         */
        void downloadFile(String path, String type, String thisFileName);
        void loadOverlays(int size, int row);
    }
}
