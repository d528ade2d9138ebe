/*
 * Public form of BaseInfoFragment with InfoItemBean rows, usable from other packages.
 */
package com.zz.yt.zs.solid.waste.base;

import com.pelnobex.android.jar.createdata.InfoItemBean;

abstract public class BaseItemInfoFragment<E> extends BaseInfoFragment<InfoItemBean, E> {


}
