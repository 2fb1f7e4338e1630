/*
 * Shows a 360-degree product view as a sequence of images that the user turns by dragging or
 * flinging. The URL list arrives in an intent extra and goes to the presenter in onCreate. It
 * comes back through loadImages for preloading, and once preloading finishes the presenter shows
 * the first image. Later steps come from the touch listener as next or previous calls. A fling is
 * replayed as a FlingAnimation whose value becomes one image step per 50 units moved. The close
 * button and a refresh callback both end in finish().
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.threesixtyimage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.FlingAnimation;
import androidx.dynamicanimation.animation.FloatValueHolder;

import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ImageUtils;
import de.lorbevik.business.android.aldi_at_ahead.utils.BackPressHandler;
import de.lorbevik.business.android.aldi_at_ahead.utils.RefreshListener;
import de.lorbevik.business.android.aldi_hu.R;

import app.databinding.BaseOfflineBarBinding;
import app.databinding.ToolbarBinding;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import nb.DragListener;

public class ThreeSixtyImageActivity extends ThreeSixtyImageActivityBase<ThreeSixtyImagePresenter> implements ThreeSixtyImageView, RefreshListener {
    @Inject
    ThreeSixtyImagePresenter presenter;
    /**
     * Holds the current fling. Each new fling replaces it, cancelling the old one first if it is
     * still running.
     */
    private FlingAnimation flingAnimation;

    private BaseOfflineBarBinding binding;

    public static Intent createIntent(Context context, List<String> imageUrls) {
        Intent intent = new Intent(context, ThreeSixtyImageActivity.class);
        // The cast requires imageUrls to be an ArrayList at runtime; otherwise it throws
        // ClassCastException.
        intent.putStringArrayListExtra("EXTRA_THREE_SIXTY_MODEL", (ArrayList<String>) imageUrls);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // After super.onCreate the presenter is set, because the base class injects when the
        // context becomes available.
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_three_sixty_image);

        binding.messageText.setText(getString(R.string.productdetail_360message_label));

        setupClickListener();
        setupTouchListener();
        applyStatusBarColor(R.color.midBlue);

        // A missing extra leaves extras null, and setImages then throws IllegalArgumentException
        // if a view is attached.
        ArrayList<String> extras = null;
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().hasExtra("EXTRA_THREE_SIXTY_MODEL")) {
            extras = getIntent().getStringArrayListExtra("EXTRA_THREE_SIXTY_MODEL");
        }
        presenter.setImages(extras);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered again on every resume, with this activity as the refresh listener.
        BackPressHandler.registerBackPressListener(this, this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        presenter.observeConnection();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupTouchListener() {
        binding.threeSixtyImage.setOnTouchListener(new DragListener(this) {
            // The last fling value that produced a step. It is kept across flings and never reset.
            private float lastPosition = 0f;

            // Steps to another image each time the fling has moved more than 50 units.
            private void onFlingUpdate(DynamicAnimation<?> animation, float value, float velocity) {
                float diff = value - lastPosition;
                // For example, lastPosition 0 and value -60 give 0 > -10, so lastPosition becomes
                // -60 and the negative diff shows the next image. A value of 30 would step
                // nothing.
                if (value - 50f > lastPosition || lastPosition > value + 50f) {
                    lastPosition = value;
                    if (diff < 0) {
                        presenter.showNextImage();
                    } else {
                        presenter.showPreviousImage();
                    }
                }
            }

            @Override
            public void onFling(float dragPosition, float velocity) {
                if (flingAnimation.isRunning()) {
                    flingAnimation.cancel();
                }
                flingAnimation = new FlingAnimation(new FloatValueHolder(dragPosition));
                // Friction 1.1 slows the fling, and the value is clamped to the range -3000 to
                // 3000, which bounds how far one fling can turn the images.
                flingAnimation.setFriction(1.1f);
                flingAnimation.setStartVelocity(velocity);
                flingAnimation.setMinValue(-3000f).setMaxValue(3000f);
                flingAnimation.addUpdateListener(
                        (animation, value, flingVelocity) -> onFlingUpdate(animation, value, flingVelocity)
                );
                flingAnimation.start();
            }

            @Override
            public void onStepForward() {
                presenter.showNextImage();
            }

            @Override
            public void onStepBackward() {
                presenter.showPreviousImage();
            }
        });

        // A placeholder, so the first onFling can call isRunning on a non-null field.
        flingAnimation = new FlingAnimation(new FloatValueHolder(0f));
    }

    @Override
    public void showLoader() {
        binding.loader.setVisibility(View.VISIBLE);
        binding.loader.startLoading();
    }

    @Override
    public void hideLoader() {
        binding.loader.stopLoading();
        binding.loader.setVisibility(View.GONE);
    }

    @Override
    public void loadImages(@NonNull List<String> imageUrls) {
        // onImagesReady runs only after preloading; the presenter then hides the loader and shows
        // the first image.
        ImageUtils.preloadImages(this, imageUrls,
                this::onImagesReady
        );
    }

    private void onImagesReady() {
        presenter.showFirstImage();
    }

    @Override
    public void showImage(@NonNull String imageUrl) {
        ImageUtils.loadCachedImage(
                this,
                binding.threeSixtyImage,
                imageUrl,
                binding.threeSixtyImage.getDrawable());
    }

    private void setupClickListener() {
        binding.closeButton.setOnClickListener(
                this::onCloseButtonClick
        );
    }

    private void onCloseButtonClick(View view) {
        presenter.onCloseClicked();
    }

    @Override
    public void onRefresh() {
        // A refresh closes the screen rather than reloading it.
        presenter.closeScreen();
    }

    @Override
    public void closeView() {
        finish();
    }

    @Override
    protected ToolbarBinding getBinding() {
        return binding.toolbar;
    }

    @NonNull
    @Override
    protected ThreeSixtyImagePresenter getPresenter() {
        return presenter;
    }
}
