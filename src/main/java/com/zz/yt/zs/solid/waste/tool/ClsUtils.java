package com.zz.yt.zs.solid.waste.tool;

import android.bluetooth.BluetoothDevice;

import java.lang.reflect.Method;

/**
 * Bluetooth pairing by reflection.
 */
public class ClsUtils {

    /**
     * Starts pairing with the device through the class's createBond().
     *
     * @return true when pairing has started
     */
    public static boolean createBond(Class<?> btClass, BluetoothDevice device) throws Exception {
        Method createBondMethod = btClass.getMethod("createBond");
        return (Boolean) createBondMethod.invoke(device);
    }
}
