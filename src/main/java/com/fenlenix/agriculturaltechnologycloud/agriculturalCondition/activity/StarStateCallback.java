/*
 * Handles a reply saying whether the ContentActivity's item is starred. The exact body "false"
 * marks it not collected with a brown star, and any other body marks it collected with a green
 * star. Network errors leave both the flag and the icon unchanged.
 */
package com.fenlenix.agriculturaltechnologycloud.agriculturalCondition.activity;

import com.fenlenix.agriculturaltechnologycloud.R;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

final class StarStateCallback extends StringCallback {
    final ContentActivity activity;

    StarStateCallback(ContentActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onError(Call call, Exception e, int id) {
    }

    @Override
    public final void onResponse(String response, int id) {
        System.out.println(response);
        if (response.equals("false")) {
            this.activity.isCollected = false;
            this.activity.starImage.setImageResource(R.drawable.star_brown);
            return;
        }
        this.activity.isCollected = true;
        this.activity.starImage.setImageResource(R.drawable.star_green);
    }
}
