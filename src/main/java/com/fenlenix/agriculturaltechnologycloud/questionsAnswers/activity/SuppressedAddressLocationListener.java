package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.activity;

import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.google.gson.Gson;
import com.fenlenix.agriculturaltechnologycloud.questionsAnswers.bean.Address;
import com.fenlenix.agriculturaltechnologycloud.utils.LocationCallback;
import com.fenlenix.agriculturaltechnologycloud.utils.PreferenceUtils;

/**
 * Stores the location of ReplyDetailsActivity in picPath as Address JSON; falls back to the saved service area.
 */
final class SuppressedAddressLocationListener implements LocationCallback {

    final ReplyDetailsActivity activity;

    SuppressedAddressLocationListener (ReplyDetailsActivity pActivity) {
        activity = pActivity;
    }

    @Override
    public final void onLocationReceived(AMapLocation amapLocation) {
        Address myAddress = new Address();
        Gson gson = new Gson();
        myAddress.setCity(amapLocation.getCity());
        myAddress.setProvince(amapLocation.getProvince());
        // The district is stored as the county.
        myAddress.setCounty(amapLocation.getDistrict());
        activity.picPath = gson.toJson(myAddress);
    }

    @Override
    public final void onLocationFailed() {
        // On failure, use the stored servicEarea string as is. Otherwise use a placeholder Address
        // with province "暂无" and city "地址", and no county.
        if (!TextUtils.isEmpty(PreferenceUtils.getString2(activity, "servicEarea", ""))) {
            activity.picPath = PreferenceUtils.getString2(activity, "servicEarea", "");
        } else {
            Address myAddress = new Address();
            Gson gson = new Gson();
            myAddress.setProvince("暂无");
            myAddress.setCity("地址");
            activity.picPath = gson.toJson(myAddress);
        }
    }

}
