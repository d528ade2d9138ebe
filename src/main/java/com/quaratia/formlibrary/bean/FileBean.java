package com.quaratia.formlibrary.bean;

import java.io.Serializable;

/**
 * One attached file of an upload field. name is the upload component's display name, fileName the
 * stored file name, which FileAdapter shows when name is empty.
 */
public class FileBean implements Serializable {

    private String name;
    private String fileName;
    private String url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
