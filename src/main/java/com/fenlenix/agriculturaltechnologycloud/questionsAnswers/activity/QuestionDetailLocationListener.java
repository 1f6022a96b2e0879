/*
 * Keeps TestActivity.jsonAddress as a JSON-serialized Address. A successful location lookup fills
 * province, city and county. On failure the "servicEarea" preference is used if set; otherwise a
 * fixed placeholder Address is serialized.
 */
package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.activity;

import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.google.gson.Gson;
import com.fenlenix.agriculturaltechnologycloud.questionsAnswers.bean.Address;
import com.fenlenix.agriculturaltechnologycloud.utils.LocationCallback;
import com.fenlenix.agriculturaltechnologycloud.utils.PreferenceUtils;

/**
 * Stores the located address of TestActivity as JSON; falls back to the saved service area.
 */
final class QuestionDetailLocationListener implements LocationCallback {
    final TestActivity activity;

    QuestionDetailLocationListener(TestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLocationReceived(AMapLocation location) {
        Address address = new Address();
        Gson gson = new Gson();
        address.setCity(location.getCity());
        address.setProvince(location.getProvince());
        // The location's district becomes the Address county.
        address.setCounty(location.getDistrict());
        activity.jsonAddress = gson.toJson(address);
    }

    @Override
    public void onLocationFailed() {
        // The stored preference string is used as is, on the assumption that it already holds
        // Address JSON.
        if (!TextUtils.isEmpty(PreferenceUtils.getString(activity, "servicEarea", ""))) {
            activity.jsonAddress = PreferenceUtils.getString(activity, "servicEarea", "");
            return;
        }
        Address address = new Address();
        Gson gson = new Gson();
        // The fallback sets only province and city with fixed text, and leaves county unset.
        address.setProvince("\u6682\u65e0");
        address.setCity("\u5730\u5740");
        activity.jsonAddress = gson.toJson(address);
    }
}
