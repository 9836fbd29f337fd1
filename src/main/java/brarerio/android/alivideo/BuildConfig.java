package brarerio.android.alivideo;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "brarerio.android.alivideo";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "boss_";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  public static final String BASE_URL = "https://www.video-backend.example/";
}
