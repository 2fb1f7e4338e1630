/*
 * Presenter of the single image viewer. From the URL it is handed, it chooses between showing that
 * image and closing the view. A tap on the image also closes the view. Each instruction reaches
 * the view only through applyToView.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.image_viewer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.AppStartupInteractor;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils;

import javax.inject.Inject;

/**
 * Shows the image the viewer was opened with; without one, the viewer closes.
 */
public class ImageViewerPresenter extends BasePresenter<ImageViewerView, AppStartupInteractor> {

    @Inject
    ImageViewerPresenter(@NonNull ImageViewerView view, @NonNull AppStartupInteractor interactor) {
        super(view, interactor);
    }

    public void setImageUrl(@Nullable String imageUrl) {
        // Null and "" both close the viewer instead of showing a broken image; any other string
        // goes unchanged to showImage.
        if (TextFormatUtils.isNullOrEmpty(imageUrl)) {
            applyToView(ImageViewerView::closeView);
        } else {
            applyToView(view -> view.showImage(imageUrl));
        }
    }

    /**
     * A tap dismisses the viewer the same way a missing URL does.
     */
    public void onImageClicked() {
        applyToView(ImageViewerView::closeView);
    }
}
