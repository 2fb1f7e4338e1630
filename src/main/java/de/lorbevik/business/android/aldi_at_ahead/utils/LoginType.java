/*
 * Login methods, each mapped to the label that get returns. The Apple and Google sign-in labels
 * differ from the separate SOCIAL_TYPE string constants.
 */
package de.lorbevik.business.android.aldi_at_ahead.utils;

public enum LoginType {
    FACEBOOK("Facebook"),
    TWITTER("Twitter"),
    GMAIL("Gmail"),
    APPLE("AndroidApple"),
    EMAIL("Email"),
    GOOGLE_SIGN_IN("MobileGoogle");

    private String loginType;

    public static final String SOCIAL_TYPE_APPLE = "Apple";
    public static final String SOCIAL_TYPE_GOOGLE = "Google";

    LoginType(String loginType) {
        this.loginType = loginType;
    }

    public String get() {
        return loginType;
    }
}
