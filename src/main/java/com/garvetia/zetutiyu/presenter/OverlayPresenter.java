/*
 * Lists the user's overlays page by page and downloads an overlay file into app storage.
 * downloadFile fetches a raw ResponseBody, writes it through saveResponseToFile as a .kml file,
 * and reports the file with its name and color. loadOverlays passes the server list to
 * OverlaySuccess. The two flows share no state and can run in any order.
 */
package com.garvetia.zetutiyu.presenter;

import com.blankj.utilcode.util.PathUtils;
import com.garvetia.zetutiyu.base.BasePresenter;
import com.garvetia.zetutiyu.base.BaseSubscriber;
import com.garvetia.zetutiyu.bean.OverlayItem;
import com.garvetia.zetutiyu.bean.UserManager;
import com.garvetia.zetutiyu.contract.Overlay;
import com.garvetia.zetutiyu.util.RxSchedulers;
import com.garvetia.zetutiyu.http.RetrofitClient;

import okhttp3.ResponseBody;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class OverlayPresenter extends BasePresenter<Overlay.View2> implements Overlay.Presenter {
    @Override
    public void downloadFile(String url, String name,String color) {
        addSubscription(
                RetrofitClient.getInstance()
                        .getApiService()
                        .fetchUrl(url)
                        .compose(RxSchedulers.applySchedulers())
                        .subscribeWith(new BaseSubscriber<ResponseBody>(mRootView,false) {
                            @Override
                            public void onSuccess(ResponseBody response){
                                try {
                                    // For name "park" the file is "park.kml" in the directory from
                                    // PathUtils.getInternalAppFilesPath(); an existing file of that name is overwritten.
                                    File file=saveResponseToFile(response, PathUtils.getInternalAppFilesPath(),name+".kml");
                                    mRootView.DownloadFileSuccess(file,name,color);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    // A write failure is printed and then routed to onError, so
                                    // the view takes the error path instead of getting
                                    // DownloadFileSuccess.
                                    onError(e);
                                }
                            }
                        })

        );
    }
    /**
     * Copies the body to dirPath/fileName and returns that file. The directory is created first if
     * it is missing, and FileOutputStream truncates any existing file of that name.
     */
    public File saveResponseToFile(ResponseBody response, String dirPath, String fileName) throws IOException {
        InputStream inputStream = null;
        FileOutputStream outputStream = null;
        byte[] buffer = new byte[2048];
        int len;
        try {
            inputStream = response.byteStream();
            response.contentLength();
            File dir = new File(dirPath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file = new File(dir, fileName);
            outputStream = new FileOutputStream(file);
            // read returns at most 2048 bytes per call and -1 at the end, and only len bytes are
            // written. A 5000-byte body therefore goes out as 2048, 2048 and 904 when each read
            // fills the buffer.
            while ((len = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, len);
            }
            outputStream.flush();
            return file;
        } finally {
            // Each stream is closed in its own try, so if one close fails the other stream still
            // closes. Close errors are only printed, so they neither replace the returned file nor
            // hide an exception from the copy.
            try {
                if (inputStream != null)
                    inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (outputStream != null)
                    outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    @Override
    public void loadOverlays(int page, int pageSize) {
        String userId= UserManager.getUserId();
        // page and pageSize are sent as strings; for example, page 2 and pageSize 10 become "2"
        // and "10". The fourth argument is always "1".
        addSubscription(RetrofitClient.getInstance().getApiService().getMyTrackList(userId,page+"",pageSize+"","1")
                .compose(RxSchedulers.handleResult())
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new BaseSubscriber<List<OverlayItem>>(mRootView) {
                    @Override
                    public void onSuccess(List<OverlayItem> items) {
                        mRootView.OverlaySuccess(items);
                    }
                }));
    }
}
