/*
 * Shows a full-screen preview of one image with PictureSelector, loading through the app's Glide
 * engine. All the work runs in the constructor, so calling create both builds the object and opens
 * the preview.
 */
package com.zz.yt.zs.solid.waste.tool.annex;

import android.app.Activity;
import android.content.Context;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.zz.yt.zs.solid.waste.tool.GlideEngine;

import java.util.ArrayList;
import java.util.List;

public final class ImageLoaderUtils {

  public static ImageLoaderUtils create(Context context, String imagePath) {
    return new ImageLoaderUtils(context, imagePath);
  }

  private ImageLoaderUtils(Context context, String imagePath) {
    List<LocalMedia> localMedia = new ArrayList<>();
    // A single-item list built with width and height of 0.
    localMedia.add(LocalMedia.parseLocalMedia(imagePath, 0, 0));
    // The context is cast to Activity, so passing any other Context throws ClassCastException; the
    // preview opens at index 0, the only item.
    PictureSelector.create(((Activity) context)).openGallery(PictureMimeType.ofImage())
        .imageEngine(GlideEngine.createGlideEngine()).openExternalPreview(0, localMedia);

  }
}
