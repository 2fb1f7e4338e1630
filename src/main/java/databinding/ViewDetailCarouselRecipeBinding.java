/*
 * Binds layout view_detail_carousel_recipe on top of RecipeCarouselBinding, showing a
 * PlaceholderListingItem's image, title and badge. mapBindings fills a 7-slot array: slot 0 is the
 * root and slots 1 and 2 are the image and title views kept privately here. The ids in
 * sViewsWithIds put badge, favourite button, remove button and info message at slots 3 to 6, which
 * go to the parent constructor. Two dirty bits are used: setItem raises 0x1, invalidateAll sets
 * 0x2, and executeBindings rebinds when either is set.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.PlaceholderListingItem;
import de.lorbevik.business.android.aldi_hu.R;

/**
 * Binding of layout view_detail_carousel_recipe (tag "layout/view_detail_carousel_recipe_0"): a
 * recipe card of a details carousel, the views of RecipeCarouselBinding, with the recipe's image
 * and title bound from its item.
 */
public class ViewDetailCarouselRecipeBinding extends app.databinding.RecipeCarouselBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.badge, 3);
    sViewsWithIds.put(R.id.favourite_button, 4);
    sViewsWithIds.put(R.id.remove_button, 5);
    sViewsWithIds.put(R.id.info_message, 6);
  }

  @NonNull
  private final android.widget.ImageView mboundView1;

  @NonNull
  private final android.widget.TextView mboundView2;

  private long mDirtyFlags = -1;

  public ViewDetailCarouselRecipeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ViewDetailCarouselRecipeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed as 3, 4, 6, 5 (badge, favourite_button, info_message, remove_button by
    // sViewsWithIds), not in slot order.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[3]
        , (android.view.View) bindings[4]
        , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.InfoMessageContainer) bindings[6]
        , (android.view.View) bindings[5]);
    ((View) bindings[0]).setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setItem(@Nullable java.lang.Object item) {
    this.mItem = item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Uses bit 0x2, distinct from setItem's 0x1; executeBindings tests both through one mask.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // An item that is not a PlaceholderListingItem, or null, counts as absent: title, image URL
    // and badge are then all bound as null.
    PlaceholderListingItem item = mItem instanceof PlaceholderListingItem ? (PlaceholderListingItem) mItem : null;
    String itemTitle = null;
    String itemImageUrl = null;
    // Mask 0x3 covers both bits: after construction the flags are 0x2, and 0x2 & 0x3 = 2, so the
    // first pass binds even before any setItem. The badge view must be a TextView for the cast in
    // this block.
    if ((dirtyFlags & 0x3L) != 0) {
      if (item != null) {
        itemTitle = item.getTitle();
        itemImageUrl = item.getImageUrl();
      }
      app.databinding.adapters.ImageBindingAdapters.bindRoundedImage(this.mboundView1, itemImageUrl);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemTitle);
      ((android.widget.TextView) this.badge).setText(item != null ? item.getBadge() : null);
    }
  }
}
