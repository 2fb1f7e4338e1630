// Stand-in for the Adobe Mobile SDK's Media extension (not served by any registry here): only the members the app calls.
// The tracker records nothing.
package com.adobe.marketing.mobile;

import java.util.HashMap;
import java.util.Map;

public final class Media {
    public static final Class<? extends Extension> EXTENSION = MediaExtension.class;

    public enum MediaType {
        Video
    }

    private Media() {
    }

    public static MediaTracker createTracker() {
        return new MediaTracker() {
            @Override
            public void trackSessionStart(Map<String, Object> mediaInfo, Map<String, String> contextData) {
            }

            @Override
            public void trackPlay() {
            }

            @Override
            public void trackComplete() {
            }

            @Override
            public void trackSessionEnd() {
            }
        };
    }

    public static HashMap<String, Object> createMediaObject(String name, String id, double length, String streamType, MediaType mediaType) {
        HashMap<String, Object> mediaObject = new HashMap<>();
        mediaObject.put("media.name", name);
        mediaObject.put("media.id", id);
        mediaObject.put("media.length", length);
        mediaObject.put("media.streamType", streamType);
        mediaObject.put("media.type", mediaType);
        return mediaObject;
    }

    private static final class MediaExtension extends Extension {
    }
}
