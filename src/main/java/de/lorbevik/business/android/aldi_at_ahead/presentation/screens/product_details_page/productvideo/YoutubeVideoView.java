/*
 * Lets a presenter load a video, load a plain or no-cookie embed base URL, and hide a progress
 * indicator.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.productvideo;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView;

public interface YoutubeVideoView extends BaseView {

    void loadVideo(@NonNull String videoUrl);

    void loadEmbed(@NonNull String embedUrl);

    void loadNoCookieEmbed(@NonNull String embedUrl);

    void hideProgress5();
}
