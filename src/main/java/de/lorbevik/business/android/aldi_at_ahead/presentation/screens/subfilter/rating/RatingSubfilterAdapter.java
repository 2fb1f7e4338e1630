/*
 * Shows rating facet values as a list of rows and reports taps by adapter position. Each
 * FacetValueViewModel gets a star row when it carries a rating and a checkbox row otherwise:
 * getItemViewType picks the type, onCreateViewHolder inflates the matching data-binding layout and
 * onBindViewHolder hands the item to that holder's bind. Both holders forward clicks to the one
 * ItemClickListener given at construction. List updates are diffed by code, then by name plus
 * selection.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.rating;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.FacetBinding;
import app.databinding.RatingItemBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.FacetValueViewModel;
import de.lorbevik.business.android.aldi_hu.R;

public class RatingSubfilterAdapter extends ListAdapter<FacetValueViewModel, RecyclerView.ViewHolder> {

    /**
     * Rows count as the same item when their codes match, and as unchanged when name and selection
     * match; the rating is not compared, so a changed rating alone does not rebind a row.
     */
    private static final DiffUtil.ItemCallback<FacetValueViewModel> diffCallback =
            new DiffUtil.ItemCallback<>() {
                @Override
                public boolean areItemsTheSame(@NonNull FacetValueViewModel oldItem,
                                               @NonNull FacetValueViewModel newItem) {
                    return oldItem.getCode().equals(newItem.getCode());
                }

                @Override
                public boolean areContentsTheSame(@NonNull FacetValueViewModel oldItem,
                                                  @NonNull FacetValueViewModel newItem) {
                    return oldItem.getName().equals(newItem.getName())
                            && oldItem.isSelected() == newItem.isSelected();
                }
            };

    @NonNull
    private final RatingSubfilterAdapter.ItemClickListener clickListener;

    public RatingSubfilterAdapter(@NonNull final RatingSubfilterAdapter.ItemClickListener clickListener) {
        super(diffCallback);
        this.clickListener = clickListener;
    }

    // Items carrying a rating use the star layout, the others the checkbox layout
    @Override
    public int getItemViewType(int position) {
        if (getItem(position).getRating() != null) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder class, not by view type; any holder that is not a RatingViewHolder
        // is cast to CheckboxViewHolder.
        if (holder instanceof RatingSubfilterAdapter.RatingViewHolder) {
            ((RatingSubfilterAdapter.RatingViewHolder)holder).bind(getItem(position));
        } else {
            ((RatingSubfilterAdapter.CheckboxViewHolder)holder).bind(getItem(position));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only type 1 gets the star layout; every other value, including 2, falls through to the
        // checkbox layout.
        if (viewType == 1) {
            // Inflating through an inflater cloned onto an AppTheme wrapper makes the row use that
            // theme, whatever theme the parent's context carries.
            ContextThemeWrapper wrapper = new ContextThemeWrapper(parent.getContext(), R.style.AppTheme);
            LayoutInflater localInflater = LayoutInflater.from(parent.getContext()).cloneInContext(wrapper);
            RatingItemBinding binding = DataBindingUtil.inflate(localInflater,
                    R.layout.view_subfilter_rating_item, parent, false);
            return new RatingViewHolder(binding, clickListener);
        } else {
            ContextThemeWrapper wrapper = new ContextThemeWrapper(parent.getContext(), R.style.AppTheme);
            LayoutInflater localInflater = LayoutInflater.from(parent.getContext()).cloneInContext(wrapper);
            FacetBinding binding = DataBindingUtil.inflate(localInflater,
                    R.layout.view_subfilter_checkbox_item, parent, false);
            return new CheckboxViewHolder(binding, clickListener);
        }
    }

    /**
     * Holds one checkbox row. The click listener is attached once here, and the row's position is
     * read at tap time, so a recycled holder reports the item it shows now.
     */
    public class CheckboxViewHolder extends RecyclerView.ViewHolder {

        private final FacetBinding binding;

        CheckboxViewHolder(@NonNull FacetBinding binding, @NonNull final RatingSubfilterAdapter.ItemClickListener clickListener) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener((view) -> onItemClick(clickListener, view));
        }

        private void onItemClick(final RatingSubfilterAdapter.ItemClickListener clickListener, final View v) {
            // getBindingAdapterPosition returns RecyclerView.NO_POSITION (-1) while the row is
            // detached or mid-update; such a tap is dropped.
            final int position = getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) clickListener.onPositionClicked(position);
        }

        public void bind(@NonNull final FacetValueViewModel viewModel) {
            binding.setItem(viewModel);
        }
    }

    /**
     * Star row; it is only created for items whose rating is non-null, and bind relies on that
     * when it reads the average.
     */
    public class RatingViewHolder extends RecyclerView.ViewHolder {

        private final RatingItemBinding binding;

        RatingViewHolder(@NonNull RatingItemBinding binding, @NonNull final RatingSubfilterAdapter.ItemClickListener clickListener) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener((view) -> onItemClick(clickListener, view));
        }

        private void onItemClick(final RatingSubfilterAdapter.ItemClickListener clickListener, final View v) {
            final int position = getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) clickListener.onPositionClicked(position);
        }

        public void bind(@NonNull final FacetValueViewModel viewModel) {
            binding.setItem(viewModel);
            // Only items averaging under 5 get the "rating above" label set here. A five-star item
            // gets the text cleared.
            if (viewModel.getRating().getAverage() < 5) {
                binding.ratingText.setText(binding.getRoot().getResources().getString(R.string.filters_ratingabove_label));
            } else {
                binding.ratingText.setText("");
            }
        }
    }

    /**
     * Receives the binding adapter position of a tapped row; both holders drop NO_POSITION before
     * calling it.
     */
    public interface ItemClickListener {
        void onPositionClicked(int position);
    }
}
