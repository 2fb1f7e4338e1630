/*
 * Keeps the 360-degree image URL list and the index of the shown image, and steps through the list
 * as a ring for the activity. setImages stores the list and asks the view to show a loader and
 * preload the images. showFirstImage hides the loader and resets the index. showNextImage and
 * showPreviousImage wrap at both ends. Each public method except onCloseClicked returns early when
 * no view is attached, leaving the state unchanged.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.threesixtyimage;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.AppStartupInteractor;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ThreeSixtyImagePresenter extends BasePresenter<ThreeSixtyImageView, AppStartupInteractor> {
    private List<String> images = new ArrayList<>();
    private int currentIndex = 0;

    @Inject
    ThreeSixtyImagePresenter(@NonNull ThreeSixtyImageView view, @NonNull AppStartupInteractor interactor) {
        super(view, interactor);
    }

    public void closeScreen() {
        ThreeSixtyImageView view = getView();
        if (view == null) {
            return;
        }
        view.closeView();
    }

    public void showNextImage() {
        ThreeSixtyImageView view = getView();
        if (view == null) {
            return;
        }

        // Wraps around, so with 3 images index 2 goes to 0. This assumes a non-empty list, because
        // on an empty one get(1) throws IndexOutOfBoundsException.
        int index = currentIndex == images.size() - 1 ? 0 : currentIndex + 1;
        String imageSource = images.get(index);
        // A null entry is not shown, but the index still advances past it.
        if (imageSource != null) {
            view.showImage(imageSource);
        }
        currentIndex = index;
    }

    public void showPreviousImage() {
        ThreeSixtyImageView view = getView();
        if (view == null) {
            return;
        }

        // With 3 images, index 0 steps back to 2.
        int index = currentIndex == 0 ? images.size() - 1 : currentIndex - 1;
        String imageSource = images.get(index);
        if (imageSource != null) {
            view.showImage(imageSource);
        }
        currentIndex = index;
    }

    /**
     * Shows the first image and makes it the current one, so stepping starts from there.
     */
    public void showFirstImage() {
        ThreeSixtyImageView view = getView();
        if (view == null) {
            return;
        }

        view.hideLoader();
        if (CollectionUtils.isNotEmpty(images)) {
            view.showImage(images.get(0));
            currentIndex = 0;
        }
    }

    public void setImages(@Nullable List<String> images) {
        ThreeSixtyImageView view = getView();
        if (view == null) {
            return;
        }

        // The null check comes after the view check, so with no view attached a null list is
        // ignored rather than rejected.
        if (images == null) {
            throw new IllegalArgumentException("ThreeSixtyImageActivity is expecting a ThreeSixtyImageViewModel included in the extras");
        }

        this.images = images;
        view.showLoader();
        view.loadImages(this.images);
    }

    public void onCloseClicked() {
        closeScreen();
    }
}
