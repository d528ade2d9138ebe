package com.zz.yt.zs.solid.waste.server;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 蓝牙状态广播: passes every Bluetooth broadcast it is registered for (state changes, devices
 * found, connections and disconnections, discovery finished) to the listener.
 */
public class BluetoothStateBroadcastReceive extends BroadcastReceiver {

    private ActionListener listener;

    public interface ActionListener {
        void receive(Context context, Intent intent);
    }

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener != null && intent != null && intent.getAction() != null) {
            listener.receive(context, intent);
        }
    }
}
