/*
 * Holds one attachment's id, display name, path and a numeric kind from AnnexKeys, plus a settable
 * value slot. QbSdkUtils reads the kind to send images to a gallery preview and other files to the
 * document reader.
 */
package com.zz.yt.zs.solid.waste.tool.annex;

import java.io.Serializable;

public class AnnexBean implements Serializable {
  private final String ID;
  private final String FILE_NAME;
  private final String PATH;
  private final int TYPE;
  private Object VALUE;

  public AnnexBean(String filePath) {
    // Everything after the last "." is the extension; a path with no dot yields the whole path,
    // which usually maps to OTHER.
    String type = filePath.substring(filePath.lastIndexOf(".") + 1);
    ID = null;
    // Text after the last "/", so "a/b/c.pdf" gives name "c.pdf" and kind PDF.
    FILE_NAME = filePath.substring(filePath.lastIndexOf("/") + 1);
    PATH = filePath;
    TYPE = AnnexKeys.getType(type);
  }

  public AnnexBean(String id, String name, String path) {
    ID = id;
    FILE_NAME = name;
    PATH = path;
    // The kind comes from the name's extension here, not the path's.
    TYPE = AnnexKeys.getFileType(name);
  }

  public AnnexBean(String id, String name, String path, String size) {
    ID = id;
    FILE_NAME = name;
    PATH = path;
    TYPE = AnnexKeys.getFileType(name);
  }

  public AnnexBean(String id, String name, String path, Object value) {
    ID = id;
    FILE_NAME = name;
    PATH = path;
    TYPE = AnnexKeys.getFileType(name);
    VALUE = value;
  }

  public String getId() {
    return ID;
  }

  public String getFileName() {
    return FILE_NAME;
  }

  public int getType() {
    return TYPE;
  }

  public String getPath() {
    return PATH;
  }

  public void setValue(Object value) {
    this.VALUE = value;
  }

  public Object getValue() {
    return VALUE;
  }
}
