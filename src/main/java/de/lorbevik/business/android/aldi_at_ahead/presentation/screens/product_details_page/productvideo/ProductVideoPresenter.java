/*
 * Presents a product video. It stores the video's URL, asks the attached view to play it with a
 * start position, quality and play flag, and reports buffering, play and pause to a
 * ProductVideoTracker. restorePlayback sets the start values that loadVideo reads, so they only
 * apply if it runs before setVideoUrl. autoPlay is both the initial play flag and the last seen
 * playing state.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.productvideo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.AppStartupInteractor;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;

import javax.inject.Inject;

public class ProductVideoPresenter extends BasePresenter<ProductVideoView, AppStartupInteractor> {

    private final ProductVideoTracker tracker;

    private String videoUrl;
    private long startPosition = 0L;
    private int startQuality = 0;
    private boolean autoPlay = true;
    private boolean progressSent = false;

    @Inject
    ProductVideoPresenter(@NonNull ProductVideoView view,
                          @NonNull AppStartupInteractor interactor,
                          ProductVideoTracker tracker) {
        super(view, interactor);
        this.tracker = tracker;
    }

    public void resetVideo() {
        // Resets tracking and clears progressSent, so the next buffering event is reported again.
        tracker.resetTracking(videoUrl);
        ifViewAttached(ProductVideoView::showVideoReset);
        progressSent = false;
    }

    public void setVideoUrl(@Nullable String videoUrl) {
        if (videoUrl == null) {
            throw new IllegalArgumentException("No product video url provided");
        }
        this.videoUrl = videoUrl;
        // With no view attached, the URL is kept but nothing loads.
        ifViewAttached(view -> loadVideo(videoUrl, view));
    }

    // Buffering is tracked only once until the video is reset; after that only play/pause changes are tracked.
    public void onPlaybackChanged(boolean isPlaying, boolean isBuffering, int currentDuration, int totalDuration) {
        if (!progressSent && isBuffering) {
            progressSent = true;
            // On the first buffering event only this branch runs, so a play/pause change in the
            // same call is not tracked. For example, with autoPlay true, (false, true) reports
            // buffering and a later (false, false) reports a pause.
            tracker.trackBuffering(videoUrl, currentDuration, totalDuration);
        } else if (isPlaying != autoPlay) {
            autoPlay = isPlaying;
            if (autoPlay) {
                tracker.trackPlaying(videoUrl, totalDuration);
            } else {
                tracker.trackPaused(videoUrl, totalDuration);
            }
        }
    }

    public void restorePlayback(long position, int quality, boolean playVideo) {
        this.startPosition = position;
        this.startQuality = quality;
        this.autoPlay = playVideo;
        // videoUrl here is still null if setVideoUrl has not run yet.
        tracker.resetTracking(videoUrl);
        ifViewAttached(ProductVideoView::showRestoredState);
        progressSent = false;
    }

    private void loadVideo(String videoUrl, ProductVideoView view) {
        view.playVideo(videoUrl, startPosition, startQuality, autoPlay);
    }
}
