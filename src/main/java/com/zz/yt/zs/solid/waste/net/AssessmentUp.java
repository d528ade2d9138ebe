/*
 * Listener that receives a single untyped object through its update method.
 */
package com.zz.yt.zs.solid.waste.net;

public interface AssessmentUp {
    void update(Object object);
}
