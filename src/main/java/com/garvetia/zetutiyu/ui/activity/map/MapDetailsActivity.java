/*
 * Shows one finished workout held in the static PathRecord, which setBean must supply before the
 * screen starts. initViewAndData draws the raw path, the annotation markers and the start and end
 * markers on the map. It fills both stats panels, speaks a distance and time summary, and asks
 * ProfilePresenter for the user profile. The profile reply writes the track as a KML file and
 * uploads it as a new track through TrackPresenter.insertTrack. TrackSuccess then keeps the server
 * id that delete, share, export and later edits rely on. An edited record posted as an event
 * rewrites the file and sends it through updateTrack under that id.
 */
package com.garvetia.zetutiyu.ui.activity.map;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.PathUtils;
import com.bumptech.glide.request.RequestOptions;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SynthesizerListener;
import com.garvetia.zetutiyu.MyApp;
import com.garvetia.zetutiyu.R;
import com.garvetia.zetutiyu.base.BaseActivity;
import com.garvetia.zetutiyu.bean.MapDetailsBean;
import com.garvetia.zetutiyu.bean.MyUserBean;
import com.garvetia.zetutiyu.bean.PathRecord;
import com.garvetia.zetutiyu.bean.PointBean;
import com.garvetia.zetutiyu.bean.ProtocolBean;
import com.garvetia.zetutiyu.bean.UserManager;
import com.garvetia.zetutiyu.config.AppConfig;
import com.garvetia.zetutiyu.contract.TrackEdit;
import com.garvetia.zetutiyu.contract.UserInfo;
import com.garvetia.zetutiyu.log.LogUtil;
import com.garvetia.zetutiyu.mvp.model.MediaInfo;
import com.garvetia.zetutiyu.presenter.ProfilePresenter;
import com.garvetia.zetutiyu.presenter.TrackPresenter;
import com.garvetia.zetutiyu.sport_motion.PathSmoother;
import com.garvetia.zetutiyu.sport_motion.SportFormatter;

import org.greenrobot.eventbus.Subscribe;
import i.d.a.d_2;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.dom4j.DocumentHelper;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.XMLWriter;

/**
 * Acts as the view for both presenters, so profile and track replies land here. The profile reply
 * is what starts the first upload.
 */
public class MapDetailsActivity extends BaseActivity implements UserInfo.View2, TrackEdit.View2 {


