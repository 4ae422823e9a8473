package by.calrimex.titan.kassa;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "by.calrimex.titan.kassa";
  public static final String BUILD_TYPE = "debug";
  public static final int VERSION_CODE = 503311309;
  public static final String VERSION_NAME = "2.0.2503311309";
  public static final String MODEL = "TitanPosMobile";
}
