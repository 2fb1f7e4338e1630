/*
 * Drives the recipe details screen as a Fragment that the injected RecipeDetailsPresenter calls
 * back through the RecipeDetailsView and RecipeDetailsNavigator methods. Those callbacks fill in
 * the header, badges, tabs, carousels, bookmark state and snackbars, while the listeners wired in
 * setupClickListeners pass user actions straight back to the presenter. The lifecycle order
 * matters: bindBinding stores the view binding, initViewFlipper builds the toolbar and labels and
 * registers the page with the presenter, and onContentRendered reads the recipe and mbox ids from
 * the arguments and asks the presenter to load. The rating, review and video flows check stored
 * consent first; without it they show a dialog that opens the consent preference center. A static
 * field holds the most recently created page, so a caller can add an mbox id to that page's
 * arguments after creating it.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_details_page;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.content.res.ResourcesCompat;

import com.google.gson.Gson;
import com.microsoft.appcenter.utils.HandlerUtils;

import analytics2.ProductEventTracker;
import analytics2.RecipeEventTracker;
import analytics2.SocialEvents;
import app.carouselmodel.CarouselViewModel;
import components.VcFragment;
import app.databinding.RecipeDetailsPageBinding;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.ProductEntity;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.TargetCarouselTileEntity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.DetailsButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.InfoMessageContainer;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product.BasketButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.details_carousel.DetailsCarousel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.ProductDetailsFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.productvideo.ProductVideoActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.productvideo.YoutubeVideoActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.rating.RatingsActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.DialogFactory;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ImageUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PermissionUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.RecipeItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ShareIntentHelper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewAnimations;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.WindowUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ContentType;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.ErrorViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.ToolbarViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.catalog.CatalogViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductCellViewModel;
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils;
import de.lorbevik.business.android.aldi_at_ahead.utils.CommonUtils;
import de.lorbevik.business.android.aldi_at_ahead.utils.OneTrustManager;
import de.lorbevik.business.android.aldi_hu.R;

import fragment.WriteRatingFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import sdk.RatingSdkManager;
import tabs.RecipeTabsAdapter;
import app.tiles.TileViewModel;
import view.EventListener;

/**
 * Fragment for the screen of recipe details presentation
 *
 */
