/*
 * Base activity that gives every screen a white status bar in onCreate and owns one loading
 * dialog. The dialog is built on the first showLoadingDialog call and reused afterwards, and
 * hideLoadingDialog dismisses it only while it is showing.
 */
package com.pelnobex.android.jar.base;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ColorUtils;
import com.pelnobex.android.jar.R;

import qiu.niorgai.StatusBarCompat;

public abstract class BaseSetSystemUiVisibility extends AppCompatActivity {
    private AlertDialog alertDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(ColorUtils.getColor(R.color.white));
    }

    protected void setStatusBarColor(int color) {
        StatusBarCompat.setStatusBarColor(this, color);
        // Called after the color is set so the status bar switches to the light style for the
        // white default.
        StatusBarCompat.changeToLightStatusBar(this);
    }

    public void showLoadingDialog() {
        if (alertDialog == null){

            alertDialog = new AlertDialog.Builder(this).setView(R.layout.hai_loading_alert).setCancelable(false).create();
        }
        if (null != alertDialog.getWindow()) {
            // An empty ColorDrawable has color 0, so the window background is transparent and only
            // the loading layout shows.
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable());
        }
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes back and key code 84, so the user cannot close the
                // dialog; it stays until hideLoadingDialog.
                if (keyCode == 84 || keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                } else {
                    return false;
                }
            }
        });
        if (alertDialog != null) {
            alertDialog.show();
        }
    }

    public void hideLoadingDialog() {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }
}
