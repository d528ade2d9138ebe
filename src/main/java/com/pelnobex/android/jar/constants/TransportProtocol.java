/*
 * Source-only annotation type used as a holder for URL scheme prefix strings; its retention leaves
 * no trace of it in compiled classes.
 */
package com.pelnobex.android.jar.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface TransportProtocol {
    /**
     * http协议
     */
    String http = "http://";
    /**
     * https协议
     */
    String https = "https://";
    /**
     * ftp协议
     */
    String ftp = "ftp://";
}
