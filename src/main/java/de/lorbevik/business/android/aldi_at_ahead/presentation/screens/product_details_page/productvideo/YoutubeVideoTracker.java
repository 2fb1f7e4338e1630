/*
 * Receives YouTube video analytics events keyed by video: a reset, buffering with position and
 * duration, and play and pause reports.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.productvideo;

public interface YoutubeVideoTracker {

    void resetTracking(String videoUrl);

    void trackBuffering(String videoUrl, double playerPosition, double videoDuration);

    void trackPlaying(String videoUrl, double videoDuration);

    void trackPaused(String videoUrl, double videoDuration);
}
