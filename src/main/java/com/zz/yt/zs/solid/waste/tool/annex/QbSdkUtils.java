/*
 * Wraps the Tencent X5 (TBS) SDK for viewing attachments inside the app. init applies loader
 * settings, then starts the X5 environment with the application context. Both openFileReader
 * overloads route by extension kind. Empty input returns -1, and JPG or IMAGE kinds open
 * ImageLoaderUtils and return 4. Any other file goes to QbSdk.openFileReader, whose result is
 * passed back unchanged.
 */
package com.zz.yt.zs.solid.waste.tool.annex;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.ValueCallback;
import com.pelnobex.android.jar.app.Latte;
import com.pelnobex.android.jar.util.log.LatteLogger;

import java.util.HashMap;

public final class QbSdkUtils {

  public static void init() {
    HashMap<String, Object> map = new HashMap<String, Object>(2);
    map.put("use_speedy_classloader", true);
    map.put("use_dexloader_service", true);
    // Settings are applied before initX5Environment so they take effect during that start-up.
    QbSdk.initTbsSettings(map);
    QbSdk.initX5Environment(Latte.getApplicationContext(), new QbSdk.PreInitCallback() {
      @Override
      public void onViewInitFinished(boolean b) {
        // The flag from the SDK is only logged; nothing else depends on it.
        LatteLogger.d("app", " onViewInitFinished is " + b);
      }

      @Override
      public void onCoreInitFinished() {

      }
    });
  }

  public static int openFileReader(Context context, String filePath,
      HashMap<String, String> paramMap,
      ValueCallback<String> valueCallback) {
    if (TextUtils.isEmpty(filePath)) {
      return -1;
    }
    // Despite its name this holds the extension: "/x/a.jpeg" gives "jpeg", which is JPG, so the
    // preview opens and 4 is returned.
    String fileName = filePath.substring(filePath.lastIndexOf(".") + 1);
    int type = AnnexKeys.getType(fileName);
    if (type == AnnexKeys.JPG || type == AnnexKeys.IMAGE) {
      ImageLoaderUtils.create(context, filePath);
      return 4;
    }
    return QbSdk.openFileReader(context, filePath, paramMap, valueCallback);
  }

  public static int openFileReader(Context context, AnnexBean annexBean,
      HashMap<String, String> paramMap,
      ValueCallback<String> valueCallback) {
    if (annexBean == null) {
      return -1;
    }
    // Uses the kind stored in the bean, which came from its name; other files fall through to the
    // path overload, which rechecks the path's own extension.
    if (annexBean.getType() == AnnexKeys.JPG || annexBean.getType() == AnnexKeys.IMAGE) {
      ImageLoaderUtils.create(context, annexBean.getPath());
      return 4;
    }
    return openFileReader(context, annexBean.getPath(), paramMap, valueCallback);
  }

  public static void closeFileReader(Context context) {
    QbSdk.closeFileReader(context);
  }

  /**
   * True only when the package manager finds the given package name; NameNotFoundException is
   * caught and gives false.
   */
  private static boolean isAppInstalled(Context context, String uri) {
    PackageInfo pi = null;
    try {
      pi = context.getPackageManager().
          getPackageInfo(uri, 0);
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
    return pi != null;
  }
}