    @BindView(R.id.map_view)
    MapView mapView;
    @BindView(R.id.kml_bt)
    TextView kmlBt;
    @BindView(R.id.track_date_tv)
    TextView trackDateTv;
    @BindView(R.id.track_name_tv)
    TextView trackNameTv;
    @BindView(R.id.delete_bt)
    LinearLayout deleteBt;
    @BindView(R.id.share_bt)
    LinearLayout shareBt;
    @BindView(R.id.track_tv)
    TextView trackTv;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.speed_tv)
    TextView speedTv;
    @BindView(R.id.altitude_tv)
    TextView altitudeTv;
    @BindView(R.id.up_tv)
    TextView upTv;
    @BindView(R.id.back_map_bt)
    LinearLayout backMapBt;
    @BindView(R.id.back_map_cv)
    CardView backMapCv;
    @BindView(R.id.lx_cv)
    CardView lxCv;
    @BindView(R.id.track_tx_img)
    ImageView trackTxImg;
    @BindView(R.id.bs_tv)
    TextView bsTv;
    @BindView(R.id.decline_tv)
    TextView declineTv;
    @BindView(R.id.type_name_tv)
    TextView typeNameTv;
    @BindView(R.id.track_bj_tv)
    TextView trackBjTv;
    @BindView(R.id.bottom_ll)
    LinearLayout bottomLl;
    @BindView(R.id.bj_ll)
    LinearLayout bjLl;
    @BindView(R.id.gj_sports_tv)
    TextView gjSportsTv;
    @BindView(R.id.gj_time_tv)
    TextView gjTimeTv;
    @BindView(R.id.gj_altitude_tv)
    TextView gjAltitudeTv;
    @BindView(R.id.gj_climb_tv)
    TextView gjClimbTv;
    @BindView(R.id.bj_bt)
    LinearLayout bjBt;
    @BindView(R.id.title_tv)
    TextView titleTv;




    /**
     * Both presenters are created in initViewAndData and stay null until then, so no click or
     * callback may run earlier.
     */
    ProfilePresenter profilePresenter;
    TrackPresenter trackPresenter ;


    //记录轨迹对象
    private static PathRecord pathRecord;
    private AMap aMap;

    /**
     * Stays null until setupPolyline runs. initViewAndData calls optimize on it, so setupPolyline
     * has to come first.
     */
    private PathSmoother pathProcessor = null;

    private PolylineOptions polylineOptions;
    private Polyline polyline;

    /**
     * Held from activate until deactivate. locationListener only stores each fix in the location
     * field and does not pass it on here.
     */
    private LocationSource.OnLocationChangedListener locationChangedListener = null;

    private AMapLocationClientOption locationOption;
    private AMapLocationClient locationClient;
    /**
     * Passed to setInterval in startLocating; the location client is asked for a fix every 4
     * seconds.
     */
    private final Long intervalMs = 4000L; //定位时间间隔ms
    /**
     * Two fixed decimals, e.g. 5234.567 gives "5234.57". DecimalFormat rounds half-even by
     * default.
     */
    private  DecimalFormat distanceFormat =new DecimalFormat("0.00");
    /**
     * Whole numbers only, with half-even rounding, so 2.5 gives "2" and 3.5 gives "4".
     */
    private  DecimalFormat integerFormat =new DecimalFormat("0");

    /**
     * Must run before the activity is created, because initViewAndData reads pathRecord without a
     * null check. The field is static, so the value outlives this screen until it is set again
     * here or in UpdateKml.
     */
    public static void setBean(PathRecord bean) {
        pathRecord = bean;
    }


    @d_2
    private void setupMyLocation() {
        // setMyLocationEnabled(true) comes last, after the location source is set, so enabling the
        // layer hands it a source that is already in place.
        MyLocationStyle style = new MyLocationStyle();
        style.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.map_icon));
        style.strokeColor(Color.TRANSPARENT);
        style.radiusFillColor(Color.parseColor("#3318A4FB"));
        style.myLocationType(0);
        style.interval(2000);
        style.showMyLocation(false);
        style.strokeWidth(1);
        aMap.setMyLocationStyle(style);
        aMap.setLocationSource(locationSource);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setCompassEnabled(false);
        aMap.setMyLocationEnabled(true);
    }

    /**
     * Replaced in initViewAndData by the smoothed copy of the path. Its only use there is the
     * emptiness check; the drawn line takes the raw points.
     */
    private List<LatLng> pathPoints = new ArrayList<>(0);

    /**
     * 初始化轨迹线样式
     *
     * @param sportType 运动类型
     */
    private void setupPolyline(String sportType) {
        //途径线
        polylineOptions = new PolylineOptions();
        // Types other than "1", "2" and "3" keep the default PolylineOptions color. A null type
        // throws here, because equals is called on it.
        if (sportType.equals("1")){
            polylineOptions.color(getResources().getColor(R.color.foot_bg));
        }else if (sportType.equals("2")){
            polylineOptions.color(getResources().getColor(R.color.run_bg));
        }else if (sportType.equals("3")){
            polylineOptions.color(getResources().getColor(R.color.bike_bg));
        }
        polylineOptions.width(15);
        polylineOptions.useGradient(true);

        // Building the smoother here ties it to the polyline setup that initViewAndData runs just
        // before smoothing.
        pathProcessor = new PathSmoother();
        pathProcessor.setIntensity(4);

    }

    /**
     * 开始初始化地图
     *
     */
    private void initMap() {
        setupMyLocation();
    }
    /**
     * The last successful fix. It stays null until the first success, and activate reads it to
     * center the camera.
     */
    AMapLocation location;
    /**
     * 定位监听
     */
    private AMapLocationListener locationListener = aMapLocation -> {
        // A null callback is ignored and leaves the stored fix unchanged.
        if (null == aMapLocation) {
            return;
        }



        // Only a success code replaces the stored fix. A failure is logged, and the previous fix
        // stays in place.
        if (aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
            //定位成功回调信息，设置相关消息
            location = aMapLocation;


        } else {
            LogUtil.error("AmapErr", "定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo());
        }
    };

    /**
     * 地图定位源
     */
    private LocationSource locationSource = new LocationSource() {
        @Override
        public void activate(OnLocationChangedListener onLocationChangedListener) {
            // The listener is stored before the client starts. The camera moves only if a fix
            // already came in from an earlier activation, so on first use the view keeps the track
            // bounds.
            locationChangedListener = onLocationChangedListener;
            startLocating();
            if (location != null){
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(),location.getLongitude()),15));
            }
        }

        @Override
        public void deactivate() {
            // Stops and destroys the client, then nulls it, so the next activate makes
            // startLocating build a fresh one.
            locationChangedListener = null;

            if (locationClient != null) {
                locationClient.stopLocation();
                locationClient.onDestroy();
            }
            locationClient = null;
        }
    };

    /**
     * 开始定位
     */
    private void startLocating() {
        // Builds and starts a client only when none exists, so repeated activate calls never
        // create a second one.
        if (locationClient == null) {
            locationClient = new AMapLocationClient(this);
            locationOption = new AMapLocationClientOption();
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            locationOption.setGpsFirst(true);
            locationOption.setHttpTimeOut(30000);
            locationOption.setInterval(intervalMs);
            // The later setNeedAddress(true) call overrides this one, so addresses are requested.
            locationOption.setNeedAddress(false);
            locationOption.setOnceLocation(false);
            locationOption.setOnceLocationLatest(false);
            // setLocationProtocol is a static setter, so it applies to every location client in
            // the process, not only this one.
            AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTPS);
            locationOption.setSensorEnable(true);
            locationOption.setWifiScan(true);
            locationOption.setLocationCacheEnable(true);
            locationOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.ZH);
            // Allows mock locations to be delivered as ordinary fixes.
            locationOption.setMockEnable(true);
            locationOption.setNeedAddress(true);
            locationClient.setLocationOption(locationOption);
            locationClient.setLocationListener(locationListener);
            locationClient.startLocation();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_map_gjdetails;
    }

    @Override
    protected boolean useEvent() {
        // UpdateKml is an @Subscribe handler, and it only receives events while this returns true.
        return true;
    }

    @Override
    public void DeleteTrackSuccess() {
        // Closes the screen once the server confirms the delete.
        ToastUtils.showShort("删除成功");
        finish();

    }

    /**
     * Empty until TrackSuccess stores the server id. Delete, share and export clicks before that
     * send or use an empty id.
     */
    String trackId ="";
    /**
     * Set in initViewAndData, then replaced by UpdateKml when the record has a name, and by the
     * export button.
     */
    String kmlPath = "";

    /**
     * Keeps the server id that delete, share and the KML file name depend on. A non-empty cached
     * match id means a race result is pending. It is sent once with times in seconds and distance and
     * climb rounded by the "0" format, e.g. 1234.6 m gives "1235". The cache is then cleared so it
     * cannot be sent again.
     */
    @Override
    public void TrackSuccess(MapDetailsBean data) {
        trackId = data.getId();
        if (!AppConfig.CACHED_MATCH_ID.equals("")){
            trackPresenter.submitRaceResult(trackId,AppConfig.CACHED_MATCH_ID,AppConfig.CACHED_MODE,
                    pathRecord.getStartTime()/1000+"",
                    pathRecord.getEndTime()/1000+"",
                    integerFormat.format(pathRecord.getDistance())+"",
                    integerFormat.format(pathRecord.getClimbout())+"");
            AppConfig.CACHED_MATCH_ID = "";
            AppConfig.CACHED_MODE = "";
        }

    }

    /**
     * The protocol reply is not used by this screen.
     */
    @Override
    public void ProtocolMySuccess(ProtocolBean data) {

    }

    /**
     * 修改成功
     * @param event
     */
    @Subscribe
    public void UpdateKml(PathRecord event){
        // The posted record replaces the shared static one. A named record is written to
        // "<name>.kml" under the app files folder; an unnamed one overwrites the current kmlPath.
        // Both cases upload through updateTrack with the stored trackId.
        pathRecord = event;
        if (pathRecord.getName().equals("")){
            createKml(kmlPath,false,true,"");
        }else {
            kmlPath = PathUtils.getInternalAppFilesPath()+ "/" +event.getName()+".kml";
            createKml(kmlPath,false,true,"");
        }

    }

    @Override
    public void UpdateTrackSuccess() {
        ToastUtils.showShort("修改成功");

    }

    @Override
    public void UserInfoSuccess(MyUserBean data) {
        // Fills in the header, then writes the KML and uploads it as a new track. The server reply
        // to that upload reaches TrackSuccess.
        trackNameTv.setText(data.getUserName());
        RequestOptions options = new RequestOptions()
                .circleCrop();
        com.bumptech.glide.Glide.with(this).load(data.getAvatar()).apply(options).into(trackTxImg);
        trackDateTv.setText(TimeUtils.millis2String(pathRecord.getEndTime(),"yyyy-MM-dd HH:mm:ss"));
        createKml(kmlPath,true,true,data.getUserName());
    }

    /**
     * 创建Kml文件
     * @param nPath
     */
    public void createKml(String nPath,boolean isDialog,boolean isUpload,String userName){
        // Builds the whole document in memory, then writes it to nPath. When isUpload is false it
        // stops after writing; otherwise isDialog picks insertTrack (true, a new record) or
        // updateTrack (false, the existing trackId).
        org.dom4j.Element root = DocumentHelper.createElement("kml");

        //创建文档
        org.dom4j.Document document = DocumentHelper.createDocument(root);
        document.setXMLEncoding("UTF-8");
        // The empty prefix and "gx" are declared on the root, so the later "gx:Track" and
        // "gx:coord" names use a declared prefix.
        root.addNamespace("","http://www.opengis.net/kml/2.2");
        root.addNamespace("gx","http://www.google.com/kml/ext/2.2");
        org.dom4j.Element folder = root.addElement("Document").addElement("Folder");
        folder.addElement("Name").addText("云迹运动");
        org.dom4j.Element placemark  = folder.addElement("Placemark");

        placemark.addElement("Style").addElement("LineStyle");
        org.dom4j.Element description   = placemark.addElement("description");

        description.addElement("div").setText("通过云迹运动生成");
        description.addElement("div").setText("开始时间："+ TimeUtils.millis2String(pathRecord.getStartTime(),"yyyy-MM-dd HH:mm:ss"));
        description.addElement("div").setText("结束时间："+ TimeUtils.millis2String(pathRecord.getEndTime(),"yyyy-MM-dd HH:mm:ss"));
        description.addElement("div").setText("轨迹点数："+ pathRecord.getPathline().size());
        description.addElement("div").setText("本段里程："+ pathRecord.getDistance() + " m");
        // Collections.max and min throw NoSuchElementException on an empty list, so the record
        // needs at least one altitude here and in every later max call.
        description.addElement("div").setText("最高海拔："+ Collections.max(pathRecord.getmAltitudes()) + " m");
        description.addElement("div").setText("最低海拔："+ Collections.min(pathRecord.getmAltitudes()) + " m");
        description.addElement("div").setText("累计爬升："+ pathRecord.getClimbout() + " m");
        placemark.addElement("StartName").addText(pathRecord.getmStartName());
        placemark.addElement("EndName").addText(pathRecord.getmEndName());
        placemark.addElement("StartPoint").addText(pathRecord.getStartpoint().latitude +","+ pathRecord.getStartpoint().longitude);
        placemark.addElement("EndPoint").addText(pathRecord.getEndpoint().latitude +","+ pathRecord.getEndpoint().longitude);
        // Start and end times are written as raw milliseconds here, while the upload below divides
        // them by 1000.
        placemark.addElement("StarTime").addText(pathRecord.getStartTime()+"");
        placemark.addElement("EndTime").addText(pathRecord.getEndTime()+"");
        placemark.addElement("Type").addText(pathRecord.getTypeName());
        placemark.addElement("TypeId").addText(pathRecord.getType());
        placemark.addElement("Syep").addText(pathRecord.getTypeName());
        // Distance stays in meters with two decimals here, e.g. 5234.567 gives "5234.57". The
        // upload converts it to kilometers.
        placemark.addElement("Distance").addText(distanceFormat.format(pathRecord.getDistance()));
        placemark.addElement("Duration").addText(pathRecord.getDuration()+"");
        placemark.addElement("MaxAltitudes").addText(Collections.max(pathRecord.getmAltitudes())+"");
        placemark.addElement("Climbout").addText(pathRecord.getClimbout()+"");
        placemark.addElement("Name").addText("运动轨迹");

        org.dom4j.Element trackElement = placemark.addElement("gx:Track");
        //轨迹点坐标，超出海拔数据的点海拔记为0.0
        LatLng latLng;
        // Each coord is written as latitude, longitude, altitude. Latitude comes first, unlike the
        // longitude-first order of standard KML coordinates.
        for (int i = 0;i < pathRecord.getPathline().size();i++){
            latLng = pathRecord.getPathline().get(i);
            if (i >= pathRecord.getmAltitudes().size()){
                trackElement.addElement("gx:coord").addText(latLng.latitude+","+latLng.longitude+","+"0.0");
            }else {
                trackElement.addElement("gx:coord").addText(latLng.latitude+","+latLng.longitude+","+pathRecord.getmAltitudes().get(i));
            }

        }
        // All "when" timestamps come after all coords. Their count comes from a separate list, so
        // it need not match the number of points.
        for (int i = 0;i < pathRecord.getmPathLineDatas().size();i++){
            trackElement.addElement("when").setText(pathRecord.getmPathLineDatas().get(i));
        }

        org.dom4j.Element PointElement = placemark.addElement("Point");
        //加入标记点
        for (int i = 0;i < pathRecord.getPointBeans().size();i++){
            org.dom4j.Element beanElement = PointElement.addElement("bean");
            beanElement.addElement("latLng").addText(pathRecord.getPointBeans().get(i).getLatLng().latitude+","+pathRecord.getPointBeans().get(i).getLatLng().longitude);
            beanElement.addElement("type").addText(""+pathRecord.getPointBeans().get(i).getType());
            beanElement.addElement("title").addText(pathRecord.getPointBeans().get(i).getTitle());
            beanElement.addElement("conten").addText(""+pathRecord.getPointBeans().get(i).getConten());
            if (!pathRecord.getPointBeans().get(i).getUrl().equals("")){
                beanElement.addElement("Url").addText(pathRecord.getPointBeans().get(i).getUrl());
            }

            beanElement.addElement("date").addText(pathRecord.getPointBeans().get(i).getDate());
            beanElement.addElement("altitude").addText(pathRecord.getPointBeans().get(i).getAltitude());
            if (!pathRecord.getPointBeans().get(i).getTime().equals("")){
                beanElement.addElement("time").addText(pathRecord.getPointBeans().get(i).getTime()+" s");
            }
        }

        // If writing throws, the IOException is only printed and no upload happens. The writer is
        // closed only on the success path.
        try
        {
            //创建fileWriter
           FileWriter fileWriter = new FileWriter(nPath);
           //创建xmlwriter
            OutputFormat format = new OutputFormat();
            format.setEncoding("UTF-8");
            format.setNewlines(true);
            format.setIndent(true);
            XMLWriter xmlWriter = new XMLWriter(fileWriter,format);
            //写入xmlwriter
            xmlWriter.write(document);
            //必须flush
            xmlWriter.flush();
            //关闭
            xmlWriter.close();
            // The export button passes false here, so the file is only written locally.
            if (!isUpload){
                return;
            }

           if (!isDialog){
               File file = new File(nPath);
               trackPresenter.updateTrack(trackId,pathRecord.getName(),pathRecord.getType(),pathRecord.getmStartName(),pathRecord.getmEndName(),file);
           }else {
               MediaInfo mediaInfo = new MediaInfo();
               mediaInfo.setUserId(UserManager.getUserId());
               // The display name falls back in order: the record name, then the cached race name
               // (with userName appended when non-empty), then the start name plus the formatted
               // end time. The cached race name is cleared after use, so it applies to one upload
               // only.
               if (pathRecord.getName().equals("")){
                   if ("".equals(AppConfig.CACHED_RACE_NAME)){
                       mediaInfo.setName(pathRecord.getmStartName()+" "+ TimeUtils.millis2String(pathRecord.getEndTime(),"yyyy-MM-dd HH:mm:ss"));
                   }else {
                       if (!"".equals(userName)){
                           mediaInfo.setName(AppConfig.CACHED_RACE_NAME+" "+userName);
                       }else {
                           mediaInfo.setName(AppConfig.CACHED_RACE_NAME);
                       }
                       AppConfig.CACHED_RACE_NAME = "";
                   }
               }else {
                   mediaInfo.setName(pathRecord.getName());
               }
               mediaInfo.setTypeId(pathRecord.getType());
               // Meters are converted to kilometers with two decimals, e.g. 5234 m gives "5.23".
               mediaInfo.setDistance(distanceFormat.format(pathRecord.getDistance()/1000)+"");
               mediaInfo.setTime(pathRecord.getDuration()+"");
                // Speed is distance / duration × 3600 / 1000. For 5234 and 1800 that is 2.9078 ×
                // 3.6 = 10.468, shown as "10.47".
                mediaInfo.setSpeed(distanceFormat.format((pathRecord.getDistance()/pathRecord.getDuration())*3600/1000)+"");
                if (pathRecord.getDistance()>10){
                    // Duration per kilometer, truncated to a whole number: 1800 / 5.234 = 343.9,
                    // sent as "343". At 10 m or less it sends "0" instead, so the divisor never
                    // gets near zero.
                    mediaInfo.setSpace((long) (pathRecord.getDuration()/(pathRecord.getDistance()/1000))+"");
                }else {
                    mediaInfo.setSpace("0");
                }

               mediaInfo.setStartName(pathRecord.getmStartName());
               mediaInfo.setEndName(pathRecord.getmEndName());
               mediaInfo.setStartLatitude(pathRecord.getStartpoint().latitude +"");
               mediaInfo.setStartLongitude(pathRecord.getStartpoint().longitude +"");
               mediaInfo.setEndLatitude(pathRecord.getEndpoint().latitude +"");
               mediaInfo.setEndLongitude(pathRecord.getEndpoint().longitude +"");
               // Both times are sent as whole seconds; integer division drops the milliseconds.
               mediaInfo.setStartTime(pathRecord.getStartTime()/1000+"");
               mediaInfo.setEndTime(pathRecord.getEndTime()/1000+"");
               mediaInfo.setMaxHign(Collections.max(pathRecord.getmAltitudes())+"");
               mediaInfo.setTotalClimb(pathRecord.getClimbout()+"");
               // The marker count sent is the size of the point list, the same list whose beans
               // were written into the KML.
               mediaInfo.setTotalMarks(pathRecord.getPointBeans().size()+"");
               File file = new File(nPath);
               mediaInfo.setFile(file);
               trackPresenter.insertTrack(mediaInfo);
           }

        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }

    @Override
    protected void initViewAndData(Bundle savedInstanceState) {
        setStatusBar(Color.WHITE);
        profilePresenter = new ProfilePresenter();
        trackPresenter = new TrackPresenter();
        initPresenters(profilePresenter,trackPresenter);
        // Starts the chain: the profile reply leads to UserInfoSuccess, then createKml, then
        // insertTrack, then TrackSuccess.
        profilePresenter.loadUserInfo();
        // The MapView lifecycle call has to come before getMap, and the map is set up only on the
        // first pass, while aMap is still null.
        mapView.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = mapView.getMap();
            // Traffic display is turned on for this map.
            aMap.setTrafficEnabled(true);
            initMap();
        }

        // The spoken summary uses kilometers with two decimals and the duration text from
        // SportFormatter.
        String distance = distanceFormat.format(pathRecord.getDistance()/1000);
        String time = SportFormatter.formatSpeechDuration(pathRecord.getDuration());
        MyApp.synthesizer.startSpeaking("记录结束,运动"+distance+"公里,用时"+time, new SynthesizerListener() {
            @Override
            public void onSpeakBegin() {

            }

            @Override
            public void onSpeakPaused() {

            }

            @Override
            public void onSpeakResumed() {

            }

            @Override
            public void onSpeakProgress(int i, int i1, int i2) {

            }

            @Override
            public void onCompleted(SpeechError speechError) {

            }

            @Override
            public void onEvent(int i, int i1, int i2, Bundle bundle) {

            }

            @Override
            public void onBufferProgress(int i, int i1, int i2, String s) {

            }
        });

        // The default file name is "<start name> <end time>.kml". UpdateKml and the export button
        // may replace it later.
        kmlPath = PathUtils.getInternalAppFilesPath()+ "/" +pathRecord.getmStartName()+" "+ TimeUtils.millis2String(pathRecord.getEndTime(),"yyyy-MM-dd HH:mm:ss")+".kml";

        // At 10 m or less, distance, pace and speed show fixed zeros, so no division by a
        // near-zero distance is done.
        if (pathRecord.getDistance()>10 ){
            trackTv.setText(distanceFormat.format(pathRecord.getDistance()/1000)+"");
            trackBjTv.setText(distanceFormat.format(pathRecord.getDistance()/1000)+"");
            // Kilometers per unit of duration; multiplied by 3600 below. E.g. 5.234 km over 1800
            // gives 0.0029078, shown as "10.47".
            double speed = (pathRecord.getDistance()/1000)/pathRecord.getDuration();
            // Pace is duration per kilometer, cut to a whole number: 1800 / 5.234 gives 343 before
            // formatting.
            speedTv.setText(SportFormatter.formatPace((long) (pathRecord.getDuration()/(pathRecord.getDistance()/1000))));
            gjSportsTv.setText(distanceFormat.format(speed*3600)+"");
        }else {
            trackTv.setText("0");
            speedTv.setText("0.00");
            gjSportsTv.setText("0");
            trackBjTv.setText("0");
        }

        timeTv.setText(SportFormatter.formatDuration(pathRecord.getDuration()));
        altitudeTv.setText(distanceFormat.format(Collections.max(pathRecord.getmAltitudes())));
        upTv.setText(distanceFormat.format(pathRecord.getClimbout()));

        gjTimeTv.setText(SportFormatter.formatDuration(pathRecord.getDuration()));
        gjAltitudeTv.setText(distanceFormat.format(Collections.max(pathRecord.getmAltitudes())));
        gjClimbTv.setText(distanceFormat.format(pathRecord.getClimbout()));
        // Steps are distance divided by 0.55, e.g. 1100 m gives 2000.
        double steps = pathRecord.getDistance()/0.55;
        bsTv.setText(integerFormat.format(steps)+"");
        declineTv.setText(pathRecord.getDecline()+"");
        typeNameTv.setText(pathRecord.getTypeName());
        // The title is read before the upload runs. When createKml later uses the cached race name
        // for the upload name, it clears that name, but this title keeps it.
        if (("").equals(AppConfig.CACHED_RACE_NAME)){
            titleTv.setText("");
        }else {
            titleTv.setText(AppConfig.CACHED_RACE_NAME);
        }

        setupPolyline(pathRecord.getType());


        // The smoothed list only gates drawing. When it is non-empty, the raw path plus the end
        // point is drawn; when smoothing yields nothing, the polyline is added with no points.
        pathPoints.clear();
        pathPoints = new ArrayList<>(pathProcessor.optimize(pathRecord.getPathline()));
        if (!pathPoints.isEmpty()) {
            polylineOptions.addAll(pathRecord.getPathline());
            polylineOptions.add(pathRecord.getEndpoint());
        }
        polyline = aMap.addPolyline(polylineOptions);

        // The bounds cover every raw path point. The camera then fits them with 80 pixels of
        // padding.
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (int i = 0; i < pathRecord.getPathline().size(); i++) {
            builder.include(pathRecord.getPathline().get(i));
        }

        LatLngBounds bounds = builder.build();
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 80));



        // Marker types 1 to 4 get their own icons. Any other type keeps the default marker icon.
        for (PointBean pointBean:pathRecord.getPointBeans()) {
            MarkerOptions markerOption = new MarkerOptions();
            markerOption.position(pointBean.getLatLng());
            markerOption.draggable(false);
            switch (pointBean.getType()){
                case 1:
                    markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.map_t_icon)));
                    break;
                case 2:
                    markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.map_voice2_icon)));
                    break;
                case 3:
                    markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.map_video_icon)));
                    break;
                case 4:
                    markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.picture_icon)));
                    break;
            }
            //设置Marker平贴地图效果
            markerOption.setFlat(false);
            aMap.addMarker(markerOption);
        }

        // The start and end markers are added after the annotation markers, at the record's start
        // and end points.
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.position(pathRecord.getStartpoint());
        markerOption.draggable(false);
        markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.map_start_icon)));

        //设置Marker平贴地图效果
        markerOption.setFlat(false);
        aMap.addMarker(markerOption);

        MarkerOptions marker = new MarkerOptions();
        marker.position(pathRecord.getEndpoint());
        marker.draggable(false);
        marker.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.map_end_icon)));
        //设置Marker平贴地图效果
        marker.setFlat(false);
        aMap.addMarker(marker);

    }
    /**
     * True while the main stats card and bottom bar are showing. It turns false after a tap on the
     * bottom bar swaps in the detail panel.
     */
    boolean isMainPanelShown = true;



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A held key repeats with a count above 0, and those repeats are passed on unchanged. The
        // first press either leaves the screen or, with the detail panel open, restores the main
        // panel and consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (isMainPanelShown) {
                return super.onKeyDown(keyCode, event);
            } else {
                lxCv.setVisibility(View.VISIBLE);
                bottomLl.setVisibility(View.VISIBLE);
                bjLl.setVisibility(View.GONE);
                isMainPanelShown = true;
                return true;}
        }else {
            return super.onKeyDown(keyCode, event);
        }

    }

    @OnClick({R.id.back_map_bt,R.id.bottom_ll,R.id.delete_bt,R.id.kml_bt,R.id.share_bt,R.id.bj_bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            // Does the same as the back key: it leaves from the main panel, and from the detail
            // panel it only switches back.
            case R.id.back_map_bt:
                if (isMainPanelShown) {
                    finish();

                } else {
                    lxCv.setVisibility(View.VISIBLE);
                    bottomLl.setVisibility(View.VISIBLE);
                    bjLl.setVisibility(View.GONE);
                    isMainPanelShown = true;}
                break;
            case R.id.bj_bt:
                // The editing screen receives the same shared record through its own static
                // setter.
                TrackActivity.setBean(pathRecord);
                com.blankj.utilcode.util.ActivityUtils.startActivity(TrackActivity.class);
                break;
            case R.id.bottom_ll:
                lxCv.setVisibility(View.GONE);
                bottomLl.setVisibility(View.GONE);
                bjLl.setVisibility(View.VISIBLE);
                isMainPanelShown = false;
                break;
            case R.id.delete_bt:
                trackPresenter.deleteTrack(trackId);
                break;
            // Deletes the file at the current path and writes a new one named with ",<trackId>"
            // and no upload. createKml runs on this thread, so the file exists before the share
            // intent is built.
            case R.id.kml_bt:
                File delFile = new File(kmlPath);
                if(delFile.exists()){
                    delFile.delete();
                }
                if (pathRecord.getName().equals("")){
                    kmlPath = PathUtils.getInternalAppFilesPath()+ "/" +pathRecord.getmStartName()+" "+ TimeUtils.millis2String(pathRecord.getEndTime(),"yyyy-MM-dd HH:mm:ss")+","+trackId+".kml";
                }else {
                    kmlPath = PathUtils.getInternalAppFilesPath()+ "/" +pathRecord.getName()+","+trackId+".kml";
                }
                createKml(kmlPath,false,false,"");

                // The sleep runs on its own thread, and the share intent below does not wait for
                // it.
                Thread thread = new Thread(){
                    @Override
                    public void run() {
                        super.run();
                        try {
                            //模拟耗时操作
                            Thread.sleep(1000);

                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                };

                thread.start();

                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                File file = new File(kmlPath);
                // The authority "<package>.myprovider" must match a FileProvider declared by the
                // app. Otherwise getUriForFile throws.
                Uri fileuri = FileProvider.getUriForFile(this, getPackageName() + ".myprovider", file);
                shareIntent.putExtra(Intent.EXTRA_STREAM, fileuri);
                shareIntent.setType("*/*");//此处可发送多种文件
                startActivity(Intent.createChooser(shareIntent, "分享到："));
                break;
            case R.id.share_bt:
                // The share screen receives only the server id, which is empty if TrackSuccess has
                // not run yet.
                ShareActivity.setShareId(trackId);
                com.blankj.utilcode.util.ActivityUtils.startActivity(ShareActivity.class);
                break;

        }
    }

    @Override
    protected void onDestroy() {
        // 关闭定位图层，停止定位（视图解绑之前）
        mapView.onDestroy();
        super.onDestroy();
    }


}
