package com.zz.yt.zs.solid.waste.tool;

import android.util.Base64;

/**
 * Bytes of a Base64 text (line breaks are ignored).
 */
public class Base64Decoder {

    public static byte[] decodeToBytes(String text) {
        return Base64.decode(text, Base64.DEFAULT);
    }
}
