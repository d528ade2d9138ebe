package com.pelnobex.android.jar.util.log;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Logging through android.util.Log. Calls without a tag use TAG. Messages go through
 * String.valueOf, so a null message is logged as "null".
 */
public final class LatteLogger {

    private static final String TAG = "Latte";

    public static void d(String tag, Object message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void i(String message) {
        i(TAG, message);
    }

    public static void i(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void w(String tag, String message) {
        Log.w(tag, String.valueOf(message));
    }

    public static void e(String message) {
        e(TAG, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    /**
     * Logs JSON text indented; text that is not a JSON object or array is logged as it is.
     */
    public static void json(String json) {
        String message = String.valueOf(json);
        try {
            String text = message.trim();
            if (text.startsWith("{")) {
                message = new JSONObject(text).toString(4);
            } else if (text.startsWith("[")) {
                message = new JSONArray(text).toString(4);
            }
        } catch (JSONException e) {
            // Not valid JSON: the original text is logged.
        }
        Log.d(TAG, message);
    }
}
