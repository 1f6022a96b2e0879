// Stand-in for okhttputils (com.zhy:okhttputils): callback of RequestCall.execute(Callback).
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class Callback<T> {
    /** Download/upload progress, on the main thread. */
    public void inProgress(float progress, long total, int id) {
    }

    /** Runs on the okhttp worker thread; its result is handed to onResponse. */
    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    /** On the main thread. */
    public abstract void onError(Call call, Exception e, int id);

    /** On the main thread, with the value parseNetworkResponse returned. */
    public abstract void onResponse(T response, int id);
}
