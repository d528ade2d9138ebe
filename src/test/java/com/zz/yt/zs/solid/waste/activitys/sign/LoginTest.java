/*
 * Robolectric tests that drive sign-in through the real screens against the Phone test server,
 * then check where the app lands, what it keeps in LattePreference and what reaches Phone.SERVER.
 * Some tests sign in in one call; others type and click on the login screen themselves. The update
 * test changes the server's appVersion table before the login screen opens. It then returns the
 * dialog's result to the login activity by hand with receiveResult.
 */
package com.zz.yt.zs.solid.waste.activitys.sign;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;

import com.pelnobex.android.jar.act.DiaActivity;
import com.pelnobex.android.jar.util.storage.LattePreference;
import com.zz.yt.zs.solid.waste.Phone;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.activitys.main.MainActivity;
import com.zz.yt.zs.solid.waste.activitys.page.PageActivity;
import com.zz.yt.zs.solid.waste.fragments.transport.TransportActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start and the sign-in: launcher, welcome, login, the token hand-off and the version check. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Runs before every test, so each one begins from the state Phone.connect() sets up.
     */
    @Before
    public void connect() throws Exception {
        Phone.connect();
    }

    @Test
    public void signsInFromTheLauncherAndListsTheMenu() {
        Activity main = Phone.signIn("producer", "prod123");
        assertTrue(main instanceof MainActivity);
        // The menu fills in after the activity starts, so the test polls until the recycler has a
        // child instead of asserting at once.
        Phone.waitFor("the business menu", () -> ((ViewGroup) main.findViewById(R.id.id_recycler_view)).getChildCount() > 0);
        // The login saves the company type as a profile string, and for this account it is "0".
        assertEquals("0", LattePreference.getCustomAppProfile("companyType"));
    }

    @Test
    public void wrongPasswordStaysWithTheServersMessage() {
        LoginActivity login = Phone.loginScreen();
        Phone.type(login, R.id.login_user, "producer");
        Phone.type(login, R.id.login_password, "wrong");
        Phone.click(login, R.id.id_btn_sign_in);
        // The toast carries the server's message, not a check made on the phone.
        assertEquals("用户名或密码错误", Phone.toast());
        assertFalse(login.isFinishing());
        // No activity was started, so the failed sign-in leaves the login screen where it is.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void emptyUserNameIsRefusedByTheApp() {
        LoginActivity login = Phone.loginScreen();
        Phone.type(login, R.id.login_password, "prod123");
        Phone.click(login, R.id.id_btn_sign_in);
        assertEquals("用户名不能为空", Phone.toast());
        // The app refuses before sending anything, so the server has issued no token.
        assertTrue(Phone.SERVER.tokens.isEmpty());
    }

    @Test
    public void driverLandsOnTheTransportScreen() {
        // This account is routed to TransportActivity instead of MainActivity.
        assertTrue(Phone.signIn("driver", "drive123") instanceof TransportActivity);
    }

    @Test
    public void tokenHandOffSignsInThroughTheLauncher() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PageActivity.class);
        intent.putExtra("zhongshan_token", "zs-handoff-1");
        // The launcher reads the zhongshan_token extra and signs in with it; follow() opens the
        // activity it started.
        Phone.open(intent);
        assertTrue(Phone.follow() instanceof MainActivity);
        // The intent carried no user name, so the stored name must come from the server's answer
        // for the token.
        assertEquals("producer", LattePreference.getCustomAppProfile("username"));
    }

    @Test
    public void offeredUpdateDownloadsThePackage() {
        Map<String, Object> latest = Phone.SERVER.table("appVersion").get(0);
        // Raising the stored versionCode to 48 makes the login screen offer an update.
        latest.put("versionCode", 48);
        LoginActivity login = Phone.loginScreen();
        // started() returns the offer's intent without running it; the next line opens it as a
        // DiaActivity.
        Intent offer = Phone.started();
        assertEquals(DiaActivity.class.getName(), offer.getComponent().getClassName());
        DiaActivity dialog = Phone.open(offer);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Phone.idle();
        // The login screen only starts the download once it receives the dialog's result code and
        // intent.
        shadowOf(login).receiveResult(offer, shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        // The progress dialog hides when the download ends.
        Phone.waitFor("the download", () -> !progress.isShowing());
        File apk = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS),
                login.getString(R.string.apk_name));
        // A non-empty file in the downloads folder shows the package was written.
        assertTrue(apk.length() > 0);
    }
}
