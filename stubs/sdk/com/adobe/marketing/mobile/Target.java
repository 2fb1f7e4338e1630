// Stand-in for the Adobe Mobile SDK's Target extension (not served by any registry here): only the members the app calls.
// No offers exist here: each request gets its own default content, delivered later on the main thread
// as the SDK delivers it asynchronously. No Target visitor id (tntId) is ever assigned here, so getTntId has
// nothing to hand back and does not call back (the SDK would pass null, which the app's callback does not accept).
package com.adobe.marketing.mobile;

import android.os.Handler;
import android.os.Looper;

import com.adobe.marketing.mobile.target.TargetParameters;
import com.adobe.marketing.mobile.target.TargetRequest;

import java.util.ArrayList;
import java.util.List;

public final class Target {
    public static final Class<? extends Extension> EXTENSION = TargetExtension.class;

    private Target() {
    }

    public static void retrieveLocationContent(List<TargetRequest> requests, TargetParameters parameters) {
        if (requests == null || requests.isEmpty()) {
            return;
        }
        final List<TargetRequest> pending = new ArrayList<>(requests);
        new Handler(Looper.getMainLooper()).post(() -> {
            for (TargetRequest request : pending) {
                if (request != null && request.getContentCallback() != null) {
                    request.getContentCallback().call(request.getDefaultContent());
                }
            }
        });
    }

    public static void setThirdPartyId(String thirdPartyId) {
    }

    public static void clickedLocation(String mboxName, TargetParameters parameters) {
    }

    public static void getTntId(AdobeCallback<String> callback) {
    }

    private static final class TargetExtension extends Extension {
    }
}
