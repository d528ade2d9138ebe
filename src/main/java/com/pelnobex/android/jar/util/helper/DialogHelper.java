package com.pelnobex.android.jar.util.helper;

import android.app.Activity;
import android.app.AlertDialog;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;

/**
 * Dialogs shown over the activity on top.
 */
public final class DialogHelper {

    /**
     * Tells the user that a permission was denied for good and offers to open the app's settings
     * page, where it can be granted. Does nothing when no activity is showing.
     */
    public static void showOpenAppSettingDialog() {
        Activity topActivity = ActivityUtils.getTopActivity();
        if (topActivity == null) {
            return;
        }
        new AlertDialog.Builder(topActivity)
                .setTitle("提示")
                .setMessage("应用缺少必要的权限，请在设置中打开所需权限。")
                .setPositiveButton("去设置", (dialog, which) -> PermissionUtils.launchAppDetailsSettings())
                .setNegativeButton("取消", null)
                .setCancelable(false)
                .show();
    }
}
