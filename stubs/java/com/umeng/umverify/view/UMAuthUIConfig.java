// Stand-in for Umeng UMAuthUIConfig, written for this project: the sign-in page it styles never shows.
package com.umeng.umverify.view;

import android.graphics.drawable.Drawable;

public class UMAuthUIConfig {
    /**
     * Each setter drops its value and create returns an empty config, whereas the SDK's builder
     * keeps every value for styling its sign-in page.
     */
    public static class Builder {
        public Builder setNavColor(int v) { return this; }
        public Builder setNavTextColor(int v) { return this; }
        public Builder setNavText(String v) { return this; }
        public Builder setNavTextSize(int v) { return this; }
        public Builder setNavReturnImgPath(String v) { return this; }
        public Builder setNavReturnImgWidth(int v) { return this; }
        public Builder setNavReturnImgHeight(int v) { return this; }
        public Builder setWebNavReturnImgDrawable(Drawable v) { return this; }
        public Builder setWebNavTextColor(int v) { return this; }
        public Builder setWebNavColor(int v) { return this; }
        public Builder setWebNavTextSize(int v) { return this; }
        public Builder setLogoImgPath(String v) { return this; }
        public Builder setLogoHeight(int v) { return this; }
        public Builder setLogoWidth(int v) { return this; }
        public Builder setLogoOffsetY(int v) { return this; }
        public Builder setNumFieldOffsetY(int v) { return this; }
        public Builder setLogBtnHeight(int v) { return this; }
        public Builder setLogBtnOffsetY(int v) { return this; }
        public Builder setSwitchOffsetY(int v) { return this; }
        public Builder setSwitchAccHidden(boolean v) { return this; }
        public Builder setSwitchAccText(String v) { return this; }
        public Builder setSwitchAccTextSize(int v) { return this; }
        public Builder setSwitchAccTextColor(int v) { return this; }
        public Builder setAppPrivacyColor(int a, int b) { return this; }
        public Builder setSloganHidden(boolean v) { return this; }
        public Builder setPrivacyState(boolean v) { return this; }
        public Builder setCheckboxHidden(boolean v) { return this; }
        public Builder setAppPrivacyOne(String a, String b) { return this; }
        public Builder setAppPrivacyTwo(String a, String b) { return this; }
        public Builder setVendorPrivacyPrefix(String v) { return this; }
        public Builder setVendorPrivacySuffix(String v) { return this; }
        public Builder setAuthPageActIn(String a, String b) { return this; }
        public Builder setAuthPageActOut(String a, String b) { return this; }
        public Builder setDialogHeight(int v) { return this; }
        public Builder setDialogWidth(int v) { return this; }
        public Builder setDialogAlpha(float v) { return this; }
        public Builder setScreenOrientation(int v) { return this; }

        public UMAuthUIConfig create() { return new UMAuthUIConfig(); }
    }
}
