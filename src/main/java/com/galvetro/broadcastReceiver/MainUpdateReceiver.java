/*
 * Maps the "sign" extra of ReceiverAction.MAIN_TAG broadcasts onto numbered Handler messages for
 * the owning screen, which subscribes and unsubscribes it through register and unregister. The
 * handler dispatches on what: refresh is 1, read is 2, alive is 3 and new is 4, and obj holds the
 * same word.
 */
package com.galvetro.broadcastReceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;

import com.galvetro.constants.ReceiverAction;

public class MainUpdateReceiver extends BroadcastReceiver {

    private Handler handler;

    public MainUpdateReceiver() {

    }

    public MainUpdateReceiver(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            String sign = intent.getStringExtra("sign");
            // The message is created before the branches and sent after them, so a missing or
            // unrecognised sign still reaches the handler with what left at 0 and obj null. For
            // example, sign "read" yields what 2, while sign "other" yields what 0.
            Message msg = new Message();
            if ("refresh".equals(sign)) {
                msg.what = 1;
                msg.obj = "refresh";
            } else if ("read".equals(sign)) {
                msg.what = 2;
                msg.obj = "read";
            } else if ("alive".equals(sign)) {
                msg.what = 3;
                msg.obj = "alive";
            } else if ("new".equals(sign)) {
                msg.what = 4;
                msg.obj = "new";
            }
            sendHandler(msg);
        }
    }

    public IntentFilter getIntentFilter() {
        IntentFilter infilter = new IntentFilter();
        infilter.addAction(ReceiverAction.MAIN_TAG);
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
