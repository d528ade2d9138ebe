/*
 * Holds the map license code as one public static string.
 */
package com.zz.yt.zs.solid.waste.constants;

/**
 * 地图许可    Lcense_Code
 */
public class GisLicense {
    public static final String Lcense_Code = "YOUR_GIS_LICENSE_CODE";

}
