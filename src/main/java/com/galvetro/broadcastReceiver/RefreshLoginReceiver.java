/*
 * Relays ReceiverAction.LOGIN_TAG broadcasts to a Handler given at construction, so the owning
 * component reacts on that handler's thread. It is subscribed with register and removed with
 * unregister. Only a "sign" extra equal to "login" produces a message, what 1 with obj "login";
 * other signs are dropped.
 */
package com.galvetro.broadcastReceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;

import com.galvetro.constants.ReceiverAction;

public class RefreshLoginReceiver extends BroadcastReceiver {
    private Handler handler;

    public RefreshLoginReceiver() {
    }

    public RefreshLoginReceiver(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            String sign = intent.getStringExtra("sign");
            // Putting the constant first also handles a null sign, so an intent without the extra
            // is simply ignored instead of throwing.
            if ("login".equals(sign)) {
                Message msg = new Message();
                msg.what = 1;
                msg.obj = "login";
                sendHandler(msg);
            }
        }
    }

    public IntentFilter getIntentFilter() {
        IntentFilter infilter = new IntentFilter();
        infilter.addAction(ReceiverAction.LOGIN_TAG);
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
