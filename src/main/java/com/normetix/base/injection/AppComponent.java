package com.normetix.base.injection;

import android.app.Application;

import com.normetix.api.injection.RetrofitModule;
import com.normetix.base.model.UserInfoModel;

import javax.inject.Singleton;

import dagger.Component;
import retrofit2.Retrofit;

/**
 * App-level component; the activity components depend on it for these three objects.
 */
@Singleton
@Component(modules = {AppModule.class, RetrofitModule.class})
public interface AppComponent {
    Application getApplication();

    UserInfoModel getUserInfo();

    Retrofit getRetrofit();
}
