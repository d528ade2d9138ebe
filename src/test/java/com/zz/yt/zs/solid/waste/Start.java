/*
 * Runs the app end to end with Phone helpers, whose calls must begin with Phone.connect so
 * requests reach the server. Each Phone.follow waits up to 20 seconds for the activity the current
 * screen starts, and then opens it. Credentials come from the user and password system properties.
 * The show step prints each screen's visible texts in depth-first order and renders its decor view
 * into a numbered PNG.
 */
package com.zz.yt.zs.solid.waste;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zz.yt.zs.solid.waste.activitys.page.PageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start (not part of the test run): the stand-in server and the app from its launcher, through
 * the welcome and login screens to the main screen, printing each screen and saving it as a PNG
 * under target/screens. Run with: mvn -q test -Dtest=Start [-Duser=producer -Dpassword=prod123]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    /**
     * Incremented by each show, so file names sort in visiting order: 1-WelcomePageActivity.png,
     * 2-LoginActivity.png, and so on.
     */
    private int screens;

    @Test
    public void start() throws Exception {
        Phone.connect();
        System.out.println("stand-in server: " + Phone.SERVER.url());
        Phone.open(PageActivity.class);
        Activity welcome = Phone.follow();
        // Unlike Phone.loginScreen, no tap skips the countdown; the next follow waits for the
        // welcome page to start the login screen itself.
        show(welcome);
        Activity login = Phone.follow();
        show(login);
        Phone.type(login, R.id.login_user, System.getProperty("user", "producer"));
        Phone.type(login, R.id.login_password, System.getProperty("password", "prod123"));
        Phone.click(login, R.id.id_btn_sign_in);
        Activity main = Phone.follow();
        // follow returns once the main activity opens, but its menu fills only after a request, so
        // the run waits for rows before the screenshot.
        Phone.waitFor("the business menu", () -> {
            View list = main.findViewById(R.id.id_recycler_view);
            return list != null && ((ViewGroup) list).getChildCount() > 0;
        });
        show(main);
    }

    private void show(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getSimpleName());
        print(root);
        // A zero-size decor view would make createBitmap throw, hence the 1-pixel minimum.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        // Under the class's NATIVE graphics mode, this draw produces actual pixels for the PNG.
        root.draw(new android.graphics.Canvas(bitmap));
        File dir = new File("target/screens");
        // The mkdirs result is ignored; if the directory cannot be made, opening the stream throws
        // and the run fails.
        dir.mkdirs();
        File png = new File(dir, (++screens) + "-" + activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   saved " + png);
    }

    private static void print(View view) {
        // Invisible or gone views are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Views with empty text are skipped; TextView subclasses such as buttons and edit fields
        // print too.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
