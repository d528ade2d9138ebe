/*
 * Hosts a PaintView signature pad under a title bar, with clear and save buttons. Callers start it
 * with actionStart and read the result in onActivityResult. Saving first checks that the pad has
 * been drawn on, then writes the pad's bitmap as a PNG into the app's pictures directory (or its
 * internal files directory) and finishes with RESULT_OK and the file's absolute path under "path".
 * Leaving by the title's return button finishes without setting a result, so the caller sees
 * RESULT_CANCELED.
 */
package com.zz.yt.zs.solid.waste.view.paint;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.pelnobex.android.jar.base.BaseSetSystemUiVisibility;
import com.pelnobex.android.jar.view.MinTitleView;
import com.zz.yt.zs.solid.waste.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 签字：在签字板上手写，“确定”把签字存为 PNG 文件，以 RESULT_OK 返回其绝对路径（extra "path"）
 */
public class PaintActivity extends BaseSetSystemUiVisibility {

    /**
     * 签字的请求码，调用方在 onActivityResult 中按它取 "path"
     */
    private static final int REQUEST_CODE = 10485;

    private PaintView mPaintView;

    /**
     * 打开签字页，结果回到 activity 的 onActivityResult（请求码 10485）
     */
    public static void actionStart(Activity activity) {
        Intent intent = new Intent(activity, PaintActivity.class);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paint);
        MinTitleView title = findViewById(R.id.mt_title);
        title.setText("签字");
        title.setOnClickReturnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mPaintView = findViewById(R.id.paint_view);
        findViewById(R.id.bt_paint_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPaintView.clear();
            }
        });
        findViewById(R.id.bt_paint_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    private void save() {
        // An untouched pad only shows a toast; the activity stays open.
        if (!mPaintView.isSigned()) {
            ToastUtils.showShort("请先签字!");
            return;
        }
        // getExternalFilesDir returns null when external storage is unavailable, hence the
        // fallback to internal storage.
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = getFilesDir();
        }
        // mkdirs is tried only when the directory is missing; if it fails, nothing is written and
        // no result is set.
        if (!dir.exists() && !dir.mkdirs()) {
            ToastUtils.showShort("签字保存失败!");
            return;
        }
        // The millisecond timestamp in the name (sign_<millis>.png) keeps repeated saves from
        // overwriting one another.
        File file = new File(dir, "sign_" + System.currentTimeMillis() + ".png");
        // getBitmap creates a new bitmap on each call, so it belongs to this method and is
        // recycled in finally whether compress succeeds or not.
        Bitmap bitmap = mPaintView.getBitmap();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            ToastUtils.showShort("签字保存失败!");
            return;
        } finally {
            bitmap.recycle();
        }
        // Reached only after the file was written, so the returned path always points to an
        // existing PNG.
        Intent intent = new Intent();
        intent.putExtra("path", file.getAbsolutePath());
        setResult(RESULT_OK, intent);
        finish();
    }
}
