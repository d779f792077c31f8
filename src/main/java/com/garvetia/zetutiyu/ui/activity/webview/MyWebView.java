/*
 * Hosts an X5 WebView that loads the page named by the Url extra and exposes a JsBridge to it
 * under the name Zetu. The launching intent must carry extras: flag hides or shows the native
 * title bar, title fills it, and a type of "1" changes how back navigation and contact results
 * behave. FileChooserChromeClient starts camera or gallery pickers for the page, and
 * onActivityResult hands their results back to it. Contact picks started by the bridge are
 * answered by loading LINKMAN_URL with the chosen name and number. The bridge reports payment
 * outcomes back through the ActionFeedback.View2 methods.
 */
package com.garvetia.zetutiyu.ui.activity.webview;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.PathUtils;
import com.bumptech.glide.Glide;
import com.garvetia.zetutiyu.R;
import com.garvetia.zetutiyu.base.BaseActivity;
import com.garvetia.zetutiyu.bean.UserManager;
import com.garvetia.zetutiyu.contract.ActionFeedback;
import com.garvetia.zetutiyu.log.LogUtil;
import com.garvetia.zetutiyu.http.ApiUrls;
import com.garvetia.zetutiyu.event.StatusBarEvent;
import com.garvetia.zetutiyu.ui.activity.webview.jsbridge.JsBridge;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.PermissionRequest;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;

public class MyWebView extends BaseActivity implements ActionFeedback.View2 {
  @BindView(R.id.x5_wv)
  WebView wv;
  @BindView(R.id.back_bt)
  ImageView backBt;
  @BindView(R.id.title_tv)
  TextView titleTv;
  @BindView(R.id.right_text_bt)
  TextView rightTextBt;
  @BindView(R.id.right_icon_bt)
  ImageView rightIconBt;
  @BindView(R.id.title_rl)
  RelativeLayout titleRl;
  /**
   * Created in initViewAndData and needed later by onActivityResult to finish pending file
   * requests.
   */
  FileChooserChromeClient chromeClient;

  @Override
  protected int getLayoutId() {
    return R.layout.acitivity_webview;
  }

  @Override
  protected boolean useEvent() {
    return true;
  }

  /**
   * Matches exactly WHITE or BLUE, case-sensitive; any other color name leaves the status bar as
   * it is.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onStatusBarEvent(StatusBarEvent event) {
    BmLogD(event.getColor());
    if (event.getColor().equals("WHITE")) {
      setStatusBar(Color.WHITE);
    } else if (event.getColor().equals("BLUE")) {
      setStatusBar(Color.parseColor("#18A4FB"));
    }
  }

  @Override
  protected void initViewAndData(Bundle savedInstanceState) {
    // flag defaults to true, so a caller that omits it gets a full-page view with no native title
    // bar.
    if (getIntent().getExtras().getBoolean("flag", true)) {
      titleRl.setVisibility(View.GONE);
    } else {
      titleRl.setVisibility(View.VISIBLE);
      titleTv.setText(getIntent().getExtras().getString("title", ""));
      titleTv.setTextSize(16);
      titleTv.setTextColor(Color.parseColor("#000000"));
      Glide.with(this).load(R.mipmap.finish_icon).into(backBt);
      titleRl.setBackgroundResource(R.color.white);
    }
    setStatusBar(Color.parseColor("#18A4FB"));
    wv.setWebViewClient(pageClient);
    chromeClient = new FileChooserChromeClient(this);
    wv.setWebChromeClient(chromeClient);
    WebSettings webSettings = wv.getSettings();
    //支持javascript
    webSettings.setJavaScriptEnabled(true);
    //开启本地DOM存储
    webSettings.setDomStorageEnabled(true);
    webSettings.setUseWideViewPort(true);
    webSettings.setLoadWithOverviewMode(true);
    // 不支持缩放
    webSettings.setSupportZoom(false);
    // 不显示缩放工具
    webSettings.setBuiltInZoomControls(false);
    // 允许访问文件
    webSettings.setAllowFileAccess(true);
    //支持自动适配
    webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
    //不支持多窗口
    webSettings.setSupportMultipleWindows(false);
    // Cache, database and geolocation stores live under app-private directories. The app cache has
    // no size cap because Long.MAX_VALUE is passed.
    webSettings.setAppCacheEnabled(true);
    webSettings.setGeolocationEnabled(true);
    webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
    webSettings.setAppCachePath(this.getDir("appcache", Context.MODE_PRIVATE).getPath());
    webSettings.setDatabasePath(this.getDir("databases", Context.MODE_PRIVATE).getPath());
    webSettings.setGeolocationDatabasePath(this.getDir("geolocation", Context.MODE_PRIVATE)
        .getPath());
    webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
    // Registered before loadUrl so that the first page can already reach the bridge object as
    // Zetu.
    wv.addJavascriptInterface(new JsBridge(this, this, wv), "Zetu");
    wv.loadUrl(getIntent().getExtras().getString("Url"));
    // The dialog is shown once here; after that, onPageStarted and onPageFinished toggle the
    // loading indicator for each page.
    showLoadingDialog();
  }

  /**
   * Holds at most one pending chooser answer for each callback kind: the single-Uri form from
   * openFileChooser and the array form from onShowFileChooser. Each callback is answered once in
   * handleFileResult and then nulled. customView records whether a full-screen view is currently
   * showing.
   */
  private class FileChooserChromeClient extends WebChromeClient {
    Uri cameraUri;
    /**
     * Request codes that onActivityResult routes back to handleFileResult; they only need to
     * differ from each other and from JsBridge.PICK_CONTACT.
     */
    private static final int CAMERA_CODE = 0x9000;
    private static final int GALLERY_CODE = 0x9001;
    private View customView;
    private Activity activity;
    private ValueCallback<Uri> filePathCallback;
    private ValueCallback<Uri[]> filePathsCallback;
    private IX5WebChromeClient.CustomViewCallback customViewCallback;

