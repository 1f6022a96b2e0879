/*
 * Forwards ReceiverAction.ANSWER_TAG broadcasts to the owner's Handler as messages keyed on the
 * intent's "sign" extra. The owner adds it with register, keeps it registered while it wants
 * updates, and removes it with unregister. If no Handler was passed to the constructor, nothing is
 * delivered.
 */
package com.galvetro.broadcastReceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.galvetro.constants.ReceiverAction;

public class RefreshAnswerReceiver extends BroadcastReceiver {

    private Handler handler;

    public RefreshAnswerReceiver() {
    }

    public RefreshAnswerReceiver(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            String sign = intent.getStringExtra("sign");
            // A null or empty sign sends nothing, but any other non-empty sign still sends a
            // message. "refresh" gives what 1 with obj "refresh", while a sign such as "reload"
            // gives what 0 with obj null.
            if (!TextUtils.isEmpty(sign)) {
                Message msg = new Message();
                if (sign.equals("refresh")) {
                    msg.what = 1;
                    msg.obj = "refresh";
                }
                sendHandler(msg);
            }
        }
    }

    public IntentFilter getIntentFilter() {
        IntentFilter infilter = new IntentFilter();
        infilter.addAction(ReceiverAction.ANSWER_TAG);
        return infilter;
    }

    //只是作用于注册广播，在activity注册广播时需要调
    public void register(Context context) {
        context.registerReceiver(this, getIntentFilter());
    }

    //  应该在该activity销毁的时候注销掉
    public void unregister(Context context) {
        context.unregisterReceiver(this);
    }

    private void sendHandler(Message msg) {
        if (null != handler) {
            handler.sendMessage(msg);
        }
    }
}
