/*
 * Posts one file to a URL on a new background thread and reports the outcome to the Handler given
 * at construction. The Message carries what 0 and "error" on any failure, 1 with the response body
 * when i is below all, or 2 with the body otherwise. The i/all pair lets the handler tell a
 * non-final upload from the final one.
 */
package com.galvetro.util;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

public class FileUploadUtil {

    private Handler handler;
    private Context mContext;

    public FileUploadUtil(Handler handler, Context context) {
        this.handler = handler;
        this.mContext = context;
    }

    /**
     * Each call starts its own thread, so several uploads can run at once and their messages may
     * arrive in any order.
     */
    public void upLoadFile(final String file_path, final int i, final int all, final String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message message = new Message();
                String responseInfo = null;
                try {
                    if (!TextUtils.isEmpty(file_path)) {
                        responseInfo = HttpUtil.post(file_path, url);
                        // A null response throws at equals and is caught below, so it also ends as
                        // what 0.
                        if (responseInfo.equals("") || responseInfo == null) {
                            message.what = 0;
                            message.obj = "error";
                        } else {
                            // For example, i = 1 with all = 3 sends 1, and i = 3 with all = 3
                            // sends 2.
                            if (i < all) {
                                message.what = 1;
                                message.obj = responseInfo;
                            } else {
                                message.what = 2;
                                message.obj = responseInfo;
                            }
                        }
                    } else {
                        message.what = 0;
                        message.obj = "error";
                    }
                } catch (Exception e) {
                    message.what = 0;
                    message.obj = "error";
                    e.printStackTrace();
                } finally {
                    // The finally block sends exactly one message per call, whichever branch ran.
                    sendHandler(message);
                }
            }
        }).start();
    }

    public void sendHandler(Message message) {
        // Without a handler, the result is dropped without notice.
        if (handler != null) {
            handler.sendMessage(message);
        }
    }
}
