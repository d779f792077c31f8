/*
 * Records an outdoor workout on an AMap map. It shows the user's position, builds a track with
 * distance, pace, climb and descent, places text, voice, video and picture marks, and redraws
 * saved KML overlays listed in SharedPreferences. Both start_bt and JoinRaceEvent call
 * recordPresenter.loadExigence, and the View2 callbacks showExigence and showMapTypes lead to
 * startTrack and then startRecording. After that, amapLocationListener feeds each successful
 * location into onLocationUpdate while ElapsedTicker counts seconds through formatElapsed. Pause,
 * auto-pause, recover and finishRecord share the recording flag, the ticker and locationClient,
 * and finishRecord sets pathRecord to null until the next start creates a new one.
 */
package com.garvetia.zetutiyu.ui.fragment.home;

import android.animation.Animator;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.GpsSatellite;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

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
import com.amap.api.services.weather.WeatherSearch;
import com.amap.api.services.weather.WeatherSearchQuery;
import com.amap.api.trace.TraceLocation;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.reflect.TypeToken;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SynthesizerListener;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.DrawerBuilder;
import com.mikepenz.materialdrawer.model.DividerDrawerItem;
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;
import com.garvetia.zetutiyu.MyApp;
import com.garvetia.zetutiyu.R;
import com.garvetia.zetutiyu.base.LazyBaseFragment;
import com.garvetia.zetutiyu.bean.ExigenceBean;
import com.garvetia.zetutiyu.bean.FileBean;
import com.garvetia.zetutiyu.bean.KmlPathRecord;
import com.garvetia.zetutiyu.bean.MapTypeBean;
import com.garvetia.zetutiyu.bean.OverlayBean;
import com.garvetia.zetutiyu.bean.PathRecord;
import com.garvetia.zetutiyu.bean.PointBean;
import com.garvetia.zetutiyu.config.AppConfig;
import com.garvetia.zetutiyu.config.Constant;
import com.garvetia.zetutiyu.event.JoinRaceEvent;
import com.garvetia.zetutiyu.event.MarkEvent;
import com.garvetia.zetutiyu.http.ApiUrls;
import com.garvetia.zetutiyu.log.LogUtil;
import com.garvetia.zetutiyu.contract.ExigenceMap;
import com.garvetia.zetutiyu.contract.MarkerFile;
import com.garvetia.zetutiyu.presenter.ExigencePresenter;
import com.garvetia.zetutiyu.presenter.MarkerUploadPresenter;
import com.garvetia.zetutiyu.popup.ExigencePopup;
import com.garvetia.zetutiyu.popup.MapGjPopup;
import com.garvetia.zetutiyu.popup.MapPopup;
import com.garvetia.zetutiyu.popup.MapTPopup;
import com.garvetia.zetutiyu.popup.VoicePopup;
import com.garvetia.zetutiyu.sport_motion.PathSmoother;
import com.garvetia.zetutiyu.sport_motion.SportFormatter;
import com.garvetia.zetutiyu.ui.activity.MainActivity;
import com.garvetia.zetutiyu.ui.activity.map.CompassActivity;
import com.garvetia.zetutiyu.ui.activity.map.DetailsActivity;
import com.garvetia.zetutiyu.ui.activity.map.HelpActivity;
import com.garvetia.zetutiyu.ui.activity.map.MapDetailsActivity;
import com.garvetia.zetutiyu.ui.activity.map.MapSearchActivity;
import com.garvetia.zetutiyu.ui.activity.map.MapTrackDetailsActivity;
import com.garvetia.zetutiyu.ui.activity.map.OverlayActivity;
import com.garvetia.zetutiyu.ui.activity.map.OverlayTrackActivity;
import com.garvetia.zetutiyu.ui.activity.map.ShootActivity;
import com.garvetia.zetutiyu.ui.activity.webview.MyWebView;
import com.garvetia.zetutiyu.util.PermissionUtil;
import com.garvetia.zetutiyu.util.RxSchedulers;
import com.rm.rmswitch.RMSwitch;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.Subscribe;

