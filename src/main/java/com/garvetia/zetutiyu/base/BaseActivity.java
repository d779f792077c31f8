/*
 * Base activity that the app's screens extend to get layout inflation, view binding, optional
 * EventBus registration and presenter attach and detach in a fixed order. onCreate runs
 * getLayoutId, ButterKnife binding, initInject, EventBus registration and then initViewAndData,
 * and onDestroy undoes these steps and also disposes the SMS countdown timer. The two loading
 * dialogs are created on first use and reused afterwards. Static helpers parse a recorded track
 * file into a KmlPathRecord and load video cover frames, and the BmLog methods write logs only
 * when MyApp.DEBUG is set.
 */
package com.garvetia.zetutiyu.base;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.amap.api.maps.model.LatLng;
import com.blankj.utilcode.util.RomUtils;
import com.bumptech.glide.request.RequestOptions;
import com.garvetia.zetutiyu.MyApp;
import com.garvetia.zetutiyu.R;
import com.garvetia.zetutiyu.base.sp.IView;
import com.garvetia.zetutiyu.base.sp.ZtLib;
import com.garvetia.zetutiyu.bean.KmlPathRecord;
import com.garvetia.zetutiyu.bean.PointBean;
import com.garvetia.zetutiyu.config.AppConfig;
import com.garvetia.zetutiyu.exception.ApiException;
import com.garvetia.zetutiyu.log.LogUtil;
import com.garvetia.zetutiyu.util.ActivityConfigurer;
import com.garvetia.zetutiyu.util.RxSchedulers;
import com.garvetia.zetutiyu.util.StatusBarHelper;
import com.garvetia.zetutiyu.widget.LoadingDialog;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.greenrobot.eventbus.EventBus;
import org.xml.sax.InputSource;

/**
 * Describe:          Activity的MVP基类
 */
public abstract class BaseActivity extends BaseEmptyActivity implements IView {

    /**
     * Presenters registered through initPresenters; each one is detached in onDestroy.
     */
    private List<BasePresenter> mPresenters = new ArrayList<>();

    private Unbinder unbinder;

    /**
     * Loading dialogs are created on first use and reused. The login dialog is separate, so
     * dismissing one never closes the other.
     */
    private LoadingDialog mLoadingDialog;
    private LoadingDialog loginMLoadingDialog;
    /**
     * Subscription for the running SMS countdown, kept so onDestroy can stop the timer after the
     * screen is gone.
     */
    private Disposable disposable;
    private boolean isCounting;
    /**
     * Countdown length in seconds used by startCounting.
     */
    private int interval = 60;

    /**
     * Posts to the default EventBus; any registered subscriber for the event's type receives it,
     * including this activity when useEvent returns true.
     */
    protected <T> void postEvent(T o) {
        EventBus.getDefault().post(o);
    }

    /**
     * Defaults to 0; subclasses that host fragments override it.
     */
    public int getFragmentGroupId(){
        return 0;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityConfigurer.configure(this, MyApp.getInstance());
        int layoutId = getLayoutId();
        // A layout id of 0 returns early, skipping binding, initInject, EventBus registration and
        // initViewAndData.
        if(layoutId == 0) return;
        setContentView(layoutId);

        // Binding must happen after setContentView so the annotated views exist; the Unbinder is
        // kept for onDestroy.
        unbinder = ButterKnife.bind(this);

        initInject();

        // EventBus rejects registering an object with no @Subscribe methods, so a subclass that
        // returns true from useEvent must declare one.
        if(useEvent()){
            EventBus.getDefault().register(this);
        }

        // Runs last, so subclasses can rely on bound views, injected objects and any presenters
        // attached in initInject.
        initViewAndData(savedInstanceState);
    }

