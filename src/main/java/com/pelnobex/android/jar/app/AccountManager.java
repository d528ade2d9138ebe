/*
 * Keeps two boolean flags through LattePreference and dispatches on them. checkAccount with an
 * IUserChecker calls onSignIn or onNotSignIn according to the sign-in flag. checkAccount with an
 * IFirstChecker calls onWelcomeIn or onGuideIn according to the guide flag. Each flag holds what
 * its setter last wrote.
 */
package com.pelnobex.android.jar.app;

import com.pelnobex.android.jar.util.storage.LattePreference;

/**
 * Keeps whether the user is signed in and whether the guide pages have been shown.
 */
public final class AccountManager {

    /**
     * The constant names are the preference keys through name(), so renaming a constant orphans
     * the stored flag.
     */
    private enum SignTag {
        SIGN_TAG,
        FIRST_TAG
    }

    /**
     * 保存用户登录状态，登录后调用
     */
    public static void setSignState(boolean state) {
        LattePreference.setAppFlag(SignTag.SIGN_TAG.name(), state);
    }

    private static boolean isSignIn() {
        return LattePreference.getAppFlag(SignTag.SIGN_TAG.name());
    }

    /**
     * 保存是否已启动过引导页面
     */
    public static void setFirstState(boolean state) {
        LattePreference.setAppFlag(SignTag.FIRST_TAG.name(), state);
    }

    private static boolean isFirst() {
        return LattePreference.getAppFlag(SignTag.FIRST_TAG.name());
    }

    public static void checkAccount(IUserChecker checker) {
        if (isSignIn()) {
            checker.onSignIn();
        } else {
            checker.onNotSignIn();
        }
    }

    public static void checkAccount(IFirstChecker checker) {
        // A true flag means the guide pages were shown, so the welcome path is taken.
        if (isFirst()) {
            checker.onWelcomeIn();
        } else {
            checker.onGuideIn();
        }
    }
}
