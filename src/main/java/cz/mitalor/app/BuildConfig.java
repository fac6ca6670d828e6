/**
 * Written by hand in the shape the Android Gradle plugin generates (no plugin in this Maven build).
 */
package cz.mitalor.app;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "cz.mitalor.app";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "prod";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "3.3.1";
}
