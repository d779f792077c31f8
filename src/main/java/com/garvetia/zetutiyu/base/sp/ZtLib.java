/*
 * Process-wide helper, created once by onCreate with the Application and reached through
 * getInstance, which returns null until then. It reads and writes primitives and strings in a
 * lazily opened private shared-preferences file, committing each write immediately. It shows
 * messages through a single reused Toast with a custom TextView layout, and its static toast
 * methods call getInstance, so onCreate must run before they show anything. It also exposes public
 * static screen values and a cached thread pool that reuses idle threads and creates new ones on
 * demand.
 */
package com.garvetia.zetutiyu.base.sp;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.TextView;
import android.widget.Toast;

import com.garvetia.zetutiyu.R;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ZtLib {

    /**
     * Default screen values; nothing in this class updates them.
     */
    public static Float density = 1.5F;
    public static int width = 0;
    public static int height = 0;

    /**自定义的线程池 */
    public static ExecutorService threadPoolExecutor = Executors
            .newCachedThreadPool();

    private static ZtLib mAppLib;
    private Application mApplication;
    private boolean mIsInitialized = false;
    private Toast mToast;
    private SharedPreferences mSharePref = null;
    private SharedPreferences mSharePrefSave = null;
    /**
     * The toast's default Y offset, captured once so bottom toasts can be restored after a
     * centered one.
     */
    private int mToastY = 0;
    private ZtLib(Application application) {
        this.mApplication = application;
        this.mIsInitialized = true;
    }

    public static void onCreate(Application application) {
        mAppLib = new ZtLib(application);
    }



    /**
     * Reads from the file returned by getPreferences, defaulting to 0 when the key is missing.
     */
    public int getDataInt(String key)
    {
        return getPreferences().getInt(key, 0);
    }

    public int getDataInt(String key, int defValue)
    {
        return getPreferences().getInt(key, defValue);
    }

    public long getDataLong(String key)
    {
        return getPreferences().getLong(key, 0);
    }

    public boolean getDataBoolean(String key, boolean defValue)
    {
        return getPreferences().getBoolean(key, defValue);
    }

    public String getDataString(String key)
    {
        return getPreferences().getString(key, "");
    }

    public String getDataString(String key, String defValue)
    {
        return getPreferences().getString(key, defValue);
    }

    /**
     * Each setter opens its own editor and commits synchronously, so the value is written before
     * the method returns; the boolean result of commit is not checked.
     */
    public void setData(String key, int value)
    {
        Editor edit = getPreferences().edit();
        edit.putInt(key, value);
        edit.commit();
    }

    public void setData(String key, long value)
    {
        Editor edit = getPreferences().edit();
        edit.putLong(key, value);
        edit.commit();
    }

    public void setData(String key, boolean value)
    {
        Editor edit = getPreferences().edit();
        edit.putBoolean(key, value);
        edit.commit();
    }

    public void setData(String key, String value)
    {
        Editor edit = getPreferences().edit();
        edit.putString(key, value);
        edit.commit();
    }

    /**
     * Clears only the file behind getPreferences.
     */
    public void clearAllData()
    {
        Editor edit = getPreferences().edit();
        edit.clear();
        edit.commit();
    }

    public Context getContext() {
        return mApplication;
    }

    public boolean isInitialized() {
        return mIsInitialized;
    }

    public static ZtLib getInstance() {
        return mAppLib;
    }

    public static void showToast(String text) {
        showToast(text, Toast.LENGTH_SHORT);
    }

    public static void showToast(int strId) {
        showToast(getInstance().getContext().getString(strId),
                Toast.LENGTH_SHORT);
    }

    public static void showToast(String text,int drawableId)
    {
        showToast(text, drawableId, Toast.LENGTH_SHORT);
    }
    public static void showToast(int msgId,int drawableId)
    {
        showToast(getInstance().getContext().getString(msgId), drawableId,Toast.LENGTH_SHORT);
    }

    /**
     * Passes drawable id 0, so the toast appears at the bottom with no icon.
     */
    public static void showToastByDuration(String message,int duration)
    {
        showToast(message, 0,duration);
    }
    /**
     * Empty or null text shows nothing. The Toast and its TextView are built on first use and then
     * reused, so a new call replaces the text of a toast still on screen. A positive drawableId
     * puts that drawable above the text and centers the toast. Otherwise the toast returns to the
     * bottom at its saved offset, and the null drawable clears any earlier icon.
     */
    public static void showToast(String text, int drawableId, int duration) {
        if (android.text.TextUtils.isEmpty(text))
            return;

        if (getInstance().mToast == null) {
            getInstance().mToast = Toast.makeText(getInstance().getContext(),
                    text, duration);
            // inflate the layout
            LayoutInflater inflater = (LayoutInflater) getInstance().getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            TextView view = (TextView) inflater.inflate(R.layout.dialog_toast,
                    null);
            getInstance().mToast.setView(view);
            // save Toast's original Y offset
            getInstance().mToastY = getInstance().mToast.getYOffset();
        }
        TextView view = (TextView) getInstance().mToast.getView();
        view.setText(text);

        Drawable drawable = null;
        if (drawableId > 0) {
            // If the drawable cannot be loaded, the toast is still centered but shows no icon.
            try {
                drawable = getInstance().getContext().getResources().getDrawable(drawableId);
            } catch (Exception e) {
                e.printStackTrace();
            }
            getInstance().mToast.setGravity(Gravity.CENTER, 0, 0);
        } else {
            getInstance().mToast.setGravity(Gravity.BOTTOM, 0, getInstance().mToastY);
        }
        view.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        getInstance().mToast.show();
    }

    /**
     * 取消Toast的显示
     */

    public static void cancelToast() {
        if (getInstance().mToast != null) {
            getInstance().mToast.cancel();
        }
    }

    /**
     * Opened once and cached; resetPreference drops the cache so the next call opens the file
     * again.
     */
    public SharedPreferences getPreferences() {
        if (mSharePref == null) {
            mSharePref = mApplication.getSharedPreferences(
                    SharePrefConstants.SHARED_PREFERENCE_NAME_CLEAR, Context.MODE_PRIVATE);
        }
        return mSharePref;
    }

    /**
     * A second private file that none of the getData, setData or clearAllData methods touch, so
     * its values survive clearAllData.
     */
    public SharedPreferences getPreferencesSave() {
        if (mSharePrefSave == null) {
            mSharePrefSave = mApplication.getSharedPreferences(
                    SharePrefConstants.SHARED_PREFERENCE_NAME_SAVE, Context.MODE_PRIVATE);
        }
        return mSharePrefSave;
    }

    public void resetPreference() {
        mSharePref = null;
    }
}
