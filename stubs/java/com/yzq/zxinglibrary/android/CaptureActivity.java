/*
 * Stand-in for the QR scanner (yzq's zxing-library CaptureActivity, which scans with the camera and
 * returns the decoded text under "codedContent"). A camera is a device, so this screen lets the
 * user (or a test) type the code's text into a field (android.R.id.edit) and confirm it with the
 * button (android.R.id.button1); it then finishes with RESULT_OK and the text under
 * "codedContent". Back finishes with RESULT_CANCELED.
 */
package com.yzq.zxinglibrary.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

public class CaptureActivity extends Activity {

    /** The result extra holding the scanned text. */
    public static final String CODED_CONTENT = "codedContent";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);

        TextView hint = new TextView(this);
        hint.setText("扫码：请输入二维码内容");
        layout.addView(hint);

        final EditText code = new EditText(this);
        code.setId(android.R.id.edit);
        code.setSingleLine(true);
        layout.addView(code, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        Button confirm = new Button(this);
        confirm.setId(android.R.id.button1);
        confirm.setText("确定");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = code.getText().toString().trim();
                if (text.isEmpty()) {
                    Toast.makeText(CaptureActivity.this, "请输入二维码内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent data = new Intent();
                data.putExtra(CODED_CONTENT, text);
                setResult(RESULT_OK, data);
                finish();
            }
        });
        layout.addView(confirm);

        setContentView(layout);
    }
}
