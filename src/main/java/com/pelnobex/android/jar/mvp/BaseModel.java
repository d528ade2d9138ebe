/*
 * Model base on RetrofitT whose BASE_URL is read once, when the class loads, from the API_HOST
 * configuration entry.
 */
package com.pelnobex.android.jar.mvp;

import com.pelnobex.android.jar.RetrofitT;
import com.pelnobex.android.jar.app.ConfigKeys;
import com.pelnobex.android.jar.app.Latte;

/**
 * <b>Position</b> -- Model层实现类
 */
public class BaseModel extends RetrofitT {
    protected static final String BASE_URL = (String)Latte.getConfiguration(ConfigKeys.API_HOST);
}
