/*
 * Drives the product details screen. It binds the product layout, turns taps, switch changes,
 * variant picks, carousel events and basket-row events into calls on the injected
 * ProductDetailsPresenter, and implements the many screen callbacks through which the presenter
 * fills views, shows messages and dialogs, records analytics events and opens other activities or
 * fragments. The product to load comes from the fragment arguments, which onContentRendered reads
 * and passes with the mbox id to presenter.loadProduct; the retry, data-ready, data-changed and
 * reload paths all run that step again. Lifecycle order matters: onCreate registers the share
 * launcher, initViewFlipper attaches adapters, toolbar and observer registration,
 * setupClickListeners wires the listeners, and onDestroy clears the static instance that
 * newInstance and setMboxArguments share. Image URLs from showImages are kept in the fragment, so
 * page changes, bounds checks and the gallery button all work on the same list.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.transition.TransitionManager;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.microsoft.appcenter.utils.HandlerUtils;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.ProductEntity;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.TargetCarouselTileEntity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.InfoMessageContainer;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product.BigBasketButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.details_carousel.DetailsCarousel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.dropshipvoucher.main.RedeemVoucherActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.pdf_viewer.PdfViewerActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.adapters.AssetAdapter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.adapters.BadgeAdapter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.adapters.ImagePagerAdapter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.adapters.AdditionalServiceAdapter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.adapters.ProductInBasketAdapter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.adapters.VariantAdapter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.delivery_returns.DeliveryReturnsFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.description.ProductDescriptionFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.image_viewer.ImageListViewerActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.image_viewer.ImageViewerActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.ingredients.IngredientsFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.nutritionandgeneralinfo.NutritionAndGeneralInfoFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.productvideo.ProductVideoActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.productvideo.YoutubeVideoActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.threesixtyimage.ThreeSixtyImageActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.warranty.ProductWarrantyFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.rating.RatingsActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.SearchActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ContentType;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.DialogFactory;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PermissionUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ShareIntentHelper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewAnimations;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.WindowUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.catalog.CatalogDetail;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.catalog.CatalogItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.ErrorViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.ToolbarViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductCellViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.AssetViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.ProductInfo;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.ProductItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.ProductSpec;
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils;
import de.lorbevik.business.android.aldi_at_ahead.utils.CommonUtils;
import de.lorbevik.business.android.aldi_at_ahead.utils.Country;
import de.lorbevik.business.android.aldi_at_ahead.utils.EnergyLabelIcons;
import de.lorbevik.business.android.aldi_at_ahead.utils.OneTrustManager;
import de.lorbevik.business.android.aldi_at_ahead.utils.WebLinkUtils;
import de.lorbevik.business.android.aldi_hu.R;

import app.carouselmodel.CarouselViewModel;
import app.databinding.ProductDetailsBinding;
import app.infoscreen.InfoScreenFragment;
import app.listeners.EmptyItemSelectedListener;
import app.product.model.OfferDetail;
import app.product.model.ProductDetail;
import app.tiles.TileViewModel;

import analytics2.ButtonEvents;
import analytics2.ProductEventTracker;
import analytics2.RecipeEventTracker;
import analytics2.ReminderEventTracker;
import analytics2.SocialEvents;
import analytics2.VideoTracker;

import fragment.WriteRatingFragment;

import media.StoreInfo;

import support.FeatureSupport;

import view.EventListener;

import viewmodels.ProductInBasket;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * Acts both as a screen for the presenter and as the listener of its own adapters: the
 * additional-service, basket-suggestion and asset adapters are built with this fragment as their
 * listener, and the callbacks they reach, such as onServiceClicked, onItemChecked, onAssetClicked
 * and onItemQuantityUpdated, forward to the presenter with the row position.
 */
public class ProductDetailsFragment extends HiltBaseFragment<ProductDetailsBinding> implements ProductDetailsScreen, AdditionalServiceAdapter.Listener, ProductInBasketAdapter.Listener, AssetAdapter.Listener, ProductDetailsView, ProductDetailsObserver, EventListener {

    /**
     * Message key of the minimum-order warning in showEmptyCart. Every other message in this class
     * uses "pdp_proposition_message", so this warning is kept under a key of its own in the
     * warning container.
     */
    private static final String moqErrorKey = "BASKETPDPMOQ_ERROR_KEY";

    /**
     * Filled in by Hilt when the fragment attaches. onShareResult, onResumeReload and
     * onDataRefreshed still test it for null, while every other use assumes that injection has
     * already happened.
     */
    @Inject ProductDetailsPresenter presenter;

    /**
     * Created once in the constructor and attached to galleryPager in initViewFlipper. showImages
     * gives it the same URL list that imageUrls holds, so pager pages and list indexes line up.
     */
    @NonNull private final ImagePagerAdapter imagePagerAdapter;
    /**
     * Built with this fragment as its listener. showMabeItems replaces its rows, which productList
     * shows.
     */
    @NonNull private final AdditionalServiceAdapter productItemAdapter;
    /**
     * Feeds the four-column grid in relatedList; showBadgesList replaces its content.
     */
    private final BadgeAdapter badgeAdapter;
    /**
     * Lists the product's assets in categoryList; showOptions replaces its list together with the
     * online flag.
     */
    @NonNull
    private final AssetAdapter assetAdapter;

    /**
     * Adapters of the primary picker (progressSpinner) and the secondary picker (loadingSpinner).
     * Each stays null until showNotes or showCategories builds it, which is why
     * clearVariantSelection and refreshVariantViews check for null.
     */
    VariantAdapter variantAdapter;
    VariantAdapter dropdownAdapter;

    /**
     * Holds the fragment most recently built by newInstance, until that fragment is destroyed. setMboxArguments writes to this
     * field, not to the receiving fragment, so it always targets the last fragment created through
     * the factory.
     */
    private static ProductDetailsFragment instance;
    /**
     * Filled from the arguments in onContentRendered. Bundle.getString returns null for a missing
     * key, so a fragment made only by newInstance loads with a null mbox id. These initial values
     * are used only when the fragment has no arguments at all.
     */
    private String productId = null;
    private String mboxId = "";
    /**
     * Copy of the list last given to showImages. It bounds scrollToItem and setSelectedTab, gives
     * onPageSelected its URL, and is copied again for the gallery button.
     */
    private final List<String> imageUrls;

    /**
     * First URL of that list, or "" when the list was empty; onSecondaryActionClicked opens the
     * gallery at its index.
     */
    private String firstImageUrl;

    /**
     * Set by bindBinding. Every view access in this class goes through it, so the view methods
     * rely on the base fragment having called bindBinding first.
     */
    @NonNull private ProductDetailsBinding binding;

    /**
     * Built in initViewFlipper, not in the constructor. showSuggestions and collapseItem use it
     * without a null check, while setTabIndex checks first.
     */
    private ProductInBasketAdapter suggestionAdapter;

    /**
     * Registered in onCreate because the Activity Result API needs registration before the
     * fragment reaches the created state. Both share paths launch the chooser through it, and the
     * result reaches onShareResult.
     */
    private ActivityResultLauncher<Intent> shareLauncher;

    /**
     * Overwritten from OneTrustManager.hasConsent by showTags, setWishlistState and showPriceTag.
     */
    private boolean consentGiven;

    /**
     * The adapters and the URL list exist before any view does, so callbacks that only touch them
     * cannot hit a null field; the views receive them in initViewFlipper.
     */
    public ProductDetailsFragment() {
        imagePagerAdapter = new ImagePagerAdapter(this);
        productItemAdapter = new AdditionalServiceAdapter(this);
        badgeAdapter = new BadgeAdapter();
        assetAdapter = new AssetAdapter(this);
        imageUrls = new ArrayList<>();
        firstImageUrl = "";
    }

    /**
     * Checks consent for a fixed identifier and lets the presenter decide what to do with the
     * result; a tap on deliveryLabel lands here.
     */
    private void requestOneTrustConsent() {
        presenter.playVideo(OneTrustManager.hasConsent(requireActivity(), "80f29ec5-1a8e-4e69-af7e-230c927977cf"));
    }

    /**
     * The delayed toggle from scheduleRefresh can fire after the fragment has been removed; the
     * isAdded test keeps it from calling the presenter then.
     */
    private void refreshIfAdded() {
        if (isAdded()) {
            presenter.toggleFavourite();
        }
    }

    /**
     * Shows the overlay at once and toggles the favourite one second later on the main thread. The
     * posted runnable is not cancelled on destroy, hence the isAdded test in refreshIfAdded. The
     * overlay stays until hideLoadingOverlay, showDeliveryInfo or dismissPopups hides it.
     */
    private void scheduleRefresh() {
        showOverlay();
        new Handler(Looper.getMainLooper()).postDelayed(() -> refreshIfAdded(), 1000);
    }

