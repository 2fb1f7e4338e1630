/*
 * Binds one product cell of a RecyclerView carousel to a data-binding layout and turns taps on its
 * views into position-based calls on a DetailsCarousel.CarouselListener. The constructor wires
 * every click and basket-button callback once. bind then fills labels, visibility, image, minimum
 * order, energy icon, bottom spacing and the was-price for each product the recycled holder shows.
 * All info messages for wishlist, stock and minimum-order events share one message id, which both
 * bind and clearFavouriteMessage hide. refreshBasketState swaps only the bound product, without
 * redoing that layout work.
 */
package app.productlisting;

import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.InfoMessageContainer;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product.BasketButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.details_carousel.DetailsCarousel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ImageUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PriceUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductCellViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductItemViewModel;
import de.lorbevik.business.android.aldi_at_ahead.utils.EnergyLabelIcons;
import de.lorbevik.business.android.aldi_hu.R;

import databinding.ItemProductCarouselBinding;

public class ProductViewHolder extends RecyclerView.ViewHolder {

  /**
   * This one id is shared by all four show methods and by both hideMessage calls.
   */
  private static final String FAVOURITE_INFO_ID = "product_favourite_message";

  private final ItemProductCarouselBinding binding;
  private DetailsCarousel.CarouselListener listener;

  public ProductViewHolder(@NonNull ItemProductCarouselBinding binding,
      @NonNull DetailsCarousel.CarouselListener listener) {
    super(binding.getRoot());
    this.binding = binding;
    this.listener = listener;

    // Listeners are attached once here rather than in bind. They read the position at tap time
    // through getBindingAdapterPosition, so a recycled holder reports its current position, or
    // NO_POSITION (-1) while it has none.
    setupClickListeners(binding, listener);

    // Focus changes on the add button are forwarded unchanged, while quantity changes and
    // confirmed orders also carry the holder's adapter position.
    binding.addButton.setListener(new BasketButton.Listener() {
      @Override
      public void onFocusChanged(final boolean focused) {
        listener.onFocusChanged(focused);
      }

      @Override
      public void onQuantityChanged(final boolean primary, final int quantity) {
        listener.onQuantityChanged(getBindingAdapterPosition(), primary, quantity);
      }

      @Override
      public void onOrderConfirmed(final boolean primary, final int quantity,
          final boolean maxStockReached) {
        // When a confirmed order hit the stock limit, the warning appears in this cell before the
        // listener is told of the order.
        if (maxStockReached) {
          ProductViewHolder.this.showMaxStockMessage();
        }

        listener.onOrderConfirmed(getBindingAdapterPosition(), primary, quantity);
      }
    });

    // The liefert button serves only as a tap target: any quantity change opens the item through
    // onItemClicked, and its focus and order callbacks do nothing.
    binding.liefertButton.setListener(new BasketButton.Listener() {
      @Override
      public void onFocusChanged(final boolean focused) {
        //no op
      }

      @Override
      public void onQuantityChanged(final boolean primary, final int quantity) {
        listener.onItemClicked(getBindingAdapterPosition());
      }

      @Override
      public void onOrderConfirmed(final boolean primary, final int quantity,
          final boolean maxStockReached) {
        //no op
      }
    });
  }

  /**
   * The root, both options buttons and the message container open the item. Both wishlist icons go
   * to onWishlistClicked, so one callback serves the saved and unsaved states. The energy image
   * and the data-sheet link each have their own callback.
   */
  private void setupClickListeners(@NonNull ItemProductCarouselBinding binding,
      @NonNull DetailsCarousel.CarouselListener listener) {
    binding.getRoot().setOnClickListener((v) -> onRootClick(listener, v));
    binding.seeOptionsButton.setOnClickListener((v) -> onOptionsClick(listener, v));
    binding.seeOptionsQuantityButton.setOnClickListener((v) -> onOptionsQuantityClick(listener, v));
    binding.unsavedIcon.setOnClickListener((v) -> onFirstImageClick(listener, v));
    binding.savedIcon.setOnClickListener((v) -> onSecondImageClick(listener, v));
    binding.energyRatingImage.setOnClickListener((v) -> onFavouriteClick(listener, v));
    binding.energyDataSheetLink.setOnClickListener((v) -> onShareClick(listener, v));
    binding.infoMessageContainer.setOnClickListener((v) -> onDetailsClick(listener, v));
  }

