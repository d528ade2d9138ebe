/*
 * Plain activity that only inflates layout_b and holds no logic of its own.
 */
package com.zz.yt.zs.solid.waste.activitys;

import android.app.Activity;
import android.os.Bundle;

import com.zz.yt.zs.solid.waste.R;

public class BActivity extends Activity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_b);
    }
}
