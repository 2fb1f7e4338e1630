package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.image_viewer;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView;

/**
 * The single image viewer: one image full screen.
 */
public interface ImageViewerView extends BaseView {

    void showImage(@NonNull String imageUrl);

    void closeView();
}
