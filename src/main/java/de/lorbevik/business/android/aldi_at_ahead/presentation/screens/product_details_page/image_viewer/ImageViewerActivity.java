/*
 * Full-screen view of a single image, driven by ImageViewerPresenter. createIntent stores the URL,
 * which may be null, as an extra. onCreate binds the layout and sends taps on the image and on the
 * close button to presenter.onImageClicked. It then hands the URL to presenter.setImageUrl, which
 * answers through showImage or closeView. showImage loads the URL with Glide into the same image
 * view.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.image_viewer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.databinding.ActivityImageViewerBinding;

import com.bumptech.glide.request.RequestOptions;

import de.lorbevik.business.android.aldi_at_ahead.di.GlideUtil;
import de.lorbevik.business.android.aldi_hu.R;

import javax.inject.Inject;

/**
 * Shows one image (a product image, an energy label ...) full screen; a tap on it or the close
 * button closes the viewer.
 */
public class ImageViewerActivity extends ImageViewerActivityBase<ImageViewerPresenter> implements ImageViewerView {

    /**
     * Written only by createIntent and read back in onCreate.
     */
    private static final String EXTRA_IMAGE_URL = "EXTRA_IMAGE_URL";

    @Inject
    ImageViewerPresenter presenter;

    private ActivityImageViewerBinding binding;

    @NonNull
    public static Intent createIntent(@Nullable Context context, @Nullable String imageUrl) {
        // A null URL is stored as it is and reaches the presenter as null.
        return new Intent(context, ImageViewerActivity.class).putExtra(EXTRA_IMAGE_URL, imageUrl);
    }

    @Override
    protected void inject(Object component) {
        ((ImageViewerInjector) component).inject(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setImageUrl, because showImage loads into binding.image.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_image_viewer);
        applyStatusBarColor(R.color.black);
        binding.image.setOnClickListener(view -> presenter.onImageClicked());
        binding.closeButton.setOnClickListener(view -> presenter.onImageClicked());
        // A null intent is passed on as a null URL.
        presenter.setImageUrl(getIntent() != null ? getIntent().getStringExtra(EXTRA_IMAGE_URL) : null);
    }

    @Override
    public void showImage(@NonNull String imageUrl) {
        // The same drawable is the placeholder and the error image, so while a URL loads or after
        // it fails the view shows the no-image placeholder.
        GlideUtil.withView(binding.image)
                .load(imageUrl)
                .apply(new RequestOptions()
                        .placeholder(R.drawable.ic_placeholder_no_image)
                        .error(R.drawable.ic_placeholder_no_image))
                .into(binding.image);
    }

    @Override
    public void closeView() {
        finish();
    }

    @NonNull
    @Override
    protected ImageViewerPresenter getPresenter() {
        return presenter;
    }

    @Nullable
    @Override
    protected ViewDataBinding getBinding() {
        return binding;
    }
}
