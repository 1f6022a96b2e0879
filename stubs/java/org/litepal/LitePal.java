// Stand-in for LitePal 1.x (org.litepal.android:core): entry point that remembers the application
// context; the database itself is opened lazily by org.litepal.tablemanager.Connector.
package org.litepal;

import android.content.Context;

public class LitePal {
    private static Context context;

    public static void initialize(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    public static Context getContext() {
        if (context == null) {
            throw new IllegalStateException("LitePal.initialize(Context) was not called");
        }
        return context;
    }
}
