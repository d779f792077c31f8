/*
 * Base fragment that inflates its layout once, keeps it across view recreation, and calls lazyLoad
 * the first time the view exists while the fragment is marked visible. onCreateView and
 * setUserVisibleHint both feed isCanLoadData, which uses the isInit and isLoad flags so that
 * lazyLoad runs once per view lifetime and stopLoad runs when a loaded page is hidden.
 * onDestroyView clears both flags and detaches presenters. The class also implements IView with a
 * lazily built loading dialog and toasts, and runs a 60-second countdown on a button. It offers
 * static helpers for Glide cover frames, status bar height and parsing a KML track file into a
 * KmlPathRecord.
 */
package com.garvetia.zetutiyu.base;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.amap.api.maps.model.LatLng;
import com.bumptech.glide.request.RequestOptions;
import com.garvetia.zetutiyu.R;
import com.garvetia.zetutiyu.base.sp.IView;
import com.garvetia.zetutiyu.base.sp.ZtLib;
import com.garvetia.zetutiyu.bean.KmlPathRecord;
import com.garvetia.zetutiyu.bean.PointBean;
import com.garvetia.zetutiyu.exception.ApiException;
import com.garvetia.zetutiyu.util.RxSchedulers;
import com.garvetia.zetutiyu.widget.LoadingDialog;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.io.File;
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

