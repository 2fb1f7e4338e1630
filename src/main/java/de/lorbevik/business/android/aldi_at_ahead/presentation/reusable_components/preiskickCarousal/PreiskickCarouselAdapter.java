/*
 * Feeds PromoTypeViewModel items into RecyclerView rows. The adapter inflates each row through
 * data binding under AppTheme, wraps it in a PreiskickCarouselViewHolder that gets the listener
 * given at construction, and binds items by position. ListAdapter compares each submitted list on
 * a background thread using diffCallback, which matches rows by id.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.preiskickCarousal;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.PromoTypeViewModel;
import de.lorbevik.business.android.aldi_hu.R;

import app.databinding.ListingItemBinding;

public class PreiskickCarouselAdapter extends ListAdapter<PromoTypeViewModel, RecyclerView.ViewHolder> {

    /**
     * Every view holder this adapter creates gets this one listener, so all rows report their
     * clicks to the same place.
     */
    @NonNull
    private final PreiskickCarousel.PreiskickListener listener;

    public PreiskickCarouselAdapter(@NonNull PreiskickCarousel.PreiskickListener listener) {
        super(diffCallback);
        this.listener = listener;
    }

    /**
     * The cast holds because onCreateViewHolder returns a PreiskickCarouselViewHolder for every
     * view type.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((PreiskickCarouselViewHolder) holder).bind(getItem(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Wrapping the parent context in AppTheme makes the row resolve theme attributes from
        // AppTheme even when the parent uses another theme.
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(parent.getContext(), R.style.AppTheme);
        LayoutInflater localInflater = LayoutInflater.from(parent.getContext()).cloneInContext(contextThemeWrapper);
        ListingItemBinding listingItemBinding = DataBindingUtil.inflate(localInflater, R.layout.view_preiskick_carousel_product, parent, false);
        return new PreiskickCarouselViewHolder(listingItemBinding, listener);
    }

    private static final DiffUtil.ItemCallback<PromoTypeViewModel> diffCallback = new DiffUtil.ItemCallback<PromoTypeViewModel>() {
        // Always false, so after a list is submitted every row whose id still matches is reported
        // as changed and bound again.
        @Override
        public boolean areContentsTheSame(@NonNull PromoTypeViewModel oldItem, @NonNull PromoTypeViewModel newItem) {
            return false;
        }

        @Override
        public boolean areItemsTheSame(PromoTypeViewModel oldItem, PromoTypeViewModel newItem) {
            // Rows are matched by id alone, and a null id on the old item throws a
            // NullPointerException here.
            return oldItem.getId().equals(newItem.getId());
        }
    };
}
