/*
 * Shows one recorded track on an AMap map. It derives a track id from the static trackUri and asks
 * TrackDetailPresenter for the track; on TrackDetailSuccess it parses the returned KML file, draws
 * a smoothed polyline coloured by sport type, fills the statistics views and places start, end and
 * point markers. Clicking a marker opens a panel describing the matching PointBean and swaps that
 * marker to a highlighted icon, while clicking the map closes the panel and restores the icon. A
 * separate AMapLocationClient keeps currentLocation updated so the panel can show the distance
 * from the device to the point. The KML file can be shared through a FileProvider and is deleted
 * when the screen is destroyed.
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
import android.widget.RelativeLayout;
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
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.PathUtils;
import com.bumptech.glide.request.RequestOptions;
import com.garvetia.zetutiyu.R;
import com.garvetia.zetutiyu.base.BaseActivity;
import com.garvetia.zetutiyu.bean.KmlPathRecord;
import com.garvetia.zetutiyu.bean.MapSerachItem;
import com.garvetia.zetutiyu.bean.PointBean;
import com.garvetia.zetutiyu.bean.UserManager;
import com.garvetia.zetutiyu.log.LogUtil;
import com.garvetia.zetutiyu.contract.TrackDetail;
import com.garvetia.zetutiyu.presenter.TrackDetailPresenter;
import com.garvetia.zetutiyu.sport_motion.SportFormatter;
import com.garvetia.zetutiyu.sport_motion.PathSmoother;
import com.garvetia.zetutiyu.ui.activity.MainActivity;
import com.garvetia.zetutiyu.ui.activity.login.LoginActivity;

import i.d.a.d_2;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements TrackDetail.View2 so the presenter created in initViewAndData can report back through
 * CollectTrackSuccess and TrackDetailSuccess.
 */
public class MapIntenDetailsActivity extends BaseActivity implements TrackDetail.View2 {

