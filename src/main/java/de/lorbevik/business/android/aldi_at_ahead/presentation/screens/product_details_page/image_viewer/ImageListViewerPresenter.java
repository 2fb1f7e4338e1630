/*
 * Keeps the opened image list and turns pager positions into page labels. setImages closes the
 * view for a null or empty list; otherwise it stores the list, moves a start position outside the
 * list to 0, shows the images and labels the start page. onPageSelected turns a 0-based position
 * into a 1-based page number over the stored list's size.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.image_viewer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.AppStartupInteractor;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Pages through the images the pager was opened with, starting at the given position (a position
 * outside the list starts at the first image); without images, the pager closes.
 */
public class ImageListViewerPresenter extends BasePresenter<ImageListViewerView, AppStartupInteractor> {

    /**
     * Starts empty, so a label requested before setImages shows a page count of 0; setImages
     * stores the caller's list itself.
     */
    private List<String> images = new ArrayList<>();

    @Inject
    ImageListViewerPresenter(@NonNull ImageListViewerView view, @NonNull AppStartupInteractor interactor) {
        super(view, interactor);
    }

    public void setImages(@Nullable List<String> imageUrls, int position) {
        if (CollectionUtils.isNullOrEmpty(imageUrls)) {
            applyToView(ImageListViewerView::closeView);
            return;
        }
        images = imageUrls;
        // Example with three images: position 2 stays 2, while 7 or -1 become 0.
        int start = position >= 0 && position < images.size() ? position : 0;
        applyToView(view -> view.showImages(images, start));
        // Labels the start page right away instead of waiting for a pager callback.
        onPageSelected(start);
    }

    public void onPageSelected(int position) {
        // Example: position 0 in a list of 3 gives page 1 of 3.
        applyToView(view -> view.showPageNumber(position + 1, images.size()));
    }

    public void onImageClicked() {
        applyToView(ImageListViewerView::closeView);
    }
}
