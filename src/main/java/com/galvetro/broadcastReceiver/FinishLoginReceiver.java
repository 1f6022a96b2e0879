/*
 * Relays broadcasts for the ReceiverAction.FINISH_TAG action to a Handler supplied by the owning
 * component. register subscribes it through the given context using the filter from
 * getIntentFilter, and unregister is later called on the registered instance. Only a "sign" extra
 * of exactly "finish" yields a message, what 1 with obj "finish"; any other or missing sign is
 * ignored.
 */
package com.galvetro.broadcastReceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;

import com.galvetro.constants.ReceiverAction;

public class FinishLoginReceiver extends BroadcastReceiver {
    private Handler handler;

    public FinishLoginReceiver() {
    }

    public FinishLoginReceiver(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            String sign = intent.getStringExtra("sign");
            if ("finish".equals(sign)) {
                Message msg = new Message();
                msg.what = 1;
                msg.obj = "finish";
                sendHandler(msg);
            }
        }
    }

    public IntentFilter getIntentFilter() {
        IntentFilter infilter = new IntentFilter();
        infilter.addAction(ReceiverAction.FINISH_TAG);
        return infilter;
    }


    //只是作用于注册广播，在activity注册广播时需要调
    public void register(Context context) {
        context.registerReceiver(this, getIntentFilter());
    }

    //  应该在该activity销毁的时候注销掉
    public void unregister(Context context) {
        // Context.unregisterReceiver throws IllegalArgumentException if this instance was never
        // registered or has already been unregistered.
        context.unregisterReceiver(this);
    }

    private void sendHandler(Message msg) {
        if (null != handler) {
            handler.sendMessage(msg);
        }
    }
}
