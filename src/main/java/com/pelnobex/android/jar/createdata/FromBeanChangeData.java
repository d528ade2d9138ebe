/*
 * Concrete change-data builder whose key array resource id comes in through the constructor
 * instead of being fixed by a subclass.
 */
package com.pelnobex.android.jar.createdata;

import android.content.Context;

public class FromBeanChangeData<E> extends BaseFromBeanChangeData<E> {
    /**
     * keys对应的资源id
     */
    private int resKeysId;

    public FromBeanChangeData(E bean, Context context, int resKeysId) {
        super(bean, context);
        this.resKeysId = resKeysId;
    }

    @Override
    protected int getKeysResId() {
        return resKeysId;
    }
}
