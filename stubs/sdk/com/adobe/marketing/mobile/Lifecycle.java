// Stand-in for the Adobe Mobile SDK's Lifecycle extension (not served by any registry here): only the members the app calls.
package com.adobe.marketing.mobile;

public final class Lifecycle {
    public static final Class<? extends Extension> EXTENSION = LifecycleExtension.class;

    private Lifecycle() {
    }

    private static final class LifecycleExtension extends Extension {
    }
}
