/*
 * Static access point to the shared Configurator. init stores the application context and returns
 * the configurator for further setup. The typed getters each read one key back from it and cast
 * the value to the expected type. getApplicationContext only has a value to return after init has
 * run.
 */
package com.pelnobex.android.jar.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;

public final class Latte {
    public static Configurator init(Context context){
        Configurator.getInstance()
                .getLatteConfigs()
                .put(ConfigKeys.APPLICATION_CONTEXT,context.getApplicationContext());
        return Configurator.getInstance();
    }

    public static Configurator getConfigurator(){
        return Configurator.getInstance();
    }

    public static <T> T getConfiguration(Object key){
        return getConfigurator().getConfiguration(key);
    }

    public static Application getApplicationContext(){
        return (Application)getConfiguration(ConfigKeys.APPLICATION_CONTEXT);
    }

    public static Activity getActivity() {
        return (Activity) getConfiguration(ConfigKeys.ACTIVITY);
    }

    public static float getAdaptation(){
        // Unboxing cast: if null comes back for the key, this throws NullPointerException, and so
        // do the int getters.
        return (float) getConfiguration(ConfigKeys.ADAPTATION);
    }
    public static String getServer(){
        return (String) getConfiguration(ConfigKeys.API_HOST);
    }

    public static String getWebServer(){
        return (String) getConfiguration(ConfigKeys.WEB_HOST);
    }

    public static String getFtpHost(){
        return (String) getConfiguration(ConfigKeys.FTP_HOST);
    }

    public static int getSignExpiration(){
        return (int) getConfiguration(ConfigKeys.SIGN_EXPIRATION);
    }

    public static String getUmeng() {
        return (String) getConfiguration(ConfigKeys.UMENG);
    }

    public static Handler getHandler(){
        return (Handler) getConfiguration(ConfigKeys.HANDLER);
    }

    /**
     * Reads the version code of a fixed package name through the activity's PackageManager and
     * returns 0 if that package is not found.
     */
    public static int getLocalVersion(Activity context) {
        PackageManager manager = context.getPackageManager();
        int versionCode = 0;
        try {
            PackageInfo pinfo = manager.getPackageInfo(
                    "com.zz.yt.zs.solid.waste", 0);
            versionCode = pinfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }
}
