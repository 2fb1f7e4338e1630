// Stand-in for the Adobe Mobile SDK's Signal extension (not served by any registry here): only the members the app calls.
package com.adobe.marketing.mobile;

public final class Signal {
    public static final Class<? extends Extension> EXTENSION = SignalExtension.class;

    private Signal() {
    }

    private static final class SignalExtension extends Extension {
    }
}
