/*
 * Measures and empties the app's cache folders: the internal cache directory always, and the
 * external cache directory only while external storage is mounted. getTotalCacheSize sums file
 * lengths recursively with getFolderSize and formats the byte count with getFormatSize.
 * clearAllCache walks the same folders with deleteDir.
 */
package com.zz.yt.zs.solid.waste.tool;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * 本应用数据清除管理器
 */
public final class CacheDataManager {

    public static String getTotalCacheSize(Context context) {
        long cacheSize = getFolderSize(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(cacheSize);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    /**
     * Deletes plain files recursively but never removes a directory itself, so the folder tree
     * stays in place. It returns true only when a plain file was deleted, and false for null or
     * for any directory.
     */
    private static boolean deleteDir(File dir) {
        if (dir != null) {
            if (dir.isDirectory()) {
                String[] children = dir.list();
                for (String child : children) {
                    deleteDir(new File(dir, child));
                }
            } else {
                return dir.delete();
            }
        }
        return false;
    }

    // 获取文件夹大小
    private static long getFolderSize(File file) {
        long size = 0;
        try {
            // A null folder, such as an absent external cache, throws here and is caught, so it
            // counts as 0 bytes; an error midway keeps the sum reached so far.
            File[] fileList = file.listFiles();
            for (File aFileList : fileList) {
                // 如果下面还有文件
                if (aFileList.isDirectory()) {
                    size = size + getFolderSize(aFileList);
                } else {
                    size = size + aFileList.length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * Divides by 1024 per step and stops at the first unit below 1024, rounding half up to two
     * places. For example, 1536000 bytes is 1500 K, then 1.46484375 M, shown as 1.46M; fewer than
     * 1024 bytes gives 0K.
     */
    private static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0K";
        }

        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "K";

        }

        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2
                    .setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
                    + "M";
        }

        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3
                    .setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
                    + "GB";
        }
        // Anything of 1024 GB or more is shown in terabytes, with a space before the unit, unlike
        // the other units.
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP)
                .toPlainString() + " TB";
    }
}
