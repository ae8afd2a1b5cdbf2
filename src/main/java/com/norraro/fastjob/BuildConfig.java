package com.norraro.fastjob;

public final class BuildConfig {
    public static final String APPLICATION_ID = "";
    public static final String APP_NAME = "";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "";
    public static final String HTTP_HOST = System.getProperty("fastjob.host", "https://api.jobserver.example/");
    public static final boolean IS_OLD_VERSION = false;
    public static final String UMENG_KEY = "";
    public static final String UMENG_VERIFY = "";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0.0";
}
