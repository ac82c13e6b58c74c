/*
 * Stand-in for com.umeng.umverify.view.UMAuthUIConfig (one-key sign-in service): the look of the sign-in page.
 * The Builder records each setting by name; create() makes the config holding them.
 */
package com.umeng.umverify.view;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * In this stub the recorded settings have no getter and nothing draws a page, so a config built
 * here changes no screen. In the real SDK, a config given to the sign-in helper sets how the
 * sign-in page it shows looks.
 */
public class UMAuthUIConfig {

    private final Map<String, Object> settings;

    private UMAuthUIConfig(Map<String, Object> settings) {
        this.settings = Collections.unmodifiableMap(new HashMap<>(settings));
    }

    public static class Builder {

        private final Map<String, Object> settings = new HashMap<>();

        private Builder set(String name, Object value) {
            settings.put(name, value);
            return this;
        }

        public Builder setNavColor(int color) { return set("navColor", color); }
        public Builder setNavTextColor(int color) { return set("navTextColor", color); }
        public Builder setNavTextSize(int size) { return set("navTextSize", size); }
        public Builder setNavText(String text) { return set("navText", text); }
        public Builder setNavReturnImgPath(String path) { return set("navReturnImgPath", path); }
        public Builder setNavReturnImgWidth(int width) { return set("navReturnImgWidth", width); }
        public Builder setNavReturnImgHeight(int height) { return set("navReturnImgHeight", height); }
        public Builder setWebNavTextColor(int color) { return set("webNavTextColor", color); }
        public Builder setWebNavColor(int color) { return set("webNavColor", color); }
        public Builder setWebNavTextSize(int size) { return set("webNavTextSize", size); }
        public Builder setLogoImgPath(String path) { return set("logoImgPath", path); }
        public Builder setLogoHeight(int height) { return set("logoHeight", height); }
        public Builder setLogoWidth(int width) { return set("logoWidth", width); }
        public Builder setLogoOffsetY(int offsetY) { return set("logoOffsetY", offsetY); }
        public Builder setNumFieldOffsetY(int offsetY) { return set("numFieldOffsetY", offsetY); }
        public Builder setLogBtnHeight(int height) { return set("logBtnHeight", height); }
        public Builder setLogBtnOffsetY(int offsetY) { return set("logBtnOffsetY", offsetY); }
        public Builder setSwitchOffsetY(int offsetY) { return set("switchOffsetY", offsetY); }
        public Builder setSwitchAccHidden(boolean hidden) { return set("switchAccHidden", hidden); }
        public Builder setSwitchAccText(String text) { return set("switchAccText", text); }
        public Builder setSwitchAccTextSize(int size) { return set("switchAccTextSize", size); }
        public Builder setSwitchAccTextColor(int color) { return set("switchAccTextColor", color); }
        public Builder setSloganHidden(boolean hidden) { return set("sloganHidden", hidden); }
        public Builder setPrivacyState(boolean checked) { return set("privacyState", checked); }
        public Builder setCheckboxHidden(boolean hidden) { return set("checkboxHidden", hidden); }
        public Builder setVendorPrivacyPrefix(String prefix) { return set("vendorPrivacyPrefix", prefix); }
        public Builder setVendorPrivacySuffix(String suffix) { return set("vendorPrivacySuffix", suffix); }
        public Builder setDialogHeight(int height) { return set("dialogHeight", height); }
        public Builder setDialogWidth(int width) { return set("dialogWidth", width); }
        public Builder setDialogAlpha(float alpha) { return set("dialogAlpha", alpha); }
        public Builder setScreenOrientation(int orientation) { return set("screenOrientation", orientation); }

        public Builder setAppPrivacyColor(int baseColor, int linkColor) {
            return set("appPrivacyColor", new int[]{baseColor, linkColor});
        }

        public Builder setAppPrivacyOne(String name, String url) {
            return set("appPrivacyOne", new String[]{name, url});
        }

        public Builder setAppPrivacyTwo(String name, String url) {
            return set("appPrivacyTwo", new String[]{name, url});
        }

        public Builder setAuthPageActIn(String enterAnim, String exitAnim) {
            return set("authPageActIn", new String[]{enterAnim, exitAnim});
        }

        public Builder setAuthPageActOut(String enterAnim, String exitAnim) {
            return set("authPageActOut", new String[]{enterAnim, exitAnim});
        }

        public UMAuthUIConfig create() {
            return new UMAuthUIConfig(settings);
        }
    }
}
