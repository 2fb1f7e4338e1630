/*
 * Drives a YouTube player screen. It turns the given URL into a video id and hands it to the view,
 * hides the progress indicator once the video loads, and maps player states to YoutubeVideoTracker
 * calls. requestVideo runs the interactor's check and picks a plain or no-cookie embed base URL
 * from the boolean result. View calls go through ifViewAttached or getView, so they are skipped
 * when no view is attached.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.productvideo;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.CheckInteractor;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.utils.VideoUrlUtils;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState;

import javax.inject.Inject;

public class YoutubeVideoPresenter extends BasePresenter<YoutubeVideoView, CheckInteractor> {

    private YoutubeVideoTracker tracker;
    private String videoUrl;

    @Inject
    YoutubeVideoPresenter(@NonNull YoutubeVideoView view,
                          @NonNull CheckInteractor interactor,
                          YoutubeVideoTracker tracker) {
        super(view, interactor);
        this.tracker = tracker;
    }

    public void setVideoUrl(String videoUrl) {
        if (videoUrl == null) {
            throw new IllegalArgumentException("No product video url provided");
        }
        // The field holds the extracted id, not the full URL; both loadVideo and the tracker
        // receive this id.
        this.videoUrl = VideoUrlUtils.extractVideoId(videoUrl);
        ifViewAttached(this::showVideo);
    }

    public void onVideoLoaded() {
        // Reads the attached view and does nothing when none is attached.
        YoutubeVideoView view = getView();
        if (view != null) {
            view.hideProgress5();
        }
    }

    private void showVideo(YoutubeVideoView view) {
        view.loadVideo(videoUrl);
    }

    public void onPlayerStateChanged(PlayerState state, float currentTime, float duration) {
        // BUFFERING sends position and duration, ENDED and PAUSED both report a pause, and any
        // other state is ignored. For PLAYING, PAUSED and ENDED, the current time fills the
        // tracker's second argument.
        if (state.equals(PlayerState.BUFFERING)) {
            tracker.trackBuffering(videoUrl, currentTime, duration);
        } else if (state.equals(PlayerState.ENDED)) {
            tracker.trackPaused(videoUrl, currentTime);
        } else if (state.equals(PlayerState.PLAYING)) {
            tracker.trackPlaying(videoUrl, currentTime);
        } else if (state.equals(PlayerState.PAUSED)) {
            tracker.trackPaused(videoUrl, currentTime);
        }
    }

    public void requestVideo(@NonNull String videoUrl) {
        interactor.check(this::loadEmbed, this::onLoadError);
    }

    private void loadEmbed(boolean noCookiesEnabled) {
        // true selects the no-cookie base URL; false selects the plain one.
        if (noCookiesEnabled) {
            ifViewAttached(YoutubeVideoPresenter::loadNoCookieEmbed);
        } else {
            ifViewAttached(YoutubeVideoPresenter::loadPlainEmbed);
        }
    }

    // Falls back to the no-cookie embed when the check fails.
    private void onLoadError(Throwable throwable) {
        ifViewAttached(YoutubeVideoPresenter::loadFallbackEmbed);
    }

    public void onPlaybackReset() {
        // Resets tracking for the stored id, which is null before setVideoUrl.
        tracker.resetTracking(videoUrl);
    }

    private static void loadPlainEmbed(YoutubeVideoView view) {
        view.loadEmbed("https://www.youtube.com/embed");
    }

    private static void loadNoCookieEmbed(YoutubeVideoView view) {
        view.loadNoCookieEmbed("https://www.youtube-nocookie.com/embed/%s");
    }

    private static void loadFallbackEmbed(YoutubeVideoView view) {
        view.loadNoCookieEmbed("https://www.youtube-nocookie.com/embed/%s");
    }
}
