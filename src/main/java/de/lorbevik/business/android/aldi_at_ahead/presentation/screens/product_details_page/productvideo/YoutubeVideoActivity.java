/*
 * Plays a YouTube video either in a YouTubePlayerView with custom controls or as an iframe in a
 * WebView. onCreate reads the URL extra, builds the player listener and tracker, turns off
 * automatic initialization, and passes the URL to the presenter. loadVideo stores the asset id in
 * videoId and asks the presenter for the video; loadEmbed or loadNoCookieEmbed then displays it.
 * Both onReady and loadNoCookieEmbed read videoId, so loadVideo must run first. State changes
 * reach the presenter together with the tracker's current second and duration.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.productvideo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.YouTubePlayerTracker;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.YouTubePlayerUtils;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.WindowUtils;
import de.lorbevik.business.android.aldi_at_ahead.utils.BackPressHandler;
import de.lorbevik.business.android.aldi_at_ahead.utils.RefreshListener;
import de.lorbevik.business.android.aldi_hu.R;

import app.databinding.ActivityYoutubeVideoBinding;
import app.databinding.ToolbarBinding;

import javax.inject.Inject;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions;

import youtubeui.CustomPlayerUi;

import analytics2.VideoTracker;

public class YoutubeVideoActivity extends YoutubeVideoActivityBase<YoutubeVideoPresenter>
		implements YoutubeVideoView, YoutubeVideoTracker, RefreshListener {
    private static final String EXTRA_PRODUCT_VIDEO_URL = "EXTRA_PRODUCT_VIDEO_URL";
    /**
     * Created in setupPlayerListeners and added to the player in onReady; it supplies the current
     * second and duration that the state callback reports.
     */
    YouTubePlayerTracker playerUtils;
    @Inject
    YoutubeVideoPresenter presenter;
    private ActivityYoutubeVideoBinding binding;
    private YouTubePlayerView youTubePlayerView;
    private String videoUrl;
    /**
     * Asset id stored by loadVideo and read by onReady, loadNoCookieEmbed and trackBuffering.
     */
    private String videoId;
    private YouTubePlayerListener listener;
    private CustomPlayerUi customPlayerUi;

    @NonNull
    public static Intent createIntent(@NonNull final Context context, @NonNull String youtubeVideoUrl) {
        Intent intent = new Intent(context, YoutubeVideoActivity.class);
        intent.putExtra(EXTRA_PRODUCT_VIDEO_URL, youtubeVideoUrl);
        return intent;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_youtube_video);
        WindowUtils.hideSystemBars(this);
        youTubePlayerView = binding.youtubePlayerView;
        readIntentAndSetup();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Passes the activity's pause and resume on to the WebView used by the iframe path.
        binding.webView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered on every resume, passing this activity both as the host and as the
        // RefreshListener.
        BackPressHandler.registerBackPressListener(this, this);
        binding.webView.onResume();
    }

    private void readIntentAndSetup() {
        final String productVideoUrl;
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().hasExtra(EXTRA_PRODUCT_VIDEO_URL)) {
            productVideoUrl = getIntent().getStringExtra(EXTRA_PRODUCT_VIDEO_URL);
            // Set only when the extra exists; otherwise videoUrl stays null and null goes to the
            // presenter.
            videoUrl = productVideoUrl;
        } else {
            productVideoUrl = null;
        }
        // The listener must exist before the presenter gets the URL, because loadEmbed passes it
        // to initialize.
        setupPlayerListeners();
        // Automatic initialization has to be off, because loadEmbed calls initialize itself with
        // custom IFramePlayerOptions.
        youTubePlayerView.setEnableAutomaticInitialization(false);
        presenter.setVideoUrl(productVideoUrl);
    }

    private void setupPlayerListeners() {
        binding.backButton.setOnClickListener(this::onBackClicked);
        listener = new AbstractYouTubePlayerListener() {
            @Override
            public void onStateChange(final YouTubePlayer youTubePlayer, final PlayerState state) {
                super.onStateChange(youTubePlayer, state);
                // Only PAUSED, PLAYING, BUFFERING and ENDED are forwarded; all other states are
                // ignored.
                switch (state) {
                    case PAUSED:
                        presenter.onPlayerStateChanged(PlayerState.PAUSED, playerUtils.getCurrentSecond(), playerUtils.getVideoDuration());
                        break;
                    case PLAYING:
                        presenter.onPlayerStateChanged(PlayerState.PLAYING, playerUtils.getCurrentSecond(), playerUtils.getVideoDuration());
                        break;
                    case BUFFERING:
                        presenter.onPlayerStateChanged(PlayerState.BUFFERING, playerUtils.getCurrentSecond(), playerUtils.getVideoDuration());
                        break;
                    case ENDED:
                        presenter.onPlayerStateChanged(PlayerState.ENDED, playerUtils.getCurrentSecond(), playerUtils.getVideoDuration());
                        break;

                    default:
                        break;
                }
            }

            @Override
            public void onReady(@NonNull final YouTubePlayer youTubePlayer) {
                // Installs the custom controls and hides their YouTube and menu buttons before any
                // video loads.
                customPlayerUi = new CustomPlayerUi(youTubePlayerView, youTubePlayer);
                youTubePlayerView.setCustomPlayerUi(customPlayerUi.getRootView());
                customPlayerUi.showYouTubeButton(false);
                customPlayerUi.showMenuButton(false);
                youTubePlayer.addListener(playerUtils);
                // Loads the stored id from 0 seconds, or only cues it while the lifecycle is not
                // resumed.
                YouTubePlayerUtils.loadOrCueVideo(youTubePlayer, getLifecycle(), videoId, 0.0f);
                // The fullscreen callbacks use customPlayerUi, so the listener is added only after
                // customPlayerUi is created above.
                setupFullscreenListener();
            }
        };
        playerUtils = new YouTubePlayerTracker();
    }

    private void loadEmbeddedVideo(String videoUrl) {
        // Enables JavaScript, scales content to fit the view width, keeps navigation inside the
        // WebView with a plain WebViewClient, and makes the background transparent.
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setLoadWithOverviewMode(true);
        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.setBackgroundColor(0);
        // The parameters are appended after '?', so "x/embed/abc" becomes
        // "x/embed/abc?controls=1&fs=0…"; the iframe fills the whole WebView.
        String html = "<iframe height='100%' width='100%' src='" + videoUrl + "?controls=1&fs=0&color=red&autoplay=1&rel=0&showinfo=0&disablekb=1&autohide=1&loop=1' frameborder='0'></iframe>";
        // The inline HTML is loaded with a YouTube base URL, so it gets that origin instead of a
        // blank one.
        binding.webView.loadDataWithBaseURL("https://www.youtube.com", html, "text/html", "UTF-8", null);
    }

    @Override
    public void hideProgress5() {
        // Releases the player view before the presenter resets playback and the activity finishes.
        youTubePlayerView.release();
        presenter.onPlaybackReset();
        finish();
    }

    @Override
    public void onRefresh() {
        // In fullscreen this only exits fullscreen; otherwise it closes the activity.
        if (youTubePlayerView.isFullScreen()) {
            youTubePlayerView.exitFullScreen();
        } else {
            finish();
        }
    }

    @Override
    public void loadNoCookieEmbed(@NonNull final String noCookieEmbedUrl) {
        youTubePlayerView.setVisibility(View.GONE);
        binding.webView.setVisibility(View.VISIBLE);
        // The pattern's placeholder receives videoId; a pattern ending in %s with the id abc gives
        // a URL ending in abc.
        loadEmbeddedVideo(String.format(noCookieEmbedUrl, videoId));
    }

    @Override
    public void loadVideo(@NonNull final String assetId) {
        videoId = assetId;
        // The id is stored before the presenter is asked, so any display path the presenter
        // triggers can read videoId.
        presenter.requestVideo(videoUrl);
    }

    private void onBackClicked(final View view) {
        presenter.onVideoLoaded();
    }

    private void showPlayer() {
        youTubePlayerView.setVisibility(View.VISIBLE);
    }

    private void setupFullscreenListener() {
        youTubePlayerView.addFullScreenListener(new YouTubePlayerFullScreenListener() {
            @Override
            @SuppressLint("SourceLockedOrientationActivity")
            public void onYouTubePlayerExitFullScreen() {
                // Exiting fullscreen restores the back and fullscreen buttons and locks portrait;
                // entering fullscreen hides the fullscreen button and locks landscape.
                binding.backButton.setVisibility(View.VISIBLE);
                customPlayerUi.showFullscreenButton(true);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }

            @Override
            @SuppressLint("SourceLockedOrientationActivity")
            public void onYouTubePlayerEnterFullScreen() {
                customPlayerUi.showFullscreenButton(false);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        });
    }

    @Override
    public void loadEmbed(@NonNull final String embedUrl) {
        // The player view appears one second later, while the WebView is hidden at once.
        new Handler(Looper.getMainLooper()).postDelayed(this::showPlayer, 1000);
        binding.webView.setVisibility(View.GONE);
        IFramePlayerOptions iFramePlayerOptions = new IFramePlayerOptions.Builder()
                .controls(0)
                .rel(0)
                .origin(embedUrl)
                .ivLoadPolicy(1)
                .ccLoadPolicy(1)
                .build();

        // The view now follows the activity's lifecycle. initialize uses the listener built in
        // onCreate, and true lets the view handle network events.
        getLifecycle().addObserver(youTubePlayerView);
        youTubePlayerView.initialize(listener, true, iFramePlayerOptions);
    }

    @Override
    protected ToolbarBinding getBinding() {
        return null;
    }

    @Override
    public void trackBuffering(@NonNull final String assetId, final double progressPercent, final double positionInSeconds) {
        // Reports videoId, not the assetId argument, together with the progress values.
        VideoTracker.startVideo(videoId, progressPercent, positionInSeconds);
    }

    @Override
    public void trackPaused(@NonNull final String assetId, final double positionInSeconds) {
        VideoTracker.endVideo();
    }

    @Override
    public void trackPlaying(@NonNull final String assetId, final double positionInSeconds) {
        VideoTracker.completeVideo();
    }

    @Override
    public void resetTracking(@NonNull final String assetId) {
        VideoTracker.stopVideo();
    }

    @Override
    @NonNull
    protected YoutubeVideoPresenter getPresenter() {
        return presenter;
    }

}
