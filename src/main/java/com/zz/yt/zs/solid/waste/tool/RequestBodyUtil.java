package com.zz.yt.zs.solid.waste.tool;

import com.blankj.utilcode.util.GsonUtils;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Request bodies of the app's POST calls.
 */
public class RequestBodyUtil {

    /**
     * @return the map as a UTF-8 JSON body
     */
    public static RequestBody mapToRequestBody(Map<?, ?> map) {
        return RequestBody.create(MediaType.parse("application/json;charset=utf-8"), GsonUtils.toJson(map));
    }
}