public class RecipeDetailsPageFragment extends RecipeDetailsHiltFragment<RecipeDetailsPageBinding>
    implements RecipeDetailsView,
  VcFragment.Listener,
  RecipeDetailsNavigator,
  EventListener {

  /**
   * Bundle key for the recipe id, written by newInstance and setRecipeAndMbox and read back in
   * onContentRendered.
   */
  private static final String ARGUMENT_RECIPE_ID = "ARGUMENT_RECIPE_ID";
  /**
   * Bundle key for the mbox id, set only through setRecipeAndMbox; when it is absent,
   * onContentRendered passes null to the presenter.
   */
  public static final String ARGUMENT_MBOX_ID= "argument_mbox_id";
  // OneTrust consent group checked before ratings and reviews
  private static final String RATING_ID = "9fc5ce3c-7da1-4c39-9142-09b215635f1a";
  // OneTrust consent group checked before playing a video
  private static final String VIDEO_CONSENT_ID = "80f29ec5-1a8e-4e69-af7e-230c927977cf";
  /**
   * Passed as the first argument to setBadges for all four badge groups: steps, recipe badges,
   * tags and related recipes.
   */
  private static final int BADGE_LIMIT = 15;
  /**
   * Stored by bindBinding; every view access in this class goes through it, so the methods here
   * assume it has already been bound.
   */
  private RecipeDetailsPageBinding binding;
  /**
   * Created once, in the first showHeaderImage call; until then it is null, which is why
   * onFragmentReady checks it.
   */
  private RecipeTabsAdapter tabAdapter;
  /**
   * Holds the fragment most recently built by newInstance. setRecipeAndMbox writes to this
   * fragment, not to the one it is called on.
   */
  private static RecipeDetailsPageFragment instance = null;
  /**
   * Rating consent from the last check; showNutrition, showRecipeTitle and setLiked each refresh
   * it just before use.
   */
  private boolean ratingEnabled;

  /**
   * Filled in by RecipeDetailsPageMembersInjector, which writes this package-private field
   * directly.
   */
  @Inject
  RecipeDetailsPresenter presenter;

  /**
   * Registered in a field initializer so registration happens while the fragment is being
   * constructed, before it starts, which registerForActivityResult requires; the launcher is used
   * by showAuthor.
   */
  ActivityResultLauncher<Intent> shareLauncher =
      registerForActivityResult(
          new ActivityResultContracts.StartActivityForResult(),
          result -> {
            // Only an OK result from the share chooser reports the share to the presenter; a
            // cancelled chooser reports nothing.
            if (result.getResultCode() == Activity.RESULT_OK) {
              presenter.onShareClicked();
            }
          }
      );
  @Override
  public void showSteps(@NonNull final List<String> steps) {
    // Makes the badge group visible before filling it; the badges are then built with the vertical
    // badge layout, capped by BADGE_LIMIT.
    binding.stepBadges.setVisibility(View.VISIBLE);
    binding.stepBadges.setBadges(BADGE_LIMIT, steps, R.layout.view_badge_pdp_vertical);
  }

  @Override
  public void showProgress() {
    // Shows the sharing confirmation dialog only while attached to an activity and once the
    // presenter has a catalog product; confirming calls onSharingConfirmed, which calls
    // presenter.showHeader.
    if(getActivity()!=null && presenter.getCatalogProduct()!=null ) {
      DialogFactory.INSTANCE.createSharingDialog(getActivity(), ()->onSharingConfirmed()).show();
    }
  }

  @Override
  public void showDescription(@NonNull final String text) {
    // Pushes a ProductDetailsFragment built from the given text, tagged
    // "ProductDetailsPageFragment", after the base class's delay.
    pushFragmentWithDelay(ProductDetailsFragment.newInstance(text),
        "ProductDetailsPageFragment");
  }

  @Override
  public void openRecipeDetails() {
    // Only records a social share analytics event; no navigation happens here.
    SocialEvents.trackSocialShare();
  }

  @Override
  public void addAllIngredientsToBasket() {
    presenter.addAllIngredientsToBasket();
  }

  @Override
  public void addRecipeItemToBasket(final int position) {
    presenter.addRecipeItemToBasket(position);
  }

  @Override
  public void showStepImage(final int position, @NonNull final RecipeItem item) {
    // Picks the reaction by item kind: a recommended wine shows the minimum-order info message for
    // 4000 ms, while recommended and in-recipe products trigger the listing action at the position
    // in their own carousel.
    switch (item) {
      case RECOMMENDEDWINE:
        showInfoMessage("rdp_proposition_message", InfoMessageContainer.MessageType.INFO, getString(R.string.label_minorderitemadded_label), null, 4000);
        break;
      case RECOMMENDEDPRODUCT:
        binding.relatedProductsCarousel.setListingAction(null, position);
        break;
      case PRODUCTINRECIPE:
        binding.ingredientProductsCarousel.setListingAction(null, position);
        break;
      default:
        break;
    }
  }

  @Override
  public void navigateBack() {
    // Only records the add-ingredients analytics event; it does not change the screen.
    RecipeEventTracker.trackAddIngredients();
  }

  @Override
  public void navigateToRecipes() {
    // Only records the add-all-ingredients analytics event.
    RecipeEventTracker.trackAddAllIngredients();
  }

  public static RecipeDetailsPageFragment newInstance(@NonNull String recipeId) {
    // Replaces the shared static instance on every call, so setRecipeAndMbox afterwards targets
    // this new page.
    instance=new RecipeDetailsPageFragment();
    Bundle args=new Bundle();
    args.putString(ARGUMENT_RECIPE_ID, recipeId);
    instance.setArguments(args);
    return instance;
  }

  @Override
  protected void onViewBound() {
    // Sets the header's spoken label first, so the focus event sent one second later by
    // announceHeader has text to read.
    binding.recipeHeader.setContentDescription(getString(R.string.recipedetail_accessibilityheader_label));
    binding.getRoot().postDelayed(this::announceHeader, 1000L);
  }

  public void setRecipeAndMbox(@NonNull String dynamicProductId, String mboxId){
    Bundle args=new Bundle();
    args.putString(ARGUMENT_RECIPE_ID, dynamicProductId);
    args.putString(ARGUMENT_MBOX_ID, mboxId);
    // Replaces the whole argument bundle, which is why the recipe id is written again alongside
    // the mbox id.
    instance.setArguments(args);
  }

  @Override
  protected void bindBinding(@NonNull RecipeDetailsPageBinding binding) {
    this.binding = binding;
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.fragment_recipe_details_page;
  }

  @Override
  public BasePresenter getPresenter() {
    return this.presenter;
  }

  @Override
  protected void initViewFlipper() {
    // The base setup runs first, then the blue status bar and toolbar; the toolbar's right share
    // icon is handled by RecipeDetailsReloadCallback.
    super.initViewFlipper();
    setStatusBarColor(R.color.midBlue, false);
    setupToolbar(ToolbarViewModel.builder()
        .backgroundColor(R.color.midBlue)
        .leftIcon(R.drawable.icon_arrow_left_white, getString(R.string.accessibility_back_button))
        .rightIcon(R.drawable.icon_24x24_share_ios, getString(R.string.accessibility_recipeshare_button))
        .build()
    );

    // Supplies the texts for the base error state; its retry button leads to onStateRetry and
    // presenter.reloadRecipe.
    bindViewModel(ErrorViewModel.builder()
        .title(getString(R.string.servererror_title_label))
        .description(getString(R.string.servererror_description_label))
        .buttonText(getString(R.string.servererror_tryagain_button))
        .build()
    );

    binding.videoButton.setText(getString(R.string.recipedetail_video_button));
    binding.totalTimeLabel.setText(getString(R.string.recipedetail_totaltime_label));
    binding.servesLabel.setText(getString(R.string.recipedetail_serves_label));
    binding.recommendedWineLabel.setText(getString(R.string.recipedetail_recommendedwine_label));
    binding.preparationLabel.setText(getString(R.string.recipedetail_preparation_label));
    binding.cookingLabel.setText(getString(R.string.recipedetail_cooking_label));

    // Runs last, after the toolbar and labels exist, so the presenter receives a fully set-up
    // page.
    presenter.setPageInfo(this);
  }

  @Override
  protected void onContentRendered() {
    super.onContentRendered();    
    // Both ids stay null when no arguments were set, and the presenter is called with those nulls
    // in that case.
    String id=null,mboxId=null;
    if (getArguments() != null) {
      id = getArguments().getString(ARGUMENT_RECIPE_ID);
      mboxId = getArguments().getString(ARGUMENT_MBOX_ID);
    }
    presenter.loadRecipe(id,mboxId);
  }

  @Override
  public void onFragmentReady() {
    super.onFragmentReady();
    // The adapter exists only after showHeaderImage has run, so an early ready callback skips the
    // refresh.
    if(tabAdapter!=null) {
      tabAdapter.refresh();
    }
  }

  @Override
  public void onResumeReload() {
    super.onResumeReload();
    // Reapplies the blue status bar on every reload and rebinds the presenter's current product;
    // the presenter null check guards a call made before injection.
    setStatusBarColor(R.color.midBlue, false);
    if (presenter != null) {
      presenter.bindCurrentProduct();
    }
  }

  @Override
  public void onDataRefreshed() {
    super.onDataRefreshed();
    // Same steps as onResumeReload, run after a data refresh.
    setStatusBarColor(R.color.midBlue, false);
    if (presenter != null) {
      presenter.bindCurrentProduct();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    setStatusBarColor(R.color.midBlue, false);
  }

  @Override
  public void onDestroy() {
    // Clears pending info messages while the binding is still held, before the base class tears
    // down.
    binding.infoMessageContainer.clearMessages();
    super.onDestroy();
  }

  @Override
  public void showBadges(@NonNull final List<String> badges) {
    binding.recipeBadges.setVisibility(View.VISIBLE);
    binding.recipeBadges.setBadges(BADGE_LIMIT, badges, R.layout.view_badge_pdp_vertical);
  }

  @Override
  public void showMessage(@NonNull String id, String recipeName) {
    if (this.getActivity() != null) {
      // recipeName must be non-null; "YOUTUBE" in any letter case opens YoutubeVideoActivity with
      // the id, and any other value opens ProductVideoActivity. Nothing starts while detached.
      if(recipeName.equalsIgnoreCase("YOUTUBE"))
        startActivity(de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.productvideo.YoutubeVideoActivity.createIntent(
              this.getActivity(),id));
        else
        startActivity(ProductVideoActivity.createIntent(this.getActivity(), id));
    }
  }

  @Override
  public void setSaved(boolean shouldTrack) {
    // Shows the un-bookmarked state: outline icon, "off" text and no custom content description;
    // the bounce animation runs only when shouldTrack is true.
    binding.bookmarkButton.setCompoundDrawablesWithIntrinsicBounds(
        null, ResourcesCompat.getDrawable(getResources(), R.drawable.bookmark, null), null, null);
    binding.bookmarkButton.setText(getString(R.string.recipedetail_bookmark_button_off));
    binding.bookmarkButton.setContentDescription(null);
    if (shouldTrack) {
      ViewAnimations.scaleInBounce(binding.bookmarkButton);
    }
  }

  @Override
  public void setFavoriteState(boolean shouldTrack) {
    // Shows the bookmarked state with the filled icon, "on" text and a remove-from-favorites
    // description for accessibility.
    binding.bookmarkButton.setCompoundDrawablesWithIntrinsicBounds(
        null, ResourcesCompat.getDrawable(getResources(), R.drawable.bookmarked, null), null, null);
    binding.bookmarkButton.setText(getString(R.string.recipedetail_bookmark_button_on));
    binding.bookmarkButton.setContentDescription(getString(R.string.accessibility_removefavorites_label));
    if (shouldTrack) {
      ViewAnimations.scaleInBounce(binding.bookmarkButton);
    }
  }

  @Override
  public void updateTile(@NonNull TileViewModel tile, int position) {
    // Anything other than a CarouselViewModel is treated like an empty carousel.
    final CarouselViewModel carousel;
    if (tile instanceof CarouselViewModel) {
      carousel = (CarouselViewModel) tile;
    } else {
      carousel = null;
    }
    // The skeleton is hidden in both branches, so the loading shimmer stops whether or not the
    // mbox carousel appears.
    hideSkeleton();
    if (carousel == null || carousel.getItemList().isEmpty()) {
      binding.mboxSection.setVisibility(View.GONE);
    } else {
      // Only a carousel with at least one item is passed to the presenter as related items and
      // shown.
      presenter.setRelatedItems(carousel);
      binding.mboxCarousel.setViewModel(carousel);
      binding.mboxCarousel.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Stops the skeleton and collapses both the mbox section and its carousel; onEvent calls this on
   * the UI thread.
   */
  private void hideRecipeContent() {
    hideSkeleton();
    binding.mboxSection.setVisibility(View.GONE);
    binding.mboxCarousel.setVisibility(View.GONE);

  }


  @Override
  public void onScreen(final String screenName, final int screenCount, final boolean feedVisible, final String taskName) {
    // Splits the incoming text on commas and parses each piece as a ProductEntity with Gson; a
    // null screenName becomes "" first.
    final List<String> listItem = new ArrayList<>(Arrays.asList(CommonUtils.firstNonNull(screenName, "").split(",")));
    List<ProductEntity> productEntities = new ArrayList<>();
    for (String item : listItem) {
      try {
        ProductEntity productEntity = new Gson().fromJson(item, ProductEntity.class);
        productEntities.add(productEntity);
      } catch (Exception e) {
        // The first piece that fails to parse hides the mbox content through onEvent and stops
        // parsing; entities parsed before it stay in the list.
        onEvent(screenName, screenCount, taskName);
        break;
      }
    }
    // A tile is built only when the text is non-empty and at least one entity was collected; for
    // example, a null or empty screenName reaches the else branch and hides the mbox content. The
    // taskName becomes the tile's mbox id.
    if (!CommonUtils.firstNonNull(screenName, "").isEmpty() && CollectionUtils.isNotEmpty(productEntities)) {
      TargetCarouselTileEntity targetCarouselTileEntity = new TargetCarouselTileEntity();
      targetCarouselTileEntity.setProducts(productEntities);
      targetCarouselTileEntity.setTitle(getString(R.string.recipedetail_recommendedtargetrecipetitle_label));
      targetCarouselTileEntity.setType("RECIPE");
      targetCarouselTileEntity.setMboxId(taskName);
      presenter.loadCarouselTile(targetCarouselTileEntity,screenCount);
    }else {
      onEvent(screenName, screenCount, taskName);
    }
  }

  @Override
  protected void setupClickListeners() {
    super.setupClickListeners();
    // Routes toolbar icon clicks to RecipeDetailsReloadCallback, whose right-icon handler calls
    // presenter.dismissHint.
    setToolbarActions(new RecipeDetailsReloadCallback(this));
    binding.bookmarkButton.setOnClickListener(this::onFavoriteClicked);
    binding.videoButton.setOnClickListener(this::onVideoButtonClicked);

    binding.recommendedWineCell.getRoot().setOnClickListener(this::onSelectedItemClicked);
    binding.recommendedWineCell.basketButton.setListener(new BasketButton.Listener() {
      @Override
      public void onFocusChanged(boolean focused) {
      }

      @Override
      public void onQuantityChanged(boolean qty, int id) {
        // The wine cell's quantity callback ignores the id argument and always passes 1 as the
        // step to the presenter.
        presenter.changeSelectedQuantity(qty, 1);
      }

      @Override
      public void onOrderConfirmed(boolean increased, int quantity, boolean btnVisibility) {
        // When btnVisibility is true, hideLoading shows the max-stock warning before the order is
        // forwarded.
        if (btnVisibility)
          hideLoading();
        presenter.addSelectedWithQuantity(increased, quantity);
      }
    });
    // The increase button asks the presenter to change the quantity with a step of 6, unlike the
    // step of 1 used by the basket button callback.
    binding.recommendedWineCell.increaseButton.setOnClickListener(this::onSelectedQuantityIncreased);
    binding.recommendedWineCell.refreshButton.setOnClickListener(this::onRefreshSelectedClicked);
    // Both add buttons in the wine cell call the same presenter.addProductToBasket.
    binding.recommendedWineCell.secondaryAddButton.setOnClickListener(this::onAddSecondaryClicked);
    binding.recommendedWineCell.addToBasketButton.setOnClickListener(this::onAddToBasketClicked);

    setupRelatedProductsCarousel();
    setupRelatedRecipesCarousel();
    setupMboxCarousel();
    setupIngredientCarousel();
    // The rating summary and the rating view, wired in setLiked, both lead to
    // presenter.showProductSummaryAction.
    WindowUtils.setOnClickAction(binding.ratingSummary.getRoot(), this::onProductSummaryDismissed);

    SpannableString spanableText = new SpannableString(getString(R.string.label_writeratingreview_button));
    // Underlines the whole label by spanning from 0 to its length.
    spanableText.setSpan(new UnderlineSpan(), 0, spanableText.length(), 0);
    binding.writeReviewButton.setText(spanableText);
    // Kept hidden until showIngredients reveals it; a click asks the presenter for
    // showDescriptionInfo.
    binding.writeReviewButton.setVisibility(View.GONE);
    binding.writeReviewButton.setOnClickListener(this::onDescriptionClicked);
  }

  @Override
  public void showHeaderImage(@NonNull final CatalogViewModel viewModel) {
    binding.setViewModel(viewModel);
    // Builds the tab titles: ingredients and method always, and nutrition only when the nutrition
    // info is non-null and non-empty, giving 2 or 3 tabs.
    final List<String> fragTitles = new ArrayList<>();
    fragTitles.add(getString(R.string.recipedetail_ingredients_label));
    fragTitles.add(getString(R.string.recipedetail_method_label));
    if (viewModel.getNutritionInfo() != null && viewModel.getNutritionInfo().size() > 0) {
      fragTitles.add(getString(R.string.nutrition_tab_label));
    }

    // Tabs are built only once; later calls update the bound view model but keep the first tab set
    // and data.
    if (this.tabAdapter == null) {
      this.tabAdapter = new RecipeTabsAdapter(getChildFragmentManager(), fragTitles, viewModel.getIngredients(), viewModel.getServings(), viewModel.getMethodSteps(), viewModel.getMethodTips(), viewModel.getNutritionInfo());
      tabAdapter.attachViewPager(binding.recipeViewPager);
      tabAdapter.attachTabLayout(binding.recipeTabLayout);
    }

    // When the rating is to be displayed, the rating view, cast to DetailsButton, hides its
    // divider.
    if(viewModel.isShouldDisplayRating())((DetailsButton) binding.ratingView).setDividerVisibility(false);

  }

  @Override
  public void showTags(@NonNull final List<String> tags) {
    binding.tagBadges.setVisibility(View.VISIBLE);
    binding.tagBadges.setBadges(BADGE_LIMIT, tags, R.layout.view_badge_pdp_vertical);
  }

  @Override
  public void showStepCount(int servings) {
    // Requires showHeaderImage to have created the tab adapter first, since tabAdapter is used
    // without a null check.
    tabAdapter.updateServings(servings);
  }

  @Override
  public void showServings(final int servings) {
    // Moves the ingredient products carousel to the given value as its position.
    binding.ingredientProductsCarousel.setPosition(servings);
  }

  @Override
  public void showImageUrl(String url) {
    // Loads the image at the URL into the header image view, with the header view passed alongside
    // it.
    ImageUtils.loadRoundedImage(binding.recipeHeader, binding.headerImage, url);
  }

  @Override
  public void showDuration(final int durationMinutes, String tag) {
    // Delays the highlight by 500 ms on the main looper; the tag chooses the carousel and
    // durationMinutes is used as the item position.
    new Handler(Looper.getMainLooper()).postDelayed(() -> highlightCarouselItem(tag, durationMinutes), 500L);
  }

  @Override
  protected void onStateRetry() {
    presenter.reloadRecipe();
  }

  @Override
  public void showRating(final int position) {
    // Scrolls the related products carousel to the given position.
    binding.relatedProductsCarousel.setPosition(position);
  }

  @Override
  public void showRelatedRecipes(@NonNull final List<String> recipes) {
    binding.relatedRecipeBadges.setVisibility(View.VISIBLE);
    binding.relatedRecipeBadges.setBadges(BADGE_LIMIT, recipes, R.layout.view_badge_pdp_vertical);
  }

  @Override
  public void showMinOrderInfo() {
    // Same message id, text and 4000 ms duration as the recommended-wine case in showStepImage.
    showInfoMessage("rdp_proposition_message", InfoMessageContainer.MessageType.INFO, getString(R.string.label_minorderitemadded_label), null, 4000);
  }

  @Override
  public void hideLoading() {
    // Shows the max-stock warning for 4000 ms; it does not hide any loading indicator.
    binding.infoMessageContainer.showMessage("rdp_proposition_message", InfoMessageContainer.MessageType.WARNING, getString(R.string.label_maxstockerror_label), null, 4000);
  }

  @Override
  public void showFavoriteEmpty() {
    // Shows the logged-in wishlist text for 3000 ms under the shared proposition message id.
    binding.infoMessageContainer.showMessage("rdp_proposition_message", InfoMessageContainer.MessageType.FAVINFO, getString(R.string.loggedin_wishlist_snackbar_added), null, 3000);
  }

  @Override
  public void hideRating() {
    // Shows the added-to-my-recipes message for 4000 ms; the rating view itself is left as it is.
    binding.infoMessageContainer.showMessage("rdp_proposition_message", InfoMessageContainer.MessageType.FAVINFO, getString(R.string.snackbar_addedmyrecipes_label), null, 4000);
  }

  @Override
  public void showRecipeMedia(CarouselViewModel carouselViewModel) {
    // Shows the given carousel in the mbox slot without the empty check that updateTile does.
    binding.mboxCarousel.setViewModel(carouselViewModel);
    binding.mboxCarousel.setVisibility(View.VISIBLE);
  }

  @Override
  public void showIngredients() {
    // Reveals the write-review button and hides the rating summary.
    binding.writeReviewButton.setVisibility(View.VISIBLE);
    binding.ratingSummary.getRoot().setVisibility(View.GONE);
  }


  @Override
  public void showError() {
    // Shows the loading skeleton, posted to the UI thread so callers may be on another thread.
    HandlerUtils.runOnUiThread(() -> showSkeleton());
  }

  @Override
  public void showVideoConsentDialog() {
    if (getActivity() != null) {
      // Confirming the dialog opens the consent preference center; the dialog is skipped while
      // detached.
      DialogFactory.INSTANCE.createYoutubePermissionDialog(requireActivity(), () -> openPreferenceCenterForYoutube()).show();
    }
  }

  @Override
  public void shareRecipe(@NonNull String itemId, String title, String link) {
    // Tracks a page view named from the id, for example itemId "42" gives "Recipe_42", on the
    // "RDP" page.
    trackPageView(String.format("%s%s", "Recipe_", itemId), "RDP", null, title, link);
  }

  @Override
  public void showAuthor(@NonNull final String authorName, @NonNull final String authorLink) {
    // Builds a share text from the author name and link, launches it through a chooser via
    // shareLauncher so an OK result reaches presenter.onShareClicked, and then hides the overlay.
    final Intent intent = ShareIntentHelper.createShareIntent(getString(R.string.sharing_recipesubject_label), getString(R.string.sharing_recipe_label, authorName, authorLink));
    shareLauncher.launch(Intent.createChooser(intent, getString(R.string.sharing_rdpchooser_label)));
    this.hideOverlay();
  }

  @Override
  public void showFavorite(boolean isGuest,String productName, String productId) {
    // Removes any current "recipe_message_id" message before showing the new one, so the two do
    // not stack.
    if(binding.infoMessageContainer.getVisibility()==View.VISIBLE) binding.infoMessageContainer.hideMessage("recipe_message_id", false);

    // Guests get the template filled with product name and id, while logged-in users get the fixed
    // text; either is shown for 3000 ms.
    String snackbarText = isGuest ?
        String.format(
            getString(R.string.guest_wishlist_snackbar_added),
            productName, productId
        ) :
        getString(R.string.loggedin_wishlist_snackbar_added);
    binding.infoMessageContainer.showMessage("recipe_message_id", InfoMessageContainer.MessageType.RECIPEINFO, snackbarText,null,3000);
  }

  @Override
  public void showRecipeDescription(@NonNull CarouselViewModel carousel) {
    // The three carousel setters below differ only in their header string and target view, and
    // each one makes its carousel visible.
    carousel.setHeader(getString(R.string.recipedetail_relatedrecipes_title));
    binding.relatedRecipesCarousel.setViewModel(carousel);
    binding.relatedRecipesCarousel.setVisibility(View.VISIBLE);
  }

  @Override
  public void showAuthorImage(@NonNull CarouselViewModel carousel) {
    carousel.setHeader(getString(R.string.recipedetail_relatedproducts_title));
    binding.relatedProductsCarousel.setViewModel(carousel);
    binding.relatedProductsCarousel.setVisibility(View.VISIBLE);
  }

  @Override
  public void showRecipeHeader(@NonNull ProductCellViewModel relatedItem) {
    // Enables the basket button before binding, so the wine cell's basket controls wired in
    // setupClickListeners are shown.
    binding.recommendedWineCell.setShowBasketButton(true);
    binding.recommendedWineCell.setViewModel(relatedItem);
    binding.recommendedWineSection.setVisibility(View.VISIBLE);
  }

  @Override
  public void showRecipeImage(@NonNull CarouselViewModel carousel) {
    carousel.setHeader(getString(R.string.recipedetail_ingredientproducts_title));
    binding.ingredientProductsCarousel.setViewModel(carousel);
    binding.ingredientProductsCarousel.setVisibility(View.VISIBLE);
  }

  @RequiresApi(api = Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
  @Override
  public void showNutrition(String itemId, String itemGtin, double averageRating, int ratingCount) {
      // Consent is re-read on every call; the rating SDK is initialized even when consent is
      // missing, but only once per process state.
      ratingEnabled= OneTrustManager.hasConsent(requireActivity(), RATING_ID);
      if (!RatingSdkManager.getInstance().isInitialized()) {
        RatingSdkManager.getInstance().initialize(requireActivity());
      }
      if(ratingEnabled) {
        // With consent, opens the ratings screen for a recipe with the given average and count,
        // then applies the slide transition; without consent, and while attached, a dialog offers
        // the preference center instead.
        startActivity(RatingsActivity.createIntent(requireContext(), itemId, itemGtin, ContentType.RECIPE, averageRating, ratingCount));
        PermissionUtils.INSTANCE.overrideActivityTransition(requireActivity(), 0, R.anim.slide_right_in, R.anim.slide_left_out);
      }else {
        if(getActivity()!=null) {
          DialogFactory.INSTANCE.createOneTrustDialog(requireActivity(), ()-> openPreferenceCenterForRating()).show();
        }
      }
  }

  @Override
  public void showRecipeStats(int position, String itemId, int viewType, String itemName) {
    // viewType picks the action: 1 acts on related products, 4 on ingredient products, and 3 shows
    // the guest wishlist snackbar for 3000 ms; any other value does nothing.
    if (viewType == 1) {
      binding.relatedProductsCarousel.setListingAction(null, position);
    } else if (viewType == 4) {
      binding.ingredientProductsCarousel.setListingAction(null, position);
    }
    else if (viewType == 3) {
      String snackbarText = String.format(
          getString(R.string.guest_wishlist_snackbar_added),
          itemName, itemId
      );
      binding.infoMessageContainer.showMessage("rdp_proposition_message", InfoMessageContainer.MessageType.FAVINFO, snackbarText,null,3000);
    }
  }

  @Override
  public void hideProgress() {
    // Hides the overlay only while the fragment is attached.
    if (isAdded())
      hideOverlay();
  }

  @Override
  public void showRecipeTitle(String itemId, String itemGtin) {
    // With rating consent, pushes the write-rating page for this recipe; otherwise, while
    // attached, a dialog offers the preference center.
    ratingEnabled= OneTrustManager.hasConsent(requireActivity(), RATING_ID);
    if(ratingEnabled) {
      pushFragmentWithDelay(WriteRatingFragment.Factory.newInstance(itemId,itemGtin, ContentType.RECIPE,null),"WriteRatingFragment");
    }else {
        if(getActivity()!=null) {
          DialogFactory.INSTANCE.createOneTrustDialog(requireActivity(),()-> openPreferenceCenterForReview()).show();
        }
      }

  }

  @Override
  public void showWarning(@NonNull String itemId, String mboxRequestId) {
    // newInstance must run before setRecipeAndMbox, so that the shared instance points at the page
    // being pushed and it receives the mbox request id as well as the recipe id.
    pushFragmentWithDelay(newInstance(itemId),"RecipeDetailsPageFragment");
    setRecipeAndMbox(itemId,mboxRequestId);
  }

  @Override
  public void setLiked(boolean isProduct) {
    // Refreshes the consent flag, then shows the rating view only for isProduct true; the click
    // action is attached only in that case.
    ratingEnabled= OneTrustManager.hasConsent(requireActivity(), RATING_ID);
    binding.ratingView.setVisibility(isProduct ? View.VISIBLE : View.GONE);
    if (isProduct) {
      WindowUtils.setOnClickAction(binding.ratingView, this::onRatingViewClicked);
    }
  }

  @Override
  public void showDetails(@NonNull String itemId, boolean isLiked, boolean isViewed, String itemGtin) {
    // isViewed chooses the tracker: the product wishlist event or the recipe toggle event, each
    // reported from "RDP".
    if (isViewed) {
      ProductEventTracker.trackWishlist(itemId, "RDP", isLiked, itemGtin);
    } else {
      RecipeEventTracker.trackRecipeToggle(itemId, "RDP", isLiked, itemGtin);
    }
  }

  private void openPreferenceCenterForRating() {
    // Opens the consent preference center, using the SDK taken from the application context and
    // shown over the current activity.
    OneTrustManager.getOneTrustSdk(requireContext().getApplicationContext()).showPreferenceCenterUI(requireActivity());
  }
  private void openPreferenceCenterForReview() {
    OneTrustManager.getOneTrustSdk(requireContext().getApplicationContext()).showPreferenceCenterUI(requireActivity());
  }

  @Override
  public void onEvent(String itemId, int viewType, String itemGtin) {
    // Ignores its arguments and hides the mbox content on the UI thread; onScreen uses it as its
    // failure path.
    HandlerUtils.runOnUiThread(() -> hideRecipeContent());
  }

  private void announceHeader() {
    // Sends a focus event from the root view so accessibility services announce the page;
    // onViewBound posts it after one second.
    binding.getRoot().sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
  }

  private void onFavoriteClicked(View v) {
    this.presenter.toggleFavoriteAsync();
  }

  private void onAddSecondaryClicked(View v) {
    this.presenter.addProductToBasket();
  }

  private void onAddToBasketClicked(View v) {
    this.presenter.addProductToBasket();
  }

  private void onRefreshSelectedClicked(View v) {
    this.presenter.refreshSelected();
  }

  private void onSelectedQuantityIncreased(View v) {
    // Increases the selected wine's quantity with a step of 6.
    this.presenter.changeSelectedQuantity(true, 6);
  }

  private void onSelectedItemClicked(View v) {
    this.presenter.showSelectedItem();
  }

  private void onProductSummaryDismissed() {
    this.presenter.showProductSummaryAction();
  }

  private void onRatingViewClicked() {
    this.presenter.showProductSummaryAction();
  }

  private void onDescriptionClicked(View v) {
    this.presenter.showDescriptionInfo();
  }

  private void onSharingConfirmed() {
    this.presenter.showHeader();
  }

  /**
   * Hides the skeleton container and stops every shimmer that showSkeleton starts, the header and
   * both five-cell rows, mirroring it one to one.
   */
  public void hideSkeleton() {
    binding.skeletonContainer.setVisibility(View.GONE);
     binding.headerShimmer.stopShimmer();
     binding.firstSkeletonRow.firstShimmer.stopShimmer();
     binding.firstSkeletonRow.secondShimmer.stopShimmer();
     binding.firstSkeletonRow.thirdShimmer.stopShimmer();
     binding.firstSkeletonRow.fourthShimmer.stopShimmer();
     binding.firstSkeletonRow.fifthShimmer.stopShimmer();
     binding.secondSkeletonRow.firstShimmer.stopShimmer();
     binding.secondSkeletonRow.secondShimmer.stopShimmer();
     binding.secondSkeletonRow.thirdShimmer.stopShimmer();
     binding.secondSkeletonRow.fourthShimmer.stopShimmer();
     binding.secondSkeletonRow.fifthShimmer.stopShimmer();
  }

  private void openPreferenceCenterForYoutube() {
    OneTrustManager.getOneTrustSdk(requireContext().getApplicationContext()).showPreferenceCenterUI(requireActivity());
  }

  private void onVideoButtonClicked(View v) {
      // Passes the current video consent state to the presenter, which decides between playing and
      // the consent dialog.
      this.presenter.onVideoClick(OneTrustManager.hasConsent(requireActivity(), VIDEO_CONSENT_ID));
  }

  private void showSkeleton() {
    // Shows the skeleton inside the mbox section with the real carousel hidden; updateTile or
    // hideRecipeContent later reverses this.
    binding.mboxCarousel.setVisibility(View.GONE);
    binding.mboxSection.setVisibility(View.VISIBLE);
    binding.skeletonContainer.setVisibility(View.VISIBLE);
    binding.headerShimmer.startShimmer();
    binding.firstSkeletonRow.firstShimmer.startShimmer();
    binding.firstSkeletonRow.secondShimmer.startShimmer();
    binding.firstSkeletonRow.thirdShimmer.startShimmer();
    binding.firstSkeletonRow.fourthShimmer.startShimmer();
    binding.firstSkeletonRow.fifthShimmer.startShimmer();
    binding.secondSkeletonRow.firstShimmer.startShimmer();
    binding.secondSkeletonRow.secondShimmer.startShimmer();
    binding.secondSkeletonRow.thirdShimmer.startShimmer();
    binding.secondSkeletonRow.fourthShimmer.startShimmer();
    binding.secondSkeletonRow.fifthShimmer.startShimmer();
  }

  private void highlightCarouselItem(String tap, int position) {
    // "mbox" targets the mbox carousel and "static_product" the related products; any other tag,
    // including null or "static", falls through to related recipes.
    if ("mbox".equals(tap)) {
      binding.mboxCarousel.setPosition(position);
    } else if ("static_product".equals(tap)) {
      binding.relatedProductsCarousel.setPosition(position);
    } else {
      binding.relatedRecipesCarousel.setPosition(position);
    }
  }

  private void setupMboxCarousel() {
    binding.mboxCarousel.setListener(new DetailsCarousel.CarouselListener() {
      @Override
      public void onItemClicked(int position) {
        // The "mbox" and "static" tags tell the presenter which of the two list carousels sent the
        // event.
        presenter.showItemInfo(position, "mbox");
      }

      @Override
      public void onAddToBasket(int position) {
        presenter.addItemToBasketFromList(position, "mbox");
      }
    });
  }

  private void setupRelatedRecipesCarousel() {
    binding.relatedRecipesCarousel.setListener(new DetailsCarousel.CarouselListener() {
      @Override
      public void onItemClicked(int position) {
        presenter.showItemInfo(position, "static");
      }

      @Override
      public void onAddToBasket(int position) {
        presenter.addItemToBasketFromList(position, "static");
      }
    });
  }

  private void setupRelatedProductsCarousel() {
    binding.relatedProductsCarousel.setListener(new DetailsCarousel.CarouselListener() {
      @Override
      public void onItemClicked(int position) {
        // Related product events go to the item-level presenter methods, while ingredient events
        // below use the detail-level ones.
        presenter.showItemDetail(position);
      }

      @Override
      public void onQuantityChanged(int position, boolean increased, int quantity) {
        presenter.changeItemQuantity(position, increased, quantity);
      }

      @Override
      public void onAddToBasket(int position) {
        presenter.addItemToBasket(position);
      }

      @Override
      public void onAddWithQuantity(int position, boolean approve, int quantity) {
        presenter.addDetailItemWithQuantity(position, approve, quantity);
      }
    });
  }

  private void setupIngredientCarousel() {
    binding.ingredientProductsCarousel.setListener(new DetailsCarousel.CarouselListener() {
      @Override
      public void onItemClicked(int position) {
        presenter.showDetailItem(position);
      }

      @Override
      public void onQuantityChanged(int position, boolean increased, int quantity) {
        presenter.changeDetailQuantity(position, increased, quantity);
      }

      @Override
      public void onAddToBasket(int position) {
        presenter.addDetailItemFromListing(position);
      }

      @Override
      public void onAddWithQuantity(int position, boolean approve, int quantity) {
        presenter.addItemWithQuantity(position, approve, quantity);
      }
    });
  }
}
