package de.lorbevik.business.android.aldi_at_ahead.utils;

import android.net.Uri;

/**
 * Reads the id of a YouTube video out of the URL forms the product data uses.
 */
public final class VideoUrlUtils {

    private VideoUrlUtils() {
    }

    /**
     * "https://www.youtube.com/watch?v=ID", "https://youtu.be/ID" and
     * "https://www.youtube.com/embed/ID" give ID; anything else is returned unchanged, taken to be
     * the id already.
     */
    public static String extractVideoId(String videoUrl) {
        Uri uri = Uri.parse(videoUrl.trim());
        String host = uri.getHost();
        if (host == null) {
            return videoUrl;
        }
        String id = uri.getQueryParameter("v");
        if (id != null && !id.isEmpty()) {
            return id;
        }
        String last = uri.getLastPathSegment();
        return last != null && !last.isEmpty() ? last : videoUrl;
    }
}
