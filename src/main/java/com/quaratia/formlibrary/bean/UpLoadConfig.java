package com.quaratia.formlibrary.bean;

/**
 * Upload settings of a file field, handed to the add-file listener: the upload address, the size
 * limit with its unit, the accepted file types and whether files upload as soon as they are
 * chosen.
 */
public class UpLoadConfig {

    private String action;
    private String fileSize;
    private String sizeUnit;
    private String accept;
    private boolean autoUpload;

    public UpLoadConfig(String action, String fileSize, String sizeUnit, String accept, boolean autoUpload) {
        this.action = action;
        this.fileSize = fileSize;
        this.sizeUnit = sizeUnit;
        this.accept = accept;
        this.autoUpload = autoUpload;
    }

    public String getAction() {
        return action;
    }

    public String getFileSize() {
        return fileSize;
    }

    public String getSizeUnit() {
        return sizeUnit;
    }

    public String getAccept() {
        return accept;
    }

    public boolean isAutoUpload() {
        return autoUpload;
    }
}
