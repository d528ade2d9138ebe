/*
 * Builds a map of selected bean fields: the bean is serialized to JSON and read back as a HashMap,
 * then only the keys listed in a string-array resource are copied. Keys missing from the bean or
 * holding null are left out, so the result can have fewer entries than the array.
 */
package com.pelnobex.android.jar.createdata;

import android.content.Context;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseFromBeanChangeData<E> extends BaseChangeData<Map<String, Object>> {
    /**
     * 实体数据
     */
    private E mBean;
    /**
     * 上下文
     */
    private Context mContext;

    public BaseFromBeanChangeData(E bean, Context context) {
        mBean = bean;
        mContext = context;
    }

    @Override
    public Map<String, Object> getCurrentData() {
        String[] keys = mContext.getResources().getStringArray(getKeysResId());
        Map<String, Object> resultMap = new HashMap<>();
        HashMap<String, Object> beanMap = javaBeanToMap(mBean);
        for (int i = 0; i < keys.length; i++) {
            Object c = beanMap.get(keys[i]);
            if (null != c) {
                resultMap.put(keys[i],c);
            }
        }
        return resultMap;
    }

    /**
     * Gson reads untyped numbers as Double, so an int field 5 comes back as 5.0, and null fields
     * are dropped by default.
     */
    private HashMap<String, Object> javaBeanToMap(E mBean) {
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(mBean),HashMap.class);
    }

    /**
     * 获取Keys对应的资源Id
     */
    protected abstract int getKeysResId();
}
