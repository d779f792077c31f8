// Stand-in for Blankj utilcode's start-up provider (UtilsFileProvider; it shares no files here): keeps the Application and the stack of live activities.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class UtilsFileProvider extends ContentProvider {
    private static Application app;

    /**
     * Oldest first; the last one is the top activity. Guarded by the class lock: the main thread changes it
     * while other threads (an HTTP answer starting an activity) look up the top activity.
     */
    private static final LinkedList<Activity> STACK = new LinkedList<>();

    @Override
    public boolean onCreate() {
        init((Application) getContext().getApplicationContext());
        return true;
    }

    /**
     * The running Application. A device creates this provider at start-up; Robolectric creates manifest
     * providers only when asked for and makes a new Application per test, so a new one is taken up here
     * together with the activities it already has.
     */
    static synchronized Application app() {
        try {
            Class<?> threadClass = Class.forName("android.app.ActivityThread");
            Application current = (Application) threadClass.getMethod("currentApplication").invoke(null);
            if (current != null && current != app) {
                init(current);
                Object thread = threadClass.getMethod("currentActivityThread").invoke(null);
                Field activities = threadClass.getDeclaredField("mActivities");
                activities.setAccessible(true);
                for (Object record : ((Map<?, ?>) activities.get(thread)).values()) {
                    Field activity = record.getClass().getDeclaredField("activity");
                    activity.setAccessible(true);
                    if (activity.get(record) != null) {
                        STACK.add((Activity) activity.get(record));
                    }
                }
            }
        } catch (ReflectiveOperationException | RuntimeException e) {
            // the provider's Application stands
        }
        return app;
    }

    /** A copy of the live activities, oldest first, that any thread may walk. */
    static synchronized List<Activity> stack() {
        app();
        return new ArrayList<>(STACK);
    }

    private static synchronized void init(Application application) {
        if (application == app) {
            return;
        }
        app = application;
        STACK.clear();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                toTop(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                toTop(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                drop(activity);
            }
        });
    }

    private static synchronized void toTop(Activity activity) {
        STACK.remove(activity);
        STACK.addLast(activity);
    }

    private static synchronized void drop(Activity activity) {
        STACK.remove(activity);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
