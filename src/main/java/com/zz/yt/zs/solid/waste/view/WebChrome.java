package com.zz.yt.zs.solid.waste.view;

import com.tencent.smtt.export.external.interfaces.PermissionRequest;
import com.tencent.smtt.sdk.WebChromeClient;

/**
 * X5 (TBS) WebChromeClient for the video inspection page: the page's requests for camera and
 * microphone are granted (the login screen has already asked the user for both).
 */
public class WebChrome extends WebChromeClient {

    @Override
    public void onPermissionRequest(PermissionRequest request) {
        request.grant(request.getResources());
    }
}
