/*
 * Binds the recipe details page: 26 views found by id, four included layouts and six tagged views,
 * making 37 slots in all. The constructor passes the id views and included bindings to the
 * superclass, keeps the tagged views in its own fields and registers the four included bindings as
 * children. A view model given through setViewModel sets flag 0x1, and invalidateAll sets 0x2.
 * Either one makes executeBindings copy the name, the cooking times, the recipe time and the
 * servings into five TextViews, and every pass then runs the included bindings.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_hu.R;

/**
 * Binding of layout fragment_recipe_details_page (tag "layout/fragment_recipe_details_page_0"): finds the views by id; variables are kept for the screen
 * code to read.
 */
public class FragmentRecipeDetailsPageBinding extends app.databinding.RecipeDetailsPageBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // 37 slots: 0 is the root, 1 to 26 are the ids below, 27 to 30 the included layouts and 31 to
    // 36 the tagged views kept in the mboundView fields.
    sIncludes = new ViewDataBinding.IncludedLayouts(37);
    // The four includes sit in the view of slot 31, and their bindings fill slots 27 to 30 in the
    // order of the layout names, so the shimmer layout is in both 27 and 30.
    sIncludes.setIncludes(31, new String[] {"view_carousel_shimmer_layout", "view_rating_stars", "view_product_list_item", "view_carousel_shimmer_layout"}, new int[] {27, 28, 29, 30}, new int[] {R.layout.view_carousel_shimmer_layout, R.layout.view_rating_stars, R.layout.view_product_list_item, R.layout.view_carousel_shimmer_layout});
    // Each id maps to the slot that the constructor casts for it; for example bindings[3] is
    // header_image, passed on as an ImageView.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bookmark_button, 1);
    sViewsWithIds.put(R.id.cooking_label, 2);
    sViewsWithIds.put(R.id.header_image, 3);
    sViewsWithIds.put(R.id.header_shimmer, 4);
    sViewsWithIds.put(R.id.info_message_container, 5);
    sViewsWithIds.put(R.id.ingredient_products_carousel, 6);
    sViewsWithIds.put(R.id.mbox_carousel, 7);
    sViewsWithIds.put(R.id.mbox_section, 8);
    sViewsWithIds.put(R.id.preparation_label, 9);
    sViewsWithIds.put(R.id.rating_view, 10);
    sViewsWithIds.put(R.id.recipe_badges, 11);
    sViewsWithIds.put(R.id.recipe_header, 12);
    sViewsWithIds.put(R.id.recipe_tab_layout, 13);
    sViewsWithIds.put(R.id.recipe_view_pager, 14);
    sViewsWithIds.put(R.id.recommended_wine_label, 15);
    sViewsWithIds.put(R.id.recommended_wine_section, 16);
    sViewsWithIds.put(R.id.related_products_carousel, 17);
    sViewsWithIds.put(R.id.related_recipe_badges, 18);
    sViewsWithIds.put(R.id.related_recipes_carousel, 19);
    sViewsWithIds.put(R.id.serves_label, 20);
    sViewsWithIds.put(R.id.skeleton_container, 21);
    sViewsWithIds.put(R.id.step_badges, 22);
    sViewsWithIds.put(R.id.tag_badges, 23);
    sViewsWithIds.put(R.id.total_time_label, 24);
    sViewsWithIds.put(R.id.video_button, 25);
    sViewsWithIds.put(R.id.write_review_button, 26);
  }

  /**
   * The LinearLayout in slot 31, parent of the four includes.
   */
  @NonNull
  private final android.widget.LinearLayout mboundView31;

  /**
   * Receives the view model's name; mboundView33 to 36 take the secondary cooking time, the
   * cooking time, the recipe time and the servings, in that order.
   */
  @NonNull
  private final android.widget.TextView mboundView32;

  @NonNull
  private final android.widget.TextView mboundView33;

  @NonNull
  private final android.widget.TextView mboundView34;

  @NonNull
  private final android.widget.TextView mboundView35;

  @NonNull
  private final android.widget.TextView mboundView36;

  /**
   * Bit 0x1 means a new view model and bit 0x2 a full invalidate; -1 sets both, so the first pass
   * binds everything.
   */
  private long mDirtyFlags = -1;

  public FragmentRecipeDetailsPageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings creates the four included bindings and fills all 37 slots from the tagged views
    // and the views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
  }

  private FragmentRecipeDetailsPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (databinding.ViewCarouselShimmerLayoutBinding) bindings[27]
        , (android.widget.ImageView) bindings[3]
        , (com.facebook.shimmer.ShimmerFrameLayout) bindings[4]
        , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.InfoMessageContainer) bindings[5]
        , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.details_carousel.DetailsCarousel) bindings[6]
        , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.details_carousel.DetailsCarousel) bindings[7]
        , (android.view.View) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (androidx.databinding.ViewDataBinding) bindings[28]
        , (android.view.View) bindings[10]
        , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.BindableItemContainer) bindings[11]
        , (android.widget.ImageView) bindings[12]
        , (com.google.android.material.tabs.TabLayout) bindings[13]
        , (androidx.viewpager.widget.ViewPager) bindings[14]
        , (databinding.ViewProductListItemBinding) bindings[29]
        , (android.widget.TextView) bindings[15]
        , (android.view.View) bindings[16]
        , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.details_carousel.DetailsCarousel) bindings[17]
        , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.BindableItemContainer) bindings[18]
        , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.details_carousel.DetailsCarousel) bindings[19]
        , (databinding.ViewCarouselShimmerLayoutBinding) bindings[30]
        , (android.widget.TextView) bindings[20]
        , (android.view.View) bindings[21]
        , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.BindableItemContainer) bindings[22]
        , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.BindableItemContainer) bindings[23]
        , (android.widget.TextView) bindings[24]
        , (android.widget.TextView) bindings[25]
        , (android.widget.TextView) bindings[26]);
    ((View) bindings[0]).setTag(null);
    // Each tagged view loses its layout tag once it has been mapped, like the root above.
    this.mboundView31 = (android.widget.LinearLayout) bindings[31];
    this.mboundView31.setTag(null);
    this.mboundView32 = (android.widget.TextView) bindings[32];
    this.mboundView32.setTag(null);
    this.mboundView33 = (android.widget.TextView) bindings[33];
    this.mboundView33.setTag(null);
    this.mboundView34 = (android.widget.TextView) bindings[34];
    this.mboundView34.setTag(null);
    this.mboundView35 = (android.widget.TextView) bindings[35];
    this.mboundView35.setTag(null);
    this.mboundView36 = (android.widget.TextView) bindings[36];
    this.mboundView36.setTag(null);
    // As contained bindings the includes get this binding as parent, so hasPendingBindings and
    // executeBindings below reach them.
    setContainedBinding(this.firstSkeletonRow);
    setContainedBinding(this.ratingSummary);
    setContainedBinding(this.recommendedWineCell);
    setContainedBinding(this.secondSkeletonRow);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setViewModel(@Nullable java.lang.Object viewModel) {
    // Any object is accepted here; the CatalogViewModel type check comes in executeBindings, so a
    // wrong type clears the texts instead of failing at this point.
    this.mViewModel = viewModel;
    synchronized(this) {
      // OR keeps a 0x2 already pending from invalidateAll, so a full rebind is not lost.
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigned rather than OR'd: 0x2 takes the same branch in executeBindings as 0x1, so nothing
      // is lost by dropping 0x1.
      mDirtyFlags = 0x2L;
    }
    // The children are invalidated too, so the included layouts are rebound in the same pass.
    firstSkeletonRow.invalidateAll();
    ratingSummary.invalidateAll();
    recommendedWineCell.invalidateAll();
    secondSkeletonRow.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending if this binding or any of the four includes still has work.
    if (firstSkeletonRow.hasPendingBindings()) {
      return true;
    }
    if (ratingSummary.hasPendingBindings()) {
      return true;
    }
    if (recommendedWineCell.hasPendingBindings()) {
      return true;
    }
    if (secondSkeletonRow.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variable id is accepted; the view model reaches this binding only through setViewModel.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The read and the clear happen in one locked step, so a setViewModel during the pass flags
      // a new pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // 0x3 covers both bits, so a new view model or invalidateAll reloads all five texts; when only
    // the children are dirty this branch is skipped and the pass just runs them.
    if ((dirtyFlags & 0x3L) != 0) {
      // Anything that is not a CatalogViewModel, null included, is treated as having no view
      // model.
      de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.catalog.CatalogViewModel viewModel =
          mViewModel instanceof de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.catalog.CatalogViewModel
              ? (de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.catalog.CatalogViewModel) mViewModel : null;
      // Defaults for a missing view model: null texts and a recipe time of 0.
      String viewModelName = null;
      String viewModelSecondaryCookingTime = null;
      String viewModelCookingTime = null;
      int viewModelRecipeTime = 0;
      String viewModelServings = null;
      if (viewModel != null) {
        viewModelName = viewModel.getName();
        viewModelSecondaryCookingTime = viewModel.getSecondaryCookingTime();
        viewModelCookingTime = viewModel.getCookingTime();
        viewModelRecipeTime = viewModel.getRecipeTime();
        viewModelServings = viewModel.getServings();
      }
      // With no view model each of these calls gets null, which clears the TextView.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView32, viewModelName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView33, viewModelSecondaryCookingTime);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView34, viewModelCookingTime);
      // The int recipe time goes through the recipe adapter only when a view model exists; for
      // example, setting a non-CatalogViewModel object leaves viewModel null, so mboundView35 is
      // cleared rather than given the default 0.
      if (viewModel != null) {
        app.databinding.adapters.RecipeBindingAdapters.bindRecipeTime(this.mboundView35, viewModelRecipeTime);
      } else {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView35, null);
      }
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView36, viewModelServings);
    }
    // The included bindings run last, after this binding's own texts, and they run even when the
    // 0x3 branch was skipped.
    executeBindingsOn(firstSkeletonRow);
    executeBindingsOn(ratingSummary);
    executeBindingsOn(recommendedWineCell);
    executeBindingsOn(secondSkeletonRow);
  }
}
