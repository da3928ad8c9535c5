package com.rentenia.feature.equalizer;

public final class BuildConfig {
  public static final String BUILD_TYPE = "release";

  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "com.rentenia.feature.equalizer";

  public static final String COMMIT_HASH = "235ff3e";

  public static final String VERSION = "1.8.2-rc02";
}
