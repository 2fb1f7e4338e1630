/*
 * Fills a recipe row from two inputs stored in the base class: a Boolean that chooses between the
 * add button and the add icon, and a view model object that supplies the row's image URL and
 * title. Setters record their value, OR in their own dirty bit and request a rebind.
 * executeBindings takes and clears the bits under the lock and refreshes only the views tied to
 * the changed input. The add button, add icon and error text are handed to the base class; the
 * image and title views are kept here.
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
 * Binding of layout view_recipe_list_item (tag "layout/view_recipe_list_item_0"): a recipe row with
 * the recipe's image and title; the add button shows when showAddButton is true, the add icon
 * otherwise.
 */
public class ViewRecipeListItemBinding extends app.databinding.RecipeListItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // The three views with ids land in slots 1 to 3; slots 4 and 5 are the tagged image and title,
    // and slot 0 is the root, hence six slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.add_button, 1);
    sViewsWithIds.put(R.id.add_icon, 2);
    sViewsWithIds.put(R.id.error_text, 3);
  }

  @NonNull
  private final android.widget.ImageView mboundView4;

  @NonNull
  private final android.widget.TextView mboundView5;

  private long mDirtyFlags = -1;

  public ViewRecipeListItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ViewRecipeListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button_small.PrimaryButtonSmall) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[3]);
    ((View) bindings[0]).setTag(null);
    // Layout tags on the root and the two tagged views are cleared once mapping has found them.
    this.mboundView4 = (android.widget.ImageView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (android.widget.TextView) bindings[5];
    this.mboundView5.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setShowAddButton(@Nullable java.lang.Boolean showAddButton) {
    this.mShowAddButton = showAddButton;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  public void setViewModel(@Nullable java.lang.Object viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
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
    // 0x5 is the show flag (0x1) plus invalidate-all (0x4). safeUnbox turns a null Boolean into
    // false, so with no value set the icon shows and the button is GONE; exactly one of the two is
    // visible.
    if ((dirtyFlags & 0x5L) != 0) {
      boolean showAddButton = androidx.databinding.ViewDataBinding.safeUnbox(mShowAddButton);
      this.addButton.setVisibility(showAddButton ? View.VISIBLE : View.GONE);
      this.addIcon.setVisibility(showAddButton ? View.GONE : View.VISIBLE);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // Only a PlaceholderListingItem supplies data. Null or any other type leaves the title and
      // image URL null, and both null values are still passed to the image and text setters.
      de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.PlaceholderListingItem viewModel =
          mViewModel instanceof de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.PlaceholderListingItem
              ? (de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.PlaceholderListingItem) mViewModel : null;
      String viewModelTitle = null;
      String viewModelImageUrl = null;
      if (viewModel != null) {
        viewModelTitle = viewModel.getTitle();
        viewModelImageUrl = viewModel.getImageUrl();
      }
      app.databinding.adapters.ImageBindingAdapters.bindRoundedImage(this.mboundView4, viewModelImageUrl);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelTitle);
    }
  }
}
