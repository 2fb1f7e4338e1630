/*
 * Binds the warranty screen: eight views are found by id and handed to the parent class, and an
 * item plus a button text are held as variables. Both setters mark bit 0x1 and request a rebind.
 * When the item is a catalog entry, each pass copies its description, duration and code into their
 * text views. It also puts the button text on the portal button.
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
 * Binding of layout fragment_warranty (tag "layout/fragment_warranty_0"): finds the views by id; variables are kept for the screen
 * code to read.
 */
public class FragmentWarrantyBinding extends app.databinding.FragmentWarrantyBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 8 of the nine-slot bindings array follow this order, which must match the order
    // of the casts passed to the parent constructor below.
    sViewsWithIds.put(R.id.details_container, 1);
    sViewsWithIds.put(R.id.duration_label, 2);
    sViewsWithIds.put(R.id.on_sale_label, 3);
    sViewsWithIds.put(R.id.portal_description, 4);
    sViewsWithIds.put(R.id.portal_link_button, 5);
    sViewsWithIds.put(R.id.duration_text, 6);
    sViewsWithIds.put(R.id.on_sale_text, 7);
    sViewsWithIds.put(R.id.description_text, 8);
  }

  private long mDirtyFlags = -1;

  public FragmentWarrantyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private FragmentWarrantyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.view.View) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setItem(@Nullable java.lang.Object item) {
    this.mItem = item;
    synchronized(this) {
      // Item and button text share one dirty bit; executeBindings does not test the bits in any
      // case.
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  public void setButtonText(@Nullable java.lang.String buttonText) {
    this.mButtonText = buttonText;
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
    // Variables can only be set through the typed setters; the generic route accepts no id.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are cleared and everything is reapplied on every pass, whichever variable changed.
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // The warranty's description, its duration and its on-sale (provider) code under their labels; the button
    // text on the portal button.
    if (mItem instanceof de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.catalog.CatalogItem) {
      de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.catalog.CatalogItem item =
          (de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.catalog.CatalogItem) mItem;
      descriptionText.setText(item.getDescription());
      durationText.setText(item.getDuration());
      onSaleText.setText(item.getFreelanceCode());
    }
    // A null button text keeps the label the button already has.
    if (mButtonText != null) {
      portalLinkButton.setText(mButtonText);
    }
  }
}
