/*
 * Static lookups shared by the app: manifest meta-data IDs read through App, the API host from
 * BuildConfig, and the user's agreement flag persisted through SPUtils, which App checks before
 * starting Umeng and the oaid lookup.
 */
package com.norraro.fastjob;

import com.norraro.fastjob.utils.SPUtils;

public class Constants {
    public static final String PRE_START_APP_ISFIRST = "PRE_START_APP_ISFIRST";

    /**
     * Needs App already attached, since App.getContext() is null before that; an absent key gives
     * "0".
     */
    public static String getAppId() {
        return App.getContext().getApplicationPlaceholdersInt("APP_ID");
    }

    public static String getChannelId() {
        return App.getContext().getApplicationPlaceholdersInt("APP_CHANNEL");
    }

    public static String getDomain() {
        return BuildConfig.HTTP_HOST;
    }

    public static boolean isAgreementState() {
        return SPUtils.getInstance().getBoolean(false, PRE_START_APP_ISFIRST);
    }

    /**
     * Only stores the flag; it does not rerun App's initUmeng or initOaid.
     */
    public static void dealAgreement(boolean agreed) {
        SPUtils.getInstance().putBoolean(agreed, PRE_START_APP_ISFIRST);
    }
}
