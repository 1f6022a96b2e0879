/*
 * Bridges page script to the app. The user id is read straight from CommonMethod, while the two
 * page actions are passed to the handler as messages, so the owning screen handles them on the
 * handler's thread. When built with only a Context there is no handler, and the two actions do
 * nothing.
 */
package com.galvetro.javascriptInterface;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.webkit.JavascriptInterface;

import com.galvetro.constants.CommonMethod;

/**
 * 网页调用的本地接口（注入名 "webview" / "UserID"）：
 * getUserId() 返回当前登录用户 id；以 Handler 构造时 setStatusBarColor("0"|"1") 发送 what=0（obj 为该值），closePage() 发送 what=1。
 */
public class MyJavaScriptInterface {

    private Context context;
    private Handler handler;

    public MyJavaScriptInterface(Context context) {
        this.context = context;
    }

    public MyJavaScriptInterface(Handler handler) {
        this.handler = handler;
    }

    @JavascriptInterface
    public String getUserId() {
        return CommonMethod.getUserId();
    }

    @JavascriptInterface
    public void setStatusBarColor(String type) {
        if (handler != null) {
            Message msg = handler.obtainMessage(0);
            msg.obj = type;
            handler.sendMessage(msg);
        }
    }

    @JavascriptInterface
    public void closePage() {
        if (handler != null) {
            handler.sendEmptyMessage(1);
        }
    }
}
