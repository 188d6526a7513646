package in.pelvenix.retailslip;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "in.pelvenix.retailslip.KenaMarket.debug";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "KenaMarket";
  public static final int VERSION_CODE = 2;
  public static final String VERSION_NAME = "1.0-KenaMarket";
  public static final String BASE_URL = "http://market.example";
}