    /**
     * Looks up the platform's status_bar_height dimension by name and returns it in pixels.
     */
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }

    public void setStatusBar(int color) {
        // On Lollipop and later, clearing the translucent flags and adding
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is what lets setStatusBarColor take effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            //两个 flag 要结合使用，表示让应用的主体内容占用系统状态栏的空间
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            decorView.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //设置状态栏颜色
            getWindow().setStatusBarColor(color);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // KitKat has no status bar colour API, so only the translucent flag is set on the
            // window attributes.
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        }
        // setSystemUiVisibility replaces the whole flag value, so in either branch below the
        // layout flags set above are no longer in effect.
        if(color == Color.WHITE) {
            // 设置状态栏底色白色
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            //设置状态栏字体黑色，设置iconfont可见, //MIUI或FLYME设置状态栏字体黑色
            if (RomUtils.isMeizu()) {
                // 修改MIUI状态栏字体颜色 true则为黑色字体
                StatusBarHelper.setMiuiStatusBarDarkMode(this,true);
            } else if (RomUtils.isXiaomi()) {
                // 修改FLYME状态栏字体颜色 true则为黑色字体
                StatusBarHelper.setFlymeStatusBarDarkMode(this,true);
            } else if(RomUtils.isOppo()){
                // 修改android O以上版本状态栏字体颜色 true则为黑色字体
                StatusBarHelper.setAndroidStatusBarDarkMode(true,this);
            }
        }else{
            // SYSTEM_UI_FLAG_VISIBLE is 0, which clears every system UI flag.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Detaching lets each presenter drop its view reference and dispose its subscriptions.
        for (BasePresenter presenter : mPresenters) {
            presenter.detachView();
        }
        if (useEvent()) {
            EventBus.getDefault().unregister(this);
        }
        // Stops a countdown that is still running so its callback does not touch the button after
        // the activity is gone.
        if (disposable != null) {
            if (!disposable.isDisposed()) {
                disposable.dispose();
                disposable = null;
            }
        }
    }

    /** 保存方法 */
    @SuppressWarnings("ResultOfMethodCallIgnored")
    public File saveBitmapFile(Bitmap bitmap) {
        // Every call writes to the same fixed path, so each save replaces the previous image.
        File file = new File(AppConfig.IMAGE_PATH);
        try {
            BufferedOutputStream bos;
            bos = new BufferedOutputStream(new FileOutputStream(file));
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
            bos.flush();
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The File is returned even after an IOException, so its existence does not prove this
        // write succeeded.
        return file;
    }

    /**
     * Parses a saved track file with the layout root > Document > Folder > Placemark, filling a
     * new KmlPathRecord. Returns null when dom4j cannot read the document.
     */
    public static KmlPathRecord AnalysisKml(File file) {
        KmlPathRecord record = new KmlPathRecord();
        SAXReader reader = new SAXReader();
        // 外部实体一律解析为空内容
        reader.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader("")));
        Document document;
        try {
            document = reader.read(file);
            Element element = document.getRootElement();
            Element documentElement = element.element("Document");
            Element folderElement = documentElement.element("Folder");
            Element PlacemarkElement = folderElement.element("Placemark");
            // Distance, Duration, MaxAltitudes, Climbout and TypeId are optional and copied as raw
            // text only when present.
            if (PlacemarkElement.element("Distance") != null) {
                record.setDistance(PlacemarkElement.element("Distance").getText());
            }
            if (PlacemarkElement.element("Duration") != null) {
                record.setDuration(PlacemarkElement.element("Duration").getText());
            }
            if (PlacemarkElement.element("MaxAltitudes") != null) {
                record.setMaxAltitudes(PlacemarkElement.element("MaxAltitudes").getText());
            }
            if (PlacemarkElement.element("Climbout") != null) {
                record.setClimbout(PlacemarkElement.element("Climbout").getText());
            }
            if (PlacemarkElement.element("TypeId") != null) {
                record.setTypeId(PlacemarkElement.element("TypeId").getText());
            }
            // EndPoint is required and read as "lat,lng"; for "30.5,114.3" the end latitude is
            // "30.5" and the longitude is "114.3".
            Element ele = PlacemarkElement.element("EndPoint");
            String point[] = ele.getText().split(",");
            record.setEndLatitude(point[0]);
            record.setEndLongitude(point[1]);
            Element trackElement = PlacemarkElement.element("Track");
            List<Element> coordList = trackElement.elements("coord");
            List<Element> whenList = trackElement.elements("when");
            // Each coord is "lat,lng" or "lat,lng,alt". "30.5,114.3,25.0" adds LatLng(30.5, 114.3)
            // to the path and 25.0 to the altitudes.
            for (int i = 0; i < coordList.size(); i++) {
                Element coord = coordList.get(i);
                String lngLatStr[] = coord.getText().split(",");
                LatLng mLatLng = new LatLng(Double.parseDouble(lngLatStr[0]), Double.parseDouble(lngLatStr[1]));
                // An altitude is added only for coords that have a third value, so the altitude
                // list can be shorter than the path list and its indexes may not match.
                if (lngLatStr.length > 2) {
                    record.getmAltitudes().add(Double.parseDouble(lngLatStr[2]));
                }
                record.getmPathLinePoints().add(mLatLng);
            }
            // Point markers are optional. In each bean, Url, title, conten and time may be
            // missing, while type, latLng, altitude and date are read unconditionally.
            Element p = PlacemarkElement.element("Point");
            if (p != null) {
                List<Element> ResultList = p.elements("bean");
                for (int i = 0; i < ResultList.size(); i++) {
                    Element bean = ResultList.get(i);
                    PointBean pointBean = new PointBean();
                    if (bean.element("Url") != null) {
                        pointBean.setUrl(bean.element("Url").getText());
                    }
                    if (bean.element("title") != null) {
                        pointBean.setTitle(bean.element("title").getText());
                    }
                    if (bean.element("conten") != null) {
                        pointBean.setConten(bean.element("conten").getText());
                    }
                    pointBean.setType(Integer.parseInt(bean.element("type").getText()));
                    ele = bean.element("latLng");
                    String ll[] = ele.getText().split(",");
                    LatLng latLng = new LatLng(Double.parseDouble(ll[0]), Double.parseDouble(ll[1]));
                    pointBean.setLatLng(latLng);
                    if (bean.element("time") != null) {
                        pointBean.setTime(bean.element("time").getText());
                    }
                    pointBean.setAltitude(bean.element("altitude").getText());
                    pointBean.setDate(bean.element("date").getText());
                    record.getPointBeans().add(pointBean);
                }
            }
        } catch (DocumentException e) {
            e.printStackTrace();
            return null;
        }
        return record;
    }


    /**
     * Each call attaches every presenter in the list, including ones added by earlier calls, so a
     * second call attaches earlier presenters again.
     */
    protected void initPresenters(BasePresenter... presenters) {
        if (presenters.length > 0) {
            Collections.addAll(mPresenters, presenters);
        }
        for (BasePresenter presenter : mPresenters) {
            presenter.attachView(this);
        }
    }


    /**
     * Glide reads the frame time in microseconds and decodes the video frame closest to it as the
     * cover.
     */
    public static void loadCover(ImageView imageView, String url, Context context, long second) {
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        com.bumptech.glide.Glide.with(context).applyDefaultRequestOptions(new RequestOptions().frame(second).centerCrop()).load(url).into(imageView);
    }

    /** 获取视频指定时间附近的帧作为封面图 */
    public static void loadCoverBd(ImageView imageView, String url, long second) {
        // Decodes synchronously on the calling thread. getFrameAtTime takes microseconds, and
        // OPTION_CLOSEST_SYNC picks the nearest key frame rather than the exact time.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        //指定视频路径
        retriever.setDataSource(url);
        //指定某一帧
        Bitmap frameAtTime = retriever.getFrameAtTime(second, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        try {
            retriever.release();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // If no frame could be decoded, frameAtTime is null and the image is cleared.
        imageView.setImageBitmap(frameAtTime);
    }


    protected abstract int getLayoutId();

    /**
     * Hook for dependency setup or initPresenters, called after binding and before
     * initViewAndData.
     */
    protected void initInject(){

    }

    protected abstract void initViewAndData(Bundle savedInstanceState);

    /**
     * Return true to have this activity registered with EventBus in onCreate and unregistered in
     * onDestroy.
     */
    protected boolean useEvent() {
        return false;
    }

    /**
     * Runs an SMS-code countdown on the button. The disposable is stored so onDestroy can stop it.
     */
    public void startCounting(Button smsCodeButton) {
        isCounting = true;
        smsCodeButton.setBackgroundResource(R.drawable.code_no);
        // intervalRange(0, 61, 0, 1s) emits 0 to 60 once a second, starting at once, so the button
        // shows 60 down to 1 and then resets.
        disposable = Observable.intervalRange(0, interval + 1, 0, 1, TimeUnit.SECONDS)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(aLong -> {
                    // At the last tick (aLong == 60) the button goes back to its resend look and
                    // is enabled again.
                    if (interval == aLong) {
                        smsCodeButton.setBackgroundResource(R.drawable.forget_code);
                        smsCodeButton.setText("重新发送");
                        isCounting = false;
                        smsCodeButton.setEnabled(true);
                    } else {
                        // Shows interval - aLong seconds left, e.g. 60 at tick 0 and 1 at tick 59,
                        // and keeps the button disabled.
                        smsCodeButton.setText(getString(R.string.time_left, interval - aLong));
                        smsCodeButton.setEnabled(false);
                    }
                });
    }


    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void showMessage(String message) {
        // A message equal to "NullPointerException" is not shown as a toast.
        if(!message.equals("NullPointerException"))
            ZtLib.showToast(message);
    }

    /******************************* Mvp **************************************/
    @Override
    public void onError(ApiException e) {}


    public void showLoadingDialog() {
        showLoadingDialog("请稍候...", true);
    }

    /**
     * Updates the text and cancelable flag on every call but shows the dialog only if it is
     * hidden, so repeated calls never stack dialogs.
     */
    public void showLoadingDialog(String message, boolean cancelable) {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
            mLoadingDialog.setCanceledOnTouchOutside(false);
            // The cancel listener is empty, so cancelling only closes the dialog and stops no
            // request.
            mLoadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                }
            });
        }
        mLoadingDialog.setLoadingText(message);
        mLoadingDialog.setCancelable(cancelable);
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    public void showLoginLoadingDialog() {
        showLoginLoadingDialog("请稍候...", true);
    }

    /**
     * Works like showLoadingDialog but on its own dialog instance, so both can be visible at once.
     */
    public void showLoginLoadingDialog(String message, boolean cancelable) {
        if (loginMLoadingDialog == null) {
            loginMLoadingDialog = new LoadingDialog(this);
            loginMLoadingDialog.setCanceledOnTouchOutside(false);
            loginMLoadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                }
            });
        }
        loginMLoadingDialog.setLoadingText(message);
        loginMLoadingDialog.setCancelable(cancelable);
        if (!loginMLoadingDialog.isShowing()) {
            loginMLoadingDialog.show();
        }
    }


    /** 隐藏加载loading */
    public void dismissLoadingDialog() {
        // Safe to call before any dialog exists or when it is already hidden.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    public void dismissLoginLoadingDialog() {
        if (loginMLoadingDialog != null && loginMLoadingDialog.isShowing()) {
            loginMLoadingDialog.dismiss();
        }
    }


    /**
     * Each BmLog overload forwards to LogUtil only when MyApp.DEBUG is true.
     */
    public void BmLogD(String tag, String msg){
        if(MyApp.DEBUG){
            LogUtil.d(tag,msg);
        }
    }

    public void BmLogI(String tag, String msg){
        if(MyApp.DEBUG){
            LogUtil.i(tag,msg);
        }
    }

    public void BmLogV(String tag, String msg){
        if(MyApp.DEBUG){
            LogUtil.v(tag,msg);
        }
    }

    public void BmLogE(String tag, String msg){
        if(MyApp.DEBUG){
            LogUtil.e(tag,msg);
        }
    }

    public void BmLogD( String msg){
        if(MyApp.DEBUG){
            LogUtil.d(msg);
        }
    }

    public void BmLogI( String msg){
        if(MyApp.DEBUG){
            LogUtil.i(msg);
        }
    }

    public void BmLogV(String msg){
        if(MyApp.DEBUG){
            LogUtil.v(msg);
        }
    }

    public void BmLogE(String msg){
        if(MyApp.DEBUG){
            LogUtil.e(msg);
        }
    }
}
