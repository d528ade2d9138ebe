/*
 * Turns a bean into display rows: each title from one string-array resource is paired with the
 * bean value under the key at the same index in a second array. The bean is read through a Gson
 * JSON round trip into a HashMap, and each row's content is that value as text, or an empty string
 * when the key is absent or null.
 */
package com.pelnobex.android.jar.createdata;

import android.content.Context;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class BaseFromBeanCreateData<E> extends BaseCreateData<InfoItemBean> {
    /**
     * 实体数据
     */
    private E mBean;
    /**
     * 上下文
     */
    private Context mContext;

    public BaseFromBeanCreateData(E bean, Context context) {
        mBean = bean;
        mContext = context;
    }

    @Override
    public List<InfoItemBean> createData() {
        String[] titles = mContext.getResources().getStringArray(getTitlesResId());
        String[] keys = mContext.getResources().getStringArray(getKeysResId());
        List<InfoItemBean> lists = new ArrayList<>();
        HashMap<String, Object> beanMap = javaBeanToMap(mBean);
        // The titles array drives the loop, so the keys array needs at least as many entries;
        // extra keys are ignored.
        for (int i = 0; i < titles.length; i++) {
            InfoItemBean item = new InfoItemBean();
            item.setTitle(titles[i]);
            Object c = beanMap.get(keys[i]);
            String e = "";
            if (null != c) {
                e = "" + beanMap.get(keys[i]);
            }
            item.setContent(e);
            lists.add(item);
        }
        return lists;
    }

    private HashMap<String, Object> javaBeanToMap(E mBean) {
        Gson gson = new Gson();
        // Numbers come back as Double, so an int field 5 shows as "5.0".
        return gson.fromJson(gson.toJson(mBean),HashMap.class);
    }

    /**
     * 获取Titles对应的资源Id
     */
    protected abstract int getTitlesResId();

    /**
     * 获取Keys对应的资源Id
     */
    protected abstract int getKeysResId();
}
