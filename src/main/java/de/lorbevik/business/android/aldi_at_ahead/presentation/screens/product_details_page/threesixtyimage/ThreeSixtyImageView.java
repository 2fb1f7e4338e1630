/*
 * Lets the presenter show and hide a loader, hand over image URLs for preloading, show one image
 * by URL, and close the screen.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.threesixtyimage;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView;

import java.util.List;

public interface ThreeSixtyImageView extends BaseView {

    void showLoader();

    void hideLoader();

    void loadImages(@NonNull List<String> imageUrls);

    void showImage(@NonNull String imageUrl);

    void closeView();

}
