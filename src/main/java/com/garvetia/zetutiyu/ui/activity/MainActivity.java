/*
 * Hosts the app's five main pages in a view pager under a bottom tab strip, and routes app-wide
 * events to them. initViewAndData builds the tabs and the fragments in the same order, so tab i
 * drives page i. It then ties status bar colours and message badges to page changes, asks the user
 * to turn on notifications, and creates the shared speech synthesizer. The EventBus handlers
 * switch pages or open MyWebView with a URL built from the user id and the last known location.
 * onKeyDown gives the shop page's web view first use of Back; otherwise two presses within two
 * seconds finish every activity.
 */
package com.garvetia.zetutiyu.ui.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechSynthesizer;
import com.garvetia.zetutiyu.MyApp;
import com.garvetia.zetutiyu.R;
import com.garvetia.zetutiyu.adapter.MainPagerAdapter;
import com.garvetia.zetutiyu.config.AppConfig;
import com.garvetia.zetutiyu.base.BaseActivity;
import com.garvetia.zetutiyu.bean.UserManager;
import com.garvetia.zetutiyu.event.JoinRaceEvent;
import com.garvetia.zetutiyu.event.WebOpenEvent;
import com.garvetia.zetutiyu.http.ApiUrls;
import com.garvetia.zetutiyu.ui.activity.webview.MyWebView;
import com.garvetia.zetutiyu.ui.fragment.home.HomeFragment;
import com.garvetia.zetutiyu.ui.fragment.home.InformationFragment;
import com.garvetia.zetutiyu.ui.fragment.home.MapExerciseFragment;
import com.garvetia.zetutiyu.ui.fragment.home.MyFragment;
import com.garvetia.zetutiyu.ui.fragment.home.ShopFragment;
import com.garvetia.zetutiyu.widget.HackyViewPager;
import com.garvetia.zetutiyu.widget.OnlyIconItemView;
import com.garvetia.zetutiyu.widget.SpecialTab;
import com.garvetia.zetutiyu.widget.SpecialTabRound;
import com.yanzhenjie.permission.AndPermission;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import me.majiajie.pagerbottomtabstrip.NavigationController;
import me.majiajie.pagerbottomtabstrip.PageNavigationView;
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

public class MainActivity extends BaseActivity {

    @BindView(R.id.tab)
    PageNavigationView tab;
    @BindView(R.id.vp)
    HackyViewPager vp;

    /**
     * Time of the last Back press that showed the exit hint. It starts at 0, so the first press
     * after launch always shows the hint and never exits.
     */
    private long lastBackPressTime = 0;


