package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.image_viewer;

/**
 * Injects the members of an ImageListViewerActivity, the image pager; the activity component
 * implements it.
 */
public interface ImageViewerPagerInjector {
  void inject(ImageListViewerActivity imageListViewerActivity);
}
