// Stand-in for the Umeng one-tap login SDK (com.umeng.umverify), written for this project from the callers' use.
package com.umeng.umverify.view;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** Look of the login page: each builder setting is kept under its name (without "set"). */
public class UMAuthUIConfig {

    private final Map<String, Object> settings;

    private UMAuthUIConfig(Map<String, Object> settings) {
        this.settings = Collections.unmodifiableMap(new LinkedHashMap<String, Object>(settings));
    }

    /** The settings, e.g. {@code "NavText"} or {@code "AppPrivacyOne"} (two-value settings hold an Object[]). */
    public Map<String, Object> getSettings() {
        return settings;
    }

    public static class Builder {

        private final Map<String, Object> settings = new LinkedHashMap<String, Object>();

        public Builder setAppPrivacyOne(String name, String url) {
            settings.put("AppPrivacyOne", new Object[]{name, url});
            return this;
        }

        public Builder setAppPrivacyTwo(String name, String url) {
            settings.put("AppPrivacyTwo", new Object[]{name, url});
            return this;
        }

        public Builder setAppPrivacyColor(int baseColor, int linkColor) {
            settings.put("AppPrivacyColor", new Object[]{baseColor, linkColor});
            return this;
        }

        public Builder setPrivacyState(boolean checked) {
            settings.put("PrivacyState", checked);
            return this;
        }

        public Builder setCheckboxHidden(boolean hidden) {
            settings.put("CheckboxHidden", hidden);
            return this;
        }

        public Builder setPrivacyBefore(String text) {
            settings.put("PrivacyBefore", text);
            return this;
        }

        public Builder setPrivacyEnd(String text) {
            settings.put("PrivacyEnd", text);
            return this;
        }

        public Builder setNavColor(int color) {
            settings.put("NavColor", color);
            return this;
        }

        public Builder setWebNavColor(int color) {
            settings.put("WebNavColor", color);
            return this;
        }

        public Builder setNavText(String text) {
            settings.put("NavText", text);
            return this;
        }

        public Builder setSloganText(String text) {
            settings.put("SloganText", text);
            return this;
        }

        public Builder setNavReturnHidden(boolean hidden) {
            settings.put("NavReturnHidden", hidden);
            return this;
        }

        public Builder setNavHidden(boolean hidden) {
            settings.put("NavHidden", hidden);
            return this;
        }

        public Builder setNavReturnImgPath(String drawableName) {
            settings.put("NavReturnImgPath", drawableName);
            return this;
        }

        public Builder setWebNavReturnImgPath(String drawableName) {
            settings.put("WebNavReturnImgPath", drawableName);
            return this;
        }

        public Builder setLogoImgPath(String drawableName) {
            settings.put("LogoImgPath", drawableName);
            return this;
        }

        public Builder setStatusBarUIFlag(int flag) {
            settings.put("StatusBarUIFlag", flag);
            return this;
        }

        public Builder setLogBtnTextColor(int color) {
            settings.put("LogBtnTextColor", color);
            return this;
        }

        public Builder setLogBtnBackgroundPath(String drawableName) {
            settings.put("LogBtnBackgroundPath", drawableName);
            return this;
        }

        public Builder setStatusBarColor(int color) {
            settings.put("StatusBarColor", color);
            return this;
        }

        public Builder setLightColor(boolean light) {
            settings.put("LightColor", light);
            return this;
        }

        public Builder setUncheckedImgPath(String drawableName) {
            settings.put("UncheckedImgPath", drawableName);
            return this;
        }

        public Builder setCheckedImgPath(String drawableName) {
            settings.put("CheckedImgPath", drawableName);
            return this;
        }

        public Builder setStatusBarHidden(boolean hidden) {
            settings.put("StatusBarHidden", hidden);
            return this;
        }

        public Builder setAuthPageActIn(String enterAnim, String exitAnim) {
            settings.put("AuthPageActIn", new Object[]{enterAnim, exitAnim});
            return this;
        }

        public Builder setAuthPageActOut(String enterAnim, String exitAnim) {
            settings.put("AuthPageActOut", new Object[]{enterAnim, exitAnim});
            return this;
        }

        public Builder setVendorPrivacyPrefix(String prefix) {
            settings.put("VendorPrivacyPrefix", prefix);
            return this;
        }

        public Builder setVendorPrivacySuffix(String suffix) {
            settings.put("VendorPrivacySuffix", suffix);
            return this;
        }

        public Builder setScreenOrientation(int orientation) {
            settings.put("ScreenOrientation", orientation);
            return this;
        }

        public UMAuthUIConfig create() {
            return new UMAuthUIConfig(settings);
        }
    }
}
