package com.pelnobex.android.jar.util;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Simple dialogs.
 */
public final class DialogUtil {

    /**
     * Shows title and content in a dialog closed by its button or by tapping outside.
     */
    public static void showViewDialog(Activity activity, String title, String content) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(content)
                .setPositiveButton("确定", null)
                .show();
    }
}
