/*
 * Holds one carousel card and keeps its favourite controls in step with the item's saved state.
 * The constructor wires three click listeners once, each reporting the holder's current adapter
 * position to the shared CarouselListener. bind sets the data-bound item and toggles the remove,
 * favourite, info-message and badge views, while bindSavedState and showAddedMessage later update
 * only the saved-state views after a change.
 */
package carousel;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.RecipeCarouselBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.InfoMessageContainer;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.details_carousel.DetailsCarousel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.PlaceholderListingItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductItemViewModel;
import de.lorbevik.business.android.aldi_hu.R;

public class CarouselViewHolder extends RecyclerView.ViewHolder {

    @NonNull
    private RecipeCarouselBinding binding;

    public CarouselViewHolder(@NonNull RecipeCarouselBinding binding,
                              @NonNull DetailsCarousel.CarouselListener listener) {
        super(binding.getRoot());
        this.binding = binding;

        // Listeners read the position at click time instead of capturing it, so they stay correct
        // after the holder is rebound to another item; RecyclerView.NO_POSITION is passed on
        // unchanged.
        binding.getRoot().setOnClickListener(v -> onCardClick(listener, v));
        binding.favouriteButton.setOnClickListener(v -> onFavouriteClick(listener, v));
        // Remove also ends in onFavouriteClicked, so the listener gets the same call from both
        // buttons.
        binding.removeButton.setOnClickListener(v -> onRemoveClick(listener, v));
    }

    public void bind(@NonNull PlaceholderListingItem placeholderListingItem) {
        binding.setItem(placeholderListingItem);

        // Exactly one of remove and favourite is visible: a saved item shows remove, an unsaved
        // one shows favourite; a fresh bind always hides the info message so a recycled card drops
        // any old message.
        binding.removeButton.setVisibility(placeholderListingItem.isSaved() ? View.VISIBLE : View.GONE);
        binding.favouriteButton.setVisibility(placeholderListingItem.isSaved() ? View.GONE : View.VISIBLE);
        binding.infoMessage.setVisibility(View.GONE);

        // Badge shows only for a non-null, non-empty text.
        binding.badge.setVisibility(placeholderListingItem.getBadge() != null && !placeholderListingItem.getBadge().isEmpty() ? View.VISIBLE : View.GONE);
    }

    public void showAddedMessage() {
        String message = itemView.getContext().getString(R.string.snackbar_addedmyrecipes_label);
        binding.infoMessage.setVisibility(View.VISIBLE);
        binding.infoMessage.showMessage(
                "product_favourite_message",
                InfoMessageContainer.MessageType.FAVINFO,
                message,
                "",
                4000);
    }

    public void bindSavedState(@NonNull ProductItemViewModel productItemViewModel) {
        binding.removeButton.setVisibility(productItemViewModel.isSaved() ? View.VISIBLE : View.GONE);
        binding.favouriteButton.setVisibility(productItemViewModel.isSaved() ? View.GONE : View.VISIBLE);
        // Unlike bind, a saved state here shows the info message and an unsaved one hides it.
        binding.infoMessage.setVisibility(productItemViewModel.isSaved() ? View.VISIBLE : View.GONE);
    }

    private void onCardClick(DetailsCarousel.CarouselListener listener, View view) {
        listener.onItemClicked(getBindingAdapterPosition());
    }

    private void onFavouriteClick(DetailsCarousel.CarouselListener listener, View view) {
        listener.onFavouriteClicked(getBindingAdapterPosition());
    }

    private void onRemoveClick(DetailsCarousel.CarouselListener listener, View view) {
        listener.onFavouriteClicked(getBindingAdapterPosition());
    }
}
