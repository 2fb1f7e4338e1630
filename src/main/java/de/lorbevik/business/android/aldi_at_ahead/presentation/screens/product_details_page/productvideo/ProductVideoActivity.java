/*
 * Plays a product video with Media3 ExoPlayer, with the presenter deciding when playback starts
 * and ends. onResume passes the intent's URL to the presenter, and playVideo receives a URL,
 * position, item index and play flag. onPause sends the player's current values for those three
 * back through restorePlayback. Player changes reach the presenter as play flag, readiness,
 * duration and position. The back button asks the presenter to reset, and showVideoReset finishes
 * the activity.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.productvideo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.OptIn;
import androidx.databinding.DataBindingUtil;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

import app.databinding.ActivityProductVideoBinding;
import app.databinding.ToolbarBinding;

import de.lorbevik.business.android.aldi_hu.R;

import javax.inject.Inject;

import analytics2.VideoTracker;

public class ProductVideoActivity extends BaseVideoActivity<ProductVideoPresenter>
		implements ProductVideoView, ProductVideoTracker {

	private static final String EXTRA_PRODUCT_VIDEO_URL = "EXTRA_PRODUCT_VIDEO_URL";

	@Inject
	ProductVideoPresenter presenter;

	private ActivityProductVideoBinding binding;
	private ExoPlayer player;

	@NonNull
	public static Intent createIntent(@NonNull final Context context, @NonNull String productVideoUrl) {
		Intent intent = new Intent(context, ProductVideoActivity.class);
		intent.putExtra(EXTRA_PRODUCT_VIDEO_URL, productVideoUrl);
		return intent;
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only the layout, status bar and back button are set up here; the player is created
		// later, in playVideo.
		binding = DataBindingUtil.setContentView(this, R.layout.activity_product_video);
		applyStatusBarColor(R.color.black);
		binding.backButton.setOnClickListener(this::onBackClicked);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Null before playVideo runs or after showRestoredState releases the player; in that case
		// nothing is saved.
		if (player != null) {
			long current = player.getCurrentPosition();
			int windowIndex = player.getCurrentMediaItemIndex();
			boolean playWhenReady = player.getPlayWhenReady();
			// For example, a position 12500 ms into the first item while playing gives
			// restorePlayback(12500, 0, true).
			presenter.restorePlayback(current, windowIndex, playWhenReady);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		final String productVideoUrl;
		// A missing extra sends null to the presenter instead of failing here.
		if (getIntent() != null && getIntent().getExtras() != null && getIntent().hasExtra(EXTRA_PRODUCT_VIDEO_URL)) {
			productVideoUrl = getIntent().getStringExtra(EXTRA_PRODUCT_VIDEO_URL);
		} else {
			productVideoUrl = null;
		}
		presenter.setVideoUrl(productVideoUrl);
	}

	@Override
	protected void onStart() {
		super.onStart();
		presenter.observeConnection();
	}

	@Override
	@OptIn(markerClass = UnstableApi.class)
	public void playVideo(@NonNull final String videoUrl,
			final long currentPosition,
			final int startWindows,
			final boolean playWhenReady) {
		DefaultMediaSourceFactory mediaSourceFactory = new DefaultMediaSourceFactory(this);
		DefaultTrackSelector defaultTrackSelector = new DefaultTrackSelector(this);
		player = new ExoPlayer.Builder(this)
				.setMediaSourceFactory(mediaSourceFactory)
				.setTrackSelector(defaultTrackSelector)
				.build();
		// Everything is configured before prepare, so loading starts at the restored point;
		// seekTo(0, 12500) starts 12.5 seconds into the first item.
		player.setPlayWhenReady(playWhenReady);
		MediaItem mediaItem = MediaItem.fromUri(videoUrl);
		player.setMediaItem(mediaItem);
		player.seekTo(startWindows, currentPosition);
		player.prepare();
		player.addListener(new Player.Listener() {
			@Override
			public void onPlaybackStateChanged(final int state) {
				// Position and duration are longs in milliseconds and are narrowed to int for the
				// presenter.
				int currentPosition = (int) player.getCurrentPosition();
				int duration = (int) player.getDuration();
				// 3 is Player.STATE_READY
				presenter.onPlaybackChanged(player.getPlayWhenReady(), state == 3, duration, currentPosition);
			}

			@Override
			public void onPlayWhenReadyChanged(final boolean playWhenReady, final int reason) {
				// This callback reports only the play flag, so readiness is read from the player's
				// current playback state.
				presenter.onPlaybackChanged(playWhenReady, player.getPlaybackState() == 3,
						(int) player.getDuration(), (int) player.getCurrentPosition());
			}
		});
		binding.playerView.setPlayer(player);
	}

	@Override
	public void showRestoredState() {
		if (player != null) {
			// Releasing frees the player; setting the field to null makes onPause skip saving
			// state.
			player.release();
			player = null;
		}
	}

	private void onBackClicked(final View view) {
		presenter.resetVideo();
	}

	@Override
	protected ToolbarBinding getBinding() {
		return binding.toolbar;
	}

	@Override
	public void trackBuffering(@NonNull final String assetId, final double progressPercent, final double positionInSeconds) {
		// The tracking methods forward to VideoTracker; only buffering passes on the asset id and
		// progress values.
		VideoTracker.startVideo(assetId, progressPercent, positionInSeconds);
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
	protected ProductVideoPresenter getPresenter() {
		return presenter;
	}

	@Override
	public void showVideoReset() {
		finish();
	}
}
