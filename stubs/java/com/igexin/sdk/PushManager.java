/* Stand-in for the Getui push SDK (com.getui:gtsdk): push is a remote service, so this only records
 * that the app asked for it to start. */
package com.igexin.sdk;

import android.content.Context;
import android.util.Log;

public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /**
     * Starts the push service for this app. There is no push server here; the call is logged.
     */
    public void initialize(Context context) {
        Log.i("PushManager", "initialize: " + context.getPackageName());
    }
}
