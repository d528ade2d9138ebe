package com.zz.yt.zs.solid.waste.view;

import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;

/**
 * System (android.webkit) WebChromeClient for the video inspection page: the page's requests for
 * camera and microphone are granted (the login screen has already asked the user for both).
 */
public class WebPrimordialChrome extends WebChromeClient {

    @Override
    public void onPermissionRequest(PermissionRequest request) {
        request.grant(request.getResources());
    }
}
