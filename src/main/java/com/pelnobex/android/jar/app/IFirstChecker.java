/*
 * Callback for the two outcomes of a check on the guide page.
 */
package com.pelnobex.android.jar.app;

public interface IFirstChecker {
    // 已经启动过引导页面
    void onWelcomeIn();

    // 从未启动过引导页面
    void onGuideIn();
}
