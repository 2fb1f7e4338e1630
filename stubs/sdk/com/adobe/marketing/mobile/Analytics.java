// Stand-in for the Adobe Mobile SDK's Analytics extension (not served by any registry here): only the members the app calls.
package com.adobe.marketing.mobile;

public final class Analytics {
    public static final Class<? extends Extension> EXTENSION = AnalyticsExtension.class;

    private Analytics() {
    }

    private static final class AnalyticsExtension extends Extension {
    }
}
