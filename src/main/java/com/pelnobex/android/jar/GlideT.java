/*
 * Loads images into an ImageView through Glide, from a URL or from a resource id, with
 * Glide.with(context) tying each request to the given context. The boolean overload only picks
 * between the default cached load and onImageNoCache. onCircularImage adds a circle crop to a
 * resource load.
 */
package com.pelnobex.android.jar;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * Image loading through Glide.
 */
public final class GlideT {

    /**
     * 加载网络图片
     */
    public static void onImage(Context context, String url, ImageView imageView) {
        // Default caching applies, so a URL loaded before may be served from memory or disk
        // instead of the network.
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * 加载网络图片
     *
     * @param isCache false 时不使用内存和磁盘缓存
     */
    public static void onImage(Context context, String url, ImageView imageView, boolean isCache) {
        if (isCache) {
            onImage(context, url, imageView);
        } else {
            onImageNoCache(context, url, imageView);
        }
    }

    /**
     * 加载资源图片
     */
    public static void onImage(Context context, int resId, ImageView imageView) {
        Glide.with(context).load(resId).into(imageView);
    }

    /**
     * 加载网络图片，不使用缓存，每次都从网络取
     */
    public static void onImageNoCache(Context context, String url, ImageView imageView) {
        // skipMemoryCache and DiskCacheStrategy.NONE together stop both reading and writing of
        // cached copies, so a changed image behind the same URL shows its new content.
        Glide.with(context).load(url)
                .apply(new RequestOptions()
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE))
                .into(imageView);
    }

    /**
     * 加载圆形资源图片
     */
    public static void onCircularImage(Context context, int resId, ImageView imageView) {
        // The center of the image is cropped to a circle, so a non-square image loses its edges.
        Glide.with(context).load(resId).apply(RequestOptions.circleCropTransform()).into(imageView);
    }
}
