/*
 * Holds one data-bound carousel row. The constructor sends the row's clicks to the shared
 * listener. bind sets the PromoTypeViewModel on the binding and uses Glide to load the item's
 * image, with rounded corners, into the row's image view.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.preiskickCarousal;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import de.lorbevik.business.android.aldi_at_ahead.di.GlideUtil;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ImageUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.PromoTypeViewModel;
import de.lorbevik.business.android.aldi_hu.R;

import app.databinding.ListingItemBinding;

public class PreiskickCarouselViewHolder extends RecyclerView.ViewHolder {

    private final ListingItemBinding binding;

    public PreiskickCarouselViewHolder(@NonNull ListingItemBinding itemBinding, @NonNull PreiskickCarousel.PreiskickListener listener) {
        super(itemBinding.getRoot());
        this.binding = itemBinding;
        // A click anywhere on the row goes through onItemClick, which passes on the row's position
        // rather than the item.
        itemView.setOnClickListener(v -> onItemClick(listener, v));
    }

    public void bind(@NonNull PromoTypeViewModel item) {
        binding.setListing(item);
        // The corner radius is read in pixels from a dimension and rounded to an int, so 7.6 px
        // becomes 8. The no-image placeholder shows while the image loads and stays if the load
        // fails.
        GlideUtil.withView(binding.image)
                .load(item.getImageUrl())
                .apply(RequestOptions
                        .bitmapTransform(new RoundedCorners(Math.round(binding.image.getResources().getDimension(R.dimen.plp_item_image_corner))))
                        .placeholder(R.drawable.ic_placeholder_no_image)
                        .error(R.drawable.ic_placeholder_no_image))
                .error(R.drawable.ic_placeholder_no_image)
                .into(ImageUtils.createDrawableTarget(binding.image));
    }

    private void onItemClick(PreiskickCarousel.PreiskickListener listener, View view) {
        // getBindingAdapterPosition returns RecyclerView.NO_POSITION (-1) when the row is no
        // longer bound to an adapter item, and that value reaches the listener unchanged.
        listener.onItemClick(getBindingAdapterPosition());
    }
}
