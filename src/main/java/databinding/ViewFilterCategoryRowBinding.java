/*
 * Shows one filter facet as a row. setModel stores any object in the parent's model field and
 * requests a rebind; executeBindings then writes the facet's title into the first text view and
 * its chosen values into the second. A model that is not a Facet, including null, leaves both
 * views as they were. setVariable accepts no id, so setModel is the only way to supply the model.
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
 * Binding of layout view_filter_category_row (tag "layout/view_filter_category_row_0"): a facet
 * row of the filter screen, its title and the values chosen in it, joined by ", ".
 */
public class ViewFilterCategoryRowBinding extends app.databinding.FilterCategoryRowBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // An empty table: no view is found by id, so the two text views come from their layout tags.
    sViewsWithIds = new SparseIntArray();
  }

  @NonNull
  private final android.widget.TextView mboundView1;

  @NonNull
  private final android.widget.TextView mboundView2;

  private long mDirtyFlags = -1;

  public ViewFilterCategoryRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ViewFilterCategoryRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observed fields: the model has no change listener, so a new value inside it only shows
    // after another setModel or invalidateAll.
    super(bindingComponent, root, 0);
    ((View) bindings[0]).setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setModel(@Nullable java.lang.Object model) {
    this.mModel = model;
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
    // The flags are cleared without being read, so every pass rewrites the whole row.
    synchronized(this) {
      mDirtyFlags = 0;
    }
    java.lang.Object model = mModel;
    if (model instanceof de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.Facet) {
      de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.Facet facet =
          (de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.Facet) model;
      mboundView1.setText(facet.getTitle());
      // Example: selected values Red and Blue give "Red, Blue", and no selected values give an
      // empty text.
      mboundView2.setText(android.text.TextUtils.join(", ", facet.getSelectedValues()));
    }
  }
}
