/*
 * Shows product images as swipeable pages. setImages stores the URL list and triggers a refresh.
 * For each position, instantiateItem inflates an image layout under the app theme, loads the URL
 * through Glide with center-crop and rounded corners, and attaches a tap handler. A tap passes the
 * whole URL list and the tapped index to the ImageClickListener given at construction. Each page
 * is keyed by its own root view, and every data change drops all pages so they are rebuilt from
 * the new list.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;

import de.lorbevik.business.android.aldi_at_ahead.di.GlideUtil;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.WindowUtils;
import de.lorbevik.business.android.aldi_hu.R;

import app.databinding.ViewImageBinding;

import java.util.ArrayList;
import java.util.List;

public class ImagePagerAdapter extends PagerAdapter {

    @NonNull
    private final ImageClickListener listener;
    /**
     * Starts empty, so getCount returns 0 until setImages is called. The list passed to setImages
     * is then held by reference, not copied.
     */
    @NonNull
    private List<String> imageUrls = new ArrayList<>();

    public ImagePagerAdapter(@NonNull final ImageClickListener listener) {
        this.listener = listener;
    }

    public void setImages(@NonNull final List<String> imageUrls) {
        this.imageUrls = imageUrls;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull final ViewGroup container, final int position) {
        // Inflating through a clone of the inflater bound to this wrapper makes the page use
        // AppTheme, whatever theme the container has.
        final ContextThemeWrapper wrapper = new ContextThemeWrapper(container.getContext(), R.style.AppTheme);
        final ViewImageBinding viewBinding = ViewImageBinding.inflate(LayoutInflater.from(container.getContext()).cloneInContext(wrapper), container, false);
        final View rootView = viewBinding.getRoot();
        final String imageUrl = imageUrls.get(position);
        // A null or empty URL gives a blank page with no click action and no image request. The
        // page is still added below, so its position stays filled.
        if (!TextFormatUtils.isNullOrEmpty(imageUrl)) {
            WindowUtils.setOnClickAction(viewBinding.image, () -> handleImageClick(position));

            GlideUtil.withView(rootView)
                    .load(imageUrl)
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.ic_placeholder_no_image)
                            .error(R.drawable.ic_placeholder_no_image)
                            .transform(new MultiTransformation<>(new CenterCrop(),
                                    new RoundedCorners(Math.round(
                                    rootView.getResources().getDimension(R.dimen.product_details_image_corner))))))
                    .into(viewBinding.image);
        }
        container.addView(rootView);
        return rootView;
    }

    private void handleImageClick(final int position) {
        listener.onImageClicked(imageUrls, position);
    }

    @Override
    public void destroyItem(@NonNull final ViewGroup container, final int position, @NonNull final Object view) {
        container.removeView((ConstraintLayout) view);
    }

    public interface ImageClickListener {
        void onImageClicked(final List<String> imageUrls, final int position);
    }

    @Override
    public int getCount() {
        return imageUrls.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull final View view, @NonNull final Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(@NonNull final Object object) {
        // Returning POSITION_NONE makes the pager drop and recreate every page after setImages.
        return POSITION_NONE;
    }
}
