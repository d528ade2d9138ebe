/*
 * Stand-in for ArcGIS Runtime SDK for Android (com.esri.arcgisruntime:arcgis-android) Layer: the
 * base of map layers, loadable. loadAsync() finishes on the main thread: the layer is then LOADED
 * and its done-loading listeners run; a listener added after that runs at once.
 */
package com.esri.arcgisruntime.layers;

import android.os.Handler;
import android.os.Looper;

import com.esri.arcgisruntime.loadable.LoadStatus;

import java.util.ArrayList;
import java.util.List;

public abstract class Layer {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Runnable> doneLoadingListeners = new ArrayList<>();
    private LoadStatus loadStatus = LoadStatus.NOT_LOADED;

    public LoadStatus getLoadStatus() {
        return loadStatus;
    }

    public void addDoneLoadingListener(Runnable listener) {
        if (loadStatus == LoadStatus.LOADED || loadStatus == LoadStatus.FAILED_TO_LOAD) {
            listener.run();
        } else {
            doneLoadingListeners.add(listener);
        }
    }

    /**
     * Starts loading unless loading or loaded already.
     */
    public void loadAsync() {
        if (loadStatus != LoadStatus.NOT_LOADED && loadStatus != LoadStatus.FAILED_TO_LOAD) {
            return;
        }
        loadStatus = LoadStatus.LOADING;
        handler.post(new Runnable() {
            @Override
            public void run() {
                onLoad();
                loadStatus = LoadStatus.LOADED;
                List<Runnable> listeners = new ArrayList<>(doneLoadingListeners);
                doneLoadingListeners.clear();
                for (Runnable listener : listeners) {
                    listener.run();
                }
            }
        });
    }

    /**
     * What the layer learns when it loads; runs just before it turns LOADED.
     */
    protected void onLoad() {
    }
}
