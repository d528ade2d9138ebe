/* Stand-in for LitePal (org.litepal.guolindev:core): the Application class apps extend. Only the
 * Application part is here; LitePal's database part is not used by the app. */
package org.litepal;

import android.app.Application;

public class LitePalApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
