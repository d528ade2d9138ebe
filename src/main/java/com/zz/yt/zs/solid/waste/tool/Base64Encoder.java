package com.zz.yt.zs.solid.waste.tool;

import android.util.Base64;

/**
 * Base64 text of bytes (one line, no line breaks).
 */
public class Base64Encoder {

    public static String encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
