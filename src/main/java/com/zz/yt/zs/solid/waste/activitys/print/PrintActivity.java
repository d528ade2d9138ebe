package com.zz.yt.zs.solid.waste.activitys.print;

/**
 * 打印页面
 */

public class PrintActivity extends com.pelnobex.android.jar.act.PrintActivity {
}
