/*
 * Shows one saved track on an AMap map screen with its statistics and annotations. The track id
 * comes from the intent extras or the static setter, and the presenter loads it.
 * TrackDetailSuccess then reads the returned KML file and draws the smoothed polyline. It also
 * fills the statistics card and places the annotation, start and end markers. Tapping an
 * annotation marker swaps the statistics card for a panel built from the matching PointBean, and
 * tapping the map swaps it back. A location client, started through the map's LocationSource,
 * keeps currentLocation updated for annotation distances. The KML file that the share button sends
 * is deleted in onDestroy.
 */
package com.garvetia.zetutiyu.ui.activity.map;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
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
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garvetia.zetutiyu.R;
import com.garvetia.zetutiyu.base.BaseActivity;
import com.garvetia.zetutiyu.bean.KmlPathRecord;
import com.garvetia.zetutiyu.bean.MapSerachItem;
import com.garvetia.zetutiyu.bean.PointBean;
import com.garvetia.zetutiyu.log.LogUtil;
import com.garvetia.zetutiyu.contract.TrackDetail;
import com.garvetia.zetutiyu.presenter.TrackDetailPresenter;
import com.garvetia.zetutiyu.sport_motion.SportFormatter;
import com.garvetia.zetutiyu.sport_motion.PathSmoother;

import i.d.a.d_2;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements TrackDetail.View2 so the presenter can call back into TrackDetailSuccess after
 * loading and into CollectTrackSuccess after collecting.
 */
public class MapSearchDetailsActivity extends BaseActivity implements TrackDetail.View2{
    MapView mapView;
    private AMap aMap;
    /**
     * Static, so setId can store the id before the activity exists; initViewAndData overwrites it
     * when the intent has extras, with "" if the "id" key is absent.
     */
    private static String trackId;
    @BindView(R.id.add_bt)
    TextView addBt;
    @BindView(R.id.back_map_bt)
    LinearLayout backMapBt;
    @BindView(R.id.back_map_cv)
    CardView backMapCv;
    @BindView(R.id.icon_type_rl)
    RelativeLayout iconTypeRl;
    @BindView(R.id.time_type_tv)
    TextView timeTypeTv;
    @BindView(R.id.title_type_tv)
    TextView titleTypeTv;
    @BindView(R.id.data_type_tv)
    TextView dataTypeTv;
    @BindView(R.id.content_type_tv)
    TextView contentTypeTv;
    @BindView(R.id.type_iv)
    ImageView typeIv;
    @BindView(R.id.type_play_iv)
    ImageView typePlayIv;
    @BindView(R.id.altitude_tv)
    TextView altitudeTv;
    @BindView(R.id.distance_tv)
    TextView distanceTv;
    @BindView(R.id.lx_cv)
    CardView lxCv;
    @BindView(R.id.type_ll)
    LinearLayout typeLl;

    /**
     * 平滑算法gps轨迹
     */
    private PathSmoother pathSmoother = null;
    /**
     * 绘制的轨迹polyline
     */
    private Polyline polyline;
    /**
     * 绘制线的配置项
     */
    private PolylineOptions polylineOptions;
    /**
     * 地图定位相关配置
     */
    private LocationSource.OnLocationChangedListener onLocationChangedListener = null;
    private AMapLocationClient locationClient;
    private AMapLocationClientOption locationOption;
    /**
     * Fix interval in milliseconds handed to the location client, here 4 * 1000 = 4000 ms between
     * continuous fixes.
     */
    private final Long locationInterval = 4 * 1000L;
    /**
     * Two-decimal pattern used for distances, altitudes and climb, e.g. 3.14159 becomes "3.14".
     */
    private DecimalFormat distanceFormat = new DecimalFormat("0.00");
    /**
     * No-decimal pattern used only for the step estimate, e.g. 4000.4 becomes "4000".
     */
    private DecimalFormat integerFormat = new DecimalFormat("0");
    /**
     * 轨迹的gps点集合
     */
    private List<LatLng> pathPoints = new ArrayList<>(0);


