package telvevo.gujaratinews.gujaratinewspaper.gujaratilivetv;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "telvevo.gujaratinews.gujaratinewspaper.gujaratilivetv";
  public static final String BUILD_TYPE = "release";
  // Fields from default config.
  public static final int VERSION_CODE = 3;
  public static final String VERSION_NAME = "1.1";
}
