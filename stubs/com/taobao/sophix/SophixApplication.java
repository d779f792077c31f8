// Stand-in for Sophix's SophixApplication (com.taobao.sophix): creates the application class named by the
// @SophixEntry-annotated nested class, attaches it so that it is its own application context, and hands the
// application callbacks on to it.
package com.taobao.sophix;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.os.Bundle;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class SophixApplication extends Application {
    private Application real;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        for (Class<?> nested : getClass().getDeclaredClasses()) {
            SophixEntry entry = nested.getAnnotation(SophixEntry.class);
            if (entry == null) {
                continue;
            }
            try {
                Application app = (Application) entry.value().getDeclaredConstructor().newInstance();
                Method attach = Application.class.getDeclaredMethod("attach", Context.class);
                attach.setAccessible(true);
                attach.invoke(app, new ContextWrapper(base) {
                    @Override
                    public Context getApplicationContext() {
                        return app;
                    }
                });
                real = app;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create " + entry.value(), e);
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (real == null) {
            return;
        }
        // Contexts made from this package (activities included) answer the real application.
        try {
            Field packageInfo = getBaseContext().getClass().getDeclaredField("mPackageInfo");
            packageInfo.setAccessible(true);
            Object loadedApk = packageInfo.get(getBaseContext());
            Field application = loadedApk.getClass().getDeclaredField("mApplication");
            application.setAccessible(true);
            application.set(loadedApk, real);
        } catch (ReflectiveOperationException | RuntimeException e) {
            // Not a ContextImpl: only getApplicationContext() below answers the real application.
        }
        registerActivityLifecycleCallbacks(new Forwarder());
        real.onCreate();
    }

    @Override
    public Context getApplicationContext() {
        return real != null ? real : super.getApplicationContext();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (real != null) {
            real.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        if (real != null) {
            real.onTrimMemory(level);
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (real != null) {
            real.onLowMemory();
        }
    }

    /** Activities report to this application; the real one's callbacks get the same calls. */
    private final class Forwarder implements ActivityLifecycleCallbacks {
        private void dispatch(String name, Object... args) {
            try {
                Method method = args.length == 1
                        ? Application.class.getDeclaredMethod(name, Activity.class)
                        : Application.class.getDeclaredMethod(name, Activity.class, Bundle.class);
                method.setAccessible(true);
                method.invoke(real, args);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(name, e);
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            dispatch("dispatchActivityCreated", activity, savedInstanceState);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            dispatch("dispatchActivityStarted", activity);
        }

        @Override
        public void onActivityResumed(Activity activity) {
            dispatch("dispatchActivityResumed", activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
            dispatch("dispatchActivityPaused", activity);
        }

        @Override
        public void onActivityStopped(Activity activity) {
            dispatch("dispatchActivityStopped", activity);
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            dispatch("dispatchActivitySaveInstanceState", activity, outState);
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            dispatch("dispatchActivityDestroyed", activity);
        }
    }
}