    /**
     * Only RESULT_OK from the share chooser leads to the rate-app prompt. Any other result code is
     * ignored, and so is a result that arrives while the presenter is null.
     */
    private void onShareResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK && presenter != null) {
            presenter.showRateAppForShare();
        }
    }

    /**
     * Ends the placeholder shimmer and removes the whole recommendation area, both the container
     * and the carousel, for the case where the recommendation tiles cannot be shown.
     */
    private void hideSkeletonAndRelated() {
        hideSkeleton();
        binding.carouselContainer.setVisibility(View.GONE);
        binding.imageCarousel.setVisibility(View.GONE);
    }

    /**
     * Placeholder state of the recommendation area. The real carousel is hidden, the container and
     * contentLayout show, and eleven shimmer views start: the layout itself plus five placeholders
     * in each of headerSection and footerSection. hideSkeleton stops the same eleven, so a
     * placeholder added here must also be stopped there.
     */
    private void showSkeleton() {
        binding.imageCarousel.setVisibility(View.GONE);
        binding.carouselContainer.setVisibility(View.VISIBLE);
        binding.contentLayout.setVisibility(View.VISIBLE);
        binding.shimmerLayout.startShimmer();
        binding.headerSection.placeholderTitle.startShimmer();
        binding.headerSection.placeholderSubtitle.startShimmer();
        binding.headerSection.placeholderPrice.startShimmer();
        binding.headerSection.placeholderDescription.startShimmer();
        binding.headerSection.placeholderImage.startShimmer();
        binding.footerSection.placeholderTitle.startShimmer();
        binding.footerSection.placeholderSubtitle.startShimmer();
        binding.footerSection.placeholderPrice.startShimmer();
        binding.footerSection.placeholderDescription.startShimmer();
        binding.footerSection.placeholderImage.startShimmer();
    }

    /**
     * Besides storing the product id argument, records the new fragment in the static instance,
     * which setMboxArguments later targets. The mbox id is not set here.
     */
    public static ProductDetailsFragment newInstance(@NonNull String productId) {
        ProductDetailsFragment fragment = instance = new ProductDetailsFragment();
        Bundle args = new Bundle();
        args.putString("argument_product_id", productId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Replaces the badge list and reveals its row together with actionsLayout and bottomSpacer;
     * nothing in this method hides them for an empty list.
     */
    private void showBadgesList(ArrayList<String> list) {
        binding.actionsLayout.setVisibility(View.VISIBLE);
        binding.relatedList.setVisibility(View.VISIBLE);
        badgeAdapter.updateBadges(list);
        binding.bottomSpacer.setVisibility(View.VISIBLE);
    }

    /**
     * Underlines the write-review caption and the energy-label datasheet link over their full
     * length, and keeps the caption hidden until showContent reveals it.
     */
    private void setupButtons() {
        SpannableString content = new SpannableString(getString(R.string.label_writeratingreview_button));
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        binding.captionText.setText(content);
        binding.captionText.setVisibility(View.GONE);
        binding.captionText.setOnClickListener( view -> onWriteReviewClicked(view));

        // In "hu" the find-store button gets the regional-product text, and the same text goes to
        // the binding's description; elsewhere only the description is set. updateFindStoreButtons
        // repeats this branch and runs right after this method from setupClickListeners.
        if ("hu".equals(Country.COUNTRY_DE.get())) {
            binding.cancelButton.setText(getString(R.string.productdetail_findregionalproduct_button));
            binding.setDescription(getString(R.string.productdetail_findregionalproduct_button));
        } else {
            binding.setDescription(getString(R.string.productdetail_findstore_button));
        }

        binding.setTitle(getString(R.string.productdetail_addbasket_button));

        SpannableString content2 = new SpannableString(getString(R.string.productdetail_energylabeldatasheet_label));
        content2.setSpan(new UnderlineSpan(), 0, content2.length(), 0);
        binding.promoLabel.setText(content2);
    }

    /**
     * Max-order-quantity dialog whose OK button gets no action; only onIconClicked opens it.
     */
    private void showMaxOrderDialog() {
        DialogFactory.INSTANCE.createDefaultDialog(requireActivity(), getString(R.string.maxorderquantity_title_label), getString(R.string.maxorderquantity_description_label), getString(R.string.label_okbutton), null);
    }

    /**
     * Wires every click source of the screen and is called from setupViews. The toolbar's right
     * icon goes through ProductDetailsCallback to presenter.shareProduct.
     */
    private void bindClickListeners() {
        super.setupClickListeners();
        setToolbarActions(new ProductDetailsCallback(this));

        // Reports each selected gallery page to the presenter with its URL. A null entry is sent
        // as "", and nothing is sent while imageUrls is empty. The position indexes imageUrls
        // directly, which holds because showImages gives the pager the same list.
        binding.galleryPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (imageUrls.size() > 0) {
                    final String url;
                    if (imageUrls.get(position) != null) {
                        url = imageUrls.get(position);
                    } else {
                        url = "";
                    }
                    presenter.openMedia(position, url);
                }
            }
        });

        // Several targets reuse views under other names. deliveryLabel carries the video button
        // text and starts the consent check for playVideo. countLabel carries the 360 text and
        // opens the 360 view. sellerLabel carries the save text and toggles the favourite after a
        // delay.
        WindowUtils.setOnClickAction(binding.deliveryLabel, () -> requestOneTrustConsent());
        WindowUtils.setOnClickAction(binding.countLabel, () -> onCountClicked());
        WindowUtils.setOnClickAction(binding.sellerLabel, () -> scheduleRefresh());
        WindowUtils.setOnClickAction(binding.extraButton, () -> onExtraClicked());
        WindowUtils.setOnClickAction(binding.reviewsButton, () -> onReviewsClicked());
        WindowUtils.setOnClickAction(binding.videoButton, () -> onVideoClicked());
        WindowUtils.setOnClickAction(binding.compareButton, () -> onCompareClicked());
        WindowUtils.setOnClickAction(binding.cancelButton, () -> onCancelClicked());
        WindowUtils.setOnClickAction(binding.addToCartButton, () -> onAddToCartClicked());
        WindowUtils.setOnClickAction(binding.secondaryAction, () -> onSecondaryActionClicked());
        WindowUtils.setOnClickAction(binding.detailsButton, () -> onDetailsClicked());
        WindowUtils.setOnClickAction(binding.reviewSection.getRoot(), () -> onReviewSectionClicked());
        WindowUtils.setOnClickAction(binding.shareButton, () -> onShareClicked());
        // The three switches map to separate settings: nutrition to setNotifications, ingredient
        // to setStoreNotification and allergen to setOnlineNotification. setVisible,
        // setHeaderVisible and setSwipeEnabled set their checked states from the presenter.
        WindowUtils.setSwitchCheckedListener(binding.nutritionSection.toggleSwitch, change -> onNutritionToggled(change));
        WindowUtils.setSwitchCheckedListener(binding.ingredientSection.toggleSwitch, change -> onIngredientsToggled(change));
        WindowUtils.setSwitchCheckedListener(binding.allergenSection.toggleSwitch, change -> onAllergensToggled(change));
        WindowUtils.setOnClickAction(binding.favoriteButton, () -> onFavoriteClicked());
        WindowUtils.setOnClickAction(binding.ingredientsButton, () -> presenter.openIngredients());
        WindowUtils.setOnClickAction(binding.warrantyButton, () -> presenter.openWarranty());
        WindowUtils.setOnClickAction(binding.badgeImage, () -> onBadgeClicked());
        WindowUtils.setOnClickAction(binding.promoLabel, () -> onEnergyLabelClicked());
        WindowUtils.setOnClickAction(binding.bannerSection.ctaView, () -> onBannerClicked());
        WindowUtils.setOnClickAction(binding.ratingSection.noteButton, () -> onRatingClicked());
        WindowUtils.setOnClickAction(binding.legalText, () -> onLegalClicked());
        // Uses a plain click listener rather than WindowUtils; the tap opens the max-order dialog.
        binding.iconImage.setOnClickListener(view -> onIconClicked(view));
    }

    /**
     * Hides the divider of at most one action button. When ratings are shown it is always the
     * share button. Otherwise, if assets exist, no divider changes; if not, the first match in
     * this order loses its divider: compare, details (non-empty text), extra, nutrition (info
     * present and button visible), video (button visible), reviews. Example: no rating, no assets,
     * compare off and details text "x" means only detailsButton loses its divider.
     */
    private void updateDividers(@NonNull CatalogDetail item) {
        if (item.isShouldDisplayRating()) binding.shareButton.setDividerVisibility(false);
        else {
            if (item.getAssets().size() > 0) return;
            if (item.isCompareAvailable()) binding.compareButton.setDividerVisibility(false);
            else if (item.getDetailsText().length() > 0) binding.detailsButton.setDividerVisibility(false);
            else if (item.isExtraAvailable()) binding.extraButton.setDividerVisibility(false);
            else if (CollectionUtils.isNotEmpty(item.getNutritionInfo()) && binding.favoriteButton.getVisibility() == View.VISIBLE)
                binding.favoriteButton.setDividerVisibility(false);
            else if (item.isVideoAvailable() && binding.videoButton.getVisibility() == View.VISIBLE)
                binding.videoButton.setDividerVisibility(false);
            else if (item.isReviewsAvailable()) binding.reviewsButton.setDividerVisibility(false);
        }
    }

    /**
     * Records a page view with "PDP" as the page name plus the presenter's label, description and
     * name.
     */
    @Override
    public void showShareDialog(@NonNull String id, String label, String description, String name) {
        trackPageView(id, "PDP", label, description, name);
    }

    /**
     * Max-stock warning shown for four seconds; it is also used when the basket button confirms
     * with forceAdd.
     */
    @Override
    public void showEmptyState() {
        binding.warningContainer.showMessage("pdp_proposition_message", InfoMessageContainer.MessageType.WARNING, getString(R.string.label_maxstockerror_label), null, 4000);
    }

    /**
     * Sends an add-to-basket analytics event with "PDP" as its source; the basket itself does not
     * change here.
     */
    @Override
    public void addToCart(@NonNull String id, double price, int quantity, @Nullable String url, boolean discount, @NonNull List<String> list, String item) {
        ProductEventTracker.trackProductAdded(new ProductDetail(id, price, quantity, url, discount, list, "PDP", item));
    }

    /**
     * Opens a new details page for id, then gives it label as its mbox id. The order matters:
     * newInstance points the static instance at the new fragment, and setMboxArguments then
     * replaces that fragment's arguments with both ids, so its onContentRendered loads with label
     * as the mbox id.
     */
    @Override
    public void showHeader(@NonNull String id, String label) {
        pushFragmentWithDelay(newInstance(id), "ProductDetailsPageFragment");
        setMboxArguments(id, label);
    }

    /**
     * The text is parsed as compact HTML, and LinkMovementMethod makes its anchors tappable in
     * shareLabel.
     */
    @Override
    public void showTitle(@NonNull String urlString) {
        Spanned description = HtmlCompat.fromHtml(urlString, HtmlCompat.FROM_HTML_MODE_COMPACT);
        binding.shareLabel.setText(description);
        binding.shareLabel.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Prepares the views once they exist. This fragment replaces any registered observer so that
     * onDataChanged reaches it (onDetach clears the registry). Then the adapters are attached and
     * the toolbar and server-error view are bound.
     */
    @Override
    protected void initViewFlipper() {
        super.initViewFlipper();

        setStatusBarColor(R.color.midBlue, false);

        ProductDetailsObserverRegistry.getInstance().replaceObserver(this);
        binding.galleryPager.setAdapter(imagePagerAdapter);
        // Blue toolbar with a back arrow and a share icon, matching the status bar color set just
        // above.
        setupToolbar(ToolbarViewModel.builder()
                .backgroundColor(R.color.midBlue)
                .leftIcon(R.drawable.icon_arrow_left_white, getString(R.string.accessibility_back_button))
                .rightIcon(R.drawable.icon_24x24_share_ios, getString(R.string.productdetail_accessibilityproductshare_label))
                .build());
        // Texts for the base fragment's server-error view.
        bindViewModel(ErrorViewModel.builder()
                .title(getString(R.string.servererror_title_label))
                .description(getString(R.string.servererror_description_label))
                .buttonText(getString(R.string.servererror_tryagain_button))
                .build());
        // A fixed size lets RecyclerView skip re-measuring the list itself when only the adapter's
        // content changes.
        binding.productList.setHasFixedSize(true);
        binding.productList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.productList.setAdapter(productItemAdapter);

        // Badges are laid out in four columns.
        binding.relatedList.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        binding.relatedList.setAdapter(badgeAdapter);

        binding.categoryList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.categoryList.setAdapter(assetAdapter);
        // Both labels are hidden, and their widths are capped below, before any product data
        // arrives; showQuantity and setLayoutState reveal them later.
        binding.ratingText.setVisibility(View.GONE);
        binding.brandText.setVisibility(View.GONE);

        // Window width in pixels: Android 11 and later read the current window bounds, older
        // versions read the default display's metrics.
        int screenWidth;
        if (PermissionUtils.INSTANCE.isAndroid11OrLater()) {
            Rect bounds = requireActivity().getWindowManager().getCurrentWindowMetrics().getBounds();
            screenWidth = bounds.width();
        } else {
                DisplayMetrics displayMetrics = new DisplayMetrics();
                requireActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                screenWidth = displayMetrics.widthPixels;
        }
        // Caps label widths by which of ratingText and brandText hold text. Exactly one with text
        // gets the full screen width; otherwise both get CommonUtils.adjustDimension of it.
        // Traces: rating "a" with brand empty fails the outer test, so ratingText gets
        // screenWidth. Both empty pass both tests, so both get the adjusted width. Brand only
        // passes the outer test and fails the inner one, so brandText gets screenWidth.
        if ((binding.ratingText.getText() == null || String.valueOf(binding.ratingText.getText()).isEmpty()) || (binding.brandText.getText() != null && !String.valueOf(binding.brandText.getText()).isEmpty())) {
            if ((binding.ratingText.getText() != null && !String.valueOf(binding.ratingText.getText()).isEmpty()) || (binding.brandText.getText() == null || String.valueOf(binding.brandText.getText()).isEmpty())) {
                int maxWidth = CommonUtils.adjustDimension(screenWidth);
                binding.ratingText.setMaxWidth(maxWidth);
                binding.brandText.setMaxWidth(maxWidth);
            } else {
                binding.brandText.setMaxWidth(screenWidth);
            }
        } else {
            binding.ratingText.setMaxWidth(screenWidth);
        }
        // The legal-text link is underlined over its full length; showCatalogDetail decides
        // whether it shows.
        SpannableString content = new SpannableString(getString(R.string.product_legal_text_title));
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        binding.legalText.setText(content);

        // The suggestion list is built here, so any call that uses suggestionAdapter needs this
        // method to have run first.
        suggestionAdapter = new ProductInBasketAdapter(this);
        binding.thumbnailList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        binding.thumbnailList.setAdapter(suggestionAdapter);

        // Hands this fragment to the presenter as its mbox callback.
        presenter.setMboxCallback(this);
        binding.variantSection.titleText.setGravity(Gravity.START);
    }

    /**
     * Warning with the max-order title and description, shown for four seconds.
     */
    @Override
    public void showMaxQuantityReached() {
        binding.warningContainer.showMessage("pdp_proposition_message", InfoMessageContainer.MessageType.WARNING, getString(R.string.maxorderquantity_title_label), getString(R.string.maxorderquantity_description_label), 4000);
    }

    /**
     * Info message saying a minimum-order item was added.
     */
    @Override
    public void showSuggestionsHidden() {
        binding.warningContainer.showMessage("pdp_proposition_message", InfoMessageContainer.MessageType.INFO, getString(R.string.label_minorderitemadded_label), null, 4000);
    }

    /**
     * Shows the missing-Play-services dialog; its dismiss button has no action.
     */
    @Override
    public void resetScroll() {
        DialogFactory.INSTANCE.createDefaultDialog(requireActivity(), getString(R.string.playservicesmissing_title_label), getString(R.string.playservicesmissing_description_label), getString(R.string.alert_dismiss_button), null);
    }

    /**
     * Opens the search screen in store mode with an empty query. In "hu" the fourth argument is
     * true; elsewhere it is isContentSquare.
     */
    @Override
    public void showAddToCartMessage(boolean isContentSquare, @NonNull String xpath, @NonNull String index, boolean promo, String weight) {
        if ("hu".equals(Country.COUNTRY_DE.get())) startActivity(SearchActivity.createIntent(requireActivity(), ContentType.STORE, "", true, xpath, isContentSquare, index, promo, weight));
        else startActivity(SearchActivity.createIntent(requireActivity(), ContentType.STORE, "", isContentSquare, xpath, isContentSquare, index, promo, weight));
    }

    /**
     * A layout of "static" targets the recommended-products carousel. Any other value, null
     * included, targets the mbox carousel.
     */
    @Override
    public void showStockLabel(int position, String layout) {
        if ("static".equals(layout)) binding.relatedCarousel.setListingAction(null, position);
        else binding.imageCarousel.setListingAction(null, position);
    }

    /**
     * Accepts only positions inside imageUrls. With three URLs, 0 to 2 pass while 3 or -1 return
     * early. With an empty list the upper bound is -1, so even 0 is rejected.
     */
    @Override
    public void scrollToItem(int position) {
        if (position < 0 || position > imageUrls.size() - 1) return;
        binding.pageIndicator.setSelectedPage(position);
    }

    /**
     * Key badges go to extraContainer, while list and values are joined into one badge list. When
     * both are non-empty, showBadgesList runs twice, the second time with everything: list [a] and
     * values [b] give [a] and then [a, b]. When both are empty, the badge list stays as it was.
     */
    @Override
    public void showFilterOptions(@NonNull List<String> list, @NonNull List<String> keys, @NonNull List<String> values) {
        ArrayList<String> combinedList = new ArrayList<>();
        if (keys.size() > 0) {
            binding.actionsLayout.setVisibility(View.VISIBLE);
            binding.extraContainer.setVisibility(View.VISIBLE);
            binding.bottomSpacer.setVisibility(View.VISIBLE);
            binding.extraContainer.setBadges(16, keys, R.layout.view_badge_pdp_type_six);
        }
        if (list.size() > 0) {
            combinedList.addAll(list);
            showBadgesList(combinedList);
        }
        if (values.size() > 0) {
            combinedList.addAll(values);
            showBadgesList(combinedList);
        }
    }

    /**
     * Needs an attached activity for the strings. The save label shows the on or off text, is
     * disabled for a discontinued product, carries the icon from getSaveIcon above its text, and
     * bounces only when change is true.
     */
    @Override
    public void setFavoriteVisible(boolean active, boolean change) {
        if (getActivity() != null) {
            binding.sellerLabel.setText(getString(active ? R.string.productdetail_save_button_on : R.string.productdetail_save_button_off));
            binding.sellerLabel.setEnabled(!presenter.isDiscontinued());
            int drawable = getSaveIcon(presenter.isDiscontinued(), active);
            binding.sellerLabel.setCompoundDrawablesWithIntrinsicBounds(null, ResourcesCompat.getDrawable(getResources(), drawable, null), null, null);
            if (change) ViewAnimations.scaleInBounce(binding.sellerLabel);
        }
    }

    /**
     * A null spec leaves the price views unchanged; a null SKU is passed on as "".
     */
    @Override
    public void showProductData(ProductSpec catalogSpecs) {
        if (catalogSpecs != null) {
            binding.setPrice(catalogSpecs.getDescription());
            binding.setUnitPrice(catalogSpecs.getCategory());
            TextFormatUtils.setWasPriceViews(requireActivity(), catalogSpecs.getLabel(), binding.nutritionBadge.priceLabel, binding.nutritionBadge.strikePriceLabel, catalogSpecs.getSku() != null ? catalogSpecs.getSku() : "", binding.extraLabel, catalogSpecs.getCode());
        }
    }

    /**
     * Shows or hides the suggestion block as one unit (spacer, title, divider and list);
     * hideSuggestions passes false.
     */
    @Override
    public void setInfoVisible(boolean selected) {
        binding.endSpacer.setVisibility(selected ? View.VISIBLE : View.GONE);
        binding.titleText.setVisibility(selected ? View.VISIBLE : View.GONE);
        binding.leftDivider.setVisibility(selected ? View.VISIBLE : View.GONE);
        binding.thumbnailList.setVisibility(selected ? View.VISIBLE : View.GONE);
    }

    /**
     * With isEnabled, ratingText shows the given resource text and the loading view appears, so
     * stringResId must name a string then. Otherwise both views are hidden and the old text stays.
     */
    @Override
    public void showQuantity(boolean isEnabled, int stringResId) {
        if (isEnabled) {
            binding.ratingText.setVisibility(View.VISIBLE);
            binding.loadingView.setVisibility(View.VISIBLE);
            binding.ratingText.setText(getString(stringResId));
        } else {
            binding.ratingText.setVisibility(View.GONE);
            binding.loadingView.setVisibility(View.GONE);
        }
    }

    /**
     * Consent for a fixed identifier decides the path. With consent, the write-rating page opens
     * for the two ids. Without it, and only while an activity is attached, a consent dialog leads
     * to the preference center.
     */
    @Override
    public void showTags(String productIdFromProductExperience, String mboxIdFromProductExperience) {
        consentGiven = OneTrustManager.hasConsent(requireActivity(), "9fc5ce3c-7da1-4c39-9142-09b215635f1a");
        if (consentGiven) {
            pushFragmentWithDelay(WriteRatingFragment.Factory.newInstance(productIdFromProductExperience, mboxIdFromProductExperience, ContentType.PRODUCT, null), "WriteRatingFragment");
        } else {
            if (getActivity() != null) {
                DialogFactory.INSTANCE.createOneTrustDialog(requireActivity(), () -> openPreferenceCenter()).show();
            }
        }
    }

    /**
     * Same max-stock text as showEmptyState, but shown in infoMessageContainer instead of
     * warningContainer.
     */
    @Override
    public void showProgress() {
        binding.infoMessageContainer.showMessage("pdp_proposition_message", InfoMessageContainer.MessageType.WARNING, getString(R.string.label_maxstockerror_label), null, 4000);
    }

    @Override
    public void showPriceHint() {
        binding.warningContainer.showMessage("pdp_proposition_message", InfoMessageContainer.MessageType.FAVINFO, getString(R.string.loggedin_wishlist_snackbar_added), null, 4000);
    }

    /**
     * Each return reloads the basket and the wish-list state from the presenter; onDataRefreshed
     * does the same.
     */
    @Override
    public void onResumeReload() {
        super.onResumeReload();
        setStatusBarColor(R.color.midBlue, false);
        if (presenter != null) {
            presenter.reloadBasket();
            presenter.refreshWishListState();
        }
    }

    /**
     * brandText shows only when selected is true and stringResId is not 0, where 0 means no text.
     * selected2 picks the blue or grey background, which is set even when the label ends up
     * hidden.
     */
    @Override
    public void setLayoutState(boolean selected, boolean selected2, int stringResId) {
        if (selected) {
            binding.brandText.setVisibility(View.VISIBLE);
            if (stringResId != 0) {
                binding.brandText.setText(getString(stringResId));
            } else {
                binding.brandText.setVisibility(View.GONE);
            }
            if (selected2) {
                binding.brandText.setBackgroundResource(R.drawable.bg_pdp_label_blue);
            } else {
                binding.brandText.setBackgroundResource(R.drawable.bg_pdp_label_grey);
            }
        } else {
            binding.brandText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDataRefreshed() {
        super.onDataRefreshed();
        setStatusBarColor(R.color.midBlue, false);
        if (presenter != null) {
            presenter.reloadBasket();
            presenter.refreshWishListState();
        }
    }

    /**
     * Formats the two numbers into the basket-quantity text and bolds everything up to and
     * including the first "/". Example: if the formatted text were "3/10 items", the first piece
     * is "3", so characters 0 to 2 ("3/") become bold. The formatted text must contain a "/";
     * without one, the span end lies one past the text's end. The same text goes to unitLabel and
     * oldPriceLabel.
     */
    @Override
    public void setMinMax(int merchantId, int assetId) {
        String message = String.format(getString(R.string.productdetail_basketquantity_label), String.valueOf(merchantId), String.valueOf(assetId));
        SpannableStringBuilder builder = new SpannableStringBuilder(message);
        String[] largeString = message.split("/");
        int boldLength = largeString[0].length() + 1;
        builder.setSpan(new StyleSpan(Typeface.BOLD), 0, boldLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.unitLabel.setText(builder);
        binding.oldPriceLabel.setText(builder);
    }

    /**
     * Update-basket minimum-order warning, shown under moqErrorKey.
     */
    @Override
    public void showEmptyCart() {
        binding.warningContainer.showMessage(moqErrorKey, InfoMessageContainer.MessageType.WARNING, getString(R.string.snackbar_moq_updatebasket_label), null, 4000);
    }

    /**
     * The PDF opens with the datasheet label as its title; nothing happens while detached.
     */
    @Override
    public void showBrandName(String pdfUrl) {
        if (getActivity() != null) {
            startActivity(PdfViewerActivity.createIntent(getActivity(), pdfUrl, getString(R.string.productdetail_energylabeldatasheet_label)));
        }
    }

    /**
     * Each flag can only reveal its section: nothing in this class hides the banner or rating
     * section again once shown.
     */
    @Override
    public void setSwitchesEnabled(boolean enabled, boolean selected) {
        if (enabled) {
            binding.bannerSection.getRoot().setVisibility(View.VISIBLE);
        }
        if (selected) {
            binding.ratingSection.getRoot().setVisibility(View.VISIBLE);
        }
    }

    /**
     * count fills the case-condition description shown under the added label.
     */
    @Override
    public void setPageIndex(int count) {
        binding.warningContainer.showMessage("pdp_proposition_message", InfoMessageContainer.MessageType.INFO, getString(R.string.productlist_added_label), getString(R.string.productlist_addcasecondition_label, count), 4000);
    }

    /**
     * The secondary variant picker always becomes visible. show sets whether the picker and its
     * items are enabled, and tints the background image dark or disabled grey. The spinner's
     * adapter must already be the VariantAdapter set by showCategories, because it is cast without
     * a check.
     */
    @Override
    public void setBannerVisible(boolean show) {
        binding.loadingSpinner.setVisibility(View.VISIBLE);
        binding.loadingSpinner.setEnabled(show);
        binding.backgroundImage.setColorFilter(ContextCompat.getColor(requireContext(), show ? R.color.darkGrey : R.color.disabled_grey));
        ((VariantAdapter)binding.loadingSpinner.getAdapter()).setItemsEnabled(show);
    }

    /**
     * Shows the write-review caption in place of the review section.
     */
    @Override
    public void showContent() {
        binding.captionText.setVisibility(View.VISIBLE);
        binding.reviewSection.getRoot().setVisibility(View.GONE);
    }

    /**
     * Replaces the kept URLs before anything else, so scrollToItem(0) and later page events check
     * against the new list. The pager then jumps to page 0 without animation.
     */
    @Override
    public void showImages(@NonNull List<String> urls) {
        imageUrls.clear();
        imageUrls.addAll(urls);
        scrollToItem(0);
        binding.pageIndicator.setNoOfPages(urls.size());
        imagePagerAdapter.setImages(urls);
        binding.galleryPager.setCurrentItem(0, false);
        firstImageUrl = CollectionUtils.isNotEmpty(urls)  &&  urls.size()  >  0 ? urls.get(0) : "";
    }

    /**
     * findViewHolderForAdapterPosition returns null for a row that is not laid out, so rows off
     * screen are skipped and get nothing.
     */
    @Override
    public void setRange(int position, int totalItems) {
        ProductInBasketAdapter.ProductInBasketViewHolder holder = (ProductInBasketAdapter.ProductInBasketViewHolder) binding.thumbnailList.findViewHolderForAdapterPosition(position);
        if (null != holder) {
            holder.applyMinimumOrder(totalItems);
        }
    }

    /**
     * caption picks the player: "YOUTUBE" in any letter case opens the YouTube activity with id,
     * and anything else opens the product video activity. A null caption would throw at
     * equalsIgnoreCase.
     */
    @Override
    public void showPrice(@NonNull String id, String caption) {
        if (caption.equalsIgnoreCase("YOUTUBE")) {
            startActivity(YoutubeVideoActivity.createIntent(requireActivity(), id));
        } else {
            startActivity(ProductVideoActivity.createIntent(requireActivity(), id));
        }
    }

    /**
     * Vertical badges shown in priceContainer; showNutrition, showLabels and showFilters do the
     * same for their own containers.
     */
    @Override
    public void showIngredients(@NonNull List<String> list) {
        binding.priceContainer.setVisibility(View.VISIBLE);
        binding.priceContainer.setBadges(15, list, R.layout.view_badge_pdp_vertical);
    }

    @Override
    public void showNutrition(@NonNull List<String> list) {
        binding.specsContainer.setVisibility(View.VISIBLE);
        binding.specsContainer.setBadges(15, list, R.layout.view_badge_pdp_vertical);
    }

    @Override
    public void trackProductAdded(@NonNull String itemId, @NonNull double quantity, String fileName, @NonNull List<String> fileUrls, int orderQuantity, int id, String code) {
        ProductEventTracker.trackProductRemoved(new OfferDetail(itemId, quantity, fileName, fileUrls, "PDP", orderQuantity, id, code));
    }

    /**
     * Opens a link by its kind: PDFs in the viewer with adId as the title, the three image kinds
     * in the image viewer, DAM_MIMETYPE in a custom tab and MP4 in the video activity. Any other
     * value opens nothing. storeInfoOf picks the kind for showLink and showMediaList.
     */
    @Override
    public void showStoreInfo(@NonNull String url, @NonNull StoreInfo geocode, @NonNull String adId) {
        switch (geocode) {
            case APPLICATION_PDF:
                startActivity(PdfViewerActivity.createIntent(requireActivity(), url, adId));
                break;
            case IMAGE_JPEG:
            case IMAGE_PNG:
            case IMAGE_TIFF:
                startActivity(ImageViewerActivity.createIntent(requireActivity(), url));
                break;
            case DAM_MIMETYPE:
                WebLinkUtils.openUrlWithCustomTabs(requireActivity(), url);
                break;
            case VIDEO_MP4:
                startActivity(ProductVideoActivity.createIntent(requireActivity(), url));
                break;
        }
    }

    /**
     * Consent dialog whose action opens the preference center; skipped while detached.
     */
    @Override
    public void hideBanner() {
        if (getActivity() != null) {
            DialogFactory.INSTANCE.createOneTrustDialog(requireActivity(), () -> openPreferenceCenterFromBanner()).show();
        }
    }

    @Override
    public void setCheckoutEnabled(boolean enabled) {
        if (enabled) {
            binding.addToCartButton.setVisibility(View.VISIBLE);
        } else {
            binding.addToCartButton.setVisibility(View.GONE);
        }
    }

    /**
     * Pushes the info screen that explains the availability note.
     */
    @Override
    public void showError() {
        pushFragmentWithDelay(InfoScreenFragment.newInstance(getString(R.string.availability_note_more_info_title), getString(R.string.availability_note_more_info_text)), "InfoScreenFragment_TAG");
    }

    /**
     * The wish-list flag picks the tracker: a product wish-list event with "PDP", otherwise a
     * recipe toggle with "RDP".
     */
    @Override
    public void setFavoriteState(@NonNull String itemId, boolean isItemSaveCheckbox, boolean isWishListSaveCheckbox, String style) {
        if (isWishListSaveCheckbox) {
            ProductEventTracker.trackWishlist(itemId, "PDP", isItemSaveCheckbox, style);
        } else {
            RecipeEventTracker.trackRecipeToggle(itemId, "RDP", isItemSaveCheckbox, style);
        }
    }

    /**
     * videoButton shows only for a marketing tile without translation and with a non-empty
     * statusText. For example, (true, false, "x") shows it, while (true, true, "x") and (false,
     * false, "x") hide it. statusText is read only in that branch.
     */
    @Override
    public void setStatusText(boolean isMarketingTile, boolean applyTransaltion,  String statusText) {
        if (!isMarketingTile || applyTransaltion) {
            binding.videoButton.setVisibility(View.GONE);
        } else {
            if (!statusText.isEmpty()) {
                binding.videoButton.setVisibility(View.VISIBLE);
            } else {
                binding.videoButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Replaces the gallery and its page indicator with arrowIcon.
     */
    @Override
    public void clearAll() {
        binding.galleryPager.setVisibility(View.GONE);
        binding.pageIndicator.setVisibility(View.GONE);
        binding.arrowIcon.setVisibility(View.VISIBLE);
    }

    /**
     * Retry dialog that reloads with the productId and mboxId read in onContentRendered; skipped
     * while detached.
     */
    @Override
    public void dismiss() {
        if (getActivity() != null) {
            DialogFactory.INSTANCE.createOfflineErrorActionDialog(requireActivity(), getString(R.string.servererror_title_label), getString(R.string.servererror_description_label), getString(R.string.servererror_tryagain_button), () -> presenter.loadProduct(productId, mboxId)).show();
        }
    }

    /**
     * The format receives newItem first and productName second; the message shows for three
     * seconds.
     */
    @Override
    public void showAlert(String productName, String newItem) {
        binding.warningContainer.showMessage("pdp_proposition_message", InfoMessageContainer.MessageType.FAVINFO, String.format(getString(R.string.guest_wishlist_snackbar_added), newItem, productName), null, 3000);
    }

    /**
     * Binds the view model and the fixed labels, then sets each optional part from the item. It
     * ends with showProductData, so the price views follow the same spec. updateDividers runs
     * before the visibility changes below.
     */
    @Override
    public void showCatalogDetail(@NonNull CatalogDetail item) {
        binding.setViewModel(item);
        binding.setRatingsTitle(getString(R.string.productdetail_ratingsreviews_label));
        binding.setDeliveryReturnsTitle(getString(R.string.delivery_returns_button));
        binding.setDescriptionTitle(getString(R.string.productdetail_productdescriptiontitle_label));
        binding.setIngredientsTitle(getString(R.string.productdetail_ingredients_title_label));
        binding.setRedeemOrderTitle(getString(R.string.productdetail_redeemorder_label));
        binding.setWarrantyTitle(getString(R.string.productdetail_productwarrantytitle_label));
        binding.alcoholNoteText.setText(getString(R.string.productdetail_alcoholadvertisement_label));
        binding.titleText.setText(getString(R.string.productdetail_baskettitle_label));
        binding.deliveryText.setText(getString(R.string.productdetail_discontinued_label));
        binding.countLabel.setText(getString(R.string.productdetail_360_button));
        binding.weightText.setText(getString(R.string.productdetail_iteminbasket_label));
        binding.emptyText.setText(getString(R.string.productdetail_productadditionalservices_label));
        binding.reminderCommentText.setText(getString(R.string.productdetail_remindercomment_label));
        binding.deliveryLabel.setText(getString(R.string.productdetail_video_button));
        binding.nutritionBadge.fromLabel.setText(getString(R.string.productdetail_from_label));
        binding.setStoreAvailabilityTitle(getString(R.string.productdetail_checkstoreavailability_button));
        updateDividers(item);

        // The legal link shows only when the flag is set and at least one legal text exists.
        if (item.hasLegalText() && item.getLegalTexts() != null && CollectionUtils.isNotEmpty(item.getLegalTexts())) {
            binding.legalText.setVisibility(View.VISIBLE);
        } else {
            binding.legalText.setVisibility(View.GONE);
        }

        // An icon id of 0 means there is no energy label for this rating, so the badge hides.
        int iconResId = EnergyLabelIcons.getEnergyLabelIcon(item.getEnergyRating(), item.isEnergyClassLegacy());
        if (iconResId == 0) {
            binding.badgeImage.setVisibility(View.GONE);
        } else {
            binding.badgeImage.setVisibility(View.VISIBLE);
            binding.badgeImage.setImageResource(iconResId);
        }
        setSwitchesEnabled(item.shouldShowSpecialBuyAvailability(), item.shouldShowDropShipAvailability());
        binding.bannerSection.priceText.setText(String.format(getString(R.string.add_two_string_values), getString(R.string.price_asterisk), getString(R.string.availability_note)));
        binding.ratingSection.noteText.setText(TextFormatUtils.applySuperscript(String.format(getString(R.string.add_two_string_values), getString(R.string.dropship_superscript), getString(R.string.dropship_availability_note)), 0,1));
        // The datasheet link shows only for a non-empty sheet link.
        if (!item.getEnergyRatingSheetLink().isEmpty()) {
            binding.promoLabel.setVisibility(View.VISIBLE);
        } else {
            binding.promoLabel.setVisibility(View.GONE);
        }
        // The crate-deposit text is set only when the spec and its unit exist; otherwise tagLabel
        // keeps its earlier text.
        ProductSpec catalogSpec = item.getProductSpec();
        if (catalogSpec != null && catalogSpec.getUnit() != null) {
            binding.tagLabel.setText(String.format(getString(R.string.price_cratedeposit_label), catalogSpec.getUnit().getFormattedValue(), catalogSpec.getUnit().getLabel(), catalogSpec.getBrand()));
        }

        showProductData(catalogSpec);
    }

    /**
     * Builds the share text. With price true it uses the special-buy subject and a text made of
     * id, product id and variant; otherwise the product subject and text. The overlay is hidden
     * even when no launcher exists and no chooser opens.
     */
    @Override
    public void showDeliveryInfo(@NonNull String productId, @NonNull String productVariant, boolean price, @NonNull String id) {
        String shareSubject;
        String text;
        if (price) {
            shareSubject = getString(R.string.sharing_specialbuyssubject_label);
            text = getString(R.string.sharing_zennetix_label, id, productId, productVariant);
        } else {
            shareSubject = getString(R.string.sharing_productsubject_label);
            text = getString(R.string.sharing_product_label, productId, productVariant);
        }
        Intent shareIntent = ShareIntentHelper.INSTANCE.createShareIntent(shareSubject, text);
        if (shareLauncher != null) {
            shareLauncher.launch(Intent.createChooser(shareIntent, getString(R.string.sharing_pdpchooser_label)));
        }
        hideOverlay();
    }

    /**
     * A minimum above 1 gets a label, and so does a maximum from 2 up to Integer.MAX_VALUE - 1;
     * Integer.MAX_VALUE is treated as no limit. Dividers: only the bottom one when only the
     * minimum shows, only the top one when only the maximum shows, none when both or neither show.
     * Example: min 2 with max Integer.MAX_VALUE shows the minimum label and bottomDivider.
     */
    @Override
    public void showDimensions(@NonNull int minimumQuantity, @NonNull int maximumQuantity) {
            String ctaText = "";
        if (minimumQuantity > 1) {
            ctaText = String.format(getString(R.string.minorderquantity_label), minimumQuantity);
        }
        String discountText = "";
        if (maximumQuantity > 1 && maximumQuantity < Integer.MAX_VALUE) {
            discountText = String.format(getString(R.string.maxorderquantity_label), maximumQuantity);
        }

        binding.ctaLabel.setText(ctaText);
        binding.discountLabel.setText(discountText);
        if (!TextUtils.isEmpty(ctaText)) {
            binding.ctaLabel.setVisibility(View.VISIBLE);
        } else {
            binding.ctaLabel.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(discountText)) {
            binding.discountLabel.setVisibility(View.VISIBLE);
        } else {
            binding.discountLabel.setVisibility(View.GONE);
        }
        binding.bottomDivider.setVisibility(View.GONE);
        binding.topDivider.setVisibility(View.GONE);
        if (binding.ctaLabel.getVisibility() == View.VISIBLE && binding.discountLabel.getVisibility() == View.GONE) {
            binding.bottomDivider.setVisibility(View.VISIBLE);
        }
        if (binding.ctaLabel.getVisibility() == View.GONE && binding.discountLabel.getVisibility() == View.VISIBLE) {
            binding.topDivider.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Wires all listeners and button texts; setupClickListeners calls it after the base class's
     * listeners. Each carousel's callbacks pass a fixed designator, "static" for relatedCarousel
     * and "mbox" for imageCarousel, so the presenter knows which list an index belongs to.
     * showStockLabel and showReviewStatus use the same strings to pick the carousel.
     */
    public void setupViews() {
        bindClickListeners();
        binding.bigBasketButton.setListener(new BigBasketButton.CounterListener() {
            @Override
            public void onQuantityConfirmed(boolean isChanged, int quantity, boolean forceAdd) {
                // With forceAdd, the max-stock warning shows first; the quantity still goes to the
                // presenter.
                if (forceAdd) {
                    showEmptyState();
                }
                presenter.onProductQuantityEntered(isChanged, quantity);
            }

            @Override
            public void onQuantityChanged(boolean isIncrease, int newQuantity) {
                presenter.onProductQuantityChanged(newQuantity, isIncrease);
            }
        });

        binding.relatedCarousel.setListener(new DetailsCarousel.CarouselListener() {
            @Override
            public void onAddClicked(int type) {
                presenter.changeListingItemQuantity(type, true, "static");
            }

            @Override
            public void onRemoveClicked(int type) {
                presenter.changeListingItemQuantity(type, false, "static");
            }

            @Override
            public void onItemVisible(int type) {
                // Card impressions are not tracked: the presenter has no impression sink.
            }

            @Override
            public void onScrolled(boolean b) {
            }

            @Override
            public void onQuantityChanged(int type, boolean status, int position) {
                presenter.updateListingItemQuantity(type, status, position, true, "static");
            }

            @Override
            public void onFavoriteToggled(int interaction, boolean type, int pos) {
                presenter.toggleListingFavourite(interaction, "static");
            }

            @Override
            public void onItemClicked(int position) {
                presenter.openListingProduct(position, "static");
            }
        });

        binding.imageCarousel.setListener(new DetailsCarousel.CarouselListener() {
            @Override
            public void onAddClicked(int type) {
                presenter.changeListingItemQuantity(type, true, "mbox");
            }

            @Override
            public void onRemoveClicked(int type) {
                presenter.changeListingItemQuantity(type, false, "mbox");
            }

            @Override
            public void onItemVisible(int type) {
                // Card impressions are not tracked: the presenter has no impression sink.
            }

            @Override
            public void onScrolled(boolean b) {
            }

            @Override
            public void onQuantityChanged(int blockIdx, boolean success, int tileIdx) {
                presenter.updateListingItemQuantity(blockIdx, success, tileIdx, true, "mbox");
            }

            @Override
            public void onFavoriteToggled(int interaction, boolean type, int pos) {
                presenter.toggleListingFavourite(interaction, "mbox");
            }

            @Override
            public void onItemClicked(int position) {
                presenter.openListingProduct(position, "mbox");
            }
        });

        setupButtons();
    }

    /**
     * Hides the placeholders first in every case. A carousel with items is handed to the
     * presenter, shown, and used to sync basket counts. Any other tile, including one that is not
     * a carousel, removes the recommendation container.
     */
    @Override
    public void updateTile(TileViewModel tile, int position) {
        CarouselViewModel viewModel = tile instanceof CarouselViewModel ? (CarouselViewModel)tile : null;
        hideSkeleton();
        if (null != viewModel && !viewModel.getItemList().isEmpty()) {
            presenter.setListingItems(viewModel.getItemList());
            binding.imageCarousel.setViewModel(viewModel);
            binding.imageCarousel.setVisibility(View.VISIBLE);
            presenter.updateCartItems(viewModel);
        } else {
            binding.carouselContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Order: the base listeners first, then this screen's listeners and texts, then the
     * country-dependent find-store labels.
     */
    @Override
    protected void setupClickListeners() {
        super.setupClickListeners();
        setupViews();
        updateFindStoreButtons();
    }

    /**
     * Long-text dialog with the two strings as given and an OK button that does nothing; skipped
     * while detached.
     */
    @Override
    public void showGeneralInfo(@NonNull String hasNutritionAndGanIntro, @NonNull String isAlcohol) {
        if (getActivity() != null) {
            DialogFactory.INSTANCE.createLongTextDialog(requireActivity(), hasNutritionAndGanIntro, isAlcohol, requireContext().getString(R.string.productdetail_additionalservicepopup_button_ok), () -> doNothing()).show();
        }
    }

    /**
     * The nutrition entry, favoriteButton, shows only for a nutrition product with a non-empty
     * info list. hasGanInfo true gives it the general-info label; false gives the
     * nutrition-and-general-info label.
     */
    @Override
    public void showSortOptions(boolean isNutrition, boolean hasGanInfo, List<ProductInfo> isOnBrowseAndSearchParam) {
        if (isNutrition && CollectionUtils.isNotEmpty(isOnBrowseAndSearchParam)) {
            binding.favoriteButton.setVisibility(View.VISIBLE);
            if (!hasGanInfo) {
                binding.setBrand(getString(R.string.productdetail_nutrition_and_general_info_label));
            } else {
                binding.setBrand(getString(R.string.productdetail_general_info_label));
            }
        } else {
            binding.favoriteButton.setVisibility(View.GONE);
        }
    }

    /**
     * Turns the comma-separated recommendation tiles into a product carousel. Each piece is parsed
     * by Gson into a ProductEntity, and a null input becomes "", which is one empty piece. If the
     * input is non-empty and at least one piece parsed, a tile is built and passed to
     * presenter.loadCarouselTile at position; otherwise onEvent hides the area. Example: for "a,b"
     * where b fails, a is kept, onEvent hides the area, and the tile holding a is still loaded.
     */
    @Override
    public void onScreen(String responseTiles, int position, boolean isHTTPsConnection, String tracking) {
        List<String> tiles = new ArrayList<String>(Arrays.asList(CommonUtils.firstNonNull(responseTiles, "").split(",")));
        List<ProductEntity> productEntities = new ArrayList<>();
        for (String jsonString : tiles) {
            try {
                ProductEntity productEntity = new Gson().fromJson(jsonString, ProductEntity.class);
                productEntities.add(productEntity);
            } catch (Exception e) {
                // a tile that cannot be parsed hides the carousel and stops parsing
                onEvent(responseTiles, position, tracking);
                break;
            }
        }
        if (responseTiles != null && !responseTiles.isEmpty() && CollectionUtils.isNotEmpty(productEntities)) {
            TargetCarouselTileEntity tile = new TargetCarouselTileEntity();
            tile.setProducts(productEntities);
            // The tile carries the recommended-products title, type "PRODUCT" and the tracking
            // value given by the caller.
            tile.setTitle(getString(R.string.productdetail_recommendedtargetproducttitle_label));
            tile.setType("PRODUCT");
            tile.setTracking(tracking);
            presenter.loadCarouselTile(tile, position);
        } else {
            onEvent(responseTiles, position, tracking);
        }
    }

    /**
     * Pushes the info screen about drop-ship availability.
     */
    @Override
    public void showMoreInfo() {
        pushFragmentWithDelay(InfoScreenFragment.newInstance(getString(R.string.dropship_availability_more_info_title), getString(R.string.dropship_availability_more_info_text)), "InfoScreenFragment_TAG");
    }

    @Override
    public void showLabels(@NonNull List<String> list) {
        binding.attributesContainer.setVisibility(View.VISIBLE);
        binding.attributesContainer.setBadges(15, list, R.layout.view_badge_pdp_vertical);
    }

    /**
     * Replaces, rather than merges, the arguments of the static instance with both ids. It must
     * follow newInstance: once onDestroy has cleared the instance and no new one exists, instance
     * is null here.
     */
    public void setMboxArguments(@NonNull String productId, @NonNull String mboxId) {
        Bundle args = new Bundle();
        args.putString("argument_product_id", productId);
        args.putString("argument_mbox_id", mboxId);
        instance.setArguments(args);
    }

    @SuppressLint("StringFormatInvalid")
    @Override
    public void showCategories(@NonNull List<String> list) {
        // The placeholder is the picker text formatted with the default-option label.
        String defaultOption = String.format(getResources().getString(R.string.productdetail_variantpicker_placeholder), getResources().getString(R.string.productdetail_variantdefaultoption_label));
        dropdownAdapter = new VariantAdapter(requireContext(), R.layout.view_product_variant_item_enabled, list, defaultOption, "PDP");
        int totalItems = list.size();
        dropdownAdapter.setDropDownViewResource(R.layout.view_product_variant_dropdown);
        binding.loadingSpinner.setAdapter(dropdownAdapter);
        binding.loadingSpinner.setOnItemSelectedListener(new EmptyItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long l) {
                // Only positions below the list size reach the adapter and the presenter. With
                // three variants, 0 to 2 pass and anything from 3 up is dropped; an empty list
                // drops every position.
                if (totalItems > 0 && totalItems > position) {
                    dropdownAdapter.selectPosition(position);
                    presenter.onSecondaryVariantSelected(position);
                }
            }
        });
    }
    @Override
    public void setExpanded(boolean expanded) {
        if (expanded) {
            binding.cancelButton.setVisibility(View.VISIBLE);
        } else {
            binding.cancelButton.setVisibility(View.GONE);
        }
    }

    /**
     * Shows or hides the share button and, when it is shown, binds it again to onShareClicked.
     */
    @Override
    public void setWishlistState(boolean show) {
        consentGiven = OneTrustManager.hasConsent(requireActivity(), "9fc5ce3c-7da1-4c39-9142-09b215635f1a");
        binding.shareButton.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            WindowUtils.setOnClickAction(binding.shareButton, () -> onShareClicked());
        }
    }

    /**
     * Hides the overlay only while the fragment is attached.
     */
    @Override
    public void hideLoadingOverlay() {
        if (isAdded()) {
            hideOverlay();
        }
    }

    @Override
    public void setTabIndex(int tabIndex) {
        // The delayed transition animates the row changes that the adapter update causes.
        TransitionManager.beginDelayedTransition(binding.thumbnailList);
        if (suggestionAdapter != null) suggestionAdapter.updateMinimumOrder(tabIndex);
    }

    @Override
    public void showWarning(@NonNull String imageId) {
        if (getContext() != null) {
            startActivity(ImageViewerActivity.createIntent(requireActivity(), imageId));
        }

    }

    /**
     * The header is set on the model before binding; the carousel hides for an empty item list.
     */
    @Override
    public void showPromotion(@NonNull CarouselViewModel carousel) {
        carousel.setHeader(getString(R.string.productdetail_recommendedproducttitle_label));
        binding.relatedCarousel.setViewModel(carousel);
        if (!carousel.getItemList().isEmpty()) {
            binding.relatedCarousel.setVisibility(View.VISIBLE);
        } else {
            binding.relatedCarousel.setVisibility(View.GONE);
        }
    }

    @Override
    public void setNotifyEnabled(boolean show) {
        if (show) {
            binding.bigBasketButton.setVisibility(View.VISIBLE);
        } else {
            binding.bigBasketButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shares started by showDeliveryInfo and openShareSheet report their result to
        // onShareResult.
        shareLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onShareResult(result));
    }

    @Override
    public void onDestroy() {
        // Clears queued warnings while the binding is still set.
        binding.warningContainer.clearAll();
        // Clears the static instance only when it still points here, so destroying an older page
        // does not drop a newer one that setMboxArguments may target.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clears every observer, not only this one; initViewFlipper registers the fragment again.
        ProductDetailsObserverRegistry.getInstance().clearObservers();
    }

    @Override
    public void onResume() {
        super.onResume();
        setStatusBarColor(R.color.midBlue, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Connection observation starts again on each start.
        presenter.observeConnection();
    }

    /**
     * Position 0 shows the one-variant hint; any other value shows the two-variant hint.
     */
    @Override
    public void showPage(int position) {
        binding.variantSection.pickerLayout.setVisibility(View.VISIBLE);
        binding.helperText.setVisibility(View.VISIBLE);
        binding.helperText.setText(position == 0 ? getString(R.string.productdetail_onevariant_label) : getString(R.string.productdetail_twovariants_label));
    }

    /**
     * Public copy of the find-store branch of setupButtons, run from setupClickListeners after
     * setupViews.
     */
    public void updateFindStoreButtons() {
       if ("hu".equals(Country.COUNTRY_DE.get())) {
            binding.cancelButton.setText(getString(R.string.productdetail_findregionalproduct_button));
            binding.setDescription(getString(R.string.productdetail_findregionalproduct_button));
        } else {
            binding.setDescription(getString(R.string.productdetail_findstore_button));
        }
        binding.setTitle(getString(R.string.productdetail_addbasket_button));
    }

    @Override
    public void showFilters(@NonNull List<String> nutritionInfo) {
        binding.detailsContainer.setVisibility(View.VISIBLE);
        binding.detailsContainer.setBadges(15, nutritionInfo, R.layout.view_badge_pdp_vertical);
    }

    /**
     * A valid in-basket count shows the exceeded-stock text, otherwise the max-stock text, on that
     * row if it is laid out.
     */
    @Override
    public void setItemState(int index, boolean isInCartItemCountValid) {
        ProductInBasketAdapter.ProductInBasketViewHolder holder = (ProductInBasketAdapter.ProductInBasketViewHolder) binding.thumbnailList.findViewHolderForAdapterPosition(index);
        if (holder != null) {
            holder.showMessage(getString(isInCartItemCountValid ? R.string.label_exceededstockederror_label : R.string.label_maxstockerror_label));
        }
    }

    /**
     * Needs API 34 for the activity transition override. With consent, the ratings screen opens
     * with the slide transition; without it, a consent dialog leads to the preference center.
     */
    @RequiresApi(api = Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
    @Override
    public void showPriceTag(@NonNull String productId, String productName, double price, int quantity) {
        consentGiven = OneTrustManager.hasConsent(requireActivity(), "9fc5ce3c-7da1-4c39-9142-09b215635f1a");
        // FeatureSupport is initialized only on the first call; later calls reuse it.
        if (!FeatureSupport.getInstance().isInitialized()) {
            FeatureSupport.getInstance().initialize(requireActivity());
        }
        if (consentGiven) {
            startActivity(RatingsActivity.createIntent(requireContext(), productId, productName, ContentType.PRODUCT, price, quantity));
            PermissionUtils.INSTANCE.overrideActivityTransition(requireActivity(), Activity.OVERRIDE_TRANSITION_OPEN, R.anim.slide_right_in, R.anim.slide_left_out);
        } else {
            if (getActivity() != null) {
                DialogFactory.INSTANCE.createOneTrustDialog(requireActivity(), () -> openPreferenceCenterForRating()).show();
            }

        }
    }

    /**
     * Shows or hides the primary picker; the helper text always hides.
     */
    @Override
    public void setSearchVisible(boolean isVisible) {
        binding.variantSection.pickerLayout.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        binding.helperText.setVisibility(View.GONE);
    }

    /**
     * Mirror of showSkeleton: contentLayout hides and the same eleven shimmers stop, while the
     * container and carousel are left as they are.
     */
    public void hideSkeleton() {
        binding.contentLayout.setVisibility(View.GONE);
        binding.shimmerLayout.stopShimmer();
        binding.headerSection.placeholderTitle.stopShimmer();
        binding.headerSection.placeholderSubtitle.stopShimmer();
        binding.headerSection.placeholderPrice.stopShimmer();
        binding.headerSection.placeholderDescription.stopShimmer();
        binding.headerSection.placeholderImage.stopShimmer();
        binding.footerSection.placeholderTitle.stopShimmer();
        binding.footerSection.placeholderSubtitle.stopShimmer();
        binding.footerSection.placeholderPrice.stopShimmer();
        binding.footerSection.placeholderDescription.stopShimmer();
        binding.footerSection.placeholderImage.stopShimmer();
    }

    /**
     * overlayLayout and oldPriceLabel show or hide together.
     */
    @Override
    public void setScrollEnabled(boolean changed) {
        binding.overlayLayout.setVisibility(changed ? View.VISIBLE : View.GONE);
        binding.oldPriceLabel.setVisibility(changed ? View.VISIBLE : View.GONE);
    }

    /**
     * A code of -1 means the main product, whose change goes to onProductQuantityChanged; any
     * other code is a basket row for onBasketItemQuantityChanged. rating is passed on as the last
     * argument in both cases.
     */
    @Override
    public void showAddedToBasket(int deliverItemCode, int quantity, boolean rating) {
        if (deliverItemCode != -1) {
            presenter.onBasketItemQuantityChanged(deliverItemCode, quantity, rating);
        } else {
            presenter.onProductQuantityChanged(quantity, rating);
        }
    }

    /**
     * Replaces the service rows and reveals their divider, header and list; an empty list still
     * reveals them.
     */
    @Override
    public void showMabeItems(@NonNull List<ProductItem> list) {
        productItemAdapter.updateItems(list);
        binding.footerDivider.setVisibility(View.VISIBLE);
        binding.emptyText.setVisibility(View.VISIBLE);
        binding.productList.setVisibility(View.VISIBLE);
    }

    @Override
    public void showReviewStatus(int index, String containerKey, String type, String designator) {
        // containerKey is the wish list's capacity and type its item count: the saved card is
        // redrawn and the count shown as "count / capacity".
        if ("static".equals(designator)) {
            binding.relatedCarousel.setListingAction(null, index);
        } else {
            binding.imageCarousel.setListingAction(null, index);
        }
        // The description joins type, " / " and containerKey as text, so a null part shows as
        // "null".
        binding.warningContainer.showMessage("pdp_proposition_message", InfoMessageContainer.MessageType.FAVINFO, getString(R.string.loggedin_wishlist_snackbar_added), type + " / " + containerKey, 3000);
    }

    /**
     * Same as showCategories, but for the primary picker: progressSpinner with variantAdapter,
     * reporting through onPrimaryVariantSelected.
     */
    @SuppressLint("StringFormatInvalid")
    @Override
    public void showNotes(@NonNull List<String> label) {
        String defaultOption = String.format(getResources().getString(R.string.productdetail_variantpicker_placeholder), getResources().getString(R.string.productdetail_variantdefaultoption_label));
        variantAdapter = new VariantAdapter(requireContext(), R.layout.view_product_variant_item_enabled, label, defaultOption, "PDP");
        int totalItems = label.size();
        variantAdapter.setDropDownViewResource(R.layout.view_product_variant_dropdown);
        binding.progressSpinner.setAdapter(variantAdapter);
        binding.progressSpinner.setOnItemSelectedListener(new EmptyItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long l) {
                if (totalItems > 0 && totalItems > position) {
                    variantAdapter.selectPosition(position);
                    presenter.onPrimaryVariantSelected(position);
                }
            }
        });
    }

    /**
     * An empty list hides the asset list and leaves the adapter's old content in place.
     */
    @Override
    public void showOptions(@NonNull List<AssetViewModel> options, boolean isOnline) {
        if (CollectionUtils.isNotEmpty(options)) {
            binding.categoryList.setVisibility(View.VISIBLE);
            assetAdapter.updateAssets(options, isOnline);
        } else {
            binding.categoryList.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the arguments again on each call, so ids set by setMboxArguments after creation are
     * used. Without arguments, the previous ids stay. The retry, data-ready, data-changed and
     * reload paths call this method to load the product again.
     */
    @Override
    protected void onContentRendered() {
        if (getArguments() != null) {
            productId = getArguments().getString("argument_product_id");
            mboxId = getArguments().getString("argument_mbox_id");
        }
        presenter.loadProduct(productId, mboxId);
    }

    /**
     * Each switch and tap handler below passes straight to one presenter call.
     */
    private void onAllergensToggled(boolean change) {
        presenter.setOnlineNotification(change);
    }

    private void onFavoriteClicked() {
        presenter.onNutritionInfoClicked();
    }

    private void onBadgeClicked() {
        presenter.openEnergyLabel();
    }

    private void onEnergyLabelClicked() {
        presenter.openEnergyRatingSheet();
    }

    private void onBannerClicked() {
        presenter.openMoreInformation();
    }

    private void onRatingClicked() {
        presenter.openDeliveryInformation();
    }

    /**
     * The legal link and the reviews button share openProductDetails: true for the legal text,
     * false for reviews.
     */
    private void onLegalClicked() {
        presenter.openProductDetails(true);
    }

    private void onIconClicked(View view) {
        showMaxOrderDialog();
    }

    private void onCountClicked() {
        presenter.onThreeSixtyClicked();
    }

    private void onExtraClicked() {
        presenter.showAdditionalInfo();
    }

    private void onReviewsClicked() {
        presenter.openProductDetails(false);
    }

    private void onVideoClicked() {
        presenter.openMediaList();
    }

    private void onCompareClicked() {
        presenter.openProductPage();
    }

    /**
     * Opens the consent preference center; openPreferenceCenterForRating and
     * openPreferenceCenterFromBanner do the same for their own dialogs.
     */
    private void openPreferenceCenter() {
        OneTrustManager.getOneTrustSdk(requireContext().getApplicationContext()).showPreferenceCenterUI(requireActivity());
    }

    /**
     * The share button, the write-review caption and the review section all start writeReview.
     */
    private void onShareClicked() {
        presenter.writeReview();
    }

    /**
     * Scrolls smoothly to endSpacer's top offset; requestScrollToEnd posts this call.
     */
    private void scrollToEnd() {
        binding.scrollView.smoothScrollTo(0, binding.endSpacer.getTop());
    }

    private void onWriteReviewClicked(View view) {
        presenter.writeReview();
    }

    /**
     * No-op action for dialog buttons that need a callback but do nothing else.
     */
    private static void doNothing() {

    }

    private void openPreferenceCenterForRating() {
        OneTrustManager.getOneTrustSdk(requireContext().getApplicationContext()).showPreferenceCenterUI(requireActivity());
    }

    private void openPreferenceCenterFromBanner() {
        OneTrustManager.getOneTrustSdk(requireContext().getApplicationContext()).showPreferenceCenterUI(requireActivity());
    }

    /**
     * A true first argument always gives the disabled heart. Otherwise the second argument picks
     * the saved or unsaved icon. The call site passes presenter.isDiscontinued() first and the
     * active state second.
     */
    private int getSaveIcon (boolean isFav, boolean isCrateDepositProduct) {
       int resId = R.drawable.ic_heart_disabled;
        if (isFav) {
            resId = R.drawable.ic_heart_disabled;
        } else if (isCrateDepositProduct) {
            resId = R.drawable.saved;
        } else {
            resId = R.drawable.save;
        }
        return resId;
    }

    private void onCancelClicked() {
        // The find-store button looks for a regional product in "hu" (see setupButtons).
        if ("hu".equals(Country.COUNTRY_DE.get())) {
            presenter.openRegionalStoreSelector();
        } else {
            presenter.openStoreSelector("PDP");
        }
    }

    private void onAddToCartClicked() {
        presenter.addProductItemsToBasket();
    }

    /**
     * The gallery gets a copy of imageUrls and starts at the first image's index. indexOf gives -1
     * when that URL is missing, for example "" after an empty list, and Math.max turns it into 0.
     */
    private void onSecondaryActionClicked() {
        presenter.openImageGallery(new ArrayList<>(imageUrls), Math.max(0, imageUrls.indexOf(firstImageUrl)));
    }

    private void onDetailsClicked() {
        presenter.onDetailsClicked();
    }

    private void onReviewSectionClicked() {
        presenter.writeReview();
    }

    private void onNutritionToggled(boolean change) {
        presenter.setNotifications(change);
    }

    private void onIngredientsToggled(boolean change) {
        presenter.setStoreNotification(change);
    }

    /**
     * Always targets the mbox carousel.
     */
    @Override
    public void updateListingItem(ProductCellViewModel viewModel, int position) {
        binding.imageCarousel.setListingAction(viewModel, position);
    }

    @Override
    public void setLoadingVisible(boolean isLoading) {
        // The add-to-basket button's enabled state follows the flag directly.
        binding.addToCartButton.setEnabled(isLoading);
    }

    @Override
    public void onImageClicked(List<String> options, int selectedIndex) {
        // The presenter receives the tapped list and index and opens the gallery.
        presenter.openImageGallery(options, selectedIndex);
    }

    @Override
    public void setItemCount(int count) {
        // Both setItemCount and showSelectedIndex set the basket button's minimum order.
        binding.bigBasketButton.setMinimumOrder(count);
    }

    @Override
    public void showSuggestions(@NonNull List<ProductInBasket> list) {
        // Relies on initViewFlipper having built the adapter.
        suggestionAdapter.updateProducts(list);
    }

    @Override
    public void setAddButtonEnabled(boolean enabled) {
        binding.weightText.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        binding.secondaryAction.setEnabled(refreshing);
    }

    @Override
    public void showNoNetwork() {
        // Reveals the discontinued notice, whose text showCatalogDetail sets.
        binding.deliveryText.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLegalText(@Nullable String productId) {
        VideoTracker.trackAssetClick(productId);
    }

    @Override
    public void showCatalogItem(@NonNull CatalogItem item, @NonNull String catalogId) {
        pushFragmentWithDelay(ProductWarrantyFragment.newInstance(item, catalogId), "WARRANTY_TAG");
    }

    @Override
    public void showBadge(@NonNull String ingredients) {
        pushFragmentWithDelay(IngredientsFragment.newInstance(ingredients), "PRODUCT_INGREDIENTS_TAG");
    }

    @Override
    public void showImage(@NonNull String imageId) {
        ButtonEvents.trackStoreAvailability(imageId);
    }

    @Override
    protected void onStateRetry() {
        // A retry after an error state loads the product again from the arguments.
        onContentRendered();
    }

    @Override
    public void hideKeyboard() {
        binding.loadingSpinner.setVisibility(View.GONE);
    }

    @Override
    public void setSwipeEnabled(boolean active) {
        binding.allergenSection.toggleSwitch.setChecked(active);
    }

    @Override
    public void onItemQuantityChanged(int pos, boolean lastItem, int minimumQuantity) {
        // The adapter's (pos, lastItem, minimumQuantity) reach the presenter as (pos,
        // minimumQuantity, lastItem).
        presenter.onBasketItemQuantityChanged(pos, minimumQuantity, lastItem);
    }

    @Override
    public void showGallery(List<String> list, int position) {
        startActivity(ImageListViewerActivity.createIntent(requireActivity(), list, position));
    }

    public void requestScrollToEnd() {
        // The scroll runs in a later main-thread message rather than inside the caller.
        new Handler(Looper.getMainLooper()).post(() -> scrollToEnd());
    }

    @Override
    public void showMabeOffers(List<ProductInfo> list, String productId) {
        pushFragmentWithDelay(NutritionAndGeneralInfoFragment.newInstance(list, productId), "PRODUCT_NUTRITION_AND_GENERAL_INFO_TAG");
    }

    @Override
    public void showAllergens(@NonNull List<String> list) {
        // Opens the 360 image view with the list.
        startActivity(ThreeSixtyImageActivity.createIntent(getActivity(), list));
    }

    @Override
    public void showDescription(String  productId) {
        // This is the delivery-and-returns page of the non-drop-ship package. It is named in full
        // because the imported DeliveryReturnsFragment, which showCoupon uses, has the same simple
        // name.
        pushFragmentWithDelay(de.lorbevik.business.android.aldi_at_ahead.presentation.screens.productdeliveryandreturnsnodropship.DeliveryReturnsFragment.newInstance(productId), "PD_TAG");
    }

    @Override
    public void showProductDetails(@NonNull String orderCode, @NonNull String productId, @NonNull List<ProductInfo> list, @NonNull List<String> list2, @NonNull List<String> list3, @NonNull boolean isCrate) {
        pushFragmentWithDelay(ProductDescriptionFragment.newInstance(orderCode, productId, list, list2, list3, isCrate), "PRODUCT_DESCRIPTION_TAG");
    }

    @Override
    public void onDataReady() {
        onContentRendered();
    }

    /** The registry reports changed product data: the product is loaded again. */
    @Override
    public void onDataChanged() {
        onContentRendered();
    }

    @Override
    public void onServiceClicked(int position) {
        presenter.openProductItemInfo(position);
    }

    @Override
    protected void bindBinding(@NonNull ProductDetailsBinding viewBinding) {
        // Receives the layout binding from the base class; all view access relies on it.
        binding = viewBinding;
    }

    @Override
    public void onItemChecked(boolean checked, int position) {
        presenter.setProductItemSelected(checked, position);
    }

    @Override
    public void onEvent(String responseTiles, int position, String tracking) {
        // Ignores its arguments and hides the recommendation area on the UI thread, whatever
        // thread calls it.
        HandlerUtils.runOnUiThread(() -> hideSkeletonAndRelated());
    }

    @Override
    public void collapseItem(int position) {
        // Drops the row at that position from the suggestion list.
        suggestionAdapter.removeProductAt(position);
    }

    @Override
    public void setSelected(@Nullable String offerId, boolean selected) {
        ReminderEventTracker.trackOfflineReminder(offerId, selected);
    }

    @Override
    public void setHeaderVisible(boolean active) {
        binding.ingredientSection.toggleSwitch.setChecked(active);
    }

    @Override
    public void onItemQuantityUpdated(int position, boolean increase, int quantity, boolean fromButton, boolean showError) {
        presenter.onBasketItemQuantityEntered(position, increase, quantity, showError);
    }

    @Override
    public void showSelectedIndex(int index) {
        binding.bigBasketButton.setMinimumOrder(index);
    }

    @Override
    public void setDividerVisible(boolean show) {
        binding.bigBasketButton.setEnabled(show);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_product_details_page;
    }

    @Override
    public BasePresenter getPresenter() {
        // Exposed to the base class as its presenter.
        return presenter;
    }

    @Override
    public void showPdf(@NonNull String pdfUrl) {
        ProductEventTracker.trackPinVoucherRemoved(pdfUrl);
    }

    @Override
    public void onAssetClicked(int position, @NonNull String assetTitle, @NonNull String mime, @NonNull String url) {
        presenter.openLink(position, url, mime, assetTitle);
    }
    
    public void onReloadRequested() {
        onContentRendered();
    }

    @Override
    public void openUrl(@NonNull String url) {
        ButtonEvents.trackButtonClick(url);
    }

    @Override
    public void showLoading() {
        SocialEvents.trackSocialShare();
    }

    @Override
    public void showSuccess() {
        startActivity(RedeemVoucherActivity.createIntent(getContext(), true));
    }

    @Override
    public void showNotFound() {
        // Starts the placeholders on the UI thread.
        HandlerUtils.runOnUiThread(() -> showSkeleton());
    }

    @Override
    public void setReminderSelected(@Nullable String offerId, boolean selected) {
        ReminderEventTracker.trackOnlineReminder(offerId, selected);
    }

    @Override
    public void showCoupon(String title, String description, String validationText) {
        pushFragmentWithDelay(DeliveryReturnsFragment.newInstance(title, description, validationText), "DELIVERY_RETURNS_TAG");
    }

    @Override
    public void setVisible(boolean selected) {
        binding.nutritionSection.toggleSwitch.setChecked(selected);
    }

    // --- Screen methods called by ProductDetailsPresenter

    @Override
    public void showRateAppDialog() {
        // The rate-app prompt is the in-app review flow of the base fragment.
        onPageLoaded();
    }

    @Override
    public void dismissPopups() {
        // Clears both message containers and the overlay; resetView also uses this method.
        binding.warningContainer.clearAll();
        binding.infoMessageContainer.clearAll();
        hideOverlay();
    }

    @Override
    public void closeScreen() {
        // Closes the page through the base class's back handling.
        onBackRequested();
    }

    @Override
    public void showEnergyInfo() {
        pushFragmentWithDelay(InfoScreenFragment.newInstance(getString(R.string.productdetail_energyinfo_title), getString(R.string.productdetail_energyinfo_text)), "InfoScreenFragment_TAG");
    }

    /** The recommendation carousel is loading: its placeholders shimmer. */
    @Override
    public void showMboxLoading() {
        showSkeleton();
    }

    /** Asks for the second variant once the first is chosen. */
    @Override
    public void showVariantHint() {
        binding.helperText.setVisibility(View.VISIBLE);
        binding.helperText.setText(getString(R.string.productdetail_variantpicker_placeholder));
    }

    /** YouTube videos need the consent; the dialog leads to the preference center. */
    @Override
    public void showVideoUnavailable() {
        if (getActivity() != null) {
            DialogFactory.INSTANCE.createYoutubePermissionDialog(requireActivity(), () -> openPreferenceCenter()).show();
        }
    }

    @Override
    public void clearVariantSelection() {
        // Selection 0 is restored only on pickers whose adapter exists.
        if (variantAdapter != null) {
            binding.progressSpinner.setSelection(0);
        }
        if (dropdownAdapter != null) {
            binding.loadingSpinner.setSelection(0);
        }
    }

    @Override
    public void refreshVariantViews() {
        if (variantAdapter != null) {
            variantAdapter.notifyDataSetChanged();
        }
        if (dropdownAdapter != null) {
            dropdownAdapter.notifyDataSetChanged();
        }
    }

    /** The additional information of the product with the configured text, in a dialog. */
    @Override
    public void displayAdditionalInfo(String additionalInfo, String text) {
        if (getActivity() != null) {
            // Null strings become "" before they reach the dialog.
            DialogFactory.INSTANCE.createLongTextDialog(requireActivity(), additionalInfo != null ? additionalInfo : "", text != null ? text : "", getString(R.string.label_okbutton), () -> doNothing()).show();
        }
    }

    @Override
    public void displayBadges(@NonNull List<String> badges) {
        // The badges are copied into a new list before showBadgesList.
        showBadgesList(new ArrayList<>(badges));
    }

    /** Shares the product name and link; the on-sale date is added when there is one. */
    @Override
    public void openShareSheet(String name, String shareLink, String shareImage, String onSaleDateFrom) {
        // The sale date is appended on a new line after the from label; a null or empty date
        // leaves the plain text.
        String text = getString(R.string.sharing_product_label, name, shareLink);
        if (onSaleDateFrom != null && !onSaleDateFrom.isEmpty()) {
            text = text + "\n" + getString(R.string.productdetail_from_label) + " " + onSaleDateFrom;
        }
        Intent shareIntent = ShareIntentHelper.INSTANCE.createShareIntent(getString(R.string.sharing_productsubject_label), text);
        if (shareLauncher != null) {
            shareLauncher.launch(Intent.createChooser(shareIntent, getString(R.string.sharing_pdpchooser_label)));
        }
    }

    @Override
    public void setBasketButtonExpanded(boolean expanded) {
        // Maps the flag to the expanded or collapsed button state.
        binding.bigBasketButton.setButtonState(expanded ? BigBasketButton.ButtonState.EXPANDED : BigBasketButton.ButtonState.COLLAPSED);
    }

    /** The basket quantity against its limit (written by setMinMax). */
    @Override
    public void setLimitInfoVisible(boolean visible) {
        binding.unitLabel.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setRatingVisible(boolean visible) {
        binding.reviewSection.getRoot().setVisibility(visible ? View.VISIBLE : View.GONE);
        // The review section and the share button show or hide together.
        binding.shareButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** The check-store-availability button opens the store selector. */
    @Override
    public void setStoreAvailabilityVisible(boolean visible) {
        binding.secondaryButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (visible) {
            // Bound only when shown, with its own source name for the store selector.
            WindowUtils.setOnClickAction(binding.secondaryButton, () -> presenter.openStoreSelector("PDP_STORE_AVAILABILITY"));
        }
    }

    @Override
    public void showAvailabilityText(String text) {
        showTextOrHide(binding.availabilityLabel, text);
    }

    @Override
    public void showBasketTotal(int total) {
        // Sets the counter on the basket button.
        binding.bigBasketButton.setCounterAmount(total);
    }

    /** The delivery note shows only when delivery is switched on and possible for the product. */
    @Override
    public void showDeliveryOptions(boolean deliveryEnabled, boolean deliveryAvailable, String deliveryNote) {
        // The note goes through showTextOrHide, so a null or empty note, or either flag false,
        // hides stockText.
        showTextOrHide(binding.stockText, deliveryEnabled && deliveryAvailable ? deliveryNote : null);
    }

    @Override
    public void showFeatures(@NonNull List<String> features) {
        // Each list gets its own section key, so each of the four sections replaces only itself;
        // only downloads render as links.
        showTextSection("features", getString(R.string.productdetail_features_title), features, false);
    }

    @Override
    public void showSpecifications(@NonNull List<String> specifications) {
        showTextSection("specifications", getString(R.string.productdetail_specifications_title), specifications, false);
    }

    @Override
    public void showDownloads(@NonNull List<String> downloads) {
        showTextSection("downloads", getString(R.string.productdetail_downloads_title), downloads, true);
    }

    @Override
    public void showWarnings(@NonNull List<String> warnings) {
        showTextSection("warnings", getString(R.string.productdetail_warnings_title), warnings, false);
    }

    /** The image viewer starts at the main image, followed by the gallery without it. */
    @Override
    public void showImageViewer(String mainImage, @NonNull List<String> galleryImages) {
        // Null and empty entries are skipped and duplicates dropped: main "a" with gallery [a, b,
        // "", b] gives [a, b]. If nothing is left, no viewer opens.
        ArrayList<String> images = new ArrayList<>();
        if (mainImage != null && !mainImage.isEmpty()) {
            images.add(mainImage);
        }
        for (String image : galleryImages) {
            if (image != null && !image.isEmpty() && !images.contains(image)) {
                images.add(image);
            }
        }
        if (!images.isEmpty()) {
            startActivity(ImageListViewerActivity.createIntent(requireActivity(), images, 0));
        }
    }

    /** Opens a link by its kind: text carries the MIME type of an asset link. */
    @Override
    public void showLink(String title, CharSequence text, String url) {
        // A null or empty URL does nothing. A null text gives no MIME type, so the kind comes from
        // the file ending, and a null title is passed on as "".
        if (url == null || url.isEmpty()) {
            return;
        }
        showStoreInfo(url, storeInfoOf(text != null ? text.toString() : "", url), title != null ? title : "");
    }

    /** Opens the first medium: a YouTube video in its player, any other by its kind. */
    @Override
    public void showMediaList(@NonNull List<String> mediaList) {
        // Only the first medium is used. A URL containing "youtube." or "youtu.be" goes to the
        // YouTube activity; any other is opened by its file ending.
        if (mediaList.isEmpty()) {
            return;
        }
        String media = mediaList.get(0);
        if (media.contains("youtube.") || media.contains("youtu.be")) {
            startActivity(YoutubeVideoActivity.createIntent(requireActivity(), media));
        } else {
            showStoreInfo(media, storeInfoOf("", media), "");
        }
    }

    /** The sale period ("from - to") and its note. */
    @Override
    public void showOnSaleDates(String from, String to, String note) {
        // Example: from "A", to "B" and note "N" give "A - B" with "N" on the next line; only to
        // "B" gives "B" with no dash; all empty hides noteText.
        StringBuilder text = new StringBuilder();
        if (from != null && !from.isEmpty()) {
            text.append(from);
        }
        if (to != null && !to.isEmpty()) {
            text.append(text.length() > 0 ? " - " : "").append(to);
        }
        if (note != null && !note.isEmpty()) {
            text.append(text.length() > 0 ? "\n" : "").append(note);
        }
        showTextOrHide(binding.noteText, text.toString());
    }

    /** The package size and the base price (which already names its unit) next to the price. */
    @Override
    public void showProductAttributes(String baseUnit, String basePrice, String packageInfo) {
        // subtitleLabel is shared with showSubtitle, showHeadline and showProductTexts, so the
        // last caller's text wins. badgeText gets the base price or, failing that, the base unit.
        showTextOrHide(binding.subtitleLabel, packageInfo);
        showTextOrHide(binding.badgeText, basePrice != null && !basePrice.isEmpty() ? basePrice : baseUnit);
    }

    /** Opens the details page of the product afresh. */
    @Override
    public void showProductPage(String productCode, String productName) {
        // Unlike showHeader, no mbox id is set here, and an empty code opens nothing.
        if (productCode != null && !productCode.isEmpty()) {
            pushFragmentWithDelay(newInstance(productCode), "ProductDetailsPageFragment");
        }
    }

    /**
     * Asks before the quantity goes to zero. Position -1 is the main product; other positions are
     * basket rows. Confirming applies the quantity.
     */
    @Override
    public void showRemoveConfirmation(int position, int quantity, boolean isIncrease) {
        // Skipped while detached. Cancelling runs doNothing; confirming runs confirmRemoval.
        if (getActivity() == null) {
            return;
        }
        DialogFactory.INSTANCE.createOfflineErrorTwoButtonDialog(requireActivity(),
                getString(R.string.productdetail_removeitem_title), getString(R.string.productdetail_removeitem_text),
                getString(R.string.productdetail_removeitem_button), () -> confirmRemoval(position, quantity, isIncrease),
                getString(R.string.label_cancelbutton), () -> doNothing()).show();
    }

    private void confirmRemoval(int position, int quantity, boolean isIncrease) {
        // The main product gets (isIncrease, quantity); a basket row gets (position, isIncrease,
        // quantity) with false as the last argument.
        if (position == -1) {
            presenter.onProductQuantityEntered(isIncrease, quantity);
        } else {
            presenter.onBasketItemQuantityEntered(position, isIncrease, quantity, false);
        }
    }

    /** The rating section shows when ratings are to be shown; the review count is its text. */
    @Override
    public void showReviews(@NonNull List<?> reviews, boolean showRating) {
        // The count text is set even when the label hides because there are no reviews; three
        // reviews show "3".
        binding.reviewSection.getRoot().setVisibility(showRating ? View.VISIBLE : View.GONE);
        binding.reviewLabel.setVisibility(reviews.isEmpty() ? View.GONE : View.VISIBLE);
        binding.reviewLabel.setText(String.valueOf(reviews.size()));
    }

    @Override
    public void showVariantInfo(String variantInfo) {
        showTextOrHide(binding.headingText, variantInfo);
    }

    @Override
    public void hideSuggestions() {
        setInfoVisible(false);
    }

    @Override
    public void showSubtitle(@NonNull String subtitle, @NonNull String badgeUrl) {
        showTextOrHide(binding.subtitleLabel, subtitle);
    }

    @Override
    public void showHeadline(@NonNull String title, String subtitle) {
        showTextOrHide(binding.sectionTitle, title);
        showTextOrHide(binding.subtitleLabel, subtitle);
    }

    @Override
    public void hideProgressIndicator() {
        binding.loadingView.setVisibility(View.GONE);
    }

    @Override
    public void showShippingHint(@NonNull String productCode) {
        binding.warningContainer.showMessage("pdp_proposition_message", InfoMessageContainer.MessageType.INFO, getString(R.string.dropship_availability_note), null, 4000);
    }

    @Override
    public void setSelectedTab(int tabIndex) {
        // Out-of-range tabs are ignored; valid ones animate the pager to that page.
        if (tabIndex >= 0 && tabIndex < imageUrls.size()) {
            binding.galleryPager.setCurrentItem(tabIndex, true);
        }
    }

    @Override
    public void showProductTexts(String first, String second, String third) {
        // Three optional texts, each hidden when empty.
        showTextOrHide(binding.sectionTitle, first);
        showTextOrHide(binding.subtitleLabel, second);
        showTextOrHide(binding.noteText, third);
    }

    @Override
    public void showGenericError() {
        binding.warningContainer.showMessage("pdp_proposition_message", InfoMessageContainer.MessageType.WARNING, getString(R.string.productdetail_genericerror_label), null, 4000);
    }

    @Override
    public void showBadgeCount(int count) {
        // Only the badge list's visibility changes, not its content.
        binding.relatedList.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void resetView() {
        // Jumps to the top, then clears the messages and the overlay.
        binding.scrollView.scrollTo(0, 0);
        dismissPopups();
    }

    @Override
    public void setFooterVisible(boolean visible) {
        binding.footerDivider.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setDetailsEnabled(boolean enabled) {
        binding.detailsButton.setEnabled(enabled);
    }

    // --- ProductDetailsView

    @Override
    public void trackClose() {
        ButtonEvents.trackButtonClick("pdp_close");
    }

    /** The price goes into the screen's analytics parameters. */
    @Override
    public void setPriceValue(String price) {
        // Builds a new map from the current parameters plus price, so the old map object is
        // replaced rather than changed. A null price is stored as "".
        java.util.Map<String, String> params = new java.util.HashMap<>();
        if (analyticsParams != null) {
            params.putAll(analyticsParams);
        }
        params.put("price", price != null ? price : "");
        analyticsParams = params;
    }

    // --- helpers

    private static void showTextOrHide(@NonNull android.widget.TextView view, @Nullable String text) {
        // Hiding leaves the old text in the view.
        if (text == null || text.isEmpty()) {
            view.setVisibility(View.GONE);
        } else {
            view.setText(text);
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A titled list in the information area, one section per key; an empty list removes the
     * section. Links become tappable.
     */
    private void showTextSection(@NonNull String key, @NonNull String title, @NonNull List<String> entries, boolean links) {
        // findViewWithTag searches infoLayout's view tree for the section with this key, so a
        // second call replaces the section rather than adding another; the replaced section moves
        // to the end of the layout.
        View old = binding.infoLayout.findViewWithTag(key);
        if (old != null) {
            binding.infoLayout.removeView(old);
        }
        if (entries.isEmpty()) {
            // With no entries the section stays removed, and infoLayout shows only if other
            // sections remain.
            binding.infoLayout.setVisibility(binding.infoLayout.getChildCount() > 0 ? View.VISIBLE : View.GONE);
            return;
        }
        // The title and entries are HTML-escaped before the bold-title and bullet-line markup is
        // built, so "<" in an entry stays text: the entry "x<y" becomes "• x&lt;y". In link
        // sections the escaped entry is both the href and the link text.
        StringBuilder html = new StringBuilder("<b>").append(TextUtils.htmlEncode(title)).append("</b>");
        for (String entry : entries) {
            html.append("<br/>• ");
            if (links) {
                html.append("<a href=\"").append(TextUtils.htmlEncode(entry)).append("\">").append(TextUtils.htmlEncode(entry)).append("</a>");
            } else {
                html.append(TextUtils.htmlEncode(entry));
            }
        }
        android.widget.TextView section = new android.widget.TextView(requireContext());
        section.setTag(key);
        // Legacy mode parses the markup; the anchors become tappable only in link sections.
        section.setText(HtmlCompat.fromHtml(html.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY));
        if (links) {
            section.setMovementMethod(LinkMovementMethod.getInstance());
        }
        binding.infoLayout.addView(section);
        binding.infoLayout.setVisibility(View.VISIBLE);
    }

    /** The kind of a link from its MIME type, else from its file ending; other links open in the browser. */
    @NonNull
    private static StoreInfo storeInfoOf(@NonNull String mime, @NonNull String url) {
        // A MIME match wins, compared ignoring case after trimming; entries with an empty MIME
        // type never match.
        for (StoreInfo info : StoreInfo.values()) {
            if (!info.getMimeType().isEmpty() && info.getMimeType().equalsIgnoreCase(mime.trim())) {
                return info;
            }
        }
        // Otherwise the lower-cased URL without its query decides by its ending: "a.PDF?v=2"
        // becomes "a.pdf" and gives APPLICATION_PDF. An unknown ending falls back to DAM_MIMETYPE,
        // which showStoreInfo opens in a custom tab.
        String path = url.toLowerCase(java.util.Locale.ROOT);
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        if (path.endsWith(".pdf")) return StoreInfo.APPLICATION_PDF;
        if (path.endsWith(".jpg") || path.endsWith(".jpeg")) return StoreInfo.IMAGE_JPEG;
        if (path.endsWith(".png")) return StoreInfo.IMAGE_PNG;
        if (path.endsWith(".tif") || path.endsWith(".tiff")) return StoreInfo.IMAGE_TIFF;
        if (path.endsWith(".mp4")) return StoreInfo.VIDEO_MP4;
        return StoreInfo.DAM_MIMETYPE;
    }

}
