/*
 * A RecyclerView adapter that lists delivery and returns entries. Each row is inflated through
 * data binding under AppTheme and bound to one DeliveryReturnItem. A row tap looks up the item at
 * the row's current position and passes its tag id to the DeliveryTagListener given in the
 * constructor. setItems replaces the whole list and redraws every row.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.productdeliveryandreturnsnodropship;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ProductDeliveryAndReturnsListItemBinding;
import de.lorbevik.business.android.aldi_hu.R;

import java.util.ArrayList;
import java.util.List;

import model.DeliveryReturnItem;

public class DeliveryReturnsAdapter extends RecyclerView.Adapter<DeliveryReturnsAdapter.DeliveryItemViewHolder> {

    /**
     * Starts empty, so the item count is 0 until setItems runs. setItems keeps the reference it is
     * given rather than a copy.
     */
    private List<DeliveryReturnItem> items;
    private DeliveryTagListener listener;

    public interface DeliveryTagListener {
        void onTagSelected(String tagName);
    }

    public DeliveryReturnsAdapter(DeliveryTagListener listener) {
        items = new ArrayList<>();
        this.listener = listener;
    }

    @NonNull
    @Override
    public DeliveryItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating through an AppTheme wrapper styles the row with AppTheme, whatever theme the
        // parent's context carries.
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(parent.getContext(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(parent.getContext()).cloneInContext(contextThemeWrapper);
        ProductDeliveryAndReturnsListItemBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.product_delivery_and_returns_list_item, parent, false);
        return new DeliveryItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull DeliveryItemViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItems(List<DeliveryReturnItem> items) {
        this.items = items;
        // Every row is rebound without diffing. For example, replacing 5 items with 3 redraws all
        // 3 rows.
        notifyDataSetChanged();
    }

    public class DeliveryItemViewHolder extends RecyclerView.ViewHolder {
        private ProductDeliveryAndReturnsListItemBinding binding;

        public DeliveryItemViewHolder(@NonNull ProductDeliveryAndReturnsListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The listener is attached once, when the holder is created, not on each bind. The
            // item is resolved from the position at click time, so recycled holders stay correct.
            setClickListener(listener);
        }

        public void bind(DeliveryReturnItem item) {
            binding.setItem(item);
            // Applies the new item at once, so a recycled row does not show the previous item's
            // values until the next frame.
            binding.executePendingBindings();
        }

        private void setClickListener(final DeliveryTagListener listener) {
            binding.itemContainer.setOnClickListener(view -> onItemClicked(listener, view));
        }

        private void onItemClicked(DeliveryTagListener listener, View view) {
            int position = getBindingAdapterPosition();
            // NO_POSITION happens while a row is being removed or is not laid out yet. Such taps
            // are ignored instead of indexing the list.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            DeliveryReturnItem item = items.get(position);
            // The tag id, not the tag name, is passed to the listener.
            listener.onTagSelected(item.getTagId());
        }
    }
}
