/*
 * Maps file extensions to small integer kinds that decide how an attachment is shown. getFileType
 * cuts the extension from a name and passes it to getType. getType's switch is case sensitive and
 * falls back to OTHER.
 */
package com.zz.yt.zs.solid.waste.tool.annex;

import com.zz.yt.zs.solid.waste.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class AnnexKeys {
  public static final int DOC = 0;
  public static final int FBX = 1;
  public static final int JPG = 2;
  public static final int MP3 = 3;
  public static final int MP4 = 4;
  public static final int PDF = 5;
  public static final int PPT = 6;
  public static final int RAR = 7;
  public static final int TEXT = 8;
  public static final int XLS = 9;
  public static final int IMAGE = 10;
  public static final int OTHER = 11;

  public static int getFileType(String fileName) {
    // "report.DOCX" gives "DOCX", which is OTHER, because only JPEG, PDF and GIF have upper-case
    // cases; a name without a dot is matched whole.
    String type = fileName.substring(fileName.lastIndexOf(".") + 1);

    return getType(type);
  }

  public static int getType(String type) {
    switch (type) {
      case "fbx":
        return FBX;
      case "mp3":
        return MP3;
      case "doc":
      case "docx":
        return DOC;
      // png and jpeg share JPG, while gif, tiff and bmp get IMAGE; QbSdkUtils previews both kinds
      // as pictures.
      case "png":
      case "jpeg":
      case "jpg":
      case "JPEG":
        return JPG;
      case "PDF":
      case "pdf":
        return PDF;
      case "ppt":
        return PPT;
      case "xls":
      case "xlsx":
        return XLS;
      case "mp4":
        return MP4;
      case "rar":
      case "zip":
        return RAR;
      case "text":
      case "txt":
        return TEXT;
      case "gif":
      case "GIF":
      case "tiff":
      case "bmp":
        return IMAGE;
      default:
        return OTHER;
    }
  }

  public static int getImageType(@TYPE int type) {
    return R.drawable.hf_file_pdf;
  }

  /**
   * Source-only marker for int parameters holding one of the kinds above; it is dropped at compile
   * time and checks nothing at runtime.
   */
  @Retention(RetentionPolicy.SOURCE)
  public @interface TYPE {

  }
}
