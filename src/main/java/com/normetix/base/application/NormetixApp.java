package com.normetix.base.application;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.normetix.api.ServerUrlUtil;
import com.normetix.base.injection.AppComponent;
import com.normetix.base.injection.AppModule;
import com.normetix.base.injection.DaggerAppComponent;
import com.normetix.common.R;

import java.lang.ref.WeakReference;

/**
 * Process-wide entry of the SDK: holds the app component and tracks the activity in front.
 */
public class NormetixApp {
    private static Application application;
    private static AppComponent appComponent;
    private static WeakReference<Activity> currentActivity = new WeakReference<>(null);

    private NormetixApp() {
    }

    public static synchronized void setup(Application app, String appId, String secretKey, String appCode) {
        // The signing id and key reach ServerUrlUtil through ServerConfigBuilder (with the store
        // id); the app code is applied here as well.
        if (!TextUtils.isEmpty(appCode)) {
            ServerUrlUtil.APP_CODE = appCode;
        }
        // A second setup with the same application keeps the graph and the callbacks already
        // registered.
        if (application == app && appComponent != null) {
            return;
        }
        application = app;
        appComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(app))
                .build();
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                currentActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                currentActivity = new WeakReference<>(activity);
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
                if (currentActivity.get() == activity) {
                    currentActivity = new WeakReference<>(null);
                }
            }
        });
    }

    public static AppComponent getAppComponent() {
        if (appComponent == null) {
            throw new IllegalStateException("NormetixApp.setup must be called first.");
        }
        return appComponent;
    }

    /**
     * The activity last created or resumed and not yet destroyed, or null.
     */
    public static Activity getCurrentActivity() {
        return currentActivity.get();
    }

    public static int primaryColor() {
        return ContextCompat.getColor(getAppComponent().getApplication(), R.color.normetix_colorPrimary);
    }
}
