/*
 * Shows a price-kick product list in a RecyclerView and passes every row action to the injected
 * PreiskickPresenter, which answers through the view callbacks below. Arguments set by newInstance
 * are read in two steps: initViewFlipper takes the category name for the toolbar, and
 * onContentRendered takes the listing identifier and sort list and starts the presenter.
 * onDataRefreshed later reuses those same fields. Per-row feedback such as snackbars, quantities
 * and stock errors reaches a row's view holder only while that row is laid out. The actionPending
 * flag lets only one product tap through until it is cleared again.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.preiskick;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.pdf_viewer.PdfViewerActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.ProductDetailsFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.image_viewer.ImageViewerActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.DialogFactory;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PermissionUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.ErrorViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.ToolbarViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ParcelableKeyValue;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductCellViewModel;
import de.lorbevik.business.android.aldi_at_ahead.utils.WebLinkUtils;
import de.lorbevik.business.android.aldi_hu.R;

import app.databinding.PreiskickBinding;
import decoration.DividerItemDecoration;
import app.infoscreen.InfoScreenFragment;
import app.product.model.OfferDetail;
import app.product.model.ProductDetail;
import app.productlist.PriceKickAdapter;
import productlist.ProductListTracker;
import analytics2.ProductEventTracker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * The product-click, listing-result and empty-listing hooks of ProductListTracker do nothing here;
 * the other tracking methods forward to ProductEventTracker.
 */
public class PreiskickFragment extends HiltDataBindingFragment<PreiskickBinding> implements PreiskickView, ProductListTracker {

    /**
     * Assigned directly by the members injector, so it must stay non-private; onDataRefreshed
     * checks it for null before use.
     */
    @Inject
    PreiskickPresenter presenter;
    /**
     * Tap guard for rows: set by the first onItemClicked and cleared only in onResumeReload and
     * showConfirmationDialog. While it is true, every further product tap is dropped.
     */
    boolean actionPending = false;
    /**
     * Read from the arguments in onContentRendered and reused by onDataRefreshed; it stays null if
     * no arguments were set.
     */
    String productListingIdentifier = null;
    /**
     * Read in initViewFlipper; a null or empty value makes the toolbar fall back to the default
     * screen title.
     */
    String categoryName = null;
    /**
     * Set in bindBinding; initViewFlipper, the row callbacks and onDestroy all read it, so
     * bindBinding has to run before any of them.
     */
    private PreiskickBinding binding;
    private PriceKickAdapter adapter;
    /**
     * This field and infoDescription are filled by showListing and read when the list title is
     * tapped; both are null before the first listing arrives.
     */
    private String infoTitle;
    private String headerLabel;
    private String infoDescription;
    /**
     * Sort entries from the arguments, passed unchanged to each presenter.initialize call.
     */
    ArrayList<ParcelableKeyValue> subcategorySortList;

    /**
     * Puts all values into the argument Bundle rather than into fields, so Android can recreate
     * the fragment with the same arguments.
     */
    public static PreiskickFragment newInstance(@NonNull String productListingIdentifier,
                                                @NonNull String categoryName,
                                                @NonNull String footerDate,
                                                ArrayList<ParcelableKeyValue> subcategorySortList) {
        PreiskickFragment preisIcikFragment = new PreiskickFragment();
        preisIcikFragment.setArguments(createArguments(productListingIdentifier, categoryName, footerDate, subcategorySortList));
        return preisIcikFragment;
    }

    /**
     * The keys here must match the literals read in initViewFlipper and onContentRendered exactly,
     * including the spelling of the sort array key. A key that doesn't match reads back as null.
     */
    static Bundle createArguments(@NonNull String productListingIdentifier,
                                  @NonNull String categoryName,
                                  @NonNull String footerDate,
                                  ArrayList<ParcelableKeyValue> subcategorySortList) {
        Bundle bundle = new Bundle();
        bundle.putString("ARGUMENT_PRODUCT_LISTING_IDENTIFIER", productListingIdentifier);
        bundle.putString("ARGUMENT_CATEGORY_NAME", categoryName);
        bundle.putString("ARGUMENT_ON_SALE_DATE", footerDate);
        bundle.putParcelableArrayList("ARGUMENT_SUBCATGORY_SORT_ARRAY", subcategorySortList);
        return bundle;
    }

