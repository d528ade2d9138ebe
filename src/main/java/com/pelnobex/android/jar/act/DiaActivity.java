package com.pelnobex.android.jar.act;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

/**
 * Version-update dialog, started for a result.
 * <p>
 * Extras in: "title", "message", "compelUpdate" ("1" = the update is compulsory, the dialog
 * cannot be cancelled), "BUTTON_1" (text of the exit button, shown only when given), "BUTTON_2"
 * (text of the update button), "APK_URL".
 * <p>
 * Result: RESULT_OK with extra "key" {@link #KEY_DOWNLOAD} for the update button or
 * {@link #KEY_EXIT} for the exit button, and "APK_URL" and "compelUpdate" handed back as they came;
 * RESULT_CANCELED when the dialog is cancelled.
 */
public class DiaActivity extends Activity {
    public static final int KEY_DOWNLOAD = 1530;
    public static final int KEY_EXIT = 1521;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String button1 = intent.getStringExtra("BUTTON_1");
        String button2 = intent.getStringExtra("BUTTON_2");
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle(intent.getStringExtra("title"))
                .setMessage(intent.getStringExtra("message"))
                .setCancelable(!"1".equals(intent.getStringExtra("compelUpdate")))
                .setOnCancelListener(dialog -> {
                    setResult(RESULT_CANCELED);
                    finish();
                });
        if (button1 != null) {
            builder.setNegativeButton(button1, (dialog, which) -> finishWith(KEY_EXIT));
        }
        if (button2 != null) {
            builder.setPositiveButton(button2, (dialog, which) -> finishWith(KEY_DOWNLOAD));
        }
        builder.show();
    }

    private void finishWith(int key) {
        Intent data = new Intent();
        data.putExtra("key", key);
        data.putExtra("APK_URL", getIntent().getStringExtra("APK_URL"));
        data.putExtra("compelUpdate", getIntent().getStringExtra("compelUpdate"));
        setResult(RESULT_OK, data);
        finish();
    }
}
