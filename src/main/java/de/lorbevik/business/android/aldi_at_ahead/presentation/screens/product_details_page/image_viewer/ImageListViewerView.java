package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.image_viewer;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView;

import java.util.List;

/**
 * The image pager: a product's gallery full screen, one image per page.
 */
public interface ImageListViewerView extends BaseView {

    void showImages(@NonNull List<String> imageUrls, int position);

    /**
     * The page shown, counted from 1, and the number of pages.
     */
    void showPageNumber(int page, int pageCount);

    void closeView();
}