    @Override
    protected void initViewFlipper() {
        // Runs the base setup first, then reads the category name, because the toolbar title
        // further down depends on it.
        super.initViewFlipper();
        if (getArguments() != null) {
            categoryName = getArguments().getString("ARGUMENT_CATEGORY_NAME");
        }
        setStatusBarColor(R.color.white, true);
        // Draws a gray divider between the vertical rows.
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(binding.recyclerView.getContext(),
                LinearLayoutManager.VERTICAL, R.drawable.divider_gray));
        // Each row event goes to the presenter together with its position. Only the product tap is
        // guarded by actionPending; the other events pass straight through.
        adapter = new PriceKickAdapter(true, new PriceKickAdapter.PriceKickListener() {
            @Override
            public void onItemClicked(int position) {
                // Example: two quick taps on row 3 call presenter.onProductClicked(3) once,
                // because the second tap finds actionPending already true.
                if (!actionPending) {
                    actionPending = true;
                    presenter.onProductClicked(position);
                }
            }

            @Override
            public void onWishlistClicked(int position) {
                presenter.onEnergyRatingClicked(position);
            }

            @Override
            public void onQuantityChanged(int position, boolean favorited) {
                presenter.onSaveToggled(position, favorited);
            }

            @Override
            public void onTitleClicked() {
                // Opens the info screen with the texts that showListing stored last.
                pushFragmentWithDelay(InfoScreenFragment.newInstance(infoDescription, infoTitle), "InfoScreenFragment_TAG");
            }

            @Override
            public void onBasketQuantityChanged(int position, boolean isDecrement, int listingPosition) {
                presenter.onIncrement(position, isDecrement, listingPosition);
            }

            @Override
            public void onEnergyLabelClicked(int position) {
                presenter.onEnergyLabelClicked(position);
            }

            @Override
            public void onOrderChanged(int index, boolean fromUserInteraction, int quantity) {
                presenter.onQuantityChanged(index, fromUserInteraction, quantity);
            }
        }, false);
        binding.recyclerView.setAdapter(adapter);
        // Stops touches from being split across child views, so two rows can't receive separate
        // touches at the same moment.
        binding.recyclerView.setMotionEventSplittingEnabled(false);

        // Binds the server-error texts that the state view shows on a load error.
        bindViewModel(ErrorViewModel.builder()
                .title(getString(R.string.servererror_title_label))
                .description(getString(R.string.servererror_description_label))
                .buttonText(getString(R.string.servererror_tryagain_button))
                .build());


        String title = getString(R.string.preiskick_screen_title_text);

        // Example: a categoryName of "Garden" becomes the title, while null or "" falls back to
        // the preiskick screen title string.
        String tempTitle = (!TextUtils.isEmpty(categoryName)) ? categoryName : title;

