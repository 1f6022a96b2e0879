/*
 * Sets ReplyDetailsActivity.jsonAddress from a location fix, with a fallback when no fix arrives.
 * Each callback sets the field from one of three sources: the fix's province, city and district;
 * the stored servicEarea preference text as it is; or a placeholder Address.
 */
package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.activity;

import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.google.gson.Gson;
import com.fenlenix.agriculturaltechnologycloud.questionsAnswers.bean.Address;
import com.fenlenix.agriculturaltechnologycloud.utils.LocationCallback;
import com.fenlenix.agriculturaltechnologycloud.utils.PreferenceUtils;

/**
 * Stores the location in activity.jsonAddress as Address JSON.
 */
final class ReplyDetailsLocationListener implements LocationCallback {

    final ReplyDetailsActivity activity;

    ReplyDetailsLocationListener (ReplyDetailsActivity pActivity) {
        activity = pActivity;
    }

    @Override
    public final void onLocationReceived(AMapLocation amapLocation) {
        Address myAddress = new Address();
        Gson gson = new Gson();
        myAddress.setCity(amapLocation.getCity());
        myAddress.setProvince(amapLocation.getProvince());
        // The fix's district fills the Address county field.
        myAddress.setCounty(amapLocation.getDistrict());
        activity.jsonAddress = gson.toJson(myAddress);
    }

    @Override
    public final void onLocationFailed() {
        // A non-empty stored service area takes priority over the placeholder and is copied
        // without parsing.
        if (!TextUtils.isEmpty(PreferenceUtils.getString(activity, "servicEarea", ""))) {
            activity.jsonAddress = PreferenceUtils.getString(activity, "servicEarea", "");
        } else {
            // Placeholder address with only province and city set; county is left unset.
            Address myAddress = new Address();
            Gson gson = new Gson();
            myAddress.setProvince("暂无");
            myAddress.setCity("地址");
            activity.jsonAddress = gson.toJson(myAddress);
        }
    }

}
