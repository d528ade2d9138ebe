package com.quaratia.formlibrary.tool;

import android.content.Context;
import android.widget.ImageView;

/**
 * Process-wide holder for the image loader of the form's image items. The library loads no images
 * itself: the app registers a LoadImageProcessor with init, and until it does, image items stay
 * empty and ignore clicks.
 */
public class LoadImageHelper {

    private LoadImageProcessor loadImageProcessor;

    private LoadImageHelper() {

    }

    public static LoadImageHelper getInstance() {
        return SingleHolder.loadImageHelper;
    }

    public void init(LoadImageProcessor loadImageProcessor) {
        this.loadImageProcessor = loadImageProcessor;
    }

    public LoadImageProcessor getLoadImageProcessor() {
        return loadImageProcessor;
    }

    /**
     * The server address that image paths are relative to; "" without a processor.
     */
    public String getIp() {
        return loadImageProcessor == null ? "" : loadImageProcessor.getIp();
    }

    public void display(ImageView imageView, String url) {
        if (loadImageProcessor != null) {
            loadImageProcessor.display(imageView, url);
        }
    }

    public void onClick(Context context, String url) {
        if (loadImageProcessor != null) {
            loadImageProcessor.onClick(context, url);
        }
    }

    /**
     * Implemented by the app: where images live, how to show one, what a tap on one does.
     */
    public interface LoadImageProcessor {
        String getIp();

        void display(ImageView imageView, String url);

        void onClick(Context context, String url);
    }

    private static class SingleHolder {
        private static LoadImageHelper loadImageHelper = new LoadImageHelper();
    }
}
