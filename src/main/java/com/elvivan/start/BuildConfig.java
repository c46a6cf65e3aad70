package com.elvivan.start;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.ss.androidaihuaactshua.aidou";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "kuaishou_new";

  public static final int VERSION_CODE = 262;

  public static final String VERSION_NAME = "2.6.2";
}
