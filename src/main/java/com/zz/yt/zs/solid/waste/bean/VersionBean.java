/*
 * Holds a version-check result that is read through getters only. needUpdate is a boolean and
 * compelUpdate is text, and the class is not Serializable.
 */
package com.zz.yt.zs.solid.waste.bean;

/**
 * 版本检查结果
 */
public class VersionBean {

    private boolean needUpdate;
    private String content;
    private String compelUpdate;
    private String apkPath;

    public boolean isNeedUpdate() {
        return needUpdate;
    }

    public String getContent() {
        return content;
    }

    public String getCompelUpdate() {
        return compelUpdate;
    }

    public String getApkPath() {
        return apkPath;
    }
}