    private FileChooserChromeClient(Activity activity) {
      this.activity = activity;
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
      filePathCallback = uploadFile;
      openGallery();
    }

    private void openGallery() {
      Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
      intent.addCategory(Intent.CATEGORY_OPENABLE);
      intent.setType("image/*");
      activity.startActivityForResult(Intent.createChooser(intent,
          "Choose"), GALLERY_CODE);
    }

    /**
     * 全屏显示网页中的视图，隐藏 WebView 并切换为横屏
     */
    @Override
    public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
      super.onShowCustomView(view, callback);
      // Only one custom view is allowed at a time, so a second request is refused at once by
      // telling its callback it is hidden.
      if (customView != null) {
        callback.onCustomViewHidden();
        return;
      }
      customView = view;
      customViewCallback = callback;
      wv.setVisibility(View.GONE);
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    @Override
    public void onHideCustomView() {
      // Visibility is restored even when no custom view was recorded, so the WebView cannot be
      // left hidden.
      wv.setVisibility(View.VISIBLE);
      if (customView == null) {
        return;
      }
      customViewCallback.onCustomViewHidden();
      customView = null;
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
      super.onHideCustomView();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onPermissionRequest(PermissionRequest request) {
      // The dialog cannot be cancelled, so the page's request always ends in a grant or a deny;
      // choosing allow grants every resource the page asked for.
      new AlertDialog.Builder(activity)
          .setCancelable(false)
          .setMessage("网页请求使用摄像头或麦克风")
          .setNegativeButton("拒绝", (dialog, which) -> request.deny())
          .setPositiveButton("允许", (dialog, which) -> request.grant(request.getResources()))
          .show();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public boolean onShowFileChooser(WebView arg0, ValueCallback<Uri[]> filePathsCallback, FileChooserParams fileChooserParams) {
      String[] accepts = fileChooserParams.getAcceptTypes();
      LogUtil.log(accepts[0]);
      BmLogD(fileChooserParams.isCaptureEnabled() + "");
      if (accepts[0].equals("image/*")) {
        if (fileChooserParams.isCaptureEnabled()) {
          openCamera();
        } else {
          openGallery();
        }
      } else {
        filePathsCallback.onReceiveValue(null);
        return true;
      }
      // Stored after the picker is launched, because the answer arrives later through
      // onActivityResult. Returning true tells the WebView the request is being handled.
      this.filePathsCallback = filePathsCallback;
      return true;
    }

    public void openCamera() {
      Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
      // Names the file after the current time in milliseconds, for example 1700000000000.jpg in
      // the external pictures folder. cameraUri is kept because the photo is written to that path
      // rather than returned in the result intent.
      String file = PathUtils.getExternalPicturesPath() + "/" + System.currentTimeMillis() + ".jpg";
      cameraUri = Uri.fromFile(new File(file));
      intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
      // Uses the outer activity's startActivityForResult, which is the same activity openGallery
      // reaches through its field.
      startActivityForResult(intent, CAMERA_CODE);
    }

    /**
     * 处理返回结果
     */
    public void handleFileResult(int requestCode, int resultCode, Intent data) {
      // A successful camera result answers only the array callback. A gallery result answers
      // whichever callback is pending with data.getData, or with null when no data came back.
      if (resultCode == RESULT_OK) {
        switch (requestCode) {
          case CAMERA_CODE:
            if (filePathsCallback != null) {
              filePathsCallback.onReceiveValue(new Uri[]{cameraUri});
              filePathsCallback = null;
            }
            break;
          case GALLERY_CODE:
            if (filePathCallback != null) {
              Uri uri = data == null || resultCode != Activity.RESULT_OK ? null
                  : data.getData();
              filePathCallback.onReceiveValue(uri);
              filePathCallback = null;
            }
            if (filePathsCallback != null) {
              Uri uri = data == null || resultCode != Activity.RESULT_OK ? null
                  : data.getData();
              filePathsCallback.onReceiveValue(new Uri[]{uri});
              filePathsCallback = null;
            }
            break;
        }
      } else if (resultCode == Activity.RESULT_CANCELED) {
        // On cancel both callbacks get null so the page's chooser closes. A result code that is
        // neither OK nor cancelled leaves them pending.
        if (filePathCallback != null) {
          filePathCallback.onReceiveValue(null);
          filePathCallback = null;
        }
        if (filePathsCallback != null) {
          filePathsCallback.onReceiveValue(null);
          filePathsCallback = null;
        }
      }
    }
  }

  private WebViewClient pageClient = new WebViewClient() {
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
      // Returning the default result lets the WebView load every link itself.
      return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
      showLoading();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
      hideLoading();
    }
  };

  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    switch (requestCode) {
      case FileChooserChromeClient.CAMERA_CODE:
        LogUtil.log("CHOOSE_CAMERA_CODE");
        chromeClient.handleFileResult(requestCode, resultCode, data);

        break;
      case FileChooserChromeClient.GALLERY_CODE:
        chromeClient.handleFileResult(requestCode, resultCode, data);
        break;
      // Contact picks are started by the bridge, and only the name and number columns are read.
      case JsBridge.PICK_CONTACT:
        if (resultCode == RESULT_OK) {
          if (data != null) {
            String phoneName = "";
            String number = "";
            //得到联系人uri
            Uri uri = data.getData();
            ContentResolver contentResolver = getContentResolver();
            Cursor cursor = null;
            if (uri != null) {
              cursor = contentResolver.query(uri, new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
            }
            // If several rows come back, the last row's values win.
            while (cursor.moveToNext()) {
              phoneName = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
              number = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
            }
            cursor.close();
            // Dashes become spaces and then all spaces are dropped; for example, 138-0000 1111
            // becomes 13800001111.
            if (number != null) {
              number = number.replaceAll("-", " ");
              number = number.replaceAll(" ", "");
            }
            // Steps back off the picker page before loading the result URL. Name and number are
            // percent-encoded so that spaces and non-ASCII names survive the query string.
            wv.goBack();
            // A type of 1 adds close=1 to the query; otherwise the URL is the same.
            if (getIntent().getExtras().getString("type", "").equals("1")) {
              wv.loadUrl(ApiUrls.LINKMAN_URL + "?type=contactback&name=" + Uri.encode(phoneName) + "&phone=" + Uri.encode(number) + "&uid=" + UserManager.getUserId() + "&close=1");
            } else {
              wv.loadUrl(ApiUrls.LINKMAN_URL + "?type=contactback&name=" + Uri.encode(phoneName) + "&phone=" + Uri.encode(number) + "&uid=" + UserManager.getUserId());
            }
          }
        }
        break;
      default:
        break;
    }
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // 使用空的 VmPolicy，允许向相机传递 file:// Uri
    StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
    StrictMode.setVmPolicy(builder.build());
    builder.detectFileUriExposure();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // With history, type 1 closes the whole screen instead of stepping back. Without history, the
    // default back handling applies.
    if (wv.canGoBack() && keyCode == KeyEvent.KEYCODE_BACK) {
      if (getIntent().getExtras().getString("type", "").equals("1")) {
        finish();
      } else {
        wv.goBack();
      }
      return true;
    } else {
      return super.onKeyDown(keyCode, event);
    }
  }

  @OnClick(R.id.back_bt)
  public void onViewClicked() {
    // Unlike the hardware back key, the title-bar button ignores the type extra and always steps
    // back through history first.
    if (wv.canGoBack()) {
      wv.goBack();
    } else {
      finish();
    }
  }

  /**
   * A payment the page started through the bridge went through: the page shows the new state.
   */
  @Override
  public void onActionSuccess() {
    showMessage("支付成功");
    wv.reload();
  }

  @Override
  public void onActionComplete() {
    // Unlike onActionSuccess, this leaves the page as it is without reloading.
    showMessage("支付未完成");
  }
}
