// Stand-in for the Adobe Mobile SDK's UserProfile extension (not served by any registry here): only the members the app calls.
package com.adobe.marketing.mobile;

public final class UserProfile {
    public static final Class<? extends Extension> EXTENSION = UserProfileExtension.class;

    private UserProfile() {
    }

    private static final class UserProfileExtension extends Extension {
    }
}