    /**
     * Switches to the page index the event carries. It is delivered on the main thread, where the
     * ViewPager has to be changed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onJoinRaceEvent(JoinRaceEvent event) {
        vp.setCurrentItem( event.getIndex());
    }


    /**
     * Opens MyWebView only for event type "2" or "3"; any other type does nothing. A null type
     * also does nothing, because equals is called on the literals.
     */
    @Subscribe
    public void onWebOpenEvent(WebOpenEvent event) {
        Bundle bundle = new Bundle();

        if ("2".equals(event.getType())) {

            // Type 2 loads the general web page with the user id, close=1 and index=1.
            bundle.putString("Url", ApiUrls.WEB_PAGE_URL+"?uid=" +
                    UserManager.getUserId()+"&close=1"+"&index=1");
            Intent intent = new Intent();
            intent.setClass(MainActivity.this, MyWebView.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }
        if ("3".equals(event.getType())) {


          // With a known location, the location page gets lat and lng and index=2. Without one it
          // gets neither coordinate and index=1.
          if(AppConfig.CURRENT_LOCATION!=null) {
              bundle.putString("Url", ApiUrls.LOCATION_PAGE_URL+"?uid=" +
                      UserManager.getUserId() +"&close=1&lat="+AppConfig.CURRENT_LOCATION.latitude+"&lng="+ AppConfig.CURRENT_LOCATION.longitude+"&index=2");
          }else {

              bundle.putString("Url", ApiUrls.LOCATION_PAGE_URL+"?uid=" +
                      UserManager.getUserId() + "&close=1"+"&index=1");

          }
            Intent intent = new Intent();
            intent.setClass(MainActivity.this, MyWebView.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @Override
    protected boolean useEvent() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }


    @Override
    protected void initViewAndData(Bundle savedInstanceState) {
        // The permission request starts first, but nothing below waits on its result; a denial
        // only shows a toast.
        requestPermissions();


        // Tab order must match the fragment list below, because setupWithViewPager pairs tab i
        // with page i. The centre exercise tab has an icon only and uses the same image for both
        // states.
        NavigationController navigationController = tab.custom().addItem(
                createSpecialTab(R.mipmap.home_out, R.mipmap.home_up, "首页"))
                .addItem(createSpecialTab(R.mipmap.information_out, R.mipmap.information_up, "资讯"))
                .addItem(createIconTab(R.mipmap.exercise_icon, R.mipmap.exercise_icon))
                .addItem(createSpecialTab(R.mipmap.shop_out, R.mipmap.shop_up, "商城"))
                .addItem(createSpecialTab(R.mipmap.my_out, R.mipmap.my_up, "我的"))
                .build();
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new HomeFragment());
        fragments.add(new InformationFragment());
        fragments.add(new MapExerciseFragment());
        fragments.add(new ShopFragment());
        fragments.add(new MyFragment());

        // Only the visible fragment is resumed; the other pages are held at a lower lifecycle
        // state.
        MainPagerAdapter adapter = new MainPagerAdapter
                (
                        getSupportFragmentManager(),
                        FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT,
                        fragments
                );
        vp.setAdapter(adapter);
        navigationController.setupWithViewPager(vp);

        vp.setLocked(true);
        // A limit of 4 with five pages keeps every other page's fragment within range from any
        // page, so switching tabs does not destroy their views.
        vp.setOffscreenPageLimit(4);
        setStatusBar(Color.parseColor("#18A4FB"));

        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // Sets a status bar colour for each page. Pages 0 and 3 fall to the default branch and
            // get the same colour as page 1.
            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    // The badge is shown only for a MESSAGE_COUNT above zero. It needs
                    // HOME_MESSAGE_BADGE already set when this page is selected.
                    case 1:
                        setStatusBar(Color.parseColor("#18A4FB"));
                        if (AppConfig.MESSAGE_COUNT > 0) {
                            AppConfig.HOME_MESSAGE_BADGE.setVisibility(View.VISIBLE);
                            AppConfig.HOME_MESSAGE_BADGE.setText("" + AppConfig.MESSAGE_COUNT);
                        } else {
                            AppConfig.HOME_MESSAGE_BADGE.setVisibility(View.GONE);
                        }
                        break;
                    // The exercise page gets a white status bar and touches no badge.
                    case 2:
                        setStatusBar(Color.parseColor("#FFFFFF"));

                        break;
                    // Same badge rule as page 1, but it writes to MY_MESSAGE_BADGE, which must
                    // be set before this page is selected.
                    case 4:
                        if (AppConfig.MESSAGE_COUNT > 0) {
                            AppConfig.MY_MESSAGE_BADGE.setVisibility(View.VISIBLE);
                            AppConfig.MY_MESSAGE_BADGE.setText("" + AppConfig.MESSAGE_COUNT);
                        } else {
                            AppConfig.MY_MESSAGE_BADGE.setVisibility(View.GONE);
                        }
                        setStatusBar(Color.parseColor("#1492FA"));
                        break;
                    default:
                        setStatusBar(Color.parseColor("#18A4FB"));
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        //判断Notification是否打开
        if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            // Shown only when notifications are off for this app. It is not cancelable, so only
            // one of its two buttons closes it.
            AlertDialog alertDialog = new AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setCancelable(false)
                    .setMessage("“通知”中打开通知权限")
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    })
                    .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            Intent mIntent = new Intent();
                            // Picks the settings screen by OS level. From 8.0 up it opens the
                            // app's notification settings with the package extra. From 5.0 to 7.1
                            // it opens the same screen with package and uid extras. On 4.4 it
                            // opens the app details screen. On other levels from 4.0.3 up it opens
                            // the app details screen in a new task.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                // android 8.0引导
                                mIntent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                                mIntent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName());
                            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                // android 5.0-7.0
                                mIntent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                                mIntent.putExtra("app_package", getPackageName());
                                mIntent.putExtra("app_uid", getApplicationInfo().uid);
                            } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
                                // android 4.4
                                mIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                mIntent.addCategory(Intent.CATEGORY_DEFAULT);
                                mIntent.setData(Uri.parse("package:" + getPackageName()));

                            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                                mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                mIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                mIntent.setData(Uri.fromParts("package", getPackageName(), null));
                            }
                            MainActivity.this.startActivity(mIntent);
                        }
                    })
                    .create();

            alertDialog.show();
            // The button colours are set after show() because AlertDialog creates its buttons only
            // then; called earlier, getButton returns null.
            alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.colorPrimary));
        }

        //1.创建 SpeechSynthesizer 对象
        MyApp.synthesizer = SpeechSynthesizer.createSynthesizer(this, new InitListener() {
            @Override
            public void onInit(int i) {

            }
        });
        //2.合成参数设置
        MyApp.synthesizer.setParameter("voice_name", "aisjinger"); //设置发音人
    }

    /**
     * 请求权限
     * Android M及以上系统动态请求权限
     */
    private void requestPermissions() {
        // Asks in one request for camera, fine, coarse and background location, storage read and
        // write, and microphone. Nothing happens on grant. On denial a toast is shown, unless some
        // permission was denied permanently, in which case the method returns silently.
        AndPermission.with(this).runtime()
                .permission(
                        Manifest.permission.CAMERA,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.RECORD_AUDIO
                ).onGranted(permissions -> {
        }).onDenied(permissions -> {
            // Means permission request was rejected.
            if (AndPermission.hasAlwaysDeniedPermission(MainActivity.this, permissions)) {
                return;
            }
            ToastUtils.showShort("拒绝了权限");
        }).start();
    }

    /**
     * 创建一个只有图标的tab
     */
    private BaseTabItem createIconTab(int selectedResId, int normalResId) {
        OnlyIconItemView tabItem = new OnlyIconItemView(this);
        tabItem.initialize(selectedResId, normalResId);
        return tabItem;
    }

    /**
     * 创建一个特殊的tab
     */
    private BaseTabItem createSpecialTab(int selectedResId, int normalResId, String title) {
        // Tab text is black when the tab is unselected and blue when it is checked.
        SpecialTab tabItem = new SpecialTab(this);
        tabItem.initialize(selectedResId, normalResId, title);
        tabItem.setTextDefaultColor(Color.BLACK);
        tabItem.setTextCheckedColor(0xFF18A4FB);
        return tabItem;
    }


    /**
     * 创建一个圆形的tab
     */
    private BaseTabItem createRoundTab(int selectedResId, int normalResId, String title) {
        // Works like createSpecialTab, but with a round tab view and with grey text when
        // unselected and teal text when checked.
        SpecialTabRound tabItem = new SpecialTabRound(this);
        tabItem.initialize(selectedResId, normalResId, title);
        tabItem.setTextDefaultColor(0xFF888888);
        tabItem.setTextCheckedColor(0xFF009688);
        return tabItem;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // While page 2 is shown, this method returns false without calling super, so this activity
        // handles no key there.
        if (vp.getCurrentItem()==2){
            return false;
        } else if (vp.getCurrentItem() == 3) {
            // On the shop page, Back first steps back through the shop web view's history. The
            // two-press exit applies only when that history has no earlier page.
            if (ShopFragment.getWebView().canGoBack() && keyCode == KeyEvent.KEYCODE_BACK) {
                ShopFragment.getWebView().goBack(); //goBack()表示返回webView的上一页面
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                // Example: a press at 10000 ms with lastBackPressTime 0 gives 10000 > 2000, so the
                // hint shows and 10000 is stored. A press at 11500 gives 1500, so all activities
                // finish. A gap of exactly 2000 also exits.
                if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                    Toast.makeText(this, "再按一次退出应用", Toast.LENGTH_SHORT).show();
                    lastBackPressTime = System.currentTimeMillis();
                } else {
                    ActivityUtils.finishAllActivities();
                }
                return true;
            }
        } else if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                Toast.makeText(this, "再按一次退出应用", Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
            } else {
                //如果两次按下的时间差小于2秒，则退出程序
                ActivityUtils.finishAllActivities();
            }
            return true;
        }


        // Reached for keys other than Back and for repeated Back events, except on page 2 and
        // except when the shop web view goes back.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Shows or hides the bottom tab strip; visibility takes a View constant such as View.GONE.
     */
    public void setTabVisibility(int visibility) {
        tab.setVisibility(visibility);

    }

    /**
     * Selects a page by index, in the same order 0 to 4 as the tabs.
     */
    public void setTabindex(int index) {
        vp.setCurrentItem(index);
    }
}
