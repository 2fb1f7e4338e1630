// Stand-in for the Adobe Mobile SDK's CampaignClassic extension (not served by any registry here): only the members the app calls.
package com.adobe.marketing.mobile;

import java.util.Map;

public final class CampaignClassic {
    public static final Class<? extends Extension> EXTENSION = CampaignClassicExtension.class;

    private CampaignClassic() {
    }

    public static void registerDevice(String token, String userKey, Map<String, Object> additionalParameters) {
    }

    public static void trackNotificationClick(Map<String, String> trackInfo) {
    }

    private static final class CampaignClassicExtension extends Extension {
    }
}