    /**
     * Not bound by ButterKnife but looked up with findViewById in initViewAndData, because the
     * activity must forward onCreate and onDestroy to it itself.
     */
    MapView mapView;
    @BindView(R.id.back_map_bt)
    LinearLayout backMapBt;
    @BindView(R.id.kml_bt)
    TextView kmlBt;
    @BindView(R.id.location_map_bt)
    LinearLayout locationMapBt;
    @BindView(R.id.track_name_tv)
    TextView trackNameTv;
    @BindView(R.id.back_map_cv)
    CardView backMapCv;
    @BindView(R.id.title_type_tv)
    TextView titleTypeTv;
    @BindView(R.id.data_type_tv)
    TextView dataTypeTv;
    @BindView(R.id.content_type_tv)
    TextView contentTypeTv;
    @BindView(R.id.time_type_tv)
    TextView timeTypeTv;
    @BindView(R.id.type_play_iv)
    ImageView typePlayIv;
    @BindView(R.id.track_date_tv)
    TextView trackDateTv;
    @BindView(R.id.icon_type_rl)
    RelativeLayout iconTypeRl;
    @BindView(R.id.track_tv)
    TextView trackTv;
    @BindView(R.id.distance_tv)
    TextView distanceTv;
    @BindView(R.id.type_name_tv)
    TextView typeNameTv;
    @BindView(R.id.type_iv)
    ImageView typeIv;
    @BindView(R.id.type_ll)
    LinearLayout typeLl;
    @BindView(R.id.lx_cv)
    CardView lxCv;
    @BindView(R.id.track_tx_img)
    ImageView trackTxImg;
    @BindView(R.id.speed_tv)
    TextView speedTv;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.bs_tv)
    TextView bsTv;
    @BindView(R.id.decline_tv)
    TextView declineTv;
    @BindView(R.id.up_tv)
    TextView upTv;
    @BindView(R.id.altitudeq_tv)
    TextView altitudeqTv;

    /**
     * The marker clicked most recently and the PointBean type found for it (1 to 4);
     * setMarkerPanelVisible uses both to put the normal icon back before another marker is
     * highlighted.
     */
    public Marker selectedMarker;
    public int selectedMarkerType;

    TrackDetailPresenter presenter;
    MapSerachItem searchItem;
    KmlPathRecord kmlRecord;
    private PointBean selectedBean;
    String ownMarkerId;
    LatLng startPoint;
    LatLng endPoint;
    private PolylineOptions polylineOptions;
    private Polyline polyline;
    @BindView(R.id.altitude_tv)
    TextView altitudeTv;
    private AMap aMap;
    private PathSmoother pathCalculator = null;
    private LocationSource.OnLocationChangedListener locationListener = null;

    //服务用于控制定位SDK
    private AMapLocationClient locationClient;

    private AMapLocationClientOption locationOption;


    /**
     * Milliseconds between continuous location requests. This is separate from the 2000 ms
     * interval given to MyLocationStyle in initMyLocation.
     */
    private final Long locationInterval = 4000L;

    /**
     * Two decimals for distances, heights and speeds; for example 3.14159 becomes "3.14".
     */
    private DecimalFormat distanceFormat = new DecimalFormat("0.00");

    /**
     * No decimals; for example 1234.6 becomes "1235".
     */
    private DecimalFormat countFormat = new DecimalFormat("0");

    private List<LatLng> pathPoints = new ArrayList<>(0);

    /**
     * Static, so the caller sets it through setTrackUri before starting this activity;
     * initViewAndData reads it once to work out trackId.
     */
    private static Uri trackUri;

    /**
     * Location source handed to the map. The map calls activate when my-location is enabled and
     * deactivate when it is turned off; deactivate destroys the client and nulls it so the next
     * activate builds a fresh one in startLocation.
     */
    private LocationSource locationSource = new LocationSource() {
        @Override
        public void activate(OnLocationChangedListener listener) {
            locationListener = listener;
            startLocation();
            if (currentLocation != null) {
                // Centres the camera at zoom 15 only if a successful fix is already stored;
                // otherwise the camera stays where it is.
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new com.amap.api.maps.model.LatLng(currentLocation.getLatitude(), currentLocation.getLongitude()), 15));
            }
        }

        @Override
        public void deactivate() {
            locationListener = null;
            if (locationClient != null) {
                locationClient.stopLocation();
                locationClient.onDestroy();
            }
            locationClient = null;
        }
    };

    private boolean isFirstLocation = true;

    String trackId;

    /**
     * Configures the my-location style with the dot hidden (showMyLocation false) so positions
     * still arrive without drawing a marker. It then registers locationSource and calls
     * setMyLocationEnabled(true) last, which triggers activate and starts the location client.
     */
    @d_2()
    private void initMyLocation() {
        MyLocationStyle myLocationStyle;
        myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory
                .fromResource(R.mipmap.map_icon));//设置定位蓝点的图标
        myLocationStyle.strokeColor(Color.TRANSPARENT);//设置定位蓝点精度圆圈的边框颜色的方法。
        myLocationStyle.radiusFillColor(Color.parseColor("#3318A4FB"));//设置定位蓝点精度圆圈的填充颜色的方法。
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER);//myLocationType 定位蓝点的展现模式。
        myLocationStyle.interval(2000);//设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
        myLocationStyle.showMyLocation(false);//设置是否显示定位小蓝点，用于满足只想使用定位，不想使用定位小蓝点的场景，设置false以后图面上不再有定位蓝点的概念，但是会持续回调位置信息。
        myLocationStyle.strokeWidth(1);//设置定位蓝点精度圆圈的边框宽度的方法。
        aMap.setMyLocationStyle(myLocationStyle);//定位蓝点样式
        aMap.setLocationSource(locationSource);//定位接入源
        aMap.getUiSettings().setMyLocationButtonEnabled(false);//设置是否有定位按钮
        aMap.getUiSettings().setZoomControlsEnabled(false);//隐藏放大和缩小按钮
        aMap.getUiSettings().setCompassEnabled(false);//罗盘按钮
        aMap.setMyLocationEnabled(true);//定位图标

    }

    /**
     * Builds the track polyline. Type ids "1", "2" and "3" pick a colour resource; any other id
     * keeps the PolylineOptions default colour. The recorded points go through PathSmoother at
     * level 4, and the result replaces pathPoints.
     */
    private void drawTrack(String typeId, KmlPathRecord kmlRecord) {
        polylineOptions = new PolylineOptions();
        BmLogD(typeId);
        //判断是什么轨迹运动类型
        if (typeId.equals("1")) {//徒步
            polylineOptions.color(getResources().getColor(R.color.foot_bg));
        } else if (typeId.equals("2")) {//跑步
            polylineOptions.color(getResources().getColor(R.color.run_bg));
        } else if (typeId.equals("3")) {//自行车
            polylineOptions.color(getResources().getColor(R.color.bike_bg));
        }
        polylineOptions.width(15f);
        polylineOptions.useGradient(true);
        pathCalculator = new PathSmoother();
        pathCalculator.setLevel(4);
        pathPoints.clear();
        pathPoints = new ArrayList<>(pathCalculator.smooth(kmlRecord.getmPathLinePoints()));

        // When smoothing yields no points, nothing is added, and the polyline added below is
        // empty.
        if (!pathPoints.isEmpty()) {
            polylineOptions.addAll(pathPoints);
            // Appends the recorded end coordinate, stored as strings in the record, so the line
            // ends exactly at the end point; both strings must parse as doubles.
            polylineOptions.add(new LatLng(Double.parseDouble(kmlRecord.getEndLatitude()),
                    Double.parseDouble(kmlRecord.getEndLongitude())));
        }

        polyline = aMap.addPolyline(polylineOptions);
    }

    //设置地图样式
    private void initMap() {
        initMyLocation();
    }

    /***
     * 开始定位
     *
     */
    private void startLocation() {
        // Builds and starts the client only once while locationClient is null; later calls do
        // nothing until deactivate has cleared it.
        if (locationClient == null) {
            locationClient = new AMapLocationClient(this);

            locationOption = new AMapLocationClientOption();
            //设置定位模式为高精度模式
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

            //优先返回GPS定位结果
            locationOption.setGpsFirst(true);

            //设置网络请求超时时间
            locationOption.setHttpTimeOut(30000);

            //定位间隔 设置发起连续定位请求的时间间隔
            locationOption.setInterval(locationInterval);

            //设置是否需要显示地址信息
            locationOption.setNeedAddress(false);

            //设置是否只定位一次
            locationOption.setOnceLocation(false);

            //不获取最近3s内精度最高的一次定位结果
            locationOption.setOnceLocationLatest(false);

            //设置定位的请求协议为HTTPS
            AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTPS);

            //设置是否使用传感器 设置是否使用设备的传感器。比如磁场传感器等
            locationOption.setSensorEnable(true);

            //设置是否开启WIFI扫描
            locationOption.setWifiScan(true);

            //设置是否开启缓存 设置是否开启定位缓存机制
            locationOption.setLocationCacheEnable(true);

            //设置地址信息的语言
            locationOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.ZH);

            //允许模拟位置
            locationOption.setMockEnable(true);

            //需要地址描述
            locationOption.setNeedAddress(true);


            //设置定位参数
            locationClient.setLocationOption(locationOption);

            // 设置定位监听
            locationClient.setLocationListener(locationCallback);

            // 启动定位
            locationClient.startLocation();
        }
    }


    /**
     * 设置轨迹URI
     *
     * @param uriPath
     */
    public static void setTrackUri(Uri uriPath) {
        trackUri = uriPath;
    }

    /**
     * true shows the point panel (typeLl) and hides lxCv; false does the reverse. In either case
     * the previously selected marker gets its normal icon for its type back. The click handler
     * calls this before assigning the new selectedMarker, so only the old one is reset.
     */
    private void setMarkerPanelVisible(boolean visible) {
        if (visible) {
            lxCv.setVisibility(View.GONE);
            typeLl.setVisibility(View.VISIBLE);
        } else {
            lxCv.setVisibility(View.VISIBLE);
            typeLl.setVisibility(View.GONE);
        }
        if (selectedMarker != null && !selectedMarker.getId().equals(ownMarkerId)) {
            if (selectedMarkerType == 1) {
                selectedMarker.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.map_t_icon)));
            } else if (selectedMarkerType == 2) {
                selectedMarker.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.map_voice2_icon)));
            } else if (selectedMarkerType == 3) {
                selectedMarker.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.map_video_icon)));
            } else if (selectedMarkerType == 4) {
                selectedMarker.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.picture_icon)));
            }
        }
    }

    @Override
    public void CollectTrackSuccess() {
        ToastUtils.showShort("添加成功");
    }

    @Override
    public void TrackDetailSuccess(MapSerachItem mapSerachItem, File kmlFile) {
        searchItem = mapSerachItem;
        kmlRecord = AnalysisKml(kmlFile);
        drawTrack(mapSerachItem.getTypeId() + "", kmlRecord);
        // Distances of 0.01 or less show "0" for both distance and speed instead of formatting a
        // near-zero value.
        if (mapSerachItem.getDistance() > 0.01) {
            trackTv.setText(distanceFormat.format(mapSerachItem.getDistance()) + "");
            speedTv.setText(SportFormatter.formatSpeed((long) mapSerachItem.getSpace()));
        } else {
            speedTv.setText("0");
            trackTv.setText("0");
        }

        timeTv.setText(SportFormatter.formatTime(mapSerachItem.getTime()));
        altitudeqTv.setText(distanceFormat.format(mapSerachItem.getMaxHign()));
        upTv.setText(distanceFormat.format(mapSerachItem.getTotalClimb()));
        // Derived count. For example, a distance of 1.1 gives 1.1 * 1000 / 0.55 = 2000, shown as
        // "2000" by countFormat.
        bsTv.setText(countFormat.format(mapSerachItem.getDistance() * 1000 / 0.55));

        trackNameTv.setText(mapSerachItem.getUser().getUserName());
        RequestOptions options = new RequestOptions().circleCrop();
        com.bumptech.glide.Glide.with(this).load(mapSerachItem.getUser().getAvatar()).apply(options).into(trackTxImg);
        trackDateTv.setText(mapSerachItem.getEndTime());
        if (mapSerachItem.getTypeId().equals("1")) {
            typeNameTv.setText("徒步");
        } else if (mapSerachItem.getTypeId().equals("2")) {
            typeNameTv.setText("跑步");
        } else if (mapSerachItem.getTypeId().equals("3")) {
            typeNameTv.setText("自行车");
        }
        startPoint = new LatLng(mapSerachItem.getStartLatitude(), mapSerachItem.getStartLongitude());
        // The camera bounds cover every raw (unsmoothed) KML point, with 80 pixels of padding.
        LatLngBounds.Builder bounds = new LatLngBounds.Builder();
        for (int i = 0; i < kmlRecord.getmPathLinePoints().size(); i++) {
            bounds.include(kmlRecord.getmPathLinePoints().get(i));
        }
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 80));
        for (PointBean point : kmlRecord.getPointBeans()) {
            MarkerOptions option = new MarkerOptions();
            // A point at exactly the start or end coordinate is nudged by 0.00000001 in both axes.
            // The click handler treats any marker sitting exactly on startPoint or endPoint as the
            // start or end marker and ignores it, so without the nudge such a point could not be
            // opened. setLatLng keeps the bean matching its marker's position for the later equals
            // lookup.
            if (mapSerachItem.getStartLatitude() == point.getLatLng().latitude && mapSerachItem.getStartLongitude() == point.getLatLng().longitude) {
                LatLng startLng = new LatLng(point.getLatLng().latitude + 0.00000001, point.getLatLng().longitude + 0.00000001);
                point.setLatLng(startLng);
            }
            if (mapSerachItem.getEndLatitude() == point.getLatLng().latitude && mapSerachItem.getEndLongitude() == point.getLatLng().longitude) {
                LatLng endLng = new LatLng(point.getLatLng().latitude + 0.00000001, point.getLatLng().longitude + 0.00000001);
                point.setLatLng(endLng);
            }
            option.position(point.getLatLng());
            option.draggable(false);
            switch (point.getType()) {
                case 1:
                    option.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.map_t_icon)));
                    break;
                case 2:
                    option.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.map_voice2_icon)));
                    break;
                case 3:
                    // Besides the marker icon, the video case starts loading a cover into typeIv,
                    // passing 10 * 10 * 10 = 1000, the same value the click handler uses.
                    option.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.map_video_icon)));
                    //获取视频截图
                    BaseActivity.loadCover(typeIv, point.getUrl(),
                            MapIntenDetailsActivity.this,
                            10 * 10 * 10);
                    break;
                case 4:
                    option.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.picture_icon)));
                    break;
            }
            option.setFlat(false);

            aMap.addMarker(option);
        }
        // Start and end markers are added after the point markers, at the unnudged start and end
        // coordinates from the search item.
        MarkerOptions startOption = new MarkerOptions();
        startOption.position(startPoint);
        startOption.draggable(false);
        startOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.map_start_icon)));
        startOption.setFlat(false);
        aMap.addMarker(startOption);
        endPoint = new LatLng(mapSerachItem.getEndLatitude(), mapSerachItem.getEndLongitude());
        MarkerOptions option = new MarkerOptions();
        option.position(endPoint);
        option.draggable(false);
        option.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.map_end_icon)));
        option.setFlat(false);
        aMap.addMarker(option);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_map_detailsinten;
    }

    @Override
    protected void initViewAndData(Bundle savedInstanceState) {
        this.setStatusBar(Color.WHITE);
        presenter = new TrackDetailPresenter();
        initPresenters(presenter);
        // The last path segment must contain a comma and a dot. For example, "walk,123.kml" splits
        // to "123.kml", and the part before the first dot gives trackId "123"; onDestroy and the
        // share action rebuild the same file name from the search item.
        String fileName = trackUri.getPathSegments().get(trackUri.getPathSegments().size() - 1).split(",")[1];
        trackId = fileName.substring(0, fileName.indexOf("."));
        mapView = findViewById(R.id.map_view);
        mapView.onCreate(savedInstanceState);//此方法必须重写
        if (aMap == null) {
            aMap = mapView.getMap();
            //显示实时路况
            aMap.setTrafficEnabled(true);
            initMap();
            presenter.loadTrackDetail(trackId);
        }
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                LogUtil.logInfo(marker.getId());
                // Returning true consumes the click, so these markers never open the panel. Start
                // and end markers are recognised by an exact coordinate match, which is why point
                // markers were nudged off those positions.
                if (marker.getId().equals("Marker1")) {
                    return true;
                } else if (marker.getPosition().latitude == startPoint.latitude
                        && marker.getPosition().longitude == startPoint.longitude) {
                    return true;
                } else if (marker.getPosition().latitude == endPoint.latitude
                        && marker.getPosition().longitude == endPoint.longitude) {
                    return true;
                }
                // Resets the previously selected marker's icon before this marker becomes the
                // selected one.
                setMarkerPanelVisible(true);
                MapIntenDetailsActivity.this.selectedMarker = marker;
                // Finds the bean by exact position equality. If several beans share a position,
                // each match rewrites the panel and the last one wins. If no fix has been
                // received, distanceTv keeps its previous text.
                for (PointBean point : kmlRecord.getPointBeans()) {
                    if (marker.getPosition().equals(point.getLatLng())) {
                        selectedMarkerType = point.getType();
                        // Type 1 hides the media area; types 2 and 3 show it with the play icon;
                        // type 4 shows an image and hides the play icon and the time.
                        if (point.getType() == 1) {
                            marker.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.map_t2_icon)));
                            iconTypeRl.setVisibility(View.GONE);
                            titleTypeTv.setText(point.getTitle());
                            dataTypeTv.setText(point.getDate());
                            contentTypeTv.setText(point.getConten());
                            altitudeTv.setText(distanceFormat.format(Double.parseDouble(point.getAltitude())) + " m");
                            if (currentLocation != null) {
                                LatLng locationNow = new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());
                                distanceTv.setText(distanceFormat.format(AMapUtils.calculateLineDistance(point.getLatLng(), locationNow)) + " m");
                            }
                        } else if (point.getType() == 2) {
                            marker.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.map_voice_icon)));
                            // The voice icon gets a fixed 50 x 65 pixel size and is centred. The
                            // video and picture cases use MATCH_PARENT in both
                            // directions.
                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(50, 65);
                            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                            typeIv.setLayoutParams(layoutParams);
                            typeIv.setImageResource(R.mipmap.voice_type_icon);
                            iconTypeRl.setVisibility(View.VISIBLE);
                            timeTypeTv.setText(point.getTime());
                            titleTypeTv.setText(point.getTitle());
                            dataTypeTv.setText(point.getDate());
                            contentTypeTv.setText(point.getConten());
                            typePlayIv.setVisibility(View.VISIBLE);
                            altitudeTv.setText(distanceFormat.format(Double.parseDouble(point.getAltitude())) + " m");
                            if (currentLocation != null) {
                                LatLng locationNow = new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());
                                distanceTv.setText(distanceFormat.format(AMapUtils.calculateLineDistance(point.getLatLng(), locationNow)) + " m");
                            }
                        } else if (point.getType() == 3) {
                            marker.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.map_video2_icon)));
                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                            typeIv.setLayoutParams(layoutParams);
                            loadCover(typeIv, point.getUrl(), MapIntenDetailsActivity.this, 1000);
                            iconTypeRl.setVisibility(View.VISIBLE);
                            timeTypeTv.setText(point.getTime());
                            titleTypeTv.setText(point.getTitle());
                            dataTypeTv.setText(point.getDate());
                            contentTypeTv.setText(point.getConten());
                            typePlayIv.setVisibility(View.VISIBLE);
                            altitudeTv.setText(distanceFormat.format(Double.parseDouble(point.getAltitude())) + " m");
                            if (currentLocation != null) {
                                LatLng locationNow = new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());
                                distanceTv.setText(distanceFormat.format(AMapUtils.calculateLineDistance(point.getLatLng(), locationNow)) + " m");
                            }
                        } else if (point.getType() == 4) {
                            marker.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.picture2_icon)));
                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                            typeIv.setLayoutParams(layoutParams);
                            com.bumptech.glide.Glide.with(MapIntenDetailsActivity.this).load(point.getUrl()).into(typeIv);
                            iconTypeRl.setVisibility(View.VISIBLE);
                            timeTypeTv.setText("");
                            titleTypeTv.setText(point.getTitle());
                            dataTypeTv.setText(point.getDate());
                            contentTypeTv.setText(point.getConten());
                            typePlayIv.setVisibility(View.GONE);
                            altitudeTv.setText(distanceFormat.format(Double.parseDouble(point.getAltitude())) + " m");
                            if (currentLocation != null) {
                                LatLng locationNow = new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());
                                distanceTv.setText(distanceFormat.format(AMapUtils.calculateLineDistance(point.getLatLng(), locationNow)) + " m");
                            }
                        }
                        // Remembered for the typeLl click, which hands it to
                        // MapTrackDetailsActivity as the current point.
                        selectedBean = point;
                    }
                }
                return true;
            }
        });

        aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // Any tap on the map background closes the panel and restores the selected
                // marker's normal icon.
                setMarkerPanelVisible(false);
            }
        });
        typeLl.setOnClickListener((view) -> {
            // Data is passed through static setters on MapTrackDetailsActivity, so both must be
            // called before startActivity.
            MapTrackDetailsActivity.setBeanList(kmlRecord.getPointBeans());
            MapTrackDetailsActivity.setCurrentPoint(selectedBean);
            com.blankj.utilcode.util.ActivityUtils.startActivity(MapTrackDetailsActivity.class);
        });
    }

    @Override
    protected void onDestroy() {
        // Deletes the downloaded KML file named "<fileName>,<id>.kml" only when track details
        // arrived. It then forwards onDestroy to the map view and the location client.
        super.onDestroy();
        if (searchItem != null) {
        File fileKml = new File(PathUtils.getInternalAppFilesPath(), searchItem.getFileName() + "," + searchItem.getId() + ".kml");
        if (fileKml.exists()) {
            fileKml.delete();
        }
        }
        mapView.onDestroy();
        if (locationClient != null) {
            locationClient.onDestroy();
        }
        LogUtil.logInfo("关闭页面");
    }

    AMapLocation currentLocation;


    /**
     * 定位回调
     */
    private AMapLocationListener locationCallback = location -> {
        if (location == null) {
            return;
        }
        // Only successful fixes replace currentLocation; a failure is logged with its code, and
        // the last good fix is kept for distance display.
        if (location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
            currentLocation = location;
        } else {
            LogUtil.logError("AmapErr", "定位失败," + location.getErrorCode() + ": " + location.getErrorInfo());
        }
    };

    @OnClick({R.id.back_map_bt, R.id.kml_bt, R.id.location_map_bt})
    public void onViewClicked(View view) {
        // Back rebuilds an entry screen only when MainActivity is not in the stack: login if the
        // stored user id is empty, otherwise the main screen. The share action does nothing until
        // track details have loaded. The location button re-enables my-location.
        switch (view.getId()) {
            case R.id.back_map_bt:
                if (!com.blankj.utilcode.util.ActivityUtils.isActivityExistsInStack(MainActivity.class)) {
                    if (UserManager.getUserId().equals("")) {
                        com.blankj.utilcode.util.ActivityUtils.startActivity(LoginActivity.class);
                    } else {
                        com.blankj.utilcode.util.ActivityUtils.startActivity(MainActivity.class);
                    }
                }
                finish();
                break;
            case R.id.kml_bt:
                // 分享文件
                if (searchItem == null) break;
                Intent intentSend = new Intent(Intent.ACTION_SEND);
                File shareFile = new File(
                        PathUtils.getInternalAppFilesPath(),
                        searchItem.getFileName() + "," + searchItem.getId() + ".kml");
                Uri contentUri = null;
                contentUri = FileProvider.getUriForFile(this,
                        getPackageName() + ".myprovider", shareFile);
                intentSend.putExtra(Intent.EXTRA_STREAM, contentUri);
                intentSend.setType("*/*");
                startActivity(Intent.createChooser(intentSend, "分享到："));
                break;
            case R.id.location_map_bt:
                aMap.setMyLocationEnabled(true);
                break;
        }
    }


    /**
     * 返回键：主界面不在栈中时打开登录页或主界面，然后关闭本页。
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press is handled; repeats from a held key have a non-zero count and
        // go straight to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            if (!com.blankj.utilcode.util.ActivityUtils.isActivityExistsInStack(MainActivity.class)) {
                if (UserManager.getUserId().equals("")) {
                    com.blankj.utilcode.util.ActivityUtils.startActivity(LoginActivity.class);
                } else {
                    com.blankj.utilcode.util.ActivityUtils.startActivity(MainActivity.class);
                }
            }
            this.finish();
        }

        return super.onKeyDown(keyCode, event);
    }
}
