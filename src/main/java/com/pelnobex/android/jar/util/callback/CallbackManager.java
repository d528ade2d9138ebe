package com.pelnobex.android.jar.util.callback;

import java.util.HashMap;

/**
 * Registry of app-wide callbacks, one per tag.
 */
public final class CallbackManager {

    private static final HashMap<Object, IGlobalCallback> CALLBACKS = new HashMap<>();

    private static final class Holder {
        private static final CallbackManager INSTANCE = new CallbackManager();
    }

    public static CallbackManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Registers callback under tag, replacing any callback registered there before.
     */
    public CallbackManager addCallback(Object tag, IGlobalCallback callback) {
        CALLBACKS.put(tag, callback);
        return this;
    }
}
