/*
 * RecyclerView adapter that shows a flat list of ProductCellViewModel rows as four kinds of cells:
 * a title block, a header, a subheader or a product tile, chosen per row from the view model's
 * flags. updateItems supplies the rows and the title texts and refreshes the list,
 * onCreateViewHolder inflates a themed layout for each cell type, and onBindViewHolder fills it.
 * Taps on product tiles go to PriceKickListener together with the row's adapter position. Product
 * holders share a static selectedPosition, so a confirmation bar started by one of the show
 * methods is drawn again on rebind until the bar's animation completes and clears it.
 */
package app.productlist;

import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.AbstractLoadMoreBinding;
import app.databinding.GuidelineBinding;
import databinding.HeaderBinding;
import app.databinding.ProductTileBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product.BasketButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewAnimations;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductCellViewModel;
import de.lorbevik.business.android.aldi_at_ahead.utils.EnergyLabelIcons;
import de.lorbevik.business.android.aldi_hu.R;

import io.reactivex.functions.Action;

import java.util.List;

public class PriceKickAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Rows to display; this stays null until updateItems runs, so updateItems must be called
     * before the RecyclerView first asks for the item count or a view type.
     */
    private List<ProductCellViewModel> items;
    /**
     * Copied into each product tile's selected flag when its holder is created, not on each bind.
     */
    private boolean showDetails;
    private PriceKickListener listener;
    /**
     * Title, subtitle and footer are shared by every type 1 row; the title cell reads them from
     * here rather than from its view model.
     */
    public String title;
    public String subtitle;
    public String footer;
    /**
     * Passed to each product holder when it is created; bind uses it to choose between two label
     * strings for the tile's subtitle text.
     */
    boolean discontinued;

    public PriceKickAdapter(boolean showDetails, PriceKickListener listener, boolean discontinued) {
        this.showDetails = showDetails;
        this.listener = listener;
        this.discontinued = discontinued;
    }


    /**
     * Swaps in the new rows and title texts, then notifyDataSetChanged rebinds every visible row.
     * An unchanged list is redrawn in full, and near-end notifications can fire again.
     */
    public void updateItems(List<ProductCellViewModel> items, String title, String subtitle, String footer) {
        this.footer = footer;
        this.title = title;
        this.subtitle = subtitle;
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * The checks run in a fixed order, so the first true flag wins: a row with both
     * displaySectionHeader and isHeaderCell true is type 1, not 2. A row with none of the three
     * flags is a product tile, type 3. These codes must match the cases in onCreateViewHolder and
     * onBindViewHolder.
     */
    @Override
    public int getItemViewType(int position) {

        if (items.get(position).displaySectionHeader()) {
            return 1;
        } else if (items.get(position).isHeaderCell()) {
            return 2;
        } else if (items.get(position).isSubHeaderCell()) {
            return 4;
        } else return 3;

    }

    /**
     * Each case casts the holder to the class that onCreateViewHolder made for the same code.
     * RecyclerView only reuses a holder for a row of the same view type, so the cast matches.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case 1:
                ((TitleViewHolder) holder).bindTitle(title, subtitle, footer);
                break;
            case 2:
                ((HeaderViewHolder) holder).bindHeader(items.get(position).getHeaderText());
                break;

            // Example: with 20 items the threshold is 17.0, so binding position 17, 18 or 19
            // notifies the listener. The call repeats every time such a row is rebound, so the
            // listener has to tolerate repeated calls.
            case 3:
                // Past 85% of the list, let the listener load more
                if (position >= items.size() * 0.85) {
                    listener.onNearListEnd();
                }
                ((ProductViewHolder) holder).bind(items.get(position), position);

                break;
            case 4:
                ((SubheaderViewHolder) holder).bindSubheader(items.get(position).getSubHeaderText());

                break;
        }
    }

    /**
     * Every case wraps the parent context in AppTheme and clones the inflater with it, so each row
     * layout inflates under that theme whatever theme the host screen uses. A code outside 1 to 4
     * throws IllegalArgumentException.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1:
                ContextThemeWrapper context = new ContextThemeWrapper(parent.getContext(), R.style.AppTheme);
                LayoutInflater inflater = LayoutInflater.from(parent.getContext())
                        .cloneInContext(context);
                AbstractLoadMoreBinding titleBinding = DataBindingUtil.inflate(inflater, R.layout.view_preiskick_title_item, parent, false);
                return new TitleViewHolder(titleBinding, listener);
            case 2:
                ContextThemeWrapper headerContext = new ContextThemeWrapper(parent.getContext(), R.style.AppTheme);
                LayoutInflater headerInflater = LayoutInflater.from(parent.getContext())
                        .cloneInContext(headerContext);
                HeaderBinding headerBinding = DataBindingUtil.inflate(headerInflater, R.layout.view_preiskick_header_item, parent, false);
                return new HeaderViewHolder(headerBinding);

            case 3:
                ContextThemeWrapper itemContext = new ContextThemeWrapper(parent.getContext(), R.style.AppTheme);
                LayoutInflater itemInflater = LayoutInflater.from(parent.getContext())
                        .cloneInContext(itemContext);
                ProductTileBinding itemBinding = DataBindingUtil.inflate(itemInflater, R.layout.view_preiskick_list_item, parent, false);

                // The selected flag and the subtitle are set once here and bind never resets them,
                // so they stay the same while the holder is recycled.
                itemBinding.setSelected(showDetails);
                itemBinding.setSubtitle(parent.getContext().getString(R.string.preiskick_more_information_text));

                return new ProductViewHolder(itemBinding, listener, discontinued);
            case 4:
                ContextThemeWrapper subheaderContext = new ContextThemeWrapper(parent.getContext(), R.style.AppTheme);
                LayoutInflater subheaderInflater = LayoutInflater.from(parent.getContext())
                        .cloneInContext(subheaderContext);
                GuidelineBinding subheaderBinding = DataBindingUtil.inflate(subheaderInflater, R.layout.view_preiskick_subheader_item, parent, false);
                return new SubheaderViewHolder(subheaderBinding);

            default:
                throw new IllegalArgumentException("Unknown view type: " + viewType);
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Type 4 row: writes the row's subheader text into the label view.
     */
    public class SubheaderViewHolder extends RecyclerView.ViewHolder {
        private GuidelineBinding binding;

        SubheaderViewHolder(GuidelineBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bindSubheader(String text) {
            binding.label.setText(text);
        }
    }

    /**
     * Type 2 row: shows the row's header text.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        private HeaderBinding binding;

        HeaderViewHolder(HeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bindHeader(String text) {
            binding.headerText.setText(text);
        }
    }

    /**
     * Product tile for type 3 rows. Being static, it holds no adapter reference and gets the
     * listener and the discontinued flag from its constructor. selectedPosition is static, so one
     * value is shared by all product holders of every adapter; -1 matches no row. The show methods
     * set it, and the completion of their bar animation puts it back to -1.
     */
    public static class ProductViewHolder extends RecyclerView.ViewHolder {
        ProductTileBinding binding;
        ProductCellViewModel product;
        // Position whose confirmation bar stays shown when the row is rebound
        static int selectedPosition = -1;
        boolean discontinued;

        /**
         * Listeners are attached once, here. Each one reads getBindingAdapterPosition at tap time,
         * so it reports the row currently bound, or RecyclerView.NO_POSITION (-1) if the holder is
         * no longer bound.
         */
        ProductViewHolder(ProductTileBinding binding, PriceKickListener listener, boolean discontinued) {
            super(binding.getRoot());
            this.binding = binding;
            this.discontinued = discontinued;
            bindListeners(listener);
        }

        /**
         * The root, the left option button, the secondary button and any quantity change on the
         * secondary basket button all report onItemClicked. favoriteIcon and infoIcon call
         * onQuantityChanged with true and false. badgeImage calls onEnergyLabelClicked and
         * labelText calls onWishlistClicked.
         */
        private void bindListeners(PriceKickListener listener) {
            binding.getRoot().setOnClickListener(v -> {
                listener.onItemClicked(getBindingAdapterPosition());
            });
            binding.basketButton.setListener(new BasketButton.Listener() {
                @Override
                public void onQuantityChanged(boolean migrateBasket, int quantity) {
                    // The basket button's first flag is passed on unchanged as the listener's
                    // second argument.
                    listener.onOrderChanged(getBindingAdapterPosition(), migrateBasket, quantity);
                }

                @Override
                public void onOrderConfirmed(boolean increase, int quantity, boolean maxStockError) {
                    // The red bar appears in this row before the listener is told, and the
                    // listener is told whether or not the error occurred.
                    if (maxStockError) {
                        showMaxStockError();
                    }
                    listener.onBasketQuantityChanged(getBindingAdapterPosition(), increase, quantity);
                }

                @Override
                public void onFocusChanged(boolean hasFocus) {
                }
            });

            // Only quantity changes count here; confirmations and focus changes are ignored.
            binding.secondaryBasketButton.setListener(new BasketButton.Listener() {
                @Override
                public void onQuantityChanged(boolean increase, int quantity) {
                    listener.onItemClicked(getBindingAdapterPosition());
                }

                @Override
                public void onOrderConfirmed(boolean increase, int quantity, boolean maxStockError) {
                }

                @Override
                public void onFocusChanged(boolean hasFocus) {
                }
            });

            binding.leftOptionButton.setOnClickListener(v -> {
                listener.onItemClicked(getBindingAdapterPosition());
            });
            binding.favoriteIcon.setOnClickListener(v -> {
                listener.onQuantityChanged(getBindingAdapterPosition(), true);
            });
            binding.infoIcon.setOnClickListener(v -> {
                listener.onQuantityChanged(getBindingAdapterPosition(), false);
            });
            binding.badgeImage.setOnClickListener(v -> {
                listener.onEnergyLabelClicked(getBindingAdapterPosition());
            });
            binding.labelText.setOnClickListener(v -> {
                listener.onWishlistClicked(getBindingAdapterPosition());
            });
            binding.secondaryButtonSmall.setOnClickListener(v -> {
                // Sends a fixed quantity of 1 with the flag set to true.
                listener.onOrderChanged(getBindingAdapterPosition(), true, 1);
            });
            binding.secondaryButton.setOnClickListener(v -> {
                listener.onItemClicked(getBindingAdapterPosition());
            });
        }

        /**
         * Sets the shared selection to position, so bind draws this same message again if the row
         * is rebound during the animation. When the bar animation completes, the selection returns
         * to -1 and onComplete runs if given. That reset clears whichever row is selected at that
         * moment, even if a later show call has changed it.
         */
        public void showAddedSnackbar(int position, Action onComplete) {
            selectedPosition = position;
            binding.unitPriceText.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.darkGrey));
            binding.unitPriceText.setBackgroundColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.lightBlue40));
            binding.unitPriceText.setText(binding.getRoot().getContext().getResources().getString(R.string.loggedin_wishlist_snackbar_added));

            ViewAnimations.showErrorBar(binding.unitPriceText, () -> clearSelectionThen(onComplete));
        }

        /**
         * Same flow as showAddedSnackbar with the guest message. The format string takes count as
         * its first argument and productName as its second.
         */
        public void showGuestAddedSnackbar(int position, String productName, String count, Action onComplete) {
            setSelectedPosition(position);
            binding.unitPriceText.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.darkGrey));
            binding.unitPriceText.setText(String.format(binding.getRoot().getContext().getResources().getString(R.string.guest_wishlist_snackbar_added), count, productName));
            binding.unitPriceText.setBackgroundColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.lightBlue40));

            ViewAnimations.showErrorBar(binding.unitPriceText, () -> resetPositionAndRun(onComplete));
        }

        /**
         * Red bar for a maximum-stock error. It passes no completion, so it neither sets nor
         * clears the shared selection, and bind hides it on rebind.
         */
        public void showMaxStockError() {
            binding.unitPriceText.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.darkGrey));
            binding.unitPriceText.setBackgroundColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.red40));
            binding.unitPriceText.setText(binding.getRoot().getContext().getResources().getString(R.string.label_maxstockerror_label));

            ViewAnimations.showErrorBar(binding.unitPriceText, null);
        }

        /**
         * Like showAddedSnackbar, but with the minimum-order message on lightBlue; completion
         * resets the selection and runs onComplete.
         */
        public void showMinOrderAdded(int position, Action onComplete) {
            selectedPosition = position;
            binding.unitPriceText.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.darkGrey));
            binding.unitPriceText.setBackgroundColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.lightBlue));
            binding.unitPriceText.setText(binding.getRoot().getContext().getResources().getString(R.string.label_minorderitemadded_label));

            ViewAnimations.showErrorBar(binding.unitPriceText, () -> clearSelectionAndRun(onComplete));
        }

        /**
         * Holders are recycled, so bind sets every per-row value afresh: the view model, button
         * labels, options state, minimum order, bar visibility, subtitle and energy label.
         */
        public void bind(ProductCellViewModel product, int position) {
            this.product = product;
            binding.setListingViewModel(product);
            binding.setDescription(binding.basketButton.getContext().getString(R.string.button_add_label));
            binding.setImageUrl(binding.leftOptionButton.getContext().getString(R.string.button_seeoptions_label));
            binding.setFooter(binding.secondaryBasketButton.getContext().getString(R.string.button_liefert_label));

            // The title joins the options label, a slash and the quantity with no spaces: a label
            // L and a quantity of 3 give L/3.
            if (product.isShowOptionsButtonWithQuantity()) {
                binding.setAvailable(true);
                binding.setTitle(String.format("%s%s%s", binding.rightOptionButton.getContext().getString(R.string.button_seeoptions_label), "/", product.getQuantity()));

            } else {
                binding.setAvailable(false);
            }

            // Pinned products get a minimum of 1 whatever their own minimum order quantity; all
            // others use that quantity.
            if (product.isPinProductInBasket()) {
                binding.basketButton.setMinimumOrder(1);
            } else {
                binding.basketButton.setMinimumOrder(product.getMinOrderQuantity());
            }

            // The bar is hidden first, so a bar from the row this holder showed before does not
            // carry over. It is shown again only for the selected position, and then always with
            // the logged-in added message.
            binding.unitPriceText.setVisibility(View.GONE);

            if (selectedPosition == position) {
                binding.unitPriceText.setVisibility(View.VISIBLE);
                binding.unitPriceText.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.darkGrey));
                binding.unitPriceText.setBackgroundColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.lightBlue40));
                binding.unitPriceText.setText(binding.getRoot().getContext().getResources().getString(R.string.loggedin_wishlist_snackbar_added));
            }

            // The choice comes from the adapter-wide discontinued flag, not from the product.
            binding.subtitleText.setText(binding.getRoot().getContext().getResources().getString(this.discontinued ? R.string.productlist_discontinued_label : R.string.carousel_discontinued_label));


            // The icon comes from the rating and the legacy flag. The label text is underlined
            // over its whole length, from 0 to length().
            binding.badgeImage.setImageResource(EnergyLabelIcons.getEnergyLabelIcon(product.getEnergyRating(), product.isEnergyClassLegacy()));
            SpannableString energyLabel = new SpannableString(binding.labelText.getContext().getResources().getString(R.string.productdetail_energylabeldatasheet_label));
            energyLabel.setSpan(new UnderlineSpan(), 0, energyLabel.length(), 0);

            binding.labelText.setText(energyLabel);
        }

        private static void setSelectedPosition(int position) {
            selectedPosition = position;
        }

        /**
         * Completion for the guest bar: clears the shared selection first, then runs onComplete if
         * given. An exception from onComplete propagates out of this call.
         */
        private static void resetPositionAndRun(Action onComplete) throws Exception {
            setSelectedPosition(-1);
            if (onComplete != null) {
                onComplete.run();
            }
        }

        /**
         * Same steps as resetPositionAndRun; used as the completion of the minimum-order bar.
         */
        private static void clearSelectionAndRun(Action onComplete) throws Exception {
            selectedPosition = -1;
            if (onComplete != null) {
                onComplete.run();
            }
        }

        /**
         * Same steps again; used as the completion of showAddedSnackbar.
         */
        private static void clearSelectionThen(Action onComplete) throws Exception {
            selectedPosition = -1;
            if (onComplete != null) {
                onComplete.run();
            }
        }

        /**
         * Overrides the minimum that bind set; the next bind replaces it.
         */
        public void setMinimumOrder(int minimumOrderQuantity) {
            binding.basketButton.setMinimumOrder(minimumOrderQuantity);
        }

        /**
         * Only hides the bar; selectedPosition keeps its value, so if this row is the selected
         * one, a later bind shows the bar again.
         */
        public void hideSnackbar() {
            binding.unitPriceText.setVisibility(View.GONE);
        }
    }

    /**
     * Type 1 row: shows the adapter's title, subtitle and footer; tapping the subtitle calls
     * onTitleClicked.
     */
    public class TitleViewHolder extends RecyclerView.ViewHolder {
        private AbstractLoadMoreBinding binding;

        TitleViewHolder(AbstractLoadMoreBinding binding, PriceKickListener listener) {
            super(binding.getRoot());
            this.binding = binding;
            binding.subtitleText.setOnClickListener(v -> notifyTitleClicked(listener, v));
        }

        public void bindTitle(String text, String subtitleText, String footerText) {
            binding.titleText.setText(text);
            binding.subtitleText.setText(subtitleText);
            binding.footerText.setText(footerText);
        }

        /**
         * With a null listener the tap does nothing.
         */
        private static void notifyTitleClicked(PriceKickListener listener, View view) {
            if (listener != null)
                listener.onTitleClicked();

        }
    }

    /**
     * Callbacks from the list to its host screen. Three methods have empty defaults and are
     * optional; the other five must be implemented. Positions come from getBindingAdapterPosition
     * at tap time.
     */
    public interface PriceKickListener {
        void onItemClicked(int position);

        default void onQuantityChanged(int position, boolean isDecrease) {
        }

        default void onNearListEnd() {
        }

        void onEnergyLabelClicked(int position);

        default void onTitleClicked() {
        }

        void onBasketQuantityChanged(int position, boolean isDecrease, int quantity);

        void onWishlistClicked(int position);

        void onOrderChanged(int position, boolean isDecrease, int quantity);

        /**
         * Interface fields are implicitly public static final. This value is set once, when the
         * interface is initialized, and holds that moment's milliseconds as a decimal string, the
         * same for every implementer.
         */
        String timestamp = Long.toString(System.currentTimeMillis());
    }
}