public abstract class LazyBaseFragment extends Fragment implements IView {
    /**
     * Root view inflated on the first onCreateView and kept for the fragment's lifetime, so later
     * view recreations reuse it instead of inflating again.
     */
    public View view;
    private LoadingDialog mLoadingDialog;
    /**
     * True between onCreateView and onDestroyView; lazy loading is skipped while it is false.
     */
    protected boolean isInit=false;
    /**
     * Set once lazyLoad has run for the current view lifetime; cleared in onDestroyView so a
     * recreated view loads again.
     */
    protected boolean isLoad=false;
    /**
     * Presenters are kept across onDestroyView so the cached-view path can attach them again.
     */
    private List<BasePresenter> mPresenters=new ArrayList<>();
    public static TextView city_tv;



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a running countdown so it no longer updates the button after the fragment is
        // destroyed.
        if(disposable!=null && !disposable.isDisposed()){
            disposable.dispose();
            disposable=null;
        }
    }

    protected View getContentView() {

        return view;
    }
    /**
     * Called at most once per view lifetime, the first time the view exists while the fragment is
     * visible.
     */
    protected abstract void lazyLoad();
    /**
     * Hook called each time a fragment that has already loaded is reported not visible; it does
     * nothing by default.
     */
    protected void stopLoad(){

    };


    protected abstract int setContentView();
    /**
     * Hook run after binding and before initView, only on the first inflation.
     */
    protected void initInject(){

    }

    protected abstract void initView(@Nullable Bundle savedInstanceState);
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The view is cached across view destruction, so later calls skip inflation, binding and
        // initView, and only attach the presenters and the event bus again.
        if(view!=null) {
            isInit=true;
            // With no arguments nothing new is added; presenters stored by earlier initPresenters
            // calls are attached again.
            initPresenters();
            if(useEvent())
                EventBus.getDefault().register(this);
            isCanLoadData();
            return view;
        }
        // Inflating with a null parent means the root's layout_ attributes are not resolved
        // against the container.
        view=inflater.inflate(setContentView(),null);
        ButterKnife.bind(this,view);
        isInit=true;
        if(useEvent())
            EventBus.getDefault().register(this);

        initInject();
        initView(savedInstanceState);
        // Runs after initView so lazyLoad finds the views ready. A visible hint that arrived
        // earlier was ignored because isInit was false, and this call catches it up.
        isCanLoadData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resetting both flags makes the next onCreateView, which reuses the cached view, run
        // lazyLoad again once the fragment is visible.
        isInit=false;
        isLoad=false;
        // Presenters are detached but not removed, so the list keeps them for reattachment.
        for (BasePresenter basePresenter : mPresenters) {
            basePresenter.detachView();
        }
        if(useEvent())
            EventBus.getDefault().unregister(this);
    }
    /**
     * Appends the given presenters, then attaches every stored presenter, including earlier ones,
     * to this fragment. Passing a presenter that is already stored adds it a second time and
     * attaches it twice. On first creation this class does not call this method itself, so
     * presenters are attached only when a subclass calls it.
     */
    protected void initPresenters(BasePresenter... presenters)
    {
        if(presenters.length>0)
            Collections.addAll(mPresenters,presenters);

        for (BasePresenter presenter : mPresenters) {
            presenter.attachView(this);
        }
    }
    /**
     * Subclasses return true to register with the default EventBus while the view exists; register
     * and unregister both consult this method, so they rely on it returning the same value each
     * time.
     */
    protected boolean useEvent() {
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isCanLoadData();
    }

    /**
     * Worked cases: created and visible with isLoad false calls lazyLoad and sets isLoad; visible
     * again does nothing. Hidden after loading calls stopLoad, and because isLoad stays true,
     * becoming visible again does not reload.
     */
    private void isCanLoadData(){
      if(!isInit)
          return;
      if(getUserVisibleHint()){
          if(!isLoad)
              lazyLoad();
          isLoad=true;
      }else{
          if(isLoad){
              stopLoad();
          }
      }


    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }
    public void dismissLoadingDialog()
    {
        if (null != mLoadingDialog && mLoadingDialog.isShowing())
        {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * Builds the dialog once against the current activity and reuses it. The text and
     * cancelability are updated on every call, and show is skipped if the dialog is already
     * showing.
     */
    public void showLoadingDialog(String msg, boolean isCancel)
    {
        if (mLoadingDialog == null)
        {
            mLoadingDialog = new LoadingDialog(getActivity());
            mLoadingDialog.setCanceledOnTouchOutside(false);
            mLoadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener()
            {
                @Override
                public void onCancel(DialogInterface dialog)
                {
                }
            });
        }

        mLoadingDialog.setLoadingText(msg);
        mLoadingDialog.setCancelable(isCancel);

        if (!mLoadingDialog.isShowing())
        {
            mLoadingDialog.show();
        }
    }
    public void showLoadingDialog()
    {
        showLoadingDialog("请稍候...", true);
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    /**
     * A message that is exactly the text NullPointerException is dropped; any other message goes
     * to ZtLib's shared toast.
     */
    @Override
    public void showMessage(String message) {
        if (message.equals("NullPointerException")) {
        }
        else
        {
            ZtLib.showToast(message);
        }
    }

    @Override
    public void onError(ApiException e) {

    }


    private Disposable disposable;
    private boolean isCounting;
    /**
     * Countdown length in seconds.
     */
    private int interval=60;
    public void startCounting(final Button btn){
        isCounting = true;
        btn.setBackgroundResource(R.drawable.code_no);
        // intervalRange(0, 61, 0, 1s) emits 0 through 60, the first value at once and then one
        // each second. The label therefore counts 60 down to 1 with the button disabled, and at 60
        // the button gets a new background and label, is re-enabled, and isCounting is cleared.
        disposable= Observable.intervalRange(0, interval +1, 0, 1, TimeUnit.SECONDS)
                .compose(RxSchedulers.applySchedulers())
                .subscribe( aLong -> {
                    if (interval == aLong) {
                        btn.setBackgroundResource(R.drawable.forget_code);
                        btn.setText("重新发送");
                        isCounting = false;
                        btn.setEnabled(true);
                    } else {
                        btn.setText(getString(R.string.time_left,interval-aLong));
                        btn.setEnabled(false);

                    }
                });

    }

    /**
     * duration is handed to Glide's frame option, a time in microseconds that selects that frame
     * when the url points to a video. The option is set as the default for the request manager of
     * the given context.
     */
    public static void loadCover(ImageView imageView, String url, Context context, long duration){
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        com.bumptech.glide.Glide.with(context).applyDefaultRequestOptions(
                new RequestOptions()
                        .frame(duration)
                        .centerCrop()
        ).load(url).into(imageView);
    }
    /**
     * Reads the platform dimension named status_bar_height; if the lookup returns id 0,
     * getDimensionPixelSize throws Resources.NotFoundException.
     */
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }

    /**
     * Returns null only when dom4j cannot read or parse the file. A missing Document, Folder,
     * Placemark or Track element, or a malformed number, throws instead, because those cases are
     * not caught.
     */
    public static KmlPathRecord AnalysisKml(File kmlFile)
    {
        KmlPathRecord mRecord = new KmlPathRecord();
        SAXReader reader = new SAXReader();
        // never resolve external entities
        reader.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader("")));
        Document doc;
        try
        {
            doc = reader.read(kmlFile);
            Element root = doc.getRootElement(); // 得到根节点
            Element document = root.element("Document");
            Element folder = document.element("Folder");
            Element placemark = folder.element("Placemark");
            Element track = placemark.element("Track");
            List<Element> coords = track.elements("coord");
            List<Element> whens = track.elements("when");
            Element pointElement = null;

            LatLng latLng;
            String[] latLngStrings;
            for (int i = 0; i < coords.size(); i++)
            {

                // Each coord is split on commas: fields 0 and 1 become the LatLng arguments in
                // that order, and a third field, if present, is stored as altitude. This means the
                // altitude list can be shorter than the point list. Example: 1.5,2.5,30 gives
                // LatLng(1.5, 2.5) and altitude 30.
                latLngStrings = coords.get(i).getText().split(",");
                latLng = new LatLng(Double.parseDouble(latLngStrings[0]), Double.parseDouble(latLngStrings[1]));
                if(latLngStrings.length>2)
                {
                    mRecord.getmAltitudes().add(Double.parseDouble(latLngStrings[2]));
                }
                mRecord.getmPathLinePoints().add(latLng);
            }
            pointElement=placemark.element("Point");

            // Point markers are optional; without a Point element the record holds only the track.
            if(pointElement!=null)
            {
                List<Element> list = pointElement.elements("bean");
                Element tempElement = null;

                for (int i = 0; i < list.size(); i++)
                {
                    tempElement=list.get(i);
                    PointBean pointBean = new PointBean();
                    // Url, title, conten and time are optional, while type, latLng, altitude and
                    // date must be present or the chained getText call throws.
                    if(tempElement.element("Url")!=null)
                    {
                        pointBean.setUrl(tempElement.element("Url").getText());
                    }
                    if(tempElement.element("title")!=null)
                    {
                        pointBean.setTitle(tempElement.element("title").getText());
                    }
                    if(tempElement.element("conten")!=null)
                    {
                        pointBean.setConten(tempElement.element("conten").getText());
                    }
                    pointBean.setType(Integer.parseInt(tempElement.element("type").getText()));

                    String[] strings = tempElement.element("latLng").getText().split(",");
                    latLng=new LatLng(Double.parseDouble(strings[0]), Double.parseDouble(strings[1]));
                    pointBean.setLatLng(latLng);
                    if(tempElement.element("time")!=null)
                    {
                        pointBean.setTime(tempElement.element("time").getText());
                    }
                    pointBean.setAltitude(tempElement.element("altitude").getText());
                    pointBean.setDate(tempElement.element("date").getText());
                    mRecord.getPointBeans().add(pointBean);
                }
            }
            return mRecord;
        }
        catch (DocumentException e)
        {
            e.printStackTrace();
        }
        return null;
    }
}
