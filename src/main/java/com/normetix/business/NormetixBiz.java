/*
 * Entry point that wires app-wide services onto an Application through chained calls. init
 * registers activity lifecycle callbacks before any setup, and the setters only store credentials
 * that initialize later reads. initialize performs setup, injection, Realm configuration, location
 * caching, the image loader and cached-user loading in a fixed order. The login, logout and
 * location methods delegate to singleton tools.
 */
package com.normetix.business;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.normetix.base.application.NormetixApp;
import com.normetix.base.model.UserInfoModel;
import com.normetix.business.cloudservice.tool.ServiceMessageTool;
import com.normetix.business.location.tool.LocationTool;
import com.normetix.business.user.tool.UserInfoTool;
import com.normetix.common.view.NineGridViewImageLoader;
import com.lzy.ninegrid.NineGridView;
import com.normetix.dbutil.modules.NormetixRealmModule;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Fluent setup. Set the app ID, code and key before initialize(), which passes them to
 * NormetixApp.setup.
 */
public class NormetixBiz {
    private Application application;
    private String appID;
    private String appCode;
    private String secretKey;

    /**
     * Static because the lifecycle callback is static. It counts started activities that have not
     * stopped. For example, starting A gives 0 to 1 and may reload the user, starting B gives 2,
     * and stopping A gives 1.
     */
    private static int pageCount = 0;

    @Inject
    public UserInfoModel userInfo;

    private NormetixBiz(Application application) {
        this.application = application;
    }

    /**
     * The lifecycle callbacks are registered here, before initialize runs.
     */
    public static NormetixBiz init(Application application) {
        NormetixBiz.registerActivityLifecycle(application);
        return new NormetixBiz(application);
    }

    /**
     * A schema mismatch deletes the local "lp.realm" file instead of migrating it, so stored data
     * is lost on schema changes.
     */
    private void initRealm() {
        Realm.init(this.application);
        RealmConfiguration config = new RealmConfiguration.Builder()
                .schemaVersion(10006)
                .name("lp.realm")
                .deleteRealmIfMigrationNeeded()
                .modules(new NormetixRealmModule())
                .build();

        Realm.setDefaultConfiguration(config);
    }

    public NormetixBiz setLogEnable(Boolean enable) {
        // enable is unboxed here, so it must not be null.
        if (enable) {
            Timber.plant(new Timber.DebugTree());
        }

        return this;
    }

    /**
     * NormetixApp.setup must run first because injection reads its app component. Realm is configured
     * before the location and user caches load.
     */
    public NormetixBiz initialize() {
        NormetixApp.setup(this.application,
                this.appID,
                this.secretKey,
                this.appCode);

        // Injection fills userInfo from the component built by setup.
        DaggerNormetixBizComponent.builder()
                .appComponent(NormetixApp.getAppComponent())
                .build()
                .inject(this);

        initRealm();
        LocationTool.getDefault().cacheLocationInfo();
        ServiceMessageTool.getDefault();
        NineGridView.setImageLoader(new NineGridViewImageLoader());
        // Runs last, after Realm is configured.
        loadCacheUserInfo();

        return this;
    }

    /**
     * Each setter returns this for chaining, and it only takes effect if called before initialize.
     */
    public NormetixBiz setAppID(String appID) {
        this.appID = appID;
        return this;
    }

    public NormetixBiz setAppCode(String appCode) {
        this.appCode = appCode;
        return this;
    }

    public NormetixBiz setSecretKey(String secretKey) {
        this.secretKey = secretKey;
        return this;
    }

    public void userLogin(String mobile, String password) {
        UserInfoTool.getDefault()
                .userLoginFromApi(mobile, password);
    }

    private void loadCacheUserInfo() {
        UserInfoTool.getDefault().loadCacheUserInfo();
    }

    public void userLogout() {
        UserInfoTool.getDefault().userLogout();
    }

    public void locationChanged(String province, String city, String district) {
        LocationTool.getDefault().setNormetixLocation(province, city, district);
    }

    private static void registerActivityLifecycle(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {
                // A count of zero means no activity was started, so the app is coming to the
                // foreground. A guest user then triggers a reload of the cached user.
                if (pageCount == 0) {
                    if (NormetixApp.getAppComponent().getUserInfo().isGuest()) {
                        UserInfoTool.getDefault().loadCacheUserInfo();
                    }
                }

                pageCount += 1;
            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                // Decrements for each stopped activity, so the count reaches zero when the last
                // visible activity stops.
                pageCount -= 1;
                if (pageCount == 0) {

                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }
}
