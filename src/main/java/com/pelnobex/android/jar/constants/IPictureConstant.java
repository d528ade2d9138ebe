/*
 * Shared constants: two result flags, three integer codes for album, camera and crop, and a
 * temporary JPEG file name.
 */
package com.pelnobex.android.jar.constants;

public interface IPictureConstant {
    public static final int NO = 100;
    public static final int YES = 200;
    public static final int GET_BY_ALBUM = 801;
    public static final int CROP = 805;
    public static final int GET_BY_CAMERA = 803;
    public static final String OUTPUT_IMAGE = "temp.jpg";


}
