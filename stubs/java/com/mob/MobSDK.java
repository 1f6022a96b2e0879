// Stand-in for MobSDK (com.mob): keeps the context and the user's privacy grant. The policy text
// lives on Mob's servers, so asking for it fails as it does offline.
package com.mob;

import android.content.Context;

public class MobSDK {
    private static Context context;
    private static Boolean policyGranted;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    public static Context getContext() {
        return context;
    }

    /** null until the user answered. */
    public static Boolean getPolicyGranted() {
        return policyGranted;
    }

    public static void submitPolicyGrantResult(boolean granted, OperationCallback<Void> callback) {
        policyGranted = granted;
        if (callback != null) {
            callback.onComplete(null);
        }
    }

    public static void getPrivacyPolicyAsync(int type, PrivacyPolicy.OnPolicyListener listener) {
        if (listener != null) {
            listener.onFailure(new IllegalStateException("privacy policy service not reachable"));
        }
    }
}
