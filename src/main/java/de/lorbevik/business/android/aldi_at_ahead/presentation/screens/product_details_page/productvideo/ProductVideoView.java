/*
 * Lets a presenter start playback with a URL, start position, quality and play flag, and show the
 * reset or restored player state.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.productvideo;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView;

public interface ProductVideoView extends BaseView {

    void playVideo(@NonNull String videoUrl, long startPosition, int startQuality,  boolean playVideo);

    void showVideoReset();

    void showRestoredState();
}