        setupToolbar(ToolbarViewModel.builder()
                .title(tempTitle)
                .navigationIcon(R.drawable.ic_arrow_left, getString(R.string.accessibility_back_button))
                .build());
    }

    @Override
    protected void onStateRetry() {
        // A retry from the error state asks the presenter to load again.
        presenter.onViewReady();
    }


    @Override
    public void refreshListing() {
        binding.stateView.toggleMessage("plp_proposition_message", false);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_preiskick_products;
    }

    @Override
    protected void bindBinding(@NonNull PreiskickBinding binding) {
        this.binding = binding;
    }

    @Override
    public BasePresenter getPresenter() {
        return this.presenter;
    }

    @Override
    public void showSavedCounts(int index, int savedCount, int pickedCount) {
        // findViewHolderForAdapterPosition returns null for a row that isn't laid out, so counts
        // for an off-screen row are not shown. The snackbar's callback hides it again through
        // refreshCounterAt.
        PriceKickAdapter.ProductViewHolder holder =
                (PriceKickAdapter.ProductViewHolder) binding.recyclerView.findViewHolderForAdapterPosition(index);
        if (holder != null) {
            holder.showGuestAddedSnackbar(index, String.valueOf(savedCount), String.valueOf(pickedCount), () -> refreshCounterAt(index));
        }
    }

    @Override
    public void showMinOrderQuantity(int value, int index) {
        PriceKickAdapter.ProductViewHolder holder =
                (PriceKickAdapter.ProductViewHolder) binding.recyclerView.findViewHolderForAdapterPosition(index);
        if (holder != null) {
            // Same lookup as above; the callback of the minimum-order hint hides it through
            // refreshSlotAt.
            holder.showMinOrderAdded(index, () -> refreshSlotAt(index));
        }
    }

    @Override
    public void showMaxQuantityReached(int index) {
        PriceKickAdapter.ProductViewHolder holder =
                (PriceKickAdapter.ProductViewHolder) binding.recyclerView.findViewHolderForAdapterPosition(index);
        if (holder != null) {
            // Only a laid-out row shows the stock error; for an off-screen index the call does
            // nothing.
            holder.showMaxStockError();
        }
    }

    @Override
    public void setProductSaved(int index) {
        PriceKickAdapter.ProductViewHolder holder =
                (PriceKickAdapter.ProductViewHolder) binding.recyclerView.findViewHolderForAdapterPosition(index);
        if (holder != null) {
            // The callback looks the holder up again by position through refreshItemAt, because by
            // then the row may have scrolled away.
            holder.showAddedSnackbar(index, () -> refreshItemAt(index));
        }
    }

    @Override
    public void showListing(@NonNull List<ProductCellViewModel> productList, String header, String infoTitle, String footerHint, String footerDate, String infoDescription) {
        // Keeps the info texts for a later title tap; the new rows, the header and the footer
        // values go to the adapter.
        this.infoDescription = infoDescription;
        this.headerLabel = header;
        this.infoTitle = infoTitle;
        adapter.updateItems(productList, header, footerHint, footerDate);
    }

    @Override
    public void trackProductClick(@NonNull String productCode, int position) {
        // no impl needed
    }

    @Override
    public void trackListingResults(String productCode, int adapterPosition) {
        // no impl needed
    }

    @Override
    public void setQuantity(int index, int quantity) {
        PriceKickAdapter.ProductViewHolder holder =
                (PriceKickAdapter.ProductViewHolder) binding.recyclerView.findViewHolderForAdapterPosition(index);
        if (holder != null) {
            // Sets the shown quantity on a visible row; nothing happens for an off-screen one.
            holder.setMinimumOrder(quantity);
        }
    }

    /**
     * A row's first units (or its last step down from the order step): the quantity goes to the
     * basket as the row's quantity, as a confirmed basket change does.
     */
    @Override
    public void updateCounter(int index, int quantity, boolean showQuantity) {
        presenter.onDecrement(index, quantity, showQuantity);
    }

    /**
     * Reset callback used after the minimum-order hint at this position. It does nothing once the
     * row has left the screen.
     */
    private void refreshSlotAt(int index) throws Exception {
        PriceKickAdapter.ProductViewHolder holder =
                (PriceKickAdapter.ProductViewHolder) binding.recyclerView.findViewHolderForAdapterPosition(index);
        if (holder != null) {
            holder.hideSnackbar();
        }
    }

    @Override
    public void showEnergyRatingSheet(String datasheetUrl) {
        // Opens the datasheet URL in the PDF viewer, titled with the energy label datasheet
        // string.
        startActivity(PdfViewerActivity.createIntent(requireActivity(),
                datasheetUrl,
                getString(R.string.productdetail_energylabeldatasheet_label)));
    }

    public void trackProductView(@NonNull String productCode, double price, int quantity) {
        ProductEventTracker.trackProductAdded(new ProductDetail(
                productCode,
                price,
                quantity,
                null,
                false,
                Collections.emptyList(),
                "PLP",
                ""
        ));
    }

    @Override
    public void trackScreenView(@NonNull String categoryName, @NonNull String categoryImageUrl, @NonNull String categoryIdentifier, String categoryFriendlyUrl) {
        // Forwards to the three-argument overload; the friendly URL is not passed on.
        trackScreenView(categoryName, categoryIdentifier, categoryImageUrl);
    }

    public void clearTracking() {
        ProductEventTracker.trackMinQuantityNotification();
    }

    public void trackAddToCart(@NonNull String productCode, @NonNull double productPrice, int availableQuantity, int positioninListing) {
        ProductEventTracker.trackProductRemoved(new OfferDetail(productCode, productPrice, null, Collections.emptyList(), "PLP", availableQuantity, positioninListing, ""));
    }

    @Override
    public void trackWishlistChange(@NonNull String productCode, boolean wishlisted, @NonNull String plus1) {
        ProductEventTracker.trackWishlist(
                productCode,
                "PLP",
                wishlisted,
                ""
        );
    }

    @Override
    public void onProductSelected(@NonNull String productCode) {
        // actionPending stays set after this navigation until onResumeReload or
        // showConfirmationDialog clears it.
        pushFragmentWithDelay(ProductDetailsFragment.newInstance(productCode), "ProductDetailsPageFragment");
    }

    @Override
    public void trackEmptyListing(String categoryName) {
        // no impl needed
    }

    @Override
    protected void setupClickListeners() {
        super.setupClickListeners();
    }

    private void showErrorMessage(String hyperlink) {
        openProductPage(hyperlink);
    }

    /**
     * Opens the given link through the app's web link handling.
     *
     * @param pageHyperLink : The link to open
     */
    @Override
    public void openProductPage(String pageHyperLink) {
        WebLinkUtils.openUrlInBrowser(getActivity(), pageHyperLink);
    }

    @Override
    public void onResumeReload() {
        super.onResumeReload();
        setStatusBarColor(R.color.white, true);

        // Clears the tap guard on each resume reload, so products can be opened again.
        actionPending = false;
    }

    @Override
    public void reloadIfPending() {
        super.reloadIfPending();
        // After the base handling, asks the presenter to refresh.
        presenter.onRefresh();
    }

    @Override
    public void onDataRefreshed() {
        super.onDataRefreshed();
        if (presenter != null) {
            // Re-initializes the presenter with the identifier and sort list captured in
            // onContentRendered; if that hasn't run yet, both are still null.
            presenter.initialize(productListingIdentifier,
                    getString(R.string.preiskick_list_header_text),
                    getString(R.string.preiskick_list_samedate_header_text), subcategorySortList);
        }
        setStatusBarColor(R.color.white, true);

    }

    @Override
    public void showConfirmationDialog(String hyperlinkForProduct) {
        // Clears the tap guard first, so rows respond to taps again while or after the dialog
        // shows.
        actionPending = false;
        // Skips the dialog while the fragment is detached, since requireActivity would throw. The
        // dialog's action opens the link through openProductPage.
        if (getActivity() != null) {
            DialogFactory.INSTANCE.createWebPageDialog(requireActivity(), () -> showErrorMessage(hyperlinkForProduct)).show();
        }
    }


    @Override
    protected void onContentRendered() {
        if (getArguments() != null) {
            productListingIdentifier = getArguments().getString("ARGUMENT_PRODUCT_LISTING_IDENTIFIER");

            // From Android 13 on, the typed getParcelableArrayList overload is used; older
            // versions only have the untyped one.
            if (PermissionUtils.INSTANCE.isAndroid13OrLater()) {
                subcategorySortList = getArguments().getParcelableArrayList("ARGUMENT_SUBCATGORY_SORT_ARRAY", ParcelableKeyValue.class);
            } else {
                subcategorySortList = getArguments().getParcelableArrayList("ARGUMENT_SUBCATGORY_SORT_ARRAY");
            }
        }
        // Also runs when no arguments were set, and then passes a null identifier and a null sort
        // list.
        presenter.initialize(productListingIdentifier,
                getString(R.string.preiskick_list_header_text),
                getString(R.string.preiskick_list_samedate_header_text), subcategorySortList);
    }

    @Override
    public void onDestroy() {
        // Dismisses the state view's messages before the base teardown.
        binding.stateView.dismissAll();
        super.onDestroy();
    }

    @Override
    public void showEnergyLabel(String energyLabel) {
        // Opens the energy label in the image viewer activity.
        startActivity(ImageViewerActivity.createIntent(requireActivity(), energyLabel));
    }

    @Override
    public void onResume() {
        super.onResume();
        setStatusBarColor(R.color.white, true);
    }

    @Override
    public void hideProgress() {
        bindViewModel(ErrorViewModel.builder()
                .title(getString(R.string.servererror_title_label))
                .description(getString(R.string.servererror_description_label))
                .buttonText(getString(R.string.servererror_tryagain_button))
                .build());
    }

    private void refreshItemAt(int adapterPosition) throws Exception {
        // Hides the row's snackbar only if the row at this position is still laid out.
        PriceKickAdapter.ProductViewHolder holder =
                (PriceKickAdapter.ProductViewHolder) binding.recyclerView.findViewHolderForAdapterPosition(adapterPosition);
        if (holder != null) {
            holder.hideSnackbar();
        }
    }

    private void refreshCounterAt(int position) throws Exception {
        // Same lookup as refreshItemAt, used as the callback for the saved-count snackbar.
        PriceKickAdapter.ProductViewHolder holder =
                (PriceKickAdapter.ProductViewHolder) binding.recyclerView.findViewHolderForAdapterPosition(position);
        if (holder != null) {
            holder.hideSnackbar();
        }
    }

    @Override
    public void showAddedToBasket(int adapterPosition, int quantity, boolean isAdded) {
        presenter.onDecrement(adapterPosition, quantity, isAdded);
    }
}
