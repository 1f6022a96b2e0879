/*
 * On every broadcast it receives, regardless of action or extras, it starts UpdateXYService with a
 * plain explicit intent that carries no data.
 */
package com.galvetro.broadcastReceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.galvetro.service.UpdateXYService;

public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent i = new Intent(context, UpdateXYService.class);
        context.startService(i);
    }
}