import java.io.File;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MapExerciseFragment extends LazyBaseFragment implements ExigenceMap.View2, MarkerFile.View2 {
    /**
     * Log tag used only by the provider-status messages in systemLocationListener.
     */
    private static final String TAG = "GpsActivity";
    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.title_cv)
    CardView titleCv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.start_bt)
    LinearLayout startBt;
    @BindView(R.id.set_bt)
    LinearLayout setBt;
    @BindView(R.id.tool_cv)
    CardView toolCv;
    @BindView(R.id.tool_bt)
    LinearLayout toolBt;
    @BindView(R.id.back_map_cv)
    CardView backMapCv;
    @BindView(R.id.back_map_bt)
    LinearLayout backMapBt;
    @BindView(R.id.map_search_cv)
    CardView mapSearchCv;
    @BindView(R.id.map_search_bt)
    LinearLayout mapSearchBt;
    @BindView(R.id.location_map_bt)
    LinearLayout locationMapBt;
    @BindView(R.id.bottom_ll)
    RelativeLayout bottomLl;
    @BindView(R.id.jwd_tv)
    TextView jwdTv;
    @BindView(R.id.up_bt)
    ImageView upBt;
    @BindView(R.id.type_ll)
    LinearLayout typeLl;
    @BindView(R.id.title_rl)
    RelativeLayout titleRl;
    @BindView(R.id.zb_tv)
    TextView zbTv;
    @BindView(R.id.cm_passtime)
    Chronometer cmPasstime;
    @BindView(R.id.distance_tv)
    TextView distanceTv;
    @BindView(R.id.climbout_tv)
    TextView climboutTv;
    @BindView(R.id.decline_tv)
    TextView declineTv;
    @BindView(R.id.speed_tv)
    TextView speedTv;
    @BindView(R.id.bp_rl)
    RelativeLayout bpRl;
    @BindView(R.id.gps_iv)
    ImageView gpsIv;
    @BindView(R.id.gps_ll)
    LinearLayout gpsLl;
    @BindView(R.id.state_tv)
    TextView stateTv;
    @BindView(R.id.qb_ll)
    LinearLayout qbLl;
    @BindView(R.id.bottom_lll)
    LinearLayout bottomLll;
    @BindView(R.id.sport_content)
    FrameLayout sportContent;
    @BindView(R.id.bottom_sheet)
    NestedScrollView bottomNs;
    @BindView(R.id.back_q_bt)
    ImageView backQBt;
    @BindView(R.id.state_q_tv)
    TextView stateQTv;
    @BindView(R.id.cm_q_passtime)
    Chronometer cmQPasstime;
    @BindView(R.id.legend_q_tv)
    TextView legendQTv;
    @BindView(R.id.speeding_q_tv)
    TextView speedingQTv;
    @BindView(R.id.speed_q_tv)
    TextView speedQTv;
    @BindView(R.id.elevation_q_tv)
    TextView elevationQTv;
    @BindView(R.id.pause_bt)
    LinearLayout pauseBt;
    @BindView(R.id.pause_ll)
    LinearLayout pauseLl;
    @BindView(R.id.ps_bt)
    LinearLayout psBt;
    @BindView(R.id.finish_bt)
    TextView finishBt;
    @BindView(R.id.legend_tv)
    TextView legendTv;
    @BindView(R.id.altitude_tv)
    TextView altitudeTv;
    @BindView(R.id.type_iv)
    ImageView typeIv;
    @BindView(R.id.data_type_tv)
    TextView dataTypeTv;
    @BindView(R.id.time_type_tv)
    TextView timeTypeTv;
    @BindView(R.id.icon_type_rl)
    RelativeLayout iconTypeRl;
    @BindView(R.id.title_type_tv)
    TextView titleTypeTv;
    @BindView(R.id.content_type_tv)
    TextView contentTypeTv;
    @BindView(R.id.type_play_iv)
    ImageView typePlayIv;
    @BindView(R.id.coverage_bt)
    LinearLayout coverageBt;
    @BindView(R.id.ovelay_icon)
    LinearLayout ovelayIcon;
    @BindView(R.id.t_bt)
    LinearLayout tBt;
    @BindView(R.id.voice_bt)
    LinearLayout voiceBt;
    @BindView(R.id.recover_bt)
    TextView recoverBt;

    /**
     * Created lazily by startLocating and set back to null by pause, auto-pause and
     * locationSource.deactivate. A null value therefore means locating is stopped, and the next
     * startLocating or resumeLocating builds a fresh client with fresh options.
     */
    private AMapLocationClient locationClient;
    private AMap aMap;
    /**
     * Two-decimal format for altitude, climb, descent, kilometres and mark distances; for example
     * 1234.567 becomes "1234.57".
     */
    private DecimalFormat decimalFormat = new DecimalFormat("0.00");
    /**
     * The four drawers are built by the setup methods called from initView and closed straight
     * after building; onViewClicked opens them.
     */
    Drawer toolDrawer;
    Drawer settingsDrawer;
    Drawer coverageDrawer;
    Drawer overlayDrawer;
    /**
     * Eye icon inside the overlay drawer. Its click flips the "overlay" preference and the
     * visibility of overlay lines and marks, and reloadOverlays also sets its image, so
     * setupOverlayDrawer must run before either of those.
     */
    ImageView overlayToggle;
    /**
     * Built from bottomNs in setupBottomSheet. startRecording collapses it, finishRecord makes it
     * hideable again and hides it, and up_bt and back_q_bt expand and collapse it.
     */
    BottomSheetBehavior sheetBehavior;
    /**
     * Set once by startGpsListening when GPS is on. It stays null otherwise, and both system
     * listeners read it.
     */
    LocationManager locationManager;
    /**
     * Handed over by AMap in locationSource.activate and cleared in deactivate. The location
     * listener passes each successful location to it so the blue dot moves, and onLocationUpdate
     * moves the camera only while it is set.
     */
    private LocationSource.OnLocationChangedListener locationChangedListener = null;
    private AMapLocationClientOption locationOption;
    /**
     * False until the bottom sheet first reaches the collapsed state after a start; later collapse
     * and expand events switch between the small and full panels only while it is true. onResume
     * uses it to choose between showing tabs or the record bar, and finishRecord resets it.
     */
    boolean sheetOpened;

    /**
     * Requested interval between AMap location updates, in milliseconds.
     */
    private final Long locationIntervalMs = 500L;
    /**
     * Seconds counted by formatElapsed, which increments it once per ticker run. It drives the
     * pace and the kilometre announcement, and finishRecord stores it as the duration before
     * resetting it to 0.
     */
    private long elapsedSeconds = 0L;
    private long pauseStartTime = 0L;
    private long resumeTime = 0L;
    /**
     * Created by startTrack. onLocationUpdate and reloadOverlays call smooth on it, so startTrack
     * must have run before either of them touches the own track.
     */
    private PathSmoother pathSmoother = null;
    /**
     * Smoothed copy of pathRecord's pathline, rebuilt from scratch on every use rather than
     * extended.
     */
    private List<LatLng> pathPoints = new ArrayList<>(0);
    /**
     * Polylines that reloadOverlays draws for KML overlays, kept so the overlay drawer's eye
     * button can hide or show them without redrawing.
     */
    private List<Polyline> overlayPolylines = new ArrayList<>();
    /**
     * Own track drawing. pathPolylineOptions accumulates points, and onLocationUpdate adds one new
     * point to it and then adds a whole new polyline built from it.
     */
    private Polyline pathPolyline;
    private PolylineOptions pathPolylineOptions;
    /**
     * Latest successful AMap location, or null before the first one. Marks, SOS, duplicate checks,
     * startRecording and finishRecord all take their position from it.
     */
    AMapLocation lastLocation;
    /**
     * Coordinates of the last location that counted as movement in onLocationUpdate. Both stay 0
     * until the first one, so a first reading at exactly 0,0 would count as standing still.
     */
    double lastLatitude = 0;
    double lastLongitude = 0;
    MapPopup mapPopup;
    VoicePopup voicePopup;
    MapTPopup markPopup;
    MapTPopup textPopup;
    ExigencePopup exigencePopup;
    MapGjPopup saveRecordPopup;
    /**
     * Record being built. initView creates it, finishRecord sets it to null, and start_bt or
     * JoinRaceEvent create a new one. Code that runs after finishing must check it for null.
     */
    private PathRecord pathRecord;
    /**
     * Track length in metres, recomputed by onLocationUpdate as the sum of straight segments over
     * the whole pathline.
     */
    private double totalDistance;
    /**
     * True while the mark detail panel typeLl is shown, so togglePanels(false) restores the bottom
     * views only once.
     */
    boolean typePanelShown = false;
    boolean stateFlag = false;
    ExigencePresenter recordPresenter;
    MarkerUploadPresenter uploadPresenter;
    /**
     * Seven-decimal format for the coordinate line; for example a longitude of 116.3974 prints as
     * "116.3974000".
     */
    private DecimalFormat coordFormat = new DecimalFormat("0.0000000");
    /**
     * Current two-minute reporting cycle. startPeriodicUpload replaces it at the start of every
     * cycle.
     */
    private Disposable timerSubscription;
    private static final String CHANNEL_NAME = "zetu";
    /**
     * Seconds between position reports; the cycle emits ticks 0 through this value.
     */
    private final int pollIntervalSeconds = 120;
    /**
     * Seconds since the last moving location. ElapsedTicker adds one per run, and onLocationUpdate
     * and recover_bt reset it to 0.
     */
    int idleSeconds = 0;
    PowerManager powerManager;
    /**
     * True from startRecording until pause, auto-pause or finishRecord. The location listener
     * updates pace, altitude and the track only while it is set, and onPause speaks only then.
     */
    boolean recording = false;
    /**
     * KML overlays that reloadOverlays parsed and drew. Marker clicks, the eye button and the
     * detail panel search it by coordinates.
     */
    private List<KmlPathRecord> kmlRecords = new ArrayList<>();
    private List<Polyline> kmlPolylines = new ArrayList<>();
    /**
     * Sport code "1", "2" or "3" stored by startTrack and cleared by finishRecord. togglePanels
     * restores the record bar only while it is non-empty, and reloadOverlays passes it back to
     * startTrack.
     */
    private String sportType = "";
    /**
     * Mark behind the last marker click; selectedSource is "1" when it came from pathRecord and
     * "2" when it came from an overlay, and typeLl's click uses both to pick the detail screen.
     */
    private PointBean selectedBean;
    /**
     * Mark type (1 text, 2 voice, 3 video, 4 picture) of the last clicked marker. togglePanels
     * uses it to put back the marker's normal icon.
     */
    public int selectedType;
    private String selectedSource = "";
    /**
     * Runs ElapsedTicker on the main thread, so the ticker and the location callbacks never touch
     * the counters at the same time.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private NotificationManager notificationManager = null;
    /**
     * Keeps the notification channel from being created more than once per fragment.
     */
    boolean channelCreated = false;
    /**
     * Running ticker, or null when none is scheduled. Pause, auto-pause and finishRecord remove
     * its callbacks and null it, and startRecording starts one only when it is null, so a second
     * start does not double the count.
     */
    private ElapsedTicker ticker = null;
    /**
     * Id of the single marker seen on screen the first time exactly one was present. Marker clicks
     * and removeMarkerFor skip this marker, and reloadOverlays waits until it is non-empty.
     */
    String firstMarkerId = "";
    public Marker selectedMarker;
    /**
     * Stays true until firstMarkerId is captured, so the capture happens only once.
     */
    private boolean markerIdPending = true;
    /**
     * Latch for the kilometre announcement. It is cleared after speaking and set again once the
     * distance leaves the 40 m window, so each kilometre is spoken only once.
     */
    private boolean distanceAnnounced = true;
    private List<TraceLocation> traceLocations = new ArrayList<>();

    /**
     * Builds the right-hand overlay drawer. Its eye button shows or hides overlays and saves that
     * choice under "overlay", and a tap anywhere else on the drawer opens the overlay list screen
     * and closes the drawer.
     */
    private void setupOverlayDrawer(Bundle savedInstanceState) {
        View drawerView = LayoutInflater.from(getContext()).inflate(R.layout.tool_overlay, null);
        overlayToggle = drawerView.findViewById(R.id.close_bt);
        overlayToggle.setOnClickListener(new View.OnClickListener() {

                                             @Override
                                             public void onClick(View v) {
                                                 // The stored flag is the current state, so true here
                                                 // means the overlays are visible and this branch
                                                 // hides them.
                                                 if (SPUtils.getInstance().getBoolean("overlay", false)) {
                                                     overlayToggle.setImageResource(R.mipmap.gone_icon);
                                                     SPUtils.getInstance().put("overlay", false);
                                                     overlayDrawer.closeDrawer();
                                                     for (Polyline p : overlayPolylines) {
                                                         p.setVisible(false);
                                                     }
                                                     // Markers carry no link to their PointBean, so
                                                     // overlay marks are found by exact coordinate
                                                     // equality with the beans of every kmlRecords entry.
                                                     // Marks that reloadOverlays nudged still match,
                                                     // because the nudge is written back into the bean.
                                                     List<Marker> markers = aMap.getMapScreenMarkers();
                                                     for (Marker m : markers) {
                                                         for (KmlPathRecord record : kmlRecords) {
                                                             for (PointBean bean : record.getPointBeans()) {
                                                                 if (m.getPosition().latitude == bean.getLatLng().latitude && m.getPosition().longitude == bean.getLatLng().longitude) {
                                                                     m.setVisible(false);
                                                                 }
                                                             }
                                                         }

                                                     }
                                                 } else {
                                                     overlayToggle.setImageResource(R.mipmap.visible_icon);
                                                     SPUtils.getInstance().put("overlay", true);
                                                     overlayDrawer.closeDrawer();
                                                     for (Polyline p : overlayPolylines) {
                                                         p.setVisible(true);
                                                     }
                                                     List<Marker> markers = aMap.getMapScreenMarkers();
                                                     for (Marker m : markers) {
                                                         for (KmlPathRecord record : kmlRecords) {
                                                             for (PointBean bean : record.getPointBeans()) {
                                                                 if (m.getPosition().latitude == bean.getLatLng().latitude && m.getPosition().longitude == bean.getLatLng().longitude) {
                                                                     m.setVisible(true);
                                                                 }
                                                             }
                                                         }

                                                     }
                                                 }
                                             }
                                         }
        );
        drawerView.setOnClickListener(new View.OnClickListener() {

                                          @Override
                                          public void onClick(View v) {
                                              // A stored id list that is neither "" nor the text
                                              // "null" opens OverlayActivity. Both of the other
                                              // cases open OverlayTrackActivity.
                                              String id = SPUtils.getInstance().getString("OverlayId", "");
                                              if (!id.equals("")) {
                                                  if (!id.equals("null")) {
                                                      com.blankj.utilcode.util.ActivityUtils.startActivity(OverlayActivity.class);
                                                  } else {
                                                      com.blankj.utilcode.util.ActivityUtils.startActivity(OverlayTrackActivity.class);
                                                  }
                                              } else {
                                                  com.blankj.utilcode.util.ActivityUtils.startActivity(OverlayTrackActivity.class);
                                              }
                                              overlayDrawer.closeDrawer();
                                          }
                                      }
        );

        // The drawer is 80% of the screen width, for example 864 px on a 1080 px screen, and is
        // attached to sportContent so it covers only this fragment's content.
        overlayDrawer = new DrawerBuilder()
                .withActivity(getActivity()).withRootView(sportContent)
                .withSavedInstance(savedInstanceState)
                .withCustomView(drawerView)
                .withDrawerWidthPx((int) (ScreenUtils.getScreenWidth() * 0.8)).build();
        overlayDrawer.closeDrawer();

    }

    /**
     * Shows the sport choice popup from presenter data. beanList must hold at least three entries:
     * entries 0, 1 and 2 become walking, running and cycling with track codes "1", "2" and "3".
     * Each button stores the entry id as the record type, calls startTrack before startRecording
     * so the smoother and line style exist before the first recorded location, and uses the entry
     * name as the on-screen label.
     */
    private void showMapTypePopup(List<MapTypeBean> beanList) {

        // The list is kept on the record so the saved track carries the available types.
        pathRecord.setBeanList(beanList);
        mapPopup = new MapPopup(getContext());
        View inflate = mapPopup.getContentView();
        LinearLayout footBt = inflate.findViewById(R.id.foot_bt);
        LinearLayout runBt = inflate.findViewById(R.id.run_bt);
        LinearLayout bikeBt = inflate.findViewById(R.id.bike_bt);
        //左边Icon
        ImageView name1Tv = inflate.findViewById(R.id.name1_tv);
        //右边标题 内容
        TextView content1Tv = inflate.findViewById(R.id.content1_tv);
        //左边Icon
        ImageView name2Tv = inflate.findViewById(R.id.name2_tv);
        //右边标题 内容
        TextView content2Tv = inflate.findViewById(R.id.content2_tv);
        //左边Icon
        ImageView name3Tv = inflate.findViewById(R.id.name3_tv);
        //右边标题 内容
        TextView content3Tv = inflate.findViewById(R.id.content3_tv);
        ImageView closeBt = inflate.findViewById(R.id.close_bt);

        name1Tv.setScaleType(ImageView.ScaleType.FIT_XY);
        com.bumptech.glide.Glide.with(getContext()).load(beanList.get(0).getLogo())
                .into(name1Tv);
        content1Tv.setText(beanList.get(0).getName());

        com.bumptech.glide.Glide.with(getContext()).load(beanList.get(1).getLogo())
                .into(name2Tv);
        content2Tv.setText(beanList.get(1).getName());

        com.bumptech.glide.Glide.with(getContext()).load(beanList.get(2).getLogo())
                .into(name3Tv);
        content3Tv.setText(beanList.get(2).getName());
        // Both state labels show the first type until startRecording writes the chosen name.
        stateTv.setText(beanList.get(0).getName());
        stateQTv.setText(beanList.get(0).getName());
        footBt.setOnClickListener(v -> {
            pathRecord.setType(beanList.get(0).getId());
            startTrack("1");
            startRecording(beanList.get(0).getName());
        });
        runBt.setOnClickListener(v -> {
            pathRecord.setType(beanList.get(1).getId());
            startTrack("2");
            startRecording(beanList.get(1).getName());
        });

        bikeBt.setOnClickListener(v -> {
            pathRecord.setType(beanList.get(2).getId());
            startTrack("3");
            startRecording(beanList.get(2).getName());

        });
        closeBt.setOnClickListener(v -> mapPopup.dismiss());
        mapPopup.showPopupWindow();
    }

    /**
     * Prepares the text-mark popup. Confirming with a non-empty trimmed title adds a type 1 mark
     * at lastLocation unless a mark already sits at exactly those coordinates. Without a location,
     * nothing is added, but the fields are still cleared and the popup still closes.
     */
    private void initMarkPopup() {
        markPopup = new MapTPopup(getContext());
        View inflate = markPopup.getContentView();
        TextView dismissBt = inflate.findViewById(R.id.dismiss_bt);
        TextView qrBt = inflate.findViewById(R.id.qr_bt);
        EditText titleEt = inflate.findViewById(R.id.title_et);
        EditText contentEt = inflate.findViewById(R.id.content_et);
        qrBt.setOnClickListener(v -> {
            // A title of only spaces counts as empty and shows the please-enter-a-title toast.
            if (!titleEt.getText().toString().trim().equals("")) {
                if (lastLocation != null) {
                    LatLng latLng = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
                    // The duplicate check compares exact doubles, so a mark a few centimetres away
                    // is still accepted.
                    for (PointBean bean : pathRecord.getPointBeans()) {
                        if (latLng.latitude == bean.getLatLng().latitude && latLng.longitude == bean.getLatLng().longitude) {
                            ToastUtils.showShort("该位置已有标志点");
                            return;
                        }
                    }
                    PointBean bean = new PointBean();
                    MarkerOptions markOption = new MarkerOptions();
                    markOption.position(latLng);
                    markOption.draggable(false);
                    markOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(this.getResources(), R.mipmap.map_t_icon)));
                    markOption.setFlat(false);
                    // The marker is drawn at once, and the bean goes into pathRecord so the marks
                    // are saved with the track and redrawn by reloadOverlays.
                    aMap.addMarker(markOption);
                    bean.setLatLng(latLng);
                    bean.setTitle(titleEt.getText().toString().trim());
                    bean.setConten(contentEt.getText().toString().trim());
                    bean.setType(1);
                    bean.setDate(TimeUtils.getNowString());
                    // Altitude is stored as text; marker clicks turn it back into a number with
                    // Double.parseDouble.
                    bean.setAltitude(lastLocation.getAltitude() + "");
                    pathRecord.getPointBeans().add(bean);


                }
                titleEt.setText("");
                contentEt.setText("");
                markPopup.dismiss();
                ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

            } else {
                ToastUtils.showShort("请输入标题");
            }

        });
        dismissBt.setOnClickListener(v -> {
            titleEt.setText("");
            contentEt.setText("");
            markPopup.dismiss();
            KeyboardUtils.hideSoftInput(dismissBt);

        });

    }

    /**
     * Builds the settings drawer. Its screen-on switch starts checked and sets keep-screen-on on
     * sportContent; pause and auto-pause clear that flag and resumeLocating sets it again,
     * independent of the switch.
     */
    private void setupSettingsDrawer(Bundle savedInstanceState) {
        View drawerView = LayoutInflater.from(getContext()).inflate(R.layout.drawer_ovelay, null);

        RMSwitch button = drawerView.findViewById(R.id.pm_rms);
        button.setChecked(true);
        button.addSwitchObserver(new RMSwitch.RMSwitchObserver() {
            @Override
            public void onCheckStateChange(RMSwitch rmSwitch, boolean isChecked) {
                if (mapView != null) {
                    sportContent.setKeepScreenOn(isChecked);
                }
            }
        });

        settingsDrawer = new DrawerBuilder()
                .withActivity(getActivity()).withRootView(sportContent)
                .withSavedInstance(savedInstanceState)
                .withCustomView(drawerView)
                .withDrawerWidthPx((int) (ScreenUtils.getScreenWidth() * 0.8)).build();
        settingsDrawer.closeDrawer();

    }


    /**
     * Builds the tool drawer with a header and three unselectable entries: identifiers 1, 2 and 3
     * open the compass, the SOS screen and the web tutorial. The selected item is -1, so no entry
     * is highlighted, and the drawer is 70% of the screen width.
     */
    private void setupToolDrawer(Bundle savedInstanceState) {
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.tool_header, null);
        toolDrawer = new DrawerBuilder()
                .withActivity(getActivity()).withRootView(sportContent)
                .withHasStableIds(true)
                .withActionBarDrawerToggleAnimated(true)
                .withSavedInstance(savedInstanceState)
                .withShowDrawerOnFirstLaunch(true).withHeader(headerView)
                .withSelectedItem(-1L)
                .withDrawerWidthPx((int) (ScreenUtils.getScreenWidth() * 0.7))
                .addDrawerItems(new PrimaryDrawerItem().withName("指南针")
                                .withIcon(R.mipmap.guide_icon)
                                .withIdentifier(1)
                                .withSelectable(false),
                        new DividerDrawerItem(),
                        new PrimaryDrawerItem().withName("紧急呼救")
                                .withIcon(R.mipmap.sos_icon)
                                .withIdentifier(2)
                                .withSelectable(false),
                        new DividerDrawerItem(),
                        new PrimaryDrawerItem().withName("使用教程")
                                .withIcon(R.mipmap.book_icon)
                                .withIdentifier(3)
                                .withSelectable(false),
                        new DividerDrawerItem()
                )
                .withOnDrawerItemClickListener(new Drawer.OnDrawerItemClickListener() {
                    @Override
                    public boolean onItemClick(View view, int i, IDrawerItem iDrawerItem) {
                        if (iDrawerItem.getIdentifier() == 1) {
                            com.blankj.utilcode.util.ActivityUtils.startActivity(CompassActivity.class);

                        } else if (iDrawerItem.getIdentifier() == 2) {
                            //紧急呼救

                            if (lastLocation != null) {
                                // HelpActivity gets the position and address through a static
                                // setter before it is started, so the SOS screen shows the latest
                                // location.
                                HelpActivity.setLatLng(new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude()), lastLocation.getAddress());
                                com.blankj.utilcode.util.ActivityUtils.startActivity(HelpActivity.class);
                            } else {
                                ToastUtils.showShort("暂无获取到定位，稍后重试");
                            }

                        } else if (iDrawerItem.getIdentifier() == 3) {
                            Bundle bundle = new Bundle();
                            // The tutorial page gets "?close=1" appended to its base URL before it
                            // is handed to MyWebView in the "Url" extra.
                            bundle.putString("Url", ApiUrls.TUTORIAL_URL + "?close=1");
                            com.blankj.utilcode.util.ActivityUtils.startActivity(bundle, MyWebView.class);
                        }
                        return false;
                    }
                })
                .build();
        toolDrawer.closeDrawer();


    }


    /**
     * Builds, but does not show, the end-of-record confirmation; the finish_bt case shows it. Only
     * the message and the button label depend on Constant.target. Confirming calls finishRecord
     * and then dismisses the popup.
     */
    private void showSaveDialog() {
        saveRecordPopup = new MapGjPopup(getContext());
        View inflate = saveRecordPopup.getContentView();
        TextView contentTv = inflate.findViewById(R.id.content_tv);
        TextView saveBt = inflate.findViewById(R.id.save_bt);
        if (!Constant.target.equals("")) {
            // Constant.target is in kilometres and totalDistance in metres, hence the factor 1000.
            if (Double.parseDouble(Constant.target) * 1000 < totalDistance) {
                contentTv.setText("运动距离小于指标是否保存");
            } else if (Integer.parseInt(Constant.climb) < pathRecord.getClimbout()) {
                contentTv.setText("累计爬升小于指标是否保存");
            } else {
                contentTv.setText("运动距离和累计爬升均小于指标是否保存");
            }
            saveBt.setText("保存");
        } else {
            // With no race target, 10 m or less gets a warning that the track will not be saved,
            // which matches finishRecord opening the details screen only above 10 m.
            if (10 >= totalDistance) {
                contentTv.setText("运动距离过短不会保存记录");
            }
            saveBt.setText("确认");

        }

        saveBt.setOnClickListener(v -> {
            finishRecord();
            saveRecordPopup.dismiss();

        });

    }

    /**
     * Switches between the mark detail panel (true) and the normal bottom views (false). Hiding
     * restores the views only if the panel was shown, and restores the record bar only while a
     * sport is active. Both directions then give selectedMarker back its normal icon for
     * selectedType. Because onMarkerClick calls this before updating selectedMarker, the call with
     * true restores the previously clicked marker.
     */
    private void togglePanels(boolean showTypePanel) {
        if (showTypePanel) {
            bottomNs.setVisibility(View.GONE);
            bottomLll.setVisibility(View.GONE);
            typeLl.setVisibility(View.VISIBLE);
            typePanelShown = true;
        } else {
            if (typePanelShown) {
                if (!sportType.equals("")) {
                    bottomNs.setVisibility(View.VISIBLE);
                    bottomLll.setVisibility(View.VISIBLE);
                    typeLl.setVisibility(View.GONE);
                    typePanelShown = false;
                } else {
                    bottomNs.setVisibility(View.VISIBLE);
                    typeLl.setVisibility(View.GONE);
                    typePanelShown = false;
                }

            }
        }
        if (selectedMarker != null) {
            // The firstMarkerId marker is never given a mark icon.
            if (!selectedMarker.getId().equals(firstMarkerId)) {
                if (selectedType == 1) {
                    selectedMarker.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(this.getResources(), R.mipmap.map_t_icon)));
                } else if (selectedType == 2) {
                    selectedMarker.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(this.getResources(), R.mipmap.map_voice2_icon)));
                } else if (selectedType == 3) {
                    selectedMarker.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(this.getResources(), R.mipmap.map_video_icon)));
                } else if (selectedType == 4) {
                    selectedMarker.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(this.getResources(), R.mipmap.picture_icon)));
                }
            }
        }


    }

    /**
     * Prepares the voice-mark popup. Outside taps and Back cannot close it, so it ends only
     * through its finish button, which calls finishRecording, or its cancel button, which calls
     * cancelRecording.
     */
    private void initVoicePopup() {

        voicePopup = new VoicePopup(getContext());
        View contentView = voicePopup.getContentView();
        voicePopup.setOutSideDismiss(false);
        voicePopup.setBackPressEnable(false);
        TextView dismissBt = contentView.findViewById(R.id.dismiss_bt);
        TextView wcBt = contentView.findViewById(R.id.wc_bt);

        wcBt.setOnClickListener(v -> {
            voicePopup.finishRecording();

        });
        dismissBt.setOnClickListener(v -> {
            voicePopup.cancelRecording();

        });

    }

    /**
     * Builds the ongoing notification that onStop passes to enableBackgroundLocation. On Android O
     * and later it first gets the NotificationManager and creates a channel whose id is the
     * package name, once per fragment, and builds against that channel. Older versions use the
     * builder without a channel.
     */
    private Notification buildForegroundNotification() {
        Notification.Builder builder;
        LogUtil.debug("SDK_INT", Build.VERSION.SDK_INT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (notificationManager == null) {
                notificationManager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
            }
            String channelId = getActivity().getPackageName();
            if (!channelCreated) {
                NotificationChannel notificationChannel = new NotificationChannel(channelId, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
                notificationChannel.enableLights(true);
                notificationChannel.setLightColor(Color.BLUE);
                notificationChannel.setShowBadge(true);
                notificationManager.createNotificationChannel(notificationChannel);
                channelCreated = true;
            }
            builder = new Notification.Builder(getContext(), channelId);
        } else {
            builder = new Notification.Builder(getContext());
        }
        builder.setSmallIcon(R.mipmap.icon_logo)
                .setContentTitle(com.blankj.utilcode.util.AppUtils.getAppName())
                .setContentText("正在后台运行")
                .setWhen(System.currentTimeMillis());

        // Notification.Builder.build only exists from Jelly Bean; getNotification covers older
        // releases.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            return builder.build();
        } else {
            return builder.getNotification();
        }
    }

    private Disposable overlaySubscription;

    /**
     * Redraws the map layers. clear(true) drops all markers and lines while keeping the location
     * layer. Once firstMarkerId is known, it either draws the stored KML overlays (plus the own
     * track and marks when the track has points), or, with no overlay list stored, redraws only
     * the own track and marks. onResume and finishRecord call it.
     */
    private void reloadOverlays() {
        aMap.clear(true);
        // Polls once a second until firstMarkerId is known, then disposes itself and redraws.
        // Drawing marks before that would leave more than one marker on screen, and the one-marker
        // capture in the location listener would never happen. A poll left from an earlier call is
        // disposed first, so only one runs.
        if (overlaySubscription != null) {
            overlaySubscription.dispose();
        }
        overlaySubscription = Observable.intervalRange(0, 999999999, 0, 1, TimeUnit.SECONDS)
                .compose(RxSchedulers.applySchedulers()).subscribe(aLong -> {
                    if (!firstMarkerId.equals("")) {
                        overlaySubscription.dispose();
                        // OverlayList holds a JSON array of OverlayBean and OverlayId a JSON array
                        // of id strings kept in the same order.
                        if (!SPUtils.getInstance().getString("OverlayList", "").equals("")) {
                            boolean overlayShown = SPUtils.getInstance().getBoolean("overlay", false);
                            List<OverlayBean> mOverlayBeans = com.blankj.utilcode.util.GsonUtils.fromJson(SPUtils.getInstance().getString("OverlayList", ""), new TypeToken<List<OverlayBean>>() {
                            }.getType());
                            String overlayId = SPUtils.getInstance().getString("OverlayId", "");
                            // position walks the id list in step with the kept overlays. Each kept
                            // bean moves it on by one, and a removed bean deletes ids[position]
                            // instead. For example, beans A, B and C with ids [a, b, c], where B's
                            // file no longer exists, give ids [a, c], and C still lines up at
                            // index 1.
                            int position = 0;
                            List<String> ids = new ArrayList<>();
                            if (!overlayId.equals("")) {
                                if (!overlayId.equals("null")) {
                                    ids = com.blankj.utilcode.util.GsonUtils.fromJson(overlayId, new TypeToken<List<String>>() {
                                    }.getType());
                                } else {
                                    position = 0;
                                    ids = new ArrayList<>();

                                }
                            } else {
                                position = 0;
                                ids = new ArrayList<>();

                            }

                            for (Iterator<OverlayBean> it = mOverlayBeans.iterator(); it.hasNext(); ) {
                                OverlayBean bean = it.next();
                                File overlay = new File(bean.getKmlpath());
                                // overlayShown also turns true when any entry has isOverlay set,
                                // whatever the stored "overlay" value was.
                                if (bean.isOverlay()) {
                                    overlayShown = true;
                                }
                                if (!overlay.exists()) {
                                    it.remove();
                                    if (ids.size() > position) {
                                        ids.remove(position);
                                        SPUtils.getInstance().put("OverlayId", com.blankj.utilcode.util.GsonUtils.toJson(ids));
                                    }
                                    continue;
                                }
                                position++;
                            }
                            // The pruned list is written back; when nothing is left, both keys are
                            // emptied so later runs skip the overlay branch.
                            if (mOverlayBeans.size() > 0) {
                                SPUtils.getInstance().put("OverlayList", com.blankj.utilcode.util.GsonUtils.toJson(mOverlayBeans));
                            } else {
                                SPUtils.getInstance().put("OverlayId", "");
                                SPUtils.getInstance().put("OverlayList", "");
                            }
                            if (overlayShown) {
                                overlayToggle.setImageResource(R.mipmap.visible_icon);
                                SPUtils.getInstance().put("overlay", true);
                                showLoadingDialog("轨迹叠加中。。。。", true);

                                // Removing a list from itself empties it before the overlays are
                                // parsed again.
                                kmlRecords.removeAll(kmlRecords);
                                for (OverlayBean bean : mOverlayBeans) {
                                    if (bean.isOverlay()) {
                                        File overlay = new File(bean.getKmlpath());
                                        if (overlay.exists()) {

                                            // Only overlays flagged isOverlay whose KML file still
                                            // exists are parsed, and each record takes that bean's
                                            // overlay colour.
                                            KmlPathRecord record = AnalysisKml(overlay);
                                            record.setColors(bean.getOverlaycolor());
                                            kmlRecords.add(record);
                                        }
                                    }
                                }
                                // The old polylines went with aMap.clear, so the list is emptied
                                // and refilled with the new ones for the eye button.
                                overlayPolylines.removeAll(overlayPolylines);
                                // When the own track has points, overlay marks are nudged off own
                                // marks and the own marks and track are redrawn too. The else
                                // branch draws overlays only.
                                if (pathRecord != null && pathRecord.getPathline().size() > 0) {
                                    for (KmlPathRecord record : kmlRecords) {

                                        for (PointBean bean : record.getPointBeans()) {
                                            for (PointBean point : pathRecord.getPointBeans()) {
                                                if (bean.getLatLng().latitude == point.getLatLng().latitude && bean.getLatLng().longitude == point.getLatLng().longitude) {
                                                    // An overlay mark at exactly the same place as an
                                                    // own mark is moved by 0.00000001 degrees in both
                                                    // coordinates, about a millimetre, and the new
                                                    // position is written back into the bean. The two
                                                    // markers then stay apart for the coordinate lookups
                                                    // in the marker click handler. Only the first match
                                                    // moves it.
                                                    bean.setLatLng(new LatLng(bean.getLatLng().latitude + 0.00000001, bean.getLatLng().longitude + 0.00000001));
                                                    break;
                                                }
                                            }
                                            MarkerOptions markOption = new MarkerOptions();
                                            markOption.position(bean.getLatLng());
                                            markOption.draggable(false);
                                            switch (bean.getType()) {
                                                case 1: {

                                                    markOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(this.getResources(), R.mipmap.map_t_icon)));
                                                    break;
                                                }
                                                case 2: {
                                                    markOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(this.getResources(), R.mipmap.map_voice2_icon)));
                                                    break;
                                                }
                                                case 3: {
                                                    markOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(this.getResources(), R.mipmap.map_video_icon)));
                                                    // Video marks also load their cover into typeIv, the
                                                    // image view the detail panel shows.
                                                    LazyBaseFragment.loadCover(typeIv, bean.getUrl(), getContext(), 1000);
                                                    break;
                                                }
                                                case 4:
                                                    markOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(this.getResources(), R.mipmap.picture_icon)));
                                                    break;
                                                default:
                                                    break;


                                            }
                                            markOption.setFlat(false);
                                            aMap.addMarker(markOption);
                                        }

                                        PolylineOptions options = new PolylineOptions();
                                        // The stored overlay colour must be a string
                                        // Color.parseColor accepts, since it is passed in
                                        // unchecked.
                                        options.color(Color.parseColor(record.getColors()));
                                        options.width(15);
                                        options.useGradient(true);

                                        // Each overlay gets its own smoother with the same
                                        // intensity 4 as the own track, so overlays and the own
                                        // track are smoothed alike.
                                        PathSmoother smoother = new PathSmoother();
                                        smoother.setIntensity(4);
                                        List<LatLng> points = new ArrayList<>(smoother.smooth(record.getmPathLinePoints()));
                                        if (!points.isEmpty()) {
                                            options.addAll(points);
                                        }
                                        Polyline polyline = aMap.addPolyline(options);
                                        overlayPolylines.add(polyline);
                                    }

                                    for (PointBean bean : pathRecord.getPointBeans()) {
                                        MarkerOptions markOption = new MarkerOptions();
                                        markOption.position(bean.getLatLng());
                                        markOption.draggable(false);
                                        switch (bean.getType()) {
                                            case 1: {

                                                markOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(this.getResources(), R.mipmap.map_t_icon)));
                                                break;
                                            }
                                            case 2: {
                                                markOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(this.getResources(), R.mipmap.map_voice2_icon)));
                                                break;
                                            }
                                            case 3: {
                                                markOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(this.getResources(), R.mipmap.map_video_icon)));
                                                LazyBaseFragment.loadCover(typeIv, bean.getUrl(), getContext(), 1000);
                                                break;
                                            }
                                            case 4:
                                                markOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(this.getResources(), R.mipmap.picture_icon)));
                                                break;
                                            default:
                                                break;


                                        }
                                        markOption.setFlat(false);
                                        aMap.addMarker(markOption);
                                    }
                                    // startTrack gives a fresh PolylineOptions, so the whole
                                    // smoothed pathline is added once instead of on top of points
                                    // from earlier updates.
                                    startTrack(sportType);
                                    pathPoints.clear();
                                    pathPoints = new ArrayList<>(pathSmoother.smooth(pathRecord.getPathline()));
                                    if (!pathPoints.isEmpty()) {
                                        pathPolylineOptions.addAll(pathPoints);
                                    }
                                    aMap.addPolyline(pathPolylineOptions);
                                    dismissLoadingDialog();
                                } else {
                                    for (KmlPathRecord record : kmlRecords) {
                                        for (PointBean bean : record.getPointBeans()) {
                                            MarkerOptions markOption = new MarkerOptions();
                                            markOption.position(bean.getLatLng());
                                            markOption.draggable(false);
                                            switch (bean.getType()) {
                                                case 1: {

                                                    markOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(this.getResources(), R.mipmap.map_t_icon)));
                                                    break;
                                                }
                                                case 2: {
                                                    markOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(this.getResources(), R.mipmap.map_voice2_icon)));
                                                    break;
                                                }
                                                case 3: {
                                                    markOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(this.getResources(), R.mipmap.map_video_icon)));
                                                    LazyBaseFragment.loadCover(typeIv, bean.getUrl(), getContext(), 1000);
                                                    break;
                                                }
                                                case 4:
                                                    markOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(this.getResources(), R.mipmap.picture_icon)));
                                                    break;
                                                default:
                                                    break;


                                            }
                                            markOption.setFlat(false);
                                            aMap.addMarker(markOption);
                                        }
                                        PolylineOptions options = new PolylineOptions();
                                        options.color(Color.parseColor(record.getColors()));
                                        options.width(15);
                                        options.useGradient(true);

                                        PathSmoother smoother = new PathSmoother();
                                        smoother.setIntensity(4);
                                        List<LatLng> points = new ArrayList<>(smoother.smooth(record.getmPathLinePoints()));
                                        if (!points.isEmpty()) {
                                            options.addAll(points);
                                        }
                                        Polyline polyline = aMap.addPolyline(options);
                                        overlayPolylines.add(polyline);
                                    }
                                    dismissLoadingDialog();
                                }
                                dismissLoadingDialog();
                            } else {
                                SPUtils.getInstance().put("overlay", false);
                                overlayToggle.setImageResource(R.mipmap.gone_icon);
                            }
                        } else {
                            // With no stored overlays, own marks and the track are redrawn only
                            // when the track already has points; an idle map stays empty.
                            if (pathRecord != null && pathRecord.getPathline() != null && pathRecord.getPathline().size() > 0) {
                                if (pathRecord != null && pathRecord.getPointBeans() != null && pathRecord.getPointBeans().size() > 0) {
                                    for (PointBean bean : pathRecord.getPointBeans()) {
                                        MarkerOptions markOption = new MarkerOptions();
                                        markOption.position(bean.getLatLng());
                                        markOption.draggable(false);
                                        switch (bean.getType()) {
                                            case 1: {

                                                markOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(this.getResources(), R.mipmap.map_t_icon)));
                                                break;
                                            }
                                            case 2: {
                                                markOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(this.getResources(), R.mipmap.map_voice2_icon)));
                                                break;
                                            }
                                            case 3: {
                                                markOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(this.getResources(), R.mipmap.map_video_icon)));
                                                LazyBaseFragment.loadCover(typeIv, bean.getUrl(), getContext(), 1000);
                                                break;
                                            }
                                            case 4:
                                                markOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(this.getResources(), R.mipmap.picture_icon)));
                                                break;

                                            default:
                                                break;


                                        }
                                        markOption.setFlat(false);
                                        aMap.addMarker(markOption);
                                    }
                                }
                                startTrack(sportType);
                                pathPoints.clear();
                                pathPoints = new ArrayList<>(pathSmoother.smooth(pathRecord.getPathline()));
                                if (!pathPoints.isEmpty()) {
                                    pathPolylineOptions.addAll(pathPoints);
                                }
                                aMap.addPolyline(pathPolylineOptions);
                            }
                        }
                    }

                });

    }

    @Override
    protected boolean useEvent() {
        return true;
    }

    /**
     * Builds the smallest LatLngBounds that holds every given point; a null list goes straight to
     * build with nothing included.
     */
    private LatLngBounds boundsOf(List<LatLng> pathPoints) {
        LatLngBounds.Builder boundsBuilder = LatLngBounds.builder();
        if (pathPoints == null) return boundsBuilder.build();
        for (LatLng point : pathPoints) {
            boundsBuilder.include(point);
        }
        return boundsBuilder.build();
    }

    /**
     * Sums AMapUtils straight-line distances between consecutive points, in metres. For example,
     * points 100 m and then 50 m apart give 150. Null, empty and single-point lists give 0, the
     * last because the loop needs two points.
     */
    private float calculateDistance(List<LatLng> points) {
        float totalDistance = 0;
        if (null == points || points.size() == 0) {
            return totalDistance;
        }
        for (int i = 0; i < points.size() - 1; i++) {
            totalDistance +=
                    AMapUtils.calculateLineDistance(
                            points.get(i),
                            points.get(i + 1)
                    );
        }
        return totalDistance;
    }

    /**
     * Styles the my-location dot with the app icon, a borderless translucent accuracy circle and
     * rotation without re-centring; the camera is moved by hand in the location listener and in
     * onLocationUpdate instead. It also sets locationSource as the map's location source and hides
     * the default location, zoom and compass controls.
     */
    @i.d.a.d_2
    private void setupLocationStyle() {
        // 自定义系统定位蓝点
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // 自定义定位蓝点图标
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.
                fromResource(R.mipmap.map_icon));
        // 自定义精度范围的圆形边框颜色
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        // 设置圆形的填充颜色
        myLocationStyle.radiusFillColor(Color.parseColor("#3318A4FB"));
        // 定位蓝点展现模式
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER);
        //设置连续定位模式下的定位间隔，单位为毫秒。
        myLocationStyle.interval(2000);
        //设置是否显示定位小蓝点
        myLocationStyle.showMyLocation(true);
        // 设置定位蓝点精度圆圈的边框宽度
        myLocationStyle.strokeWidth(1.0f);
        //设置定位蓝点的Style
        aMap.setMyLocationStyle(myLocationStyle);
        // 设置定位监听
        aMap.setLocationSource(locationSource);
        // 不显示默认的定位按钮
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        //不显示指南针
        aMap.getUiSettings().setCompassEnabled(false);
        // Turning the location layer on makes AMap call locationSource.activate, which stores
        // locationChangedListener and starts locating.
        aMap.setMyLocationEnabled(true);

    }


    /**
     * Prepares drawing for a new track: the sport code is stored, fresh line options get the
     * sport's colour (codes other than "1", "2" and "3" keep the default colour), width 15 and
     * gradient, and a fresh smoother with intensity 4 is created. Any points added to the previous
     * options are dropped.
     */
    private void startTrack(String sportType) {
        this.sportType = sportType;
        pathPolylineOptions = new PolylineOptions();
        if (sportType.equals("1")) {
            pathPolylineOptions.color(getResources().getColor(R.color.foot_bg));
        } else if (sportType.equals("2")) {
            pathPolylineOptions.color(getResources().getColor(R.color.run_bg));
        } else if (sportType.equals("3")) {
            pathPolylineOptions.color(getResources().getColor(R.color.bike_bg));
        }
        pathPolylineOptions.width(15);
        pathPolylineOptions.useGradient(true);

        // 准备轨迹平滑器
        pathSmoother = new PathSmoother();
        pathSmoother.setIntensity(4);
    }

    private void initMap() {
        setupLocationStyle();

    }

    /**
     * Begins recording under the given sport name. It needs GPS on and a known location and
     * returns early otherwise. It then speaks a start message, restarts locating, seeds pathRecord
     * with the start time, type name, start point, first track point, start address and first
     * altitude, starts the ticker if none runs, sets the race banner from Constant, and switches
     * the UI to recording mode.
     */
    private void startRecording(String type) {


        if (!PermissionUtil.isGpsEnabled(getContext())) {
            PermissionUtil.openGpsSettings(getContext());
            return;
        }
        // Without a location yet it asks to retry, also before any state changes.
        if (lastLocation == null) {
            ToastUtils.showShort("暂无获取到定位，稍后重试");
            return;
        }
        stateTv.setText(type);
        stateQTv.setText(type);
        MyApp.synthesizer.startSpeaking("开始记录,Gps连接忠..", new SynthesizerListener() {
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

        // Locating restarts before the chronometer bases are set; if a pause had destroyed the
        // client, resumeLocating builds a new one here.
        resumeLocating();
        cmPasstime.setBase(SystemClock.elapsedRealtime());
        cmQPasstime.setBase(SystemClock.elapsedRealtime());
        pathRecord.setStartTime(System.currentTimeMillis());
        pathRecord.setTypeName(type);
        // The start point, first track point, start name and first altitude all come from the
        // latest location.
        pathRecord.setStartpoint(new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude()));
        pathRecord.addpoint(new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude()));
        pathRecord.setmStartName(lastLocation.getDistrict() + " " + lastLocation.getStreet() + " " + lastLocation.getStreetNum());
        pathRecord.getmAltitudes().add(lastLocation.getAltitude());
        // Seeding lastAltitude with the start altitude makes the first climb or descent step
        // compare against the starting point.
        lastAltitude = lastLocation.getAltitude();
        // The ticker is only created when none exists, so a repeated start cannot schedule two
        // runnables that would double the time count.
        if (ticker == null) {
            ticker = new ElapsedTicker();
            mainHandler.postDelayed(ticker, 0);
        }

        recording = true;
        if (!Constant.raceName.equals("")) {
            titleCv.setVisibility(View.VISIBLE);
            // Race names longer than 10 characters are cut to the first 10 plus "...", for example
            // a 14-character name shows 10 characters and the dots.
            if (Constant.raceName.length() > 10) {
                titleTv.setText(Constant.raceName.substring(0, 10) + "...");
            } else {
                titleTv.setText(Constant.raceName);
            }
            // Constant.target must parse as a number here, and Constant.climb too unless empty; the
            // banner lists whichever of them is positive.
            if (!Constant.climb.equals("") && Integer.parseInt(Constant.climb) > 0) {
                if (Double.parseDouble(Constant.target) > 0) {
                    zbTv.setText("比赛指标：全长" + Constant.target + "Km,累计爬升" + Constant.climb + "m");
                } else {
                    zbTv.setText("比赛指标：累计爬升" + Constant.climb + "m");
                }

            } else {
                if (Double.parseDouble(Constant.target) > 0) {
                    zbTv.setText("比赛指标：全长" + Constant.target + "Km");
                } else {
                    zbTv.setText("");

                }
            }
        } else {
            titleCv.setVisibility(View.GONE);
            titleTv.setText("");
            zbTv.setText("");

        }


        // Collapsing the sheet fires the sheet callback; on the first collapse it only makes the
        // sheet non-hideable and sets sheetOpened.
        startBt.setVisibility(View.GONE);
        ((MainActivity) getActivity()).setTabVisibility(View.GONE);
        sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        bottomLll.setVisibility(View.VISIBLE);
        bottomLl.setVisibility(View.VISIBLE);
        pauseLl.setVisibility(View.GONE);
        bottomNs.setVisibility(View.VISIBLE);
        if (mapPopup != null) {
            mapPopup.dismiss();
        }
    }

    /**
     * Builds and starts the AMap client only when none exists; with a client already present, this
     * is a no-op, so new options take effect only after the client is destroyed. The options ask
     * for high accuracy with GPS first, updates every 500 ms, a 30 s network timeout, sensors,
     * Wi-Fi scan, cached locations, mock locations and Chinese addresses.
     */
    private void startLocating() {
        if (locationClient == null) {
            locationClient = new AMapLocationClient(MyApp.getAppContext());
            locationOption = new AMapLocationClientOption();
            //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //gps优先，只在高精度模式下有效。
            locationOption.setGpsFirst(true);
            //设置网络请求超时时间
            locationOption.setHttpTimeOut(30000);
            //设置定位间隔,单位毫秒
            locationOption.setInterval(locationIntervalMs);
            //设置是否返回地址信息
            locationOption.setNeedAddress(false);
            //设置是否只定位一次
            locationOption.setOnceLocation(false);
            locationOption.setOnceLocationLatest(false);
            //设置定位协议
            AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTPS);
            //设置是否使用传感器
            locationOption.setSensorEnable(true);
            //设置是否开启wifi扫描
            locationOption.setWifiScan(true);
            //设置是否使用缓存定位
            locationOption.setLocationCacheEnable(true);
            locationOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.ZH);
            //允许模拟位置
            locationOption.setMockEnable(true);
            // This later call overrides the earlier setNeedAddress(false). The address fields are
            // needed for the start and end names, the city label and the SOS address.
            locationOption.setNeedAddress(true);
            // 给定位客户端对象设置定位参数
            locationClient.setLocationOption(locationOption);
            // 设置定位监听
            locationClient.setLocationListener(amapLocationListener);
            // 启动定位
            locationClient.startLocation();
        }
    }

    /**
     * True until the first successful location, which triggers the one-off weather search and the
     * zoom to level 13.
     */
    private boolean firstLocate = true;
    double lastAltitude = 0;
    /**
     * Handles each AMap result. A null result is ignored and a failure is only logged. A success
     * is stored as lastLocation, updates the coordinate line and the blue dot, and, while
     * recording, updates pace, altitude, climb and descent before passing the location to
     * onLocationUpdate.
     */
    private AMapLocationListener amapLocationListener = location -> {
        if (location != null) {
            if (location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                //解析定位结果
                lastLocation = location;
                LogUtil.debug("纬度信息为" + location.getLatitude() + "\n" +
                        "经度信息为" + location.getLongitude() + "\n当前海拔：" + location.getAltitude());

                if (firstLocate) {
                    // The live weather query is sent once, for the city of the first location, and
                    // its result goes to LocationWeatherListener together with that location.
                    WeatherSearchQuery query = new WeatherSearchQuery(location.getCity(), WeatherSearchQuery.WEATHER_TYPE_LIVE);//检索参数为城市和天气类型，实况天气为WEATHER_TYPE_LIVE、天气预报为WEATHER_TYPE_FORECAST
                    WeatherSearch weatherSearch = new WeatherSearch(getContext());
                    weatherSearch.setOnWeatherSearchListener(new LocationWeatherListener(MapExerciseFragment.this, location));
                    weatherSearch.setQuery(query);
                    weatherSearch.searchWeatherAsyn(); //异步搜索
                    // The dot is shown before the camera moves to the first location at zoom 13.
                    locationChangedListener.onLocationChanged(location);// 显示系统定位图层
                    aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 13));
                    firstLocate = false;
                }

                if (city_tv.getText().toString().trim().equals("定位中")) {
                    city_tv.setText(location.getCity());
                }
                jwdTv.setText("经度：" + coordFormat.format(location.getLongitude()) + "，纬度：" + coordFormat.format(location.getLatitude()) + "  海拔：" + decimalFormat.format(location.getAltitude()) + " m");
                locationChangedListener.onLocationChanged(location);// 显示系统定位图层
                List<Marker> markers = aMap.getMapScreenMarkers();
                // The capture waits for exactly one marker on screen, and markerIdPending keeps
                // later locations from changing firstMarkerId afterwards.
                if(markers.size()==1 && markerIdPending){
                    for (Marker marker : markers) {
                        firstMarkerId = marker.getId();
                    }
                    markerIdPending = false;
                }
                if (recording) {

                    // Pace is seconds per kilometre, 1000 divided by the speed in m/s and rounded
                    // half up. For example, 2.5 m/s gives 400 s per km. Below 0.5 m/s it shows
                    // 0'00 instead of a very large value.
                    if (location.getSpeed() >= 0.5) {
                        BigDecimal bd = new BigDecimal(1000 / location.getSpeed());
                        bd = bd.setScale(0, BigDecimal.ROUND_HALF_UP);
                        speedingQTv.setText(SportFormatter.formatPace(bd.longValue()));
                    } else {
                        speedingQTv.setText("0'00");

                    }
                    elevationQTv.setText(location.getAltitude() + "");
                    // An equal or lower reading adds the drop to descent and moves lastAltitude.
                    // For example, lastAltitude 120 and a reading of 117.5 add 2.5 m of descent,
                    // and the next comparison starts from 117.5.
                    if (lastAltitude >= location.getAltitude()) {
                        pathRecord.setDecline(pathRecord.getDecline() + (lastAltitude - location.getAltitude()));
                        lastAltitude = location.getAltitude();
                        declineTv.setText(decimalFormat.format(pathRecord.getDecline()) + "");
                    } else {
                        // A rise counts as climb only while lastAltitude is positive and the step
                        // is at most 20 m, which drops single-reading altitude jumps. An accepted
                        // rise moves lastAltitude, and so does any reading at or below it, which
                        // adds the difference to decline. From 0 or below (a start without
                        // altitude) a rise only moves lastAltitude.
                        if (!(lastAltitude <= 0) && location.getAltitude() - lastAltitude <= 20) {
                            pathRecord.setClimbout(pathRecord.getClimbout() + (location.getAltitude() - lastAltitude));
                            lastAltitude = location.getAltitude();

                        } else if (lastAltitude <= 0) {
                            lastAltitude = location.getAltitude();
                        }
                        climboutTv.setText(decimalFormat.format(pathRecord.getClimbout()) + "");
                    }
                    onLocationUpdate(location);
                }
            } else {
                LogUtil.error("AmapErr", "定位失败," + location.getErrorCode() + ": " + location.getErrorInfo());
            }
        }
    };
    /**
     * Keeps the screen on while mapView is bound and starts locating; it is used by startRecording
     * and recover_bt after a pause destroyed the client.
     */
    private void resumeLocating() {
        if (mapView != null) {
            sportContent.setKeepScreenOn(true);
        }
        startLocating();
    }

    private void startPeriodicUpload() {
        // Emits 0..120 once a second. At 120 it reports the last position and starts a fresh
        // 121-tick cycle, so reports go out about every two minutes. With no location at tick 120,
        // nothing is reported and the next cycle still starts.
        timerSubscription = Observable.intervalRange(0, pollIntervalSeconds + 1, 0, 1, TimeUnit.SECONDS)
                .compose(RxSchedulers.applySchedulers()).subscribe(aLong -> {
                            if (pollIntervalSeconds == aLong) {
                                if (lastLocation != null) {
                                    recordPresenter.reportExigence(lastLocation.getLongitude() + "", lastLocation.getLatitude() + "");
                                }
                                startPeriodicUpload();
                            }
                        }

                );
    }

    /**
     * Applies one recorded location. It extends the track on movement, recomputes distance and
     * average pace, finishes the record when a race target is met, speaks once at each whole
     * kilometre, and adds the newest smoothed point to the drawn line with the camera following.
     */
    private void onLocationUpdate(AMapLocation location) {
        // A location with exactly the previous coordinates counts as standing still. idleSeconds
        // counts ticker seconds since the last moving update. With Constant.raceName empty and 30
        // or more idle seconds, recording auto-pauses: the ticker is stopped, recording is cleared
        // and the location client is destroyed. recover_bt restores all three.
        if (lastLatitude == location.getLatitude() && lastLongitude == location.getLongitude()) {
            if (Constant.raceName.equals("") && idleSeconds >= 30) {
                mainHandler.removeCallbacks(ticker);
                ticker = null;
                recording = false;
                MyApp.synthesizer.startSpeaking("自动暂停", new SynthesizerListener() {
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
                if (mapView != null) {
                    sportContent.setKeepScreenOn(false);
                }
                ToastUtils.showShort("自动暂停");
                pauseLl.setVisibility(View.VISIBLE);
                bottomLl.setVisibility(View.GONE);
                if (locationClient != null) {
                    locationClient.stopLocation();
                    locationClient.unRegisterLocationListener(amapLocationListener);
                    locationClient.onDestroy();
                    locationClient = null;
                }
            }
        } else {
            idleSeconds = 0;

            lastLatitude = location.getLatitude();
            lastLongitude = location.getLongitude();

            pathRecord.getmAltitudes().add(location.getAltitude());
            pathRecord.addpoint(new LatLng(location.getLatitude(), location.getLongitude()));
            pathRecord.addData(TimeUtils.getNowString());
        }
        // The shared current position is updated even when standing still.
        AppConfig.CURRENT_LOCATION = new LatLng(location.getLatitude(), location.getLongitude());

        // Distance is recomputed over the whole pathline on every update, so the cost grows with
        // the track length.
        totalDistance = calculateDistance(pathRecord.getPathline());
        double km = totalDistance / 1000;
        long totalSeconds = elapsedSeconds;
        // Average pace is elapsed seconds divided by kilometres; for example, 600 s over 2.0 km
        // gives 300 s per km. It is shown only after more than 10 m and at least one second;
        // otherwise all four fields show zeros.
        if (totalSeconds > 0 && totalDistance > 10) {
            double speedSeconds = totalSeconds / km;
            pathRecord.setDistribution(speedSeconds);
            speedTv.setText(SportFormatter.formatPace((long) speedSeconds));
            legendTv.setText(decimalFormat.format(km));
            speedQTv.setText(SportFormatter.formatPace((long) speedSeconds));
            legendQTv.setText(decimalFormat.format(km));
        } else {
            pathRecord.setDistribution(0);
            speedTv.setText("0'00");
            legendTv.setText("0.00");
            speedQTv.setText("0'00");
            legendQTv.setText("0.00");
        }
        // The race ends automatically once the distance reaches Constant.target kilometres and
        // either the climb target is empty or zero, or the accumulated climb has reached it.
        // finishRecord sets pathRecord to null, which the check below relies on.
        if (!Constant.target.equals("") && Double.parseDouble(Constant.target) > 0 && totalDistance >= Double.parseDouble(Constant.target) * 1000) {
            if (!Constant.climb.equals("")) {
                if (Integer.parseInt(Constant.climb) > 0) {
                    if (pathRecord.getClimbout() >= Integer.parseInt(Constant.climb)) {
                        finishRecord();
                    }
                } else {
                    finishRecord();
                }
            } else {
                finishRecord();
            }
        }
        // 记录已结束，不再更新轨迹
        if (pathRecord == null) {
            return;
        }
        // The announcement window covers the first 40 m after each whole kilometre. For example,
        // 2015 m speaks "2 km" with the elapsed time once; 2041 m leaves the window and re-arms
        // the latch for 3000 m.
        if (totalDistance >= 1000 && totalDistance % 1000 >= 0 && totalDistance % 1000 <= 40) {
            if (distanceAnnounced) {
                MyApp.synthesizer.startSpeaking("运动" + (int) (totalDistance / 1000) + "公里，总耗时" + SportFormatter.formatDuration(elapsedSeconds), new SynthesizerListener() {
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
                distanceAnnounced = false;
            }


        } else {
            distanceAnnounced = true;
        }
        // The smoother reruns over the full pathline, but only its newest point is added to the
        // options, and a new polyline built from all accumulated points is added to the map.
        pathPoints.clear();
        pathPoints = new ArrayList<>(pathSmoother.smooth(pathRecord.getPathline()));
        if (!pathPoints.isEmpty()) {
            pathPolylineOptions.add(pathPoints.get(pathPoints.size() - 1));
            if (locationChangedListener != null) {
                aMap.animateCamera(
                        CameraUpdateFactory.newLatLngZoom(
                                new LatLng(
                                        location.getLatitude(),
                                        location.getLongitude()),
                                aMap.getCameraPosition().zoom)
                );
            }

        }
        pathPolyline = aMap.addPolyline(pathPolylineOptions);
    }

    /**
     * Seconds since the last weak-GPS announcement. ElapsedTicker adds one per run, and the
     * satellite listener resets it after speaking.
     */
    int weakSignalCount = 0;

    /**
     * Logs the altitude and speed of a system location; null is ignored.
     */
    private void logSystemLocation(Location location) {
        if (location != null) {
            LogUtil.debug("海拔: " + location.getAltitude() + "，速度：" + location.getSpeed());
        }
    }

    /**
     * Listener for the platform LocationManager, registered by startGpsListening at 1000 ms and 1
     * m. It only logs and does not feed the track.
     */
    private LocationListener systemLocationListener = new LocationListener() {
        public void onLocationChanged(Location location) {
            logSystemLocation(location);
        }

        //当GPS禁用时触发
        @Override
        public void onProviderDisabled(String provider) {
            logSystemLocation(null);
        }

        // 当GPS开启时触发
        public void onProviderEnabled(String provider) {
            // getLastKnownLocation may return null for a provider that was just enabled;
            // logSystemLocation ignores null.
            Location location = locationManager.getLastKnownLocation(provider);
            logSystemLocation(location);
        }

        // 当GPS的状态发生改变时触发
        public void onStatusChanged(String provider, int status, Bundle extras) {
            switch (status) {
                case LocationProvider.AVAILABLE:
                    Log.i(TAG, "当前GPS状态为可见状态");
                    break;
                case LocationProvider.OUT_OF_SERVICE:
                    Log.i(TAG, "当前GPS状态为服务区外状态");
                    break;
                case LocationProvider.TEMPORARILY_UNAVAILABLE:
                    Log.i(TAG, "当前GPS状态为暂停服务状态");
                    break;
                default:
                    break;

            }

        }
    };

    /**
     * Rates GPS reception by counting the reported satellites on each satellite-status event.
     * Eight or fewer shows the red icon and, when at least 15 ticker seconds have passed since the
     * last warning, speaks a weak-signal warning. Nine to seventeen shows the middle icon, and
     * eighteen or more the strong one.
     */
    GpsStatus.Listener gpsStatusListener = new GpsStatus.Listener() {
        @Override
        public void onGpsStatusChanged(int event) {
            if (event == GpsStatus.GPS_EVENT_SATELLITE_STATUS) {
                GpsStatus gpsStatus = locationManager.getGpsStatus(null); // 取当前状态
                int maxSatellites = gpsStatus.getMaxSatellites();
                Iterator<GpsSatellite> satellites = gpsStatus.getSatellites().iterator();
                int count = 0;
                // The loop stops once the count passes getMaxSatellites, so the count never
                // exceeds that value plus one.
                while (satellites.hasNext() && count <= maxSatellites) {
                    satellites.next();
                    count++;
                }
                if (count <= 8) {
                    if (weakSignalCount >= 15) {
                        MyApp.synthesizer.startSpeaking("Gps信号弱", new SynthesizerListener() {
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
                        weakSignalCount = 0;
                    }

                    com.bumptech.glide.Glide.with(MyApp.getAppContext()).load(R.mipmap.gps_r)
                            .into(gpsIv);

                } else if (count < 18) {
                    com.bumptech.glide.Glide.with(MyApp.getAppContext()).load(R.mipmap.gps_z)
                            .into(gpsIv);

                } else if (count >= 18) {
                    com.bumptech.glide.Glide.with(MyApp.getAppContext()).load(R.mipmap.gps_q)
                            .into(gpsIv);

                }

            }
        }
    };


    /**
     * Location source that AMap drives through setMyLocationEnabled. Activation keeps the
     * listener, starts locating and, when a location is already known, moves the camera to it at
     * zoom 15. Deactivation clears the listener and stops and destroys the client.
     */
    private LocationSource locationSource = new LocationSource() {
        @Override
        public void activate(OnLocationChangedListener onLocationChangedListener) {
            locationChangedListener = onLocationChangedListener;
            startLocating();
            if (lastLocation != null) {
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude()), 15));

            }

        }

        @Override
        public void deactivate() {
            locationChangedListener = null;
            if (locationClient != null) {
                locationClient.stopLocation();
                locationClient.onDestroy();
            }
            locationClient = null;
        }
    };

    /**
     * Sets up the record bottom sheet. It starts hidden. The first collapse, caused by
     * startRecording, makes it non-hideable and sets sheetOpened. From then on, expanding fades
     * out the small panel bpRl and fades in the full-screen panel qbLl with a black status bar,
     * and collapsing brings bpRl back with a white status bar.
     */
    private void setupBottomSheet() {

        qbLl.post(new Runnable() {
            @Override
            public void run() {
                RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) qbLl.getLayoutParams();
                // Posted so bottomLl has been measured. qbLl takes the height left of ScreenUtils.getScreenHeight() after
                // bottomLl and the status bar, and bpRl takes 90% of ScreenUtils.getScreenHeight().
                layoutParams1.height = ScreenUtils.getScreenHeight() - bottomLl.getMeasuredHeight() - getStatusBarHeight(getContext());
                qbLl.setLayoutParams(layoutParams1);
                RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) bpRl.getLayoutParams();
                // The small panel takes 90% of the screen height, for example 1800 px of 2000.
                layoutParams2.height = (int) (ScreenUtils.getScreenHeight() * 0.9);
                bpRl.setLayoutParams(layoutParams2);
            }
        });
        sheetBehavior = BottomSheetBehavior.from(bottomNs);
        sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        sheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View view, int state) {
                switch (state) {
                    case BottomSheetBehavior.STATE_EXPANDED:
                        if (sheetOpened) {
                            YoYo.with(Techniques.FadeOut).duration(500).repeat(0).withListener(new Animator.AnimatorListener() {
                                @Override
                                public void onAnimationStart(Animator animation) {
                                }

                                @Override
                                public void onAnimationEnd(Animator animator) {
                                    bpRl.setVisibility(View.GONE);
                                    qbLl.setVisibility(View.VISIBLE);
                                    YoYo.with(Techniques.FadeIn).duration(500).repeat(0).playOn(qbLl);
                                }


                                @Override
                                public void onAnimationCancel(Animator animator) {

                                }

                                @Override
                                public void onAnimationRepeat(Animator animator) {
                                }
                            }).playOn(bpRl);
                            ((MainActivity) getActivity()).setStatusBar(Color.BLACK);

                        }
                        break;
                    case BottomSheetBehavior.STATE_DRAGGING: {
                        LogUtil.debug("STATE_DRAGGING:" + state);
                        break;
                    }
                    case BottomSheetBehavior.STATE_COLLAPSED: {
                        if (sheetOpened) {
                            YoYo.with(Techniques.FadeIn).duration(1000).repeat(0).playOn(bpRl);
                            bpRl.setVisibility(View.VISIBLE);
                            qbLl.setVisibility(View.GONE);
                            ((MainActivity) getActivity()).setStatusBar(Color.WHITE);
                        } else {
                            sheetBehavior.setHideable(false);
                            sheetOpened = true;
                        }
                        break;
                    }

                }
            }

            @Override
            public void onSlide(@NonNull View view, float slideOffset) {
            }
        });
    }

    /**
     * Builds the layer drawer with a normal and a satellite map button. Each button marks its own
     * check icon, keeps traffic and the location layer on, and closes the drawer.
     */
    private void setupCoverageDrawer(Bundle savedInstanceState) {
        View drawerView = LayoutInflater.from(getContext()).inflate(R.layout.drawer_coverage, null);
        ImageView trafficIv = drawerView.findViewById(R.id.traffic_iv);
        ImageView satelliteIv = drawerView.findViewById(R.id.satellite_iv);
        RelativeLayout trafficBt = drawerView.findViewById(R.id.traffic_bt);
        RelativeLayout satelliteBt = drawerView.findViewById(R.id.satellite_bt);
        trafficBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                trafficIv.setVisibility(View.VISIBLE);
                satelliteIv.setVisibility(View.GONE);
                aMap.setMapType(AMap.MAP_TYPE_NORMAL);
                aMap.setTrafficEnabled(true);
                aMap.setMyLocationEnabled(true);
                coverageDrawer.closeDrawer();
            }
        });

        satelliteBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                trafficIv.setVisibility(View.GONE);
                satelliteIv.setVisibility(View.VISIBLE);
                aMap.setMapType(AMap.MAP_TYPE_SATELLITE);
                aMap.setTrafficEnabled(true);
                aMap.setMyLocationEnabled(true);
                coverageDrawer.closeDrawer();
            }
        });

        coverageDrawer = new DrawerBuilder()
                .withActivity(getActivity()).withRootView(sportContent)
                .withCustomView(drawerView)
                .withDisplayBelowStatusBar(false).withActionBarDrawerToggleAnimated(true)
                .withSavedInstance(savedInstanceState).build();
        coverageDrawer.closeDrawer();
    }

    /**
     * Per-second runnable on mainHandler. It writes formatElapsed's text into both chronometers,
     * which also advances elapsedSeconds, and advances idleSeconds and weakSignalCount. The first
     * run in the fragment's life also wakes the screen once.
     */
    private class ElapsedTicker implements Runnable {
        @Override
        public void run() {
            String text = formatElapsed();
            cmPasstime.setText(text);
            cmQPasstime.setText(text);
            idleSeconds += 1;
            weakSignalCount += 1;
            if (powerManager == null) {
                powerManager = (PowerManager) getContext().getSystemService(Context.POWER_SERVICE);
                // A dim wake lock with ACQUIRE_CAUSES_WAKEUP is acquired and released straight
                // away, so the screen turns on without being held on. powerManager stays set
                // afterwards, so this happens only once.
                PowerManager.WakeLock wakeLock = powerManager.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.SCREEN_DIM_WAKE_LOCK, "bright");
                //点亮屏幕
                wakeLock.acquire();
                //释放
                wakeLock.release();
            }
            // Reschedules every 1000 ms. Pausing and finishing stop the chain by
            // removeCallbacks(ticker) and nulling ticker.
            mainHandler.postDelayed(this, 1000);
        }
    }

    /**
     * Closes the current record. It needs lastLocation and pathRecord to be non-null. It appends
     * the end point, times, distance, duration, end address and final altitude, clears the race
     * constants when a target was set, and hands the record to MapDetailsActivity for races or
     * tracks over 10 m. It then resets the UI, the ticker and the state, sets pathRecord to null
     * and clears the map, redrawing overlays when they are switched on.
     */
    private void finishRecord() {
        pathRecord.addpoint(new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude()));
        pathRecord.setEndpoint(new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude()));
        pathRecord.setEndTime(System.currentTimeMillis());
        pathRecord.setDistance(totalDistance);
        pathRecord.setDuration(elapsedSeconds);
        pathRecord.setmEndName(lastLocation.getDistrict() + " " + lastLocation.getStreet() + " " + lastLocation.getStreetNum());
        pathRecord.getmAltitudes().add(lastLocation.getAltitude());
        LogUtil.debug("Constant.target", Constant.target);
        if (!Constant.target.equals("")) {
            Constant.target = "";
            Constant.climb = "";
            Constant.sportType = "";
            Constant.raceName = "";
            // MapDetailsActivity receives the record through a static setter, which must come
            // before the activity is started.
            MapDetailsActivity.setBean(pathRecord);
            com.blankj.utilcode.util.ActivityUtils.startActivity(MapDetailsActivity.class);
        } else if (10 < totalDistance) {
            MapDetailsActivity.setBean(pathRecord);
            com.blankj.utilcode.util.ActivityUtils.startActivity(MapDetailsActivity.class);
        }

        startBt.setVisibility(View.VISIBLE);

        ((MainActivity) getActivity()).setTabVisibility(View.VISIBLE);
        sheetBehavior.setHideable(true);
        sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        bottomLl.setVisibility(View.GONE);
        pauseLl.setVisibility(View.GONE);
        bottomLll.setVisibility(View.GONE);
        titleCv.setVisibility(View.GONE);
        if (mapPopup != null) {
            mapPopup.dismiss();
        }
        elapsedSeconds = 0;
        // The ticker is removed and nulled so the next startRecording schedules a new one from
        // zero.
        mainHandler.removeCallbacks(ticker);
        ticker = null;
        recording = false;
        sheetOpened = false;
        sportType = "";
        stateQTv.setText("");
        pathRecord = null;
        aMap.clear(true);
        if (SPUtils.getInstance().getBoolean("overlay", false)) {
            reloadOverlays();
        }


    }

    /**
     * Registers the system GPS listeners the first time GPS is on. It does nothing when
     * locationManager already exists, and opens the GPS settings when GPS is off.
     */
    private void startGpsListening() {
        if (PermissionUtil.isGpsEnabled(getContext())) {
            if (locationManager == null) {

                locationManager = PermissionUtil.registerGpsListeners(getContext(), gpsStatusListener, systemLocationListener);
                PermissionUtil.requestLocationUpdates(getContext(), 1000, 1, systemLocationListener);

            }
        } else {
            PermissionUtil.openGpsSettings(getContext());
        }


    }


    /**
     * EventBus entry for joining a race. Like start_bt, it makes sure a record exists and asks the
     * presenter for data, whose answer arrives in showExigence.
     */
    @Subscribe
    public void onStartRecordEvent(JoinRaceEvent event) {
        if (pathRecord == null) {
            pathRecord = new PathRecord();
        }
        recordPresenter.loadExigence();
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_map_exercise;
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * Formats elapsedSeconds as two-digit hours, minutes and seconds, then increments it. The call
     * therefore has a side effect, and only ElapsedTicker should make it. For example, 3725 gives
     * "01:02:05" and leaves 3726; hours above 99 print in full. The first tick shows 00:00:00.
     */
    public String formatElapsed() {

        String hour;

        if (elapsedSeconds / 60 / 60 > 9) {
            hour = elapsedSeconds / 3600 + "";
        } else {
            hour = "0" + elapsedSeconds / 3600;
        }
        String minute;
        if ((elapsedSeconds % 3600) / 60 > 9) {
            minute = (elapsedSeconds % 3600) / 60 + "";
        } else {
            minute = "0" + (elapsedSeconds % 3600) / 60;
        }

        String second;
        if (elapsedSeconds % 3600 % 60 > 9) {
            second = "" + elapsedSeconds % 3600 % 60;
        } else {
            second = "0" + elapsedSeconds % 3600 % 60;
        }

        elapsedSeconds += 1;


        return hour + ":" + minute + ":" + second;
    }


    @Override
    public void showExigence(ExigenceBean bean) {
        // Type "0" shows exigencePopup. Otherwise, an empty Constant.sportType calls loadMapTypes;
        // a sportType of "1", "2" or "3" starts recording with that code and a fixed name. Any
        // other value only resets the track style.
        if (bean.getType().equals("0")) {
            exigencePopup.showPopupWindow();

        } else {
            if (Constant.sportType.equals("")) {
                recordPresenter.loadMapTypes();
            } else {
                // Constant.sportType becomes both the record type and the line style before
                // recording starts under its fixed display name.
                pathRecord.setType(Constant.sportType);
                startTrack(Constant.sportType);
                if (Constant.sportType.equals("1")) {
                    startRecording("徒步");
                } else if (Constant.sportType.equals("2")) {
                    startRecording("跑步");
                } else if (Constant.sportType.equals("3")) {
                    startRecording("自行车");
                }
            }

        }
    }

    /**
     * Wires the screen. It creates the presenters and an empty record, calls mapView.onCreate
     * before getMap, moves the camera to the last saved point at zoom 14, starts GPS listening,
     * and builds the drawers, bottom sheet, popups and map click handlers. It then starts the
     * two-minute report cycle and locating. setupOverlayDrawer must run before the overlayToggle
     * icon is set further down.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        recordPresenter = new ExigencePresenter();
        uploadPresenter = new MarkerUploadPresenter();
        initPresenters(recordPresenter, uploadPresenter);
        pathRecord = new PathRecord();
        mapView.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = mapView.getMap();
            aMap.setTrafficEnabled(true);
            initMap();

        }
        String latLng = SPUtils.getInstance().getString("latlng", "");
        if (!latLng.equals("")) {
            // "latlng" is stored by onPause as "latitude,longitude", for example "30.25,120.16".
            String[] strs = latLng.split(",");

            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(
                    new LatLng(Double.parseDouble(strs[0]), Double.parseDouble(strs[1])), 14));
        }

        startGpsListening();

        setupToolDrawer(savedInstanceState);
        setupSettingsDrawer(savedInstanceState);
        setupCoverageDrawer(savedInstanceState);
        setupOverlayDrawer(savedInstanceState);

        setupBottomSheet();
        initMarkPopup();
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                LogUtil.debug(marker.getTitle());
                // The firstMarkerId marker is consumed without opening the detail panel.
                if (marker.getId().equals(firstMarkerId)) {
                    return true;
                }
                togglePanels(true);
                selectedMarker = marker;
                LatLng latLng = marker.getPosition();

                // Own marks are found by exact coordinate equality. A match gets its highlighted
                // icon, fills the detail panel with title, date, content, altitude and distance to
                // lastLocation, and becomes selectedBean with source "1". lastLocation must not be
                // null here.
                if (pathRecord != null) {
                    for (PointBean bean : pathRecord.getPointBeans()) {
                        if (latLng.longitude == bean.getLatLng().longitude && latLng.latitude == bean.getLatLng().latitude) {
                            selectedSource = "1";
                            selectedType = bean.getType();
                            if (bean.getType() == 1) {
                                marker.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.map_t2_icon)));
                                iconTypeRl.setVisibility(View.GONE);
                                titleTypeTv.setText(bean.getTitle());
                                dataTypeTv.setText(bean.getDate());
                                contentTypeTv.setText(bean.getConten());
                                altitudeTv.setText(decimalFormat.format(Double.parseDouble(bean.getAltitude())) + " m");
                                LatLng currentLatLng = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
                                distanceTv.setText(decimalFormat.format(AMapUtils.calculateLineDistance(bean.getLatLng(), currentLatLng)) + " m");
                            } else if (bean.getType() == 2) {
                                marker.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.map_voice_icon)));
                                // The voice icon uses a fixed 50 by 65 px frame centred in its
                                // parent; video and picture marks fill the frame instead.
                                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(50, 65);
                                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                                typeIv.setLayoutParams(layoutParams);
                                typeIv.setImageResource(R.mipmap.voice_type_icon);
                                iconTypeRl.setVisibility(View.VISIBLE);
                                // Own voice and video marks show their duration with an " s"
                                // suffix and their stored bitmap.
                                timeTypeTv.setText(bean.getTime() + " s");
                                titleTypeTv.setText(bean.getTitle());
                                dataTypeTv.setText(bean.getDate());
                                contentTypeTv.setText(bean.getConten());
                                typePlayIv.setVisibility(View.VISIBLE);
                                altitudeTv.setText(decimalFormat.format(Double.parseDouble(bean.getAltitude())) + " m");
                                LatLng currentLatLng = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
                                distanceTv.setText(decimalFormat.format(AMapUtils.calculateLineDistance(bean.getLatLng(), currentLatLng)) + " m");
                            } else if (bean.getType() == 3) {
                                marker.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.map_video2_icon)));
                                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                                typeIv.setLayoutParams(layoutParams);
                                typeIv.setImageBitmap(bean.getImageBitmap());
                                iconTypeRl.setVisibility(View.VISIBLE);
                                timeTypeTv.setText(bean.getTime() + " s");
                                titleTypeTv.setText(bean.getTitle());
                                dataTypeTv.setText(bean.getDate());
                                contentTypeTv.setText(bean.getConten());
                                typePlayIv.setVisibility(View.VISIBLE);
                                altitudeTv.setText(decimalFormat.format(Double.parseDouble(bean.getAltitude())) + " m");
                                LatLng currentLatLng = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
                                distanceTv.setText(decimalFormat.format(AMapUtils.calculateLineDistance(bean.getLatLng(), currentLatLng)) + " m");
                            } else if (bean.getType() == 4) {
                                marker.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.picture2_icon)));
                                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                                typeIv.setLayoutParams(layoutParams);
                                typeIv.setImageBitmap(bean.getImageBitmap());
                                iconTypeRl.setVisibility(View.VISIBLE);
                                timeTypeTv.setText("");
                                titleTypeTv.setText(bean.getTitle());
                                dataTypeTv.setText(bean.getDate());
                                contentTypeTv.setText(bean.getConten());
                                typePlayIv.setVisibility(View.GONE);
                                altitudeTv.setText(decimalFormat.format(Double.parseDouble(bean.getAltitude())) + " m");
                                LatLng currentLatLng = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
                                distanceTv.setText(decimalFormat.format(AMapUtils.calculateLineDistance(bean.getLatLng(), currentLatLng)) + " m");
                            }
                            selectedBean = bean;
                        }
                    }
                }
                // Overlay marks are looked up with LatLng.equals after the own-mark loop. A
                // position present in both sets ends with the overlay bean selected and source
                // "2".
                for (KmlPathRecord record : kmlRecords) {
                    for (PointBean bean : record.getPointBeans()) {
                        if (latLng.equals(bean.getLatLng())) {
                            selectedSource = "2";
                            selectedType = bean.getType();
                            if (bean.getType() == 1) {
                                marker.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.map_t2_icon)));
                                iconTypeRl.setVisibility(View.GONE);
                                titleTypeTv.setText(bean.getTitle());
                                dataTypeTv.setText(bean.getDate());
                                contentTypeTv.setText(bean.getConten());
                                altitudeTv.setText(decimalFormat.format(Double.parseDouble(bean.getAltitude())) + " m");
                                LatLng currentLatLng = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
                                distanceTv.setText(decimalFormat.format(AMapUtils.calculateLineDistance(bean.getLatLng(), currentLatLng)) + " m");
                            } else if (bean.getType() == 2) {
                                marker.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.map_voice_icon)));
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
                                altitudeTv.setText(decimalFormat.format(Double.parseDouble(bean.getAltitude())) + " m");
                                LatLng currentLatLng = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
                                distanceTv.setText(decimalFormat.format(AMapUtils.calculateLineDistance(bean.getLatLng(), currentLatLng)) + " m");
                            } else if (bean.getType() == 3) {
                                marker.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.map_video2_icon)));
                                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                                typeIv.setLayoutParams(layoutParams);
                                // Overlay video marks load their cover from the mark URL, and
                                // picture marks load the image from the URL through Glide, since
                                // overlay beans carry no bitmap here.
                                LazyBaseFragment.loadCover(typeIv, bean.getUrl(), getContext(), 1000);
                                iconTypeRl.setVisibility(View.VISIBLE);
                                timeTypeTv.setText(bean.getTime());
                                titleTypeTv.setText(bean.getTitle());
                                dataTypeTv.setText(bean.getDate());
                                contentTypeTv.setText(bean.getConten());
                                typePlayIv.setVisibility(View.VISIBLE);
                                altitudeTv.setText(decimalFormat.format(Double.parseDouble(bean.getAltitude())) + " m");
                                LatLng currentLatLng = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
                                distanceTv.setText(decimalFormat.format(AMapUtils.calculateLineDistance(bean.getLatLng(), currentLatLng)) + " m");
                            } else if (bean.getType() == 4) {
                                marker.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.picture2_icon)));
                                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                                typeIv.setLayoutParams(layoutParams);
                                com.bumptech.glide.Glide.with(getContext()).load(bean.getUrl())
                                        .into(typeIv);
                                iconTypeRl.setVisibility(View.VISIBLE);
                                timeTypeTv.setText("");
                                titleTypeTv.setText(bean.getTitle());
                                dataTypeTv.setText(bean.getDate());
                                contentTypeTv.setText(bean.getConten());
                                typePlayIv.setVisibility(View.GONE);
                                altitudeTv.setText(decimalFormat.format(Double.parseDouble(bean.getAltitude())) + " m");
                                LatLng currentLatLng = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
                                distanceTv.setText(decimalFormat.format(AMapUtils.calculateLineDistance(bean.getLatLng(), currentLatLng)) + " m");
                            }
                            selectedBean = bean;
                        }
                    }

                }

                // Returning true tells AMap the click has been handled by this listener.
                return true;
            }


        });
        aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // Any tap on the map outside a marker closes the detail panel.
                togglePanels(false);
            }
        });


        initVoicePopup();
        // Opens the detail screen for the selected mark. Own marks pass pathRecord's full list;
        // overlay marks pass a flat list of the beans of every overlay. Both pass selectedBean
        // through static setters before starting the activity.
        typeLl.setOnClickListener(v -> {
            if (selectedSource.equals("1")) {
                DetailsActivity.setBeanList(pathRecord.getPointBeans());
                DetailsActivity.setCurrentPoint(selectedBean);
                com.blankj.utilcode.util.ActivityUtils.startActivity(DetailsActivity.class);
            } else if (selectedSource.equals("2")) {
                List<PointBean> beans = new ArrayList<>();
                for (KmlPathRecord record : kmlRecords) {
                    for (PointBean bean : record.getPointBeans()) {
                        beans.add(bean);
                    }
                }
                MapTrackDetailsActivity.setBeanList(beans);
                MapTrackDetailsActivity.setCurrentPoint(selectedBean);

                com.blankj.utilcode.util.ActivityUtils.startActivity(MapTrackDetailsActivity.class);
            }
            typeLl.setVisibility(View.GONE);


        });

        exigencePopup = new ExigencePopup(getContext());
        // The report cycle starts here once and then restarts itself every 121 ticks.
        startPeriodicUpload();
        if (SPUtils.getInstance().getBoolean("overlay", false)) {
            overlayToggle.setImageResource(R.mipmap.gone_icon);
        } else {
            overlayToggle.setImageResource(R.mipmap.visible_icon);

        }
        startLocating();


    }

    /**
     * EventBus entry for a new mark made elsewhere. It needs lastLocation and pathRecord to be
     * non-null. The bean takes the current position, altitude and time plus the event's fields. A
     * text mark is drawn and stored at once. Voice, video and picture marks go to
     * uploadPresenter.addMarker only when their local file exists, and appear later through
     * showMarker. Other types add nothing.
     */
    @Subscribe
    public void onMarkEvent(MarkEvent event) {
        LatLng latLng = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
        PointBean bean = new PointBean();
        MarkerOptions markOption = new MarkerOptions();
        markOption.position(latLng);
        markOption.draggable(false);
        switch (event.getType()) {
            case 1:
                markOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.map_t_icon)));
                break;
            case 2:
                markOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.map_voice2_icon)));
                break;
            case 3:
                markOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.map_video_icon)));
                break;
            case 4:
                markOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.picture_icon)));
                break;
            default:
                break;
        }
        markOption.setFlat(false);
        bean.setLatLng(latLng);
        bean.setTitle(event.getTitle());
        bean.setConten(event.getContent());
        bean.setType(event.getType());
        bean.setImageUrl(event.getImageUrl());
        bean.setDate(TimeUtils.getNowString());
        bean.setImageBitmap(event.getImageBitmap());
        bean.setTime(event.getTime());
        bean.setAltitude(lastLocation.getAltitude() + "");
        bean.setVideoUrl(event.getVideoUrl());
        bean.setVoiceUrl(event.getVoiceUrl());
        switch (event.getType()) {
            case 1:
                aMap.addMarker(markOption);
                pathRecord.getPointBeans().add(bean);
                break;
            case 2: {
                File file = new File(event.getVoiceUrl());
                if (file.exists()) {
                    uploadPresenter.addMarker(file, bean, markOption);
                }
                break;
            }
            case 3: {
                File file = new File(event.getVideoUrl());
                if (file.exists()) {
                    uploadPresenter.addMarker(file, bean, markOption);
                }
                break;
            }
            case 4: {
                File file = new File(event.getImageUrl());
                if (file.exists()) {
                    uploadPresenter.addMarker(file, bean, markOption);
                }
                break;
            }
            default:
                break;
        }
    }

    @OnClick({R.id.back_map_bt, R.id.map_search_bt, R.id.coverage_bt, R.id.tool_bt, R.id.set_bt, R.id.start_bt,
            R.id.up_bt, R.id.back_q_bt, R.id.pause_bt, R.id.ps_bt, R.id.finish_bt, R.id.ovelay_icon, R.id.t_bt,
            R.id.voice_bt, R.id.recover_bt, R.id.location_map_bt})
    public void onViewClicked(View view) {
        // The current position is taken once so the mark buttons can refuse a spot that already
        // has a mark.
        LatLng latLng = null;
        if (lastLocation != null) {
            latLng = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
        }

        switch (view.getId()) {
            case R.id.set_bt:
                settingsDrawer.openDrawer();
                break;
            case R.id.back_map_bt:
                ((MainActivity) getActivity()).setTabindex(0);
                ((MainActivity) getActivity()).setTabVisibility(View.VISIBLE);
                break;
            case R.id.map_search_bt:
                com.blankj.utilcode.util.ActivityUtils.startActivity(MapSearchActivity.class);
                break;
            case R.id.start_bt:
                // Ensures a record exists, since finishRecord leaves pathRecord null, before
                // asking the presenter for data.
                if (pathRecord == null) {
                    pathRecord = new PathRecord();
                }
                recordPresenter.loadExigence();

                break;
            case R.id.t_bt:
                // Checked against each own mark: an exact coordinate match shows a toast and
                // returns before the popup opens and before togglePanels runs.
                for (PointBean bean : pathRecord.getPointBeans()) {
                    if (latLng != null) {
                        if (latLng.latitude == bean.getLatLng().latitude && latLng.longitude == bean.getLatLng().longitude) {
                            ToastUtils.showShort("该位置已有标志点");
                            return;
                        }
                    }
                }
                markPopup.showPopupWindow();
                break;
            case R.id.voice_bt:
                for (PointBean bean : pathRecord.getPointBeans()) {
                    if (latLng != null) {
                        if (latLng.latitude == bean.getLatLng().latitude && latLng.longitude == bean.getLatLng().longitude) {
                            ToastUtils.showShort("该位置已有标志点");
                            return;
                        }
                    }
                }
                // Recording begins before the popup shows; the popup ends it through its own
                // buttons.
                voicePopup.startRecording();
                voicePopup.showPopupWindow();
                break;
            case R.id.ps_bt:
                if (latLng != null) {
                    for (PointBean bean : pathRecord.getPointBeans()) {
                        if (latLng.latitude == bean.getLatLng().latitude && latLng.longitude == bean.getLatLng().longitude) {
                            ToastUtils.showShort("该位置已有标志点");
                            return;
                        }
                    }
                }
                // Without a current position the duplicate check is skipped and the camera screen
                // opens anyway.
                com.blankj.utilcode.util.ActivityUtils.startActivity(ShootActivity.class);
                break;
            case R.id.location_map_bt:
                aMap.setMyLocationEnabled(true);
                break;
            case R.id.coverage_bt:
                coverageDrawer.openDrawer();
                break;
            case R.id.ovelay_icon:
                overlayDrawer.openDrawer();
                break;
            case R.id.tool_bt:
                toolDrawer.openDrawer();

                break;
            case R.id.up_bt:
                sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                break;
            case R.id.back_q_bt:
                sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                break;
            // Resumes after a manual or automatic pause. It schedules the ticker, sets recording,
            // clears idleSeconds, speaks a resume message, builds a new location client through
            // resumeLocating, and swaps the paused bar for the record bar.
            case R.id.recover_bt:
                if (ticker == null) {
                    ticker = new ElapsedTicker();
                }
                mainHandler.postDelayed(ticker, 0);
                recording = true;
                idleSeconds = 0;
                MyApp.synthesizer.startSpeaking("恢复记录", new SynthesizerListener() {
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
                resumeLocating();
                pauseLl.setVisibility(View.GONE);
                bottomLl.setVisibility(View.VISIBLE);
                break;
            case R.id.pause_bt:
                // Pausing is allowed only with Constant.raceName empty. Otherwise it shows a toast
                // and returns, which also skips togglePanels.
                if (Constant.raceName.equals("")) {
                    mainHandler.removeCallbacks(ticker);
                    ticker = null;
                    recording = false;
                    pauseLl.setVisibility(View.VISIBLE);
                    bottomLl.setVisibility(View.GONE);
                    MyApp.synthesizer.startSpeaking("暂停记录", new SynthesizerListener() {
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
                    if (mapView != null) {
                        sportContent.setKeepScreenOn(false);
                    }
                    if (locationClient != null) {
                        locationClient.stopLocation();
                        locationClient.unRegisterLocationListener(amapLocationListener);
                        locationClient.onDestroy();
                        locationClient = null;
                    }
                } else {
                    ToastUtils.showShort("比赛中不能暂停记录...");
                    return;
                }

                break;
            case R.id.finish_bt:
                if (!Constant.target.equals("")) {
                    if (Double.parseDouble(Constant.target) * 1000 < totalDistance) {
                        ToastUtils.showShort("参赛指标未达成，暂不能保存轨迹！");
                        return;
                    } else if (!Constant.climb.equals("") && Integer.parseInt(Constant.climb) < pathRecord.getClimbout()) {
                        ToastUtils.showShort("参赛指标未达成，暂不能保存轨迹！");
                        return;
                    } else {
                        ToastUtils.showShort("参赛指标未达成，暂不能保存轨迹！");
                        return;
                    }
                }
                // A new save popup is built on every press, so its text reflects the distance and
                // climb at that moment.
                showSaveDialog();
                saveRecordPopup.showPopupWindow();
                break;
            default:
                break;
        }
        // Runs after every case that breaks rather than returns, closing the mark detail panel and
        // restoring the previous marker's icon.
        togglePanels(false);
    }

    /**
     * Presenter callback with the sport types; it opens the choice popup, which needs at least
     * three entries.
     */
    @Override
    public void showMapTypes(List<MapTypeBean> mapTypeBeans) {
        showMapTypePopup(mapTypeBeans);
    }

    /**
     * Presenter callback after a voice, video or picture file has been uploaded. The mark takes
     * the returned URL and only then is stored in pathRecord and drawn, so uploaded marks appear
     * after this call.
     */
    @Override
    public void showMarker(FileBean bean, PointBean pointBean, MarkerOptions options) {
        pointBean.setUrl(bean.getUrl());
        pathRecord.getPointBeans().add(pointBean);
        aMap.addMarker(options);

    }

    /**
     * EventBus entry that deletes a mark. The bean leaves pathRecord, and the first on-screen
     * marker at exactly its coordinates, other than the firstMarkerId marker, is destroyed before
     * the detail panel closes.
     */
    @Subscribe
    public void removeMarkerFor(PointBean bean) {
        pathRecord.getPointBeans().remove(bean);
        List<Marker> myMarkers = aMap.getMapScreenMarkers();
        for (Marker marker : myMarkers) {
            if (marker.getPosition().longitude == bean.getLatLng().longitude && marker.getPosition().latitude == bean.getLatLng().latitude && !marker.getId().equals(firstMarkerId)) {
                marker.destroy();
                togglePanels(false);
                break;
            }
        }
    }

    /**
     * Releases the map view, the AMap client, the system location updates, the report and overlay
     * polls, and the pending ticker run.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        if (locationClient != null) {
            locationClient.onDestroy();
        }

        if (locationManager != null) {
            locationManager.removeUpdates(systemLocationListener);
        }
        if (timerSubscription != null && !timerSubscription.isDisposed()) {
            timerSubscription.dispose();
            timerSubscription = null;
        }
        if (overlaySubscription != null) {
            overlaySubscription.dispose();
        }
        mainHandler.removeCallbacks(ticker);

    }

    /**
     * Saves the last track point under "latlng" for the next initView and, while recording, speaks
     * that recording continues.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (pathRecord != null && pathRecord.getPathline().size() != 0) {
            SPUtils.getInstance().put("latlng", pathRecord.getPathline().get(pathRecord.getPathline().size() - 1).latitude + "," + pathRecord.getPathline().get(pathRecord.getPathline().size() - 1).longitude);
        }

        if (recording) {
            MyApp.synthesizer.startSpeaking("继续记录", new SynthesizerListener() {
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
        }
    }

    /**
     * Resumes the map view, switches AMap background location off again, restores the tab bar or
     * the record bar according to sheetOpened, and redraws overlays on every resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
        if (locationClient != null) {
            locationClient.disableBackgroundLocation(true);
        }

        if (sheetOpened) {
            ((MainActivity) getActivity()).setTabVisibility(View.GONE);
            bottomLll.setVisibility(View.VISIBLE);

        } else {
            ((MainActivity) getActivity()).setTabVisibility(View.VISIBLE);
            bottomLll.setVisibility(View.GONE);
        }
        reloadOverlays();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * When the whole app goes to the background with a client running, AMap background location is
     * turned on with notification id 2001 and the notification from buildForegroundNotification;
     * onResume turns it off again.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (((MyApp) MyApp.getAppContext()).isBackground()) {
            if (locationClient != null) {
                locationClient.enableBackgroundLocation(2001, buildForegroundNotification());
            }
        }
    }
}
