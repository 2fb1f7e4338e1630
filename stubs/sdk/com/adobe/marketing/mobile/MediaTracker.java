// Stand-in for the Adobe Mobile SDK's MediaTracker (not served by any registry here): only the members the app calls.
package com.adobe.marketing.mobile;

import java.util.Map;

public interface MediaTracker {
    void trackSessionStart(Map<String, Object> mediaInfo, Map<String, String> contextData);

    void trackPlay();

    void trackComplete();

    void trackSessionEnd();
}
