/*
 * Concrete row builder that takes the title and key string-array resource ids as constructor
 * arguments and returns them from the abstract hooks; the two arrays must line up by index.
 */
package com.pelnobex.android.jar.createdata;

import android.content.Context;

public class FromBeanCreateData<E> extends BaseFromBeanCreateData<E> {
    /**
     * titles对应的资源id
     */
    private int resTitlesId;
    /**
     * keys对应的资源id
     */
    private int resKeysId;

    public FromBeanCreateData(E bean, Context context, int resTitlesId, int resKeysId) {
        super(bean, context);
        this.resTitlesId = resTitlesId;
        this.resKeysId = resKeysId;
    }

    @Override
    protected int getTitlesResId() {
        return resTitlesId;
    }

    @Override
    protected int getKeysResId() {
        return resKeysId;
    }
}
