/*
 * Handles a saved track: collecting it for the current user, and loading its details followed by
 * its KML data. loadTrackDetail chains two requests. The first returns a MapSerachItem, and the
 * second fetches that item's file path as a raw body. saveResponseToFile writes the body into the
 * app's internal files directory, and only then is the saved File passed with the item to
 * TrackDetailSuccess. Both subscriptions are registered with addSubscription, and the second
 * starts only after the first succeeds.
 */
package com.garvetia.zetutiyu.presenter;

import com.blankj.utilcode.util.PathUtils;
import com.garvetia.zetutiyu.base.BasePresenter;
import com.garvetia.zetutiyu.base.BaseSubscriber;
import com.garvetia.zetutiyu.bean.MapSerachItem;
import com.garvetia.zetutiyu.bean.UserManager;
import com.garvetia.zetutiyu.contract.TrackDetail;
import com.garvetia.zetutiyu.util.RxSchedulers;
import com.garvetia.zetutiyu.http.RetrofitClient;

import okhttp3.ResponseBody;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class TrackDetailPresenter extends BasePresenter<TrackDetail.View2> implements TrackDetail.Presenter {

    @Override
    public void collectTrack(String id) {
        addSubscription(RetrofitClient.getInstance().getApiService()
                .collectTrack(UserManager.getUserId(), id)
                .compose(RxSchedulers.dataTransformer())
                .compose(RxSchedulers.ioMainScheduler())
                .subscribeWith(new BaseSubscriber<Object>(mRootView) {
                    @Override
                    public void onSuccess(Object baseBean) {
                        // The payload is discarded, so the view learns only that collecting
                        // succeeded.
                        mRootView.CollectTrackSuccess();
                    }
                }));
    }

    @Override
    public void loadTrackDetail(String id) {
        addSubscription(RetrofitClient.getInstance().getApiService()
                .getTrackDetail(UserManager.getUserId(), id)
                .compose(RxSchedulers.dataTransformer())
                .compose(RxSchedulers.ioMainScheduler())
                .subscribeWith(new BaseSubscriber<MapSerachItem>(mRootView) {
                    @Override
                    public void onSuccess(MapSerachItem baseBean) {
                        // This request skips dataTransformer, so the ResponseBody arrives
                        // unwrapped and can be written to disk.
                        addSubscription(RetrofitClient.getInstance().getApiService()
                                .fetchUrl(baseBean.getFilePath())
                                .compose(RxSchedulers.ioMainScheduler())
                                .subscribeWith(new BaseSubscriber<ResponseBody>(mRootView) {
                                    @Override
                                    public void onSuccess(ResponseBody baseBean2) {
                                        // If saving fails, the stack trace is printed and
                                        // the view gets the error instead of TrackDetailSuccess.
                                        try {
                                            // The file name is the item's name, a comma, its id
                                            // and ".kml". For name "Run" and id "7" the file is
                                            // "Run,7.kml" in the internal files path.
                                            File file = saveResponseToFile(baseBean2, PathUtils.getInternalAppFilesPath(), baseBean.getFileName()+","+baseBean.getId()+".kml");
                                            mRootView.TrackDetailSuccess(baseBean,file);
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                            onError(e);
                                        }
                                    }
                                }));
                    }
                }));
    }

    /**
     * Streams body into path/name in 2048-byte chunks and returns the written file. The directory
     * is created if missing. A name whose canonical path falls outside the directory, such as one
     * containing "../", is rejected with an IOException before anything is written. Both streams
     * are closed in finally, and close failures are printed rather than thrown, so they never
     * replace the result or an earlier exception.
     */
    public File saveResponseToFile(ResponseBody body, String path,String name) throws IOException {
        InputStream is = null;
        byte[] buf = new byte[2048];
        int len;
        FileOutputStream fos = null;
        try {
            is = body.byteStream();
            body.contentLength();

            // 文件路径
            File outPath = new File(path);
            if (!outPath.exists()) {
                // 不存在文件夹就创建
                outPath.mkdirs();
            }
            // 文件名
            File outFile = new File(outPath, name);
            String basePath = outPath.getCanonicalPath();
            // A trailing separator is added so that a sibling directory such as "files2" cannot
            // pass the prefix check for "files".
            if (!basePath.endsWith(File.separator)) {
                basePath = basePath + File.separator;
            }
            if (!outFile.getCanonicalPath().startsWith(basePath)) {
                throw new IOException("Invalid file name: " + name);
            }
            fos = new FileOutputStream(outFile);
            // read returns -1 only at end of stream. Only len bytes are written on each pass, so a
            // short final read is not padded with stale buffer contents.
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
            }
            fos.flush();
            return outFile;
        } finally {
            try {
                if (is != null)
                    is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (fos != null)
                    fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
