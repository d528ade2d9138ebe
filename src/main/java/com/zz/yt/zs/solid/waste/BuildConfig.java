package com.zz.yt.zs.solid.waste;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.zz.yt.zs.solid.waste";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 47;
  public static final String VERSION_NAME = "1.5.6";
  /** 默认服务器接口地址 */
  public static final String API_API = "https://api.example";
  public static final String FTP_API = "http://203.0.113.1:24894";
  /** 版本更新地址 */
  public static final String UPDATE_API = "http://203.0.113.3:8010";
  /** 获取图片地址 */
  public static final String PICYURE_API = "http://203.0.113.2:29177";
  /** web端接口地址 */
  public static final String WEB_API = "http://203.0.113.1:24894";
}