  /**
   * A saved product shows savedIcon and the message container and removes unsavedIcon; an unsaved
   * product gets the reverse.
   */
  public void updateSavedState(@NonNull final ProductItemViewModel productItemViewModel) {
    binding.savedIcon.setVisibility(productItemViewModel.isSaved() ? View.VISIBLE : View.GONE);
    binding.unsavedIcon.setVisibility(!productItemViewModel.isSaved() ? View.VISIBLE : View.GONE);
    binding.infoMessageContainer.setVisibility(productItemViewModel.isSaved() ? View.VISIBLE : View.GONE);
  }

  /**
   * Runs for every product this recycled holder displays, so each view state set here must cover
   * both cases to undo what the previous product left behind.
   */
  public void bind(@NonNull ProductCellViewModel productCellViewModel) {
    binding.setProduct(productCellViewModel);
    // The price is bound now, so that the was-price note below is added under it.
    binding.executePendingBindings();

    binding.setAddButtonLabel(
        binding.addButton.getContext().getString(R.string.button_add_label));
    binding.setSeeOptionsLabel(
        binding.seeOptionsButton.getContext().getString(R.string.button_seeoptions_label));
    binding.setLiefertButtonLabel(
        binding.liefertButton.getContext().getString(R.string.button_liefert_label));
    // INVISIBLE rather than GONE keeps the hidden buttons' space reserved in the layout.
    binding.liefertButton.setVisibility(
        productCellViewModel.enableLiefertButton() ? View.VISIBLE : View.INVISIBLE);
    binding.seeOptionsButton.setVisibility(
        productCellViewModel.isShowOptionsButton() ? View.VISIBLE : View.INVISIBLE);
    binding.seeOptionsQuantityButton.setVisibility(
        productCellViewModel.isShowOptionsButtonWithQuantity() ? View.VISIBLE : View.INVISIBLE);
    binding.energyDataSheetLink.setVisibility(
        !productCellViewModel.getEnergyRatingSheetLink().isEmpty() ? View.VISIBLE
            : View.INVISIBLE);

    // For example, a quantity of 3 gives the options label followed by "/3". When this button is
    // hidden, only showQuantity is cleared and the label keeps its last value.
    if (productCellViewModel.isShowOptionsButtonWithQuantity()) {
      binding.setShowQuantity(true);
      binding.setSeeOptionsQuantityLabel((String.format("%s%s%s",
          binding.seeOptionsQuantityButton.getContext().getString(R.string.button_seeoptions_label),
          "/",
          productCellViewModel.getQuantity()
      )));
    } else {
      binding.setShowQuantity(false);
    }

    // Glide loads the image without a fade, rounds its corners by the dimension resource rounded
    // to whole pixels, and shows the no-image drawable while loading and on failure.
    Glide.with(binding.productImage)
        .load(productCellViewModel.getImageUrl())
        .dontAnimate()
        .apply(RequestOptions
            .bitmapTransform(new RoundedCorners(Math
                .round(binding.productImage.getResources().getDimension(R.dimen.plp_item_image_corner))))
            .placeholder(R.drawable.ic_placeholder_no_image)
            .error(R.drawable.ic_placeholder_no_image))
        .error(R.drawable.ic_placeholder_no_image)
        .into(ImageUtils.createDrawableTarget(binding.productImage));

    // A product pinned in the basket uses a minimum order of 1; any other product takes the
    // model's minimum order quantity.
    if (productCellViewModel.isPinProductInBasket()) {
      binding.addButton.setMinimumOrder(1);
    } else {
      binding.addButton.setMinimumOrder(productCellViewModel.getMinOrderQuantity());
    }

    // The button is first reset to VISIBLE because the holder is recycled. A liefert cell then
    // hides it but keeps its space (INVISIBLE), and a cell with neither liefert nor add button
    // removes it from the layout (GONE).
    binding.addButton.setVisibility(View.VISIBLE);

    if (productCellViewModel.enableLiefertButton()) {
      binding.addButton.setVisibility(View.INVISIBLE);
    } else if (!productCellViewModel.enableLiefertButton() && !productCellViewModel.isShowAddButton()) {
      binding.addButton.setVisibility(View.GONE);
    }

    // Clears any info message left from the product this holder showed before.
    binding.infoMessageContainer.hideMessage(FAVOURITE_INFO_ID, false);

    // The button texts are also set directly on the views, beside the binding labels above. The
    // plain options button gets the same label-slash-quantity text as the quantity button.
    binding.addButton.setText(binding.addButton.getContext().getString(R.string.button_add_label));
    binding.liefertButton.setText(
        binding.liefertButton.getContext().getString(R.string.button_liefert_label));
    binding.seeOptionsButton.setText(
        String.format("%s%s%s",
            binding.seeOptionsButton.getContext().getString(R.string.button_seeoptions_label),
            "/", productCellViewModel.getQuantity()));
    binding.seeOptionsQuantityButton.setText(
        String.format("%s%s%s",
            binding.seeOptionsQuantityButton.getContext().getString(R.string.button_seeoptions_label),
            "/", productCellViewModel.getQuantity()));

    // An icon id of 0 is treated as no icon for this rating and class type, so the image leaves
    // the layout; any other id is shown.
    int energyRatingDrawable =
        EnergyLabelIcons.getEnergyLabelIcon(productCellViewModel.getEnergyRating(),
            productCellViewModel.isEnergyClassLegacy());
    if (energyRatingDrawable == 0) {
      binding.energyRatingImage.setVisibility(View.GONE);
    } else {
      binding.energyRatingImage.setVisibility(View.VISIBLE);
      binding.energyRatingImage.setImageResource(energyRatingDrawable);
    }

    // The whole data-sheet text is underlined, from index 0 to its length, with no span flags.
    SpannableString content = new SpannableString(
        binding.energyDataSheetLink.getContext().getString(R.string.productdetail_energylabeldatasheet_label));
    content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
    binding.energyDataSheetLink.setText(content);

    binding.soldOutLabel
        .setText(binding.getRoot().getContext().getResources().getString(R.string.soldout_label));

    // Smaller bottom spacing when no action button is visible
    if (binding.seeOptionsButton.getVisibility() == View.VISIBLE
        || binding.seeOptionsQuantityButton.getVisibility() == View.VISIBLE
        || binding.bottomActionView.getVisibility() == View.VISIBLE) {

      // With an options button or the bottom action view visible, the price gets 20dp below it.
      // applyDimension scales dp by display density and Math.round yields pixels, so 20dp at
      // density 2.0 becomes 40px.
      ConstraintLayout.LayoutParams params =
          (ConstraintLayout.LayoutParams) binding.priceView.getLayoutParams();
      params.bottomMargin =
          Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20,
              binding.getRoot().getResources().getDisplayMetrics()));
      binding.priceView.setLayoutParams(params);

    } else if (binding.addButton.getVisibility() == View.VISIBLE
        || binding.liefertButton.getVisibility() == View.VISIBLE) {
      // These checks read visibilities already set earlier in this call, so they must stay after
      // the button updates above; a visible add or liefert button also gives 20dp.
      ConstraintLayout.LayoutParams params =
          (ConstraintLayout.LayoutParams) binding.priceView.getLayoutParams();
      params.bottomMargin =
          Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20,
              binding.getRoot().getResources().getDisplayMetrics()));
      binding.priceView.setLayoutParams(params);

    } else {
      // With no action view visible the margin drops to 10dp, which is 20px at density 2.0.
      ConstraintLayout.LayoutParams params =
          (ConstraintLayout.LayoutParams) binding.priceView.getLayoutParams();
      params.bottomMargin =
          Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
              binding.getRoot().getResources().getDisplayMetrics()));
      binding.priceView.setLayoutParams(params);
    }
    // A null previous price is passed as an empty string; PriceUtils gets the was-price views and
    // priceView together with the formatted type and campaign date.
    PriceUtils.showWasPrice(binding.getRoot().getContext(),
        productCellViewModel.getFormattedWasPriceType(), binding.wasPriceLayout.wasPriceTypeText,
        binding.wasPriceLayout.wasPriceText,
        productCellViewModel.getPreviousPrice() != null ? productCellViewModel.getPreviousPrice() : "",
        binding.priceView,
        productCellViewModel.getFormattedWasPriceLastCampaignDateFrom()
    );
  }

  /**
   * Shows the added-to-wishlist text as a FAVINFO message under the shared id, with an empty
   * second text and a duration value of 3000.
   */
  public void showAddedToWishlistMessage() {
    String infoText = itemView.getContext().getString(R.string.loggedin_wishlist_snackbar_added);

    binding.infoMessageContainer.showMessage(FAVOURITE_INFO_ID,
        InfoMessageContainer.MessageType.FAVINFO, infoText, "", 3000);
  }

  /**
   * Passes category as the first format argument and title as the second, so the resource's
   * placeholders follow that order.
   */
  public void showGuestWishlistMessage(String title, String category) {
    String message =
        String.format(itemView.getContext().getString(R.string.guest_wishlist_snackbar_added),
            category, title);

    binding.infoMessageContainer.showMessage(FAVOURITE_INFO_ID,
        InfoMessageContainer.MessageType.FAVINFO, message, "", 3000);
  }

  /**
   * A WARNING-level message, shown by the add button listener when a confirmed order reached max
   * stock; it passes a null second text and 4000.
   */
  public void showMaxStockMessage() {
    binding.infoMessageContainer.showMessage(FAVOURITE_INFO_ID,
        InfoMessageContainer.MessageType.WARNING,
        itemView.getContext().getString(R.string.label_maxstockerror_label), null, 4000);
  }

  /**
   * An INFO-level message under the same shared id and with the same 4000 value as the stock
   * warning.
   */
  public void showMinOrderMessage() {
    binding.infoMessageContainer.showMessage(FAVOURITE_INFO_ID,
        InfoMessageContainer.MessageType.INFO,
        itemView.getContext().getString(R.string.label_minorderitemadded_label), null, 4000);
  }

  private void onRootClick(DetailsCarousel.CarouselListener listener, View v) {
    listener.onItemClicked(getBindingAdapterPosition());
  }

  private void onOptionsClick(DetailsCarousel.CarouselListener listener, View v) {
    listener.onItemClicked(getBindingAdapterPosition());
  }

  private void onOptionsQuantityClick(DetailsCarousel.CarouselListener listener, View v) {
    listener.onItemClicked(getBindingAdapterPosition());
  }

  private void onFirstImageClick(DetailsCarousel.CarouselListener listener, View v) {
    listener.onWishlistClicked(getBindingAdapterPosition());
  }

  private void onSecondImageClick(DetailsCarousel.CarouselListener listener, View v) {
    listener.onWishlistClicked(getBindingAdapterPosition());
  }

  /**
   * Reached from the energy rating image; it forwards to onEnergyRatingClicked.
   */
  private void onFavouriteClick(DetailsCarousel.CarouselListener listener, View v) {
    listener.onEnergyRatingClicked(getBindingAdapterPosition());
  }

  /**
   * Reached from the energy data-sheet link.
   */
  private void onShareClick(DetailsCarousel.CarouselListener listener, View v) {
    listener.onEnergyDataSheetClicked(getBindingAdapterPosition());
  }

  private void onDetailsClick(DetailsCarousel.CarouselListener listener, View v) {
    listener.onItemClicked(getBindingAdapterPosition());
  }

  /**
   * Hides the shared-id message on demand, the same call that bind makes.
   */
  public void clearFavouriteMessage() {
    binding.infoMessageContainer.hideMessage(FAVOURITE_INFO_ID, false);
  }

  /**
   * Sets the add button's minimum order outside bind; the next bind resets it from the model.
   */
  public void setMinimumOrder(int minOrder) {
    binding.addButton.setMinimumOrder(minOrder);
  }

  /**
   * Swaps only the binding's product and leaves labels, image, visibility and margins from the
   * last bind. Without executePendingBindings, the views take the change on the binding's next
   * scheduled pass.
   */
  public void refreshBasketState(ProductCellViewModel productCellViewModel) {
    binding.setProduct(productCellViewModel);
  }
}
