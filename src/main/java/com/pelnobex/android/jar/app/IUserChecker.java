/*
 * Callback for the two outcomes of a sign-in check.
 */
package com.pelnobex.android.jar.app;

public interface IUserChecker {
    void onSignIn();
    void onNotSignIn();
}
