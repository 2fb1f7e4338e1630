/*
 * RecyclerView list adapter that shows facet items as themed checkbox rows and reports taps by
 * adapter position. DiffUtil matches rows by value and redraws them when name or selection
 * changes. A tap goes through the holder to the ItemClickListener given at construction, and
 * refreshItemAt lets the caller rebind one row after changing an item in place.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.FacetItem;
import de.lorbevik.business.android.aldi_hu.R;

import app.databinding.FacetBinding;

public class SubfilterAdapter extends ListAdapter<FacetItem, SubfilterAdapter.SubfilterViewHolder> {

    private static final DiffUtil.ItemCallback<FacetItem> diffCallback = new DiffUtil.ItemCallback<FacetItem>() {
        @Override
        public boolean areItemsTheSame(@NonNull FacetItem oldItem, @NonNull FacetItem newItem) {
            // getValue() must not be null, or equals throws here.
            return oldItem.getValue().equals(newItem.getValue());
        }

        @Override
        public boolean areContentsTheSame(@NonNull FacetItem oldItem, @NonNull FacetItem newItem) {
            // As with getValue above, getName must not be null here. A selection flip on a new
            // item object counts as changed content, but when the caller flips the same object the
            // list already holds, old and new are the same instance, so no change is seen;
            // refreshItemAt covers that case.
            return oldItem.getName().equals(newItem.getName()) && oldItem.isSelected() == newItem.isSelected();
        }
    };

    @NonNull
    private final ItemClickListener listener;

    public SubfilterAdapter(@NonNull ItemClickListener listener) {
        super(diffCallback);
        this.listener = listener;
    }

    @NonNull
    @Override
    public SubfilterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The parent's inflater is cloned with an AppTheme wrapper so the row layout resolves its
        // theme attributes from AppTheme rather than from the parent's theme.
        ContextThemeWrapper contextThemeWrapper =
                new ContextThemeWrapper(parent.getContext(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        inflater = inflater.cloneInContext(contextThemeWrapper);
        FacetBinding binding =
                DataBindingUtil.inflate(inflater, R.layout.view_subfilter_checkbox_item, parent, false);
        return new SubfilterViewHolder(binding, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull SubfilterViewHolder holder, int position) {
        holder.bind(getItem(position));
    }

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    public class SubfilterViewHolder extends RecyclerView.ViewHolder {

        private final FacetBinding binding;

        SubfilterViewHolder(@NonNull FacetBinding binding, @NonNull ItemClickListener listener) {
            super(binding.getRoot());
            this.binding = binding;

            binding.getRoot().setOnClickListener(view -> onItemClicked(listener, view));
        }

        public void bind(@NonNull FacetItem facetItem) {
            binding.setFacetsViewModel(facetItem);
            // Selected items get BoldFont and others get NormalFont; the style is set on every
            // bind because a recycled holder keeps the previous row's style.
            binding.title.setTextAppearance(
                    binding.getRoot().getContext(), facetItem.isSelected() ? R.style.BoldFont : R.style.NormalFont);
        }

        private void onItemClicked(ItemClickListener listener, View view) {
            // NO_POSITION (-1) while the item was removed or a layout is pending; such a tap is
            // dropped.
            final int position = getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) listener.onItemClick(position);
        }
    }

    public void refreshItemAt(int position) {
        notifyItemChanged(position);
    }
}
