package com.pelnobex.android.jar.mvp;

/**
 * <h1>Service</h1>
 */
public interface IService {
}
