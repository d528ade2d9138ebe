/*
 * Wraps a String-to-Object map in a Serializable holder. Writing it out succeeds only if the map
 * instance and every value in it are Serializable; otherwise a NotSerializableException is thrown.
 */
package com.zz.yt.zs.solid.waste.bean;

import java.io.Serializable;
import java.util.Map;

/**
 * 可放进 Bundle 的 Map
 */
public class SerializableMap implements Serializable {

    private Map<String, Object> map;

    public Map<String, Object> getMap() {
        return map;
    }

    public void setMap(Map<String, Object> map) {
        this.map = map;
    }
}