    /**
     * Both are assigned in TrackDetailSuccess; the marker-click handler compares tapped positions
     * against them so the start and end markers never open the annotation panel.
     */
    LatLng startPoint, endPoint;
    TrackDetailPresenter presenter;
    /**
     * trackItem stays null until TrackDetailSuccess runs; onDestroy and the add and share buttons
     * check for that before using it.
     */
    MapSerachItem trackItem;
    KmlPathRecord kmlRecord;
    @BindView(R.id.speed_tv)
    TextView speedTv;
    @BindView(R.id.track_tv)
    TextView trackTv;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.altitudeq_tv)
    TextView altitudeqTv;
    @BindView(R.id.up_tv)
    TextView upTv;
    @BindView(R.id.bs_tv)
    TextView bsTv;
    @BindView(R.id.decline_tv)
    TextView declineTv;
    @BindView(R.id.track_name_tv)
    TextView trackNameTv;
    @BindView(R.id.track_tx_img)
    ImageView trackTxImg;
    @BindView(R.id.track_date_tv)
    TextView trackDateTv;
    @BindView(R.id.type_name_tv)
    TextView typeNameTv;
    @BindView(R.id.kml_bt)
    TextView kmlBt;
    @BindView(R.id.location_map_bt)
    LinearLayout locationMapBt;
    /**
     * Holds only the latest successful fix; failed fixes leave the previous value in place, and it
     * stays null until the first success.
     */
    AMapLocation currentLocation;
    String markerId;
    /**
     * Marker whose icon was switched to its highlighted version, with the annotation type used to
     * pick the normal icon when updatePanel restores it.
     */
    public Marker selectedMarker;
    public int selectedMarkerType;
    /**
     * Annotation of the last tapped marker, handed to MapTrackDetailsActivity when the panel is
     * clicked.
     */
    private PointBean selectedPoint;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_map_searchdetails;
    }

    /**
     * mapView.onCreate must receive savedInstanceState before getMap is called. The aMap null
     * check means the map setup and the detail request to the presenter happen only on the first
     * pass. The listeners are attached afterwards so that marker clicks, map clicks and panel
     * clicks all work on the same map instance.
     */
    @Override
    protected void initViewAndData(Bundle savedInstanceState) {
        setStatusBar(Color.WHITE);
        presenter = new TrackDetailPresenter();
        initPresenters(presenter);
        mapView = findViewById(R.id.map_view);//获取地图控件引用
        // 在activity执行onCreate时执行mapView.onCreate(savedInstanceState)，创建地图
        mapView.onCreate(savedInstanceState);

        // Extras mean the screen was opened with an id, so the collect button is hidden and the id
        // is read from the "id" extra.
        if (getIntent().getExtras() != null) {
            addBt.setVisibility(View.GONE);
            trackId = getIntent().getExtras().getString("id", "");
        }

        if (aMap == null) {
            aMap = mapView.getMap();
            aMap.setTrafficEnabled(true);
            initMap();
            presenter.loadTrackDetail(trackId);


        }
        // Every path through this listener returns true, which consumes the tap so AMap does not
        // run its own default marker handling.
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {

                LogUtil.log(marker.getId());
                if (marker.getId().equals("Marker1")) {
                    return true;
                }
                //获取Marker的经纬度
                LatLng latLng = marker.getPosition();
                // These are exact double comparisons; TrackDetailSuccess shifts any annotation
                // sitting on the start or end coordinate by 1e-8 degrees so that it does not match
                // here.
                if (latLng.latitude == startPoint.latitude && latLng.longitude == startPoint.longitude) {
                    return true;
                } else if (latLng.latitude == endPoint.latitude && latLng.longitude == endPoint.longitude) {
                    return true;
                }


                // This must run before selectedMarker is reassigned. updatePanel restores the
                // normal icon of the previously selected marker, using the old selectedMarker and
                // selectedMarkerType.
                updatePanel(true);
                selectedMarker = marker;
                //获取马克笔对应的的信息
                for (PointBean bean : kmlRecord.getPointBeans()) {
                    if (latLng.equals(bean.getLatLng())) {
                        selectedMarkerType = bean.getType();
                        // Type 1 is a text annotation, so the media container is hidden and only
                        // the title, date, content, altitude and distance are shown.
                        if (bean.getType() == 1) {
                            marker.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(MapSearchDetailsActivity.this.getResources(), R.mipmap.map_t2_icon)));
                            iconTypeRl.setVisibility(View.GONE);
                            titleTypeTv.setText(bean.getTitle());
                            dataTypeTv.setText(bean.getDate());
                            contentTypeTv.setText(bean.getConten());
                            // This needs a numeric altitude string, or parseDouble throws. The
                            // distance is left out until the first successful fix sets
                            // currentLocation.
                            altitudeTv.setText(distanceFormat.format(Double.parseDouble(bean.getAltitude())) + " m");
                            if (currentLocation != null) {
                                LatLng currentLatLng = new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());
                                distanceTv.setText(distanceFormat.format(AMapUtils.calculateLineDistance(bean.getLatLng(), currentLatLng)) + " m");
                            }
                        } else if (bean.getType() == 2) {
                            marker.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(MapSearchDetailsActivity.this.getResources(), R.mipmap.map_voice_icon)));
                            // The voice icon is a fixed 50 x 65 px, centred in its container. The
                            // video and picture types use MATCH_PARENT to fill it.
                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(50, 65);
                            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                            typeIv.setLayoutParams(layoutParams);
                            typeIv.setImageResource(R.mipmap.voice_type_icon);
                            iconTypeRl.setVisibility(View.VISIBLE);
                            timeTypeTv.setText(bean.getTime());
                            titleTypeTv.setText(bean.getTitle());
                            dataTypeTv.setText(bean.getDate());
                            contentTypeTv.setText(bean.getConten());
                            typePlayIv.setVisibility(View.VISIBLE);
                            altitudeTv.setText(distanceFormat.format(Double.parseDouble(bean.getAltitude())) + " m");

                            if (currentLocation != null) {
                                LatLng currentLatLng = new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());
                                distanceTv.setText(distanceFormat.format(AMapUtils.calculateLineDistance(bean.getLatLng(), currentLatLng)) + " m");
                            }
                        } else if (bean.getType() == 3) {
                            marker.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(MapSearchDetailsActivity.this.getResources(), R.mipmap.map_video2_icon)));

                            // Video and picture media fill the container, undoing the fixed 50 x
                            // 65 size a previous voice selection may have set.
                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);

                            typeIv.setLayoutParams(layoutParams);

                            // Loads the video cover from the annotation URL into the panel image
                            // through the shared BaseActivity helper.
                            BaseActivity.loadCover(typeIv, bean.getUrl(), MapSearchDetailsActivity.this,1000l);

                            iconTypeRl.setVisibility(View.VISIBLE);
                            timeTypeTv.setText(bean.getTime());
                            titleTypeTv.setText(bean.getTitle());
                            dataTypeTv.setText(bean.getDate());
                            contentTypeTv.setText(bean.getConten());
                            typePlayIv.setVisibility(View.VISIBLE);
                            altitudeTv.setText(distanceFormat.format(Double.parseDouble(bean.getAltitude())) + " m");
                            if (currentLocation != null) {
                                LatLng currentLatLng = new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());
                                distanceTv.setText(distanceFormat.format(AMapUtils.calculateLineDistance(bean.getLatLng(), currentLatLng)) + " m");
                            }
                        } else if (bean.getType() == 4) {
                            marker.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(MapSearchDetailsActivity.this.getResources(), R.mipmap.picture2_icon)));
                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                            typeIv.setLayoutParams(layoutParams);
                            Glide.with(MapSearchDetailsActivity.this).load(bean.getUrl()).into(typeIv);

                            iconTypeRl.setVisibility(View.VISIBLE);
                            // Pictures have no duration, so the time text is cleared rather than
                            // left over from a previous voice or video selection.
                            timeTypeTv.setText("");
                            titleTypeTv.setText(bean.getTitle());
                            dataTypeTv.setText(bean.getDate());
                            contentTypeTv.setText(bean.getConten());
                            typePlayIv.setVisibility(View.GONE);
                            altitudeTv.setText(distanceFormat.format(Double.parseDouble(bean.getAltitude())) + " m");

                            if (currentLocation != null) {
                                LatLng currentLatLng = new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());
                                distanceTv.setText(distanceFormat.format(AMapUtils.calculateLineDistance(bean.getLatLng(), currentLatLng)) + " m");
                            }
                        }
                        // Set inside the matching branch, so a tap that matches no bean keeps the
                        // previous selectedPoint.
                        selectedPoint = bean;
                    }
                }

                //点击Marker返回true

                return true;
            }


        });

        // A tap on empty map area shows the statistics card again and restores the icon of the
        // highlighted marker.
        aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                updatePanel(false);

            }
        });
        // MapTrackDetailsActivity receives the annotation list and the chosen point through static
        // setters before it is started. This needs kmlRecord to be loaded already, because
        // getPointBeans is read here.
        typeLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MapTrackDetailsActivity.setBeanList(kmlRecord.getPointBeans());
                MapTrackDetailsActivity.setCurrentPoint(selectedPoint);
                com.blankj.utilcode.util.ActivityUtils.startActivity(MapTrackDetailsActivity.class);
            }
        });
    }

    /**
     * Sets up the my-location layer. showMyLocation(false) keeps the location dot hidden, and the
     * NO_CENTER type stops the camera from following fixes. setLocationSource is called before
     * setMyLocationEnabled(true) because enabling the layer makes AMap call activate on that
     * source, which starts the location client.
     */
    @d_2

    private void initLocationStyle() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.map_icon));
        myLocationStyle.strokeColor(android.graphics.Color.TRANSPARENT);
        myLocationStyle.radiusFillColor(Color.parseColor("#3318A4FB"));
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER);
        myLocationStyle.interval(2000);
        myLocationStyle.showMyLocation(false);
        myLocationStyle.strokeWidth(1);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setLocationSource(locationSource);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setCompassEnabled(false);
        aMap.setMyLocationEnabled(true);
    }

    /**
     * The type string picks the line colour: "1", "2" and "3" map to the foot, run and bike
     * colours, and any other value keeps the PolylineOptions default. The raw KML points are
     * smoothed at level 4 before being added.
     */
    private void drawTrack(String type, KmlPathRecord record) {
        polylineOptions = new PolylineOptions();
        BmLogD(type);
        if (type.equals("1")) {
            polylineOptions.color(getResources().getColor(R.color.foot_bg));
        } else if (type.equals("2")) {
            polylineOptions.color(getResources().getColor(R.color.run_bg));
        } else if (type.equals("3")) {
            polylineOptions.color(getResources().getColor(R.color.bike_bg));
        }
        polylineOptions.width(15);
        polylineOptions.useGradient(true);
        pathSmoother = new PathSmoother();
        pathSmoother.setLevel(4);
        pathPoints.clear();
        // The smoother's result is copied into a new ArrayList, replacing the list that was just
        // cleared.
        pathPoints = new ArrayList<>(pathSmoother.smooth(record.getmPathLinePoints()));
        if (!pathPoints.isEmpty()) {
            polylineOptions.addAll(pathPoints);
            // The record's end coordinate is parsed from strings and appended only when smoothing
            // produced points, so the drawn line finishes on that end coordinate; a non-numeric
            // value makes parseDouble throw.
            polylineOptions.add(new LatLng(Double.parseDouble(record.getEndLatitude()), Double.parseDouble(record.getEndLongitude())));
        }
        polyline = aMap.addPolyline(polylineOptions);
    }

    /**
     * 初始化地图配置
     */
    private void initMap() {
        initLocationStyle();

    }

    /**
     * 开始定位
     */
    private void startLocating() {
        // The client is built only when none exists; deactivate destroys it and sets it to null,
        // so the next activate builds a fresh one. The options request high-accuracy GPS-first
        // continuous fixes every 4 s, allow mock locations, and enable the location cache. The
        // later setNeedAddress(true) overrides the earlier false. setLocationProtocol is static
        // and therefore applies to every client.
        if (null == locationClient) {
            locationClient = new AMapLocationClient(this);
            locationOption = new AMapLocationClientOption();
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            locationOption.setGpsFirst(true);
            locationOption.setHttpTimeOut(30000);
            locationOption.setInterval(locationInterval);
            locationOption.setNeedAddress(false);
            locationOption.setOnceLocation(false);
            locationOption.setOnceLocationLatest(false);
            AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTPS);
            locationOption.setSensorEnable(true);
            locationOption.setWifiScan(true);
            locationOption.setLocationCacheEnable(true);
            locationOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.ZH);
            locationOption.setMockEnable(true);
            locationOption.setNeedAddress(true);
            locationClient.setLocationOption(locationOption);
            locationClient.setLocationListener(locationListener);
            locationClient.startLocation();
        }
    }

    /**
     * AMap drives this source: activate keeps the map's callback, starts locating and, if a fix
     * already exists, animates to it at zoom 15; deactivate stops and destroys the client.
     */
    private LocationSource locationSource = new LocationSource() {
        @Override
        public void activate(OnLocationChangedListener onLocationChangedListener) {
            MapSearchDetailsActivity.this.onLocationChangedListener = onLocationChangedListener;
            startLocating();
            if (currentLocation != null)
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude()), 15));
        }

        @Override
        public void deactivate() {
            MapSearchDetailsActivity.this.onLocationChangedListener = null;
            if (locationClient != null) {
                locationClient.stopLocation();
                locationClient.onDestroy();
            }
            locationClient = null;
        }

    };
    private boolean followMyLocation = true;
    /**
     * Fixes go only into currentLocation; failures are logged with their error code and text under
     * the "AmapErr" tag.
     */
    private AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            if (null == location) {
                return;
            }
            if (location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                currentLocation = location;
            } else {
                //定位失败
                LogUtil.logWithTag("AmapErr", "定位失败," + location.getErrorCode() + ": " + location.getErrorInfo());
            }
        }
    };

    /**
     * true shows the annotation panel and hides the statistics card, false does the reverse. In
     * both cases the previously highlighted marker gets its normal icon back, chosen by
     * selectedMarkerType: text, voice, video and picture map to map_t_icon, map_voice2_icon,
     * map_video_icon and picture_icon. selectedMarker is not cleared here, so repeated map taps
     * just set the same icon again.
     */
    private void updatePanel(boolean visible) {
        if (visible) {
            lxCv.setVisibility(View.GONE);
            typeLl.setVisibility(View.VISIBLE);
        } else {
            lxCv.setVisibility(View.VISIBLE);
            typeLl.setVisibility(View.GONE);
        }
        if (selectedMarker != null && !selectedMarker.getId().equals(markerId)) {
            if (selectedMarkerType == 1) {
                selectedMarker.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(MapSearchDetailsActivity.this.getResources(), R.mipmap.map_t_icon)));
            } else if (selectedMarkerType == 2) {
                selectedMarker.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(MapSearchDetailsActivity.this.getResources(), R.mipmap.map_voice2_icon)));
            } else if (selectedMarkerType == 3) {
                selectedMarker.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(MapSearchDetailsActivity.this.getResources(), R.mipmap.map_video_icon)));
            } else if (selectedMarkerType == 4) {
                selectedMarker.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(MapSearchDetailsActivity.this.getResources(), R.mipmap.picture_icon)));
            }
        }
    }


    /**
     * Stores the id in the static field read by initViewAndData; intent extras, when present, take
     * precedence.
     */
    public static void setId(String id) {
        trackId = id;
    }

    /**
     * Hides the collect button after the presenter reports success, so the same track cannot be
     * sent again from this screen.
     */
    @Override
    public void CollectTrackSuccess() {
        ToastUtils.showShort("添加成功");
        addBt.setVisibility(View.GONE);
    }

    /**
     * Runs once per load. It parses the KML file, draws the track, and fills the statistics. Then
     * it frames the camera on the raw path, adds one marker per annotation, and finally adds the
     * start and end markers. startPoint and endPoint are set here, so marker clicks rely on this
     * having run.
     */
    @Override
    public void TrackDetailSuccess(MapSerachItem item,File file) {
        trackItem = item;
        kmlRecord = AnalysisKml(file);
        drawTrack(item.getTypeId() + "", kmlRecord);
        // Distances of 0.01 or less show "0" for both distance and pace instead of a formatted
        // value.
        if (item.getDistance() > 0.01) {
            trackTv.setText(distanceFormat.format(item.getDistance()) + "");
            speedTv.setText(SportFormatter.formatPace((long) item.getSpace()));
        }else {
            speedTv.setText("0");
            trackTv.setText("0");
        }

        timeTv.setText(SportFormatter.formatTime(item.getTime()));

        altitudeqTv.setText(distanceFormat.format(item.getMaxHign()));
        //累计爬坡
        upTv.setText(distanceFormat.format(item.getTotalClimb()));

        // Step estimate: distance * 1000 / 0.55, e.g. a distance of 2.2 gives 2200 / 0.55 = 4000
        // steps.
        bsTv.setText(integerFormat.format((item.getDistance() * 1000.0) / 0.55) + "");
        trackNameTv.setText(item.getUser().getUserName());
        RequestOptions mOption = new RequestOptions().circleCrop();
        Glide.with(this).load(item.getUser().getAvatar()).apply(mOption).into(trackTxImg);
        trackDateTv.setText(item.getEndTime());
        // Type ids "1", "2" and "3" label the track as hiking, running or cycling; any other id
        // leaves the label unchanged.
        if (item.getTypeId().equals("1")) {
            typeNameTv.setText("徒步");
        } else if (item.getTypeId().equals("2")) {
            typeNameTv.setText("跑步");
        } else if (item.getTypeId().equals("3")) {
            typeNameTv.setText("自行车");
        }
        startPoint = new LatLng(item.getStartLatitude(), item.getStartLongitude());
        LatLngBounds.Builder builder = new LatLngBounds.Builder();

        //动画移动到轨迹范围
        for (int i = 0; i < kmlRecord.getmPathLinePoints().size(); i++) {
            builder.include(kmlRecord.getmPathLinePoints().get(i));
        }
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 80));

        for (PointBean point : kmlRecord.getPointBeans()) {
            MarkerOptions markerOptions = new MarkerOptions();


            // An annotation exactly on the start or end coordinate is moved by 1e-8 degrees in
            // both axes. The bean itself is updated, so the click handler's LatLng match still
            // finds it while the start and end checks no longer do.
            if (item.getStartLatitude() == point.getLatLng().latitude && item.getStartLongitude() == point.getLatLng().longitude) {
                point.setLatLng(new LatLng(point.getLatLng().latitude+1e-8, point.getLatLng().longitude+1e-8));

            }
            if (item.getEndLatitude() == point.getLatLng().latitude && item.getEndLongitude() == point.getLatLng().longitude) {
                point.setLatLng(new LatLng(point.getLatLng().latitude+1e-8, point.getLatLng().longitude+1e-8));
            }
            markerOptions.position(point.getLatLng());
            markerOptions.draggable(false);

            switch (point.getType()) {
                case 1://文字标注
                    markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(this.getResources(), R.mipmap.map_t_icon)));
                    break;
                case 2://语音标注
                    markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(this.getResources(), R.mipmap.map_voice2_icon)));
                    break;
                case 3://视频标注
                    markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(this.getResources(), R.mipmap.map_video_icon)));

                    // Each video annotation loads its cover into the shared panel image, so the
                    // last video point's cover is shown until a marker is tapped.
                    loadCover(typeIv, point.getUrl(), MapSearchDetailsActivity.this, 1000L);
                    break;
                case 4://图片标注

                    markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(this.getResources(), R.mipmap.picture_icon)));

                    break;
            }
            // Non-flat markers stay upright facing the screen instead of lying on the map plane.
            markerOptions.setFlat(false);
            aMap.addMarker(markerOptions);
        }

        // The start marker is added after the annotations, so at a shared coordinate it is drawn
        // over them unless z-index says otherwise.
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(startPoint);
        markerOptions.draggable(false);
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(this.getResources(), R.mipmap.map_start_icon)));
        markerOptions.setFlat(false);
        aMap.addMarker(markerOptions);


        endPoint = new LatLng(item.getEndLatitude(), item.getEndLongitude());
        MarkerOptions endMarkerOptions = new MarkerOptions();
        endMarkerOptions.position(endPoint);
        endMarkerOptions.draggable(false);
        endMarkerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(this.getResources(), R.mipmap.map_end_icon)));
        endMarkerOptions.setFlat(false);
        aMap.addMarker(endMarkerOptions);

    }

    /**
     * The downloaded KML is named from the track's file name and id, joined by a comma, in the
     * internal files directory. The share button uses the same name, and the file is removed here
     * once the screen closes. After that, the map view and any running location client are
     * released.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        // 轨迹详情尚未加载时没有需要删除的临时kml文件
        if (trackItem != null) {
            File file = new File(PathUtils.getInternalAppFilesPath(), trackItem.getFileName()+","+ trackItem.getId() + ".kml");
            if (file.exists()) {
                file.delete();
            }
        }
        mapView.onDestroy();
        if (null != locationClient) {
            locationClient.onDestroy();
        }
        LogUtil.log("关闭页面");
    }

    /**
     * Collecting and sharing do nothing until trackItem is loaded. Sharing passes the KML through
     * a FileProvider whose authority is the package name plus ".myprovider", so the file must lie
     * in a path that provider exposes. The location button re-enables the my-location layer on the
     * map.
     */
    @OnClick({R.id.add_bt, R.id.back_map_bt, R.id.kml_bt, R.id.location_map_bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_bt:
                if (trackItem == null) break;
                presenter.collectTrack(trackItem.getId());
                break;
            case R.id.back_map_bt:
                finish();
                break;
            case R.id.kml_bt:
                if (trackItem == null) break;
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                File file = new File(PathUtils.getInternalAppFilesPath(), trackItem.getFileName()+","+trackItem.getId() + ".kml");
                shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getPackageName() + ".myprovider", file));
                shareIntent.setType("*/*");
                startActivity(Intent.createChooser(shareIntent, "分享到："));
                break;
            case R.id.location_map_bt:

                aMap.setMyLocationEnabled(true);
                break;
        }
    }
}
