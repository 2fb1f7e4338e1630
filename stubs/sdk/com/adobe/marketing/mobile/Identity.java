// Stand-in for the Adobe Mobile SDK's Identity extension (not served by any registry here): only the members the app calls.
// There is no visitor id here, so the URL is handed back unchanged.
package com.adobe.marketing.mobile;

public final class Identity {
    public static final Class<? extends Extension> EXTENSION = IdentityExtension.class;

    private Identity() {
    }

    public static void appendVisitorInfoForURL(String baseURL, AdobeCallback<String> callback) {
        if (callback != null) {
            callback.call(baseURL);
        }
    }

    private static final class IdentityExtension extends Extension {
    }
}
