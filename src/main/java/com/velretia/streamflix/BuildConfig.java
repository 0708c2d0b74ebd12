package com.velretia.streamflix;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.velretia.streamflix";

  public static final String BUILD_TYPE = "release";

  public static final String RABBITSTREAM_SOURCE_API = "";

  public static final String SUBDL_API_KEY = "null";

  public static final String TMDB_API_KEY = "YOUR_TMDB_API_KEY";

  public static final String APP_LAYOUT = "mobile";

  public static final int VERSION_CODE = 187;

  public static final String VERSION_NAME = "1.7.258";
}
