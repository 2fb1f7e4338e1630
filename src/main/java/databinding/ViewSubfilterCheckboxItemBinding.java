/*
 * Fills a subfilter option row: a title text view passed to FacetBinding and a private checkbox at
 * slot 2. setFacetsViewModel and setItem each store their object, set dirty bit 0x1 and request a
 * rebind. executeBindings then picks the facets view model when it is non-null and otherwise the
 * item. It copies the option's name and selected state into the views according to its runtime
 * type. setVariable accepts no id, so values arrive only through the two setters.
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
 * Binding of layout view_subfilter_checkbox_item (tag "layout/view_subfilter_checkbox_item_0"): an
 * option row of a subfilter screen, its name and whether it is chosen; the option is a facet item
 * (checkbox and radio screens) or a rating value (the rating screen's rows without stars).
 */
public class ViewSubfilterCheckboxItemBinding extends app.databinding.FacetBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 1);
  }

  @NonNull
  private final android.widget.CheckBox mboundView2;

  private long mDirtyFlags = -1;

  public ViewSubfilterCheckboxItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the root at 0, the title id at 1, and the checkbox at 2. The checkbox has no id
    // entry and is found by its binding tag.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ViewSubfilterCheckboxItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]);
    ((View) bindings[0]).setTag(null);
    this.mboundView2 = (android.widget.CheckBox) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setFacetsViewModel(@Nullable java.lang.Object facetsViewModel) {
    this.mFacetsViewModel = facetsViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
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
      mDirtyFlags = 0x1L;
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
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // The facets view model wins whenever both are set. For example, a FacetItem set through
    // setItem is ignored while a FacetValueViewModel is held in mFacetsViewModel.
    java.lang.Object option = mFacetsViewModel != null ? mFacetsViewModel : mItem;
    // Dirty bits are not checked, so every pass rewrites the views from the current option. An
    // option of neither type, or null on both sides, leaves the title and checkbox as they were.
    if (option instanceof de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.FacetItem) {
      de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.FacetItem item =
          (de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.FacetItem) option;
      title.setText(item.getName());
      mboundView2.setChecked(item.isSelected());
    } else if (option instanceof de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.FacetValueViewModel) {
      de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.FacetValueViewModel value =
          (de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.FacetValueViewModel) option;
      title.setText(value.getDisplayName());
      mboundView2.setChecked(value.isSelected());
    }
  }
}
