/*
 * Full-screen image pager driven by ImageListViewerPresenter. createIntent puts the URL list and
 * the start position into the intent. onCreate wires the pager, its page listener and the close
 * button, then passes the extras to presenter.setImages, which either shows the images and page
 * label or closes. Page changes go to presenter.onPageSelected to refresh the label. A tap on an
 * image or on the close button goes to presenter.onImageClicked, which calls closeView and so
 * finish.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.image_viewer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.databinding.ActivityImageViewerListBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.adapters.ImagePagerAdapter;
import de.lorbevik.business.android.aldi_hu.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Shows a product's gallery full screen, one image per page, starting at the tapped image, with
 * the page number under it; a tap on an image or the close button closes the pager.
 */
public class ImageListViewerActivity extends ImageViewerActivityBase<ImageListViewerPresenter>
        implements ImageListViewerView, ImagePagerAdapter.ImageClickListener {

    /**
     * Intent extra keys, written only by createIntent and read only in onCreate.
     */
    private static final String EXTRA_IMAGES = "EXTRA_IMAGES";
    private static final String EXTRA_POSITION = "EXTRA_POSITION";

    @Inject
    ImageListViewerPresenter presenter;

    private ActivityImageViewerListBinding binding;

    /**
     * Created with this activity as its click listener; it receives the URLs only in showImages.
     */
    private final ImagePagerAdapter adapter = new ImagePagerAdapter(this);

    @NonNull
    public static Intent createIntent(@NonNull Context context, @NonNull List<String> images, int position) {
        return new Intent(context, ImageListViewerActivity.class)
                .putStringArrayListExtra(EXTRA_IMAGES, new ArrayList<>(images))
                .putExtra(EXTRA_POSITION, position);
    }

    @Override
    protected void inject(Object component) {
        ((ImageViewerPagerInjector) component).inject(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is set and the pager wired before setImages runs, because showImages and
        // showPageNumber use binding.pager and binding.pageLabel.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_image_viewer_list);
        applyStatusBarColor(R.color.black);
        binding.pager.setAdapter(adapter);
        binding.pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                presenter.onPageSelected(position);
            }
        });
        binding.closeButton.setOnClickListener(view -> presenter.onImageClicked());
        Intent intent = getIntent();
        // A null intent or a missing list reaches the presenter as null, which closes the viewer;
        // a missing position defaults to 0.
        presenter.setImages(intent != null ? intent.getStringArrayListExtra(EXTRA_IMAGES) : null,
                intent != null ? intent.getIntExtra(EXTRA_POSITION, 0) : 0);
    }

    @Override
    public void showImages(@NonNull List<String> imageUrls, int position) {
        adapter.setImages(imageUrls);
        // False jumps straight to the start page instead of scrolling there.
        binding.pager.setCurrentItem(position, false);
    }

    @Override
    public void showPageNumber(int page, int pageCount) {
        // The label is formatted from the string resource with the 1-based page and the page
        // count, e.g. page 2 of 5.
        binding.pageLabel.setText(getString(R.string.image_viewer_page_label, page, pageCount));
    }

    @Override
    public void onImageClicked(List<String> imageUrls, int position) {
        presenter.onImageClicked();
    }

    @Override
    public void closeView() {
        finish();
    }

    @NonNull
    @Override
    protected ImageListViewerPresenter getPresenter() {
        return presenter;
    }

    @Nullable
    @Override
    protected ViewDataBinding getBinding() {
        return binding;
    }
}
