/*
 * Holds the basket footer's checkout button, total text and VAT text, found by id when the binding
 * is built, plus a total-price string set through setTotalPrice. Setting the price or calling
 * invalidateAll raises dirty bit 0x1 and schedules a rebind. executeBindings only clears the bits,
 * so the string reaches no view through this class.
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
 * Binding of layout view_basket_footer (tag "layout/view_basket_footer_0"): finds the views by id; variables are kept for the screen
 * code to read.
 */
public class ViewBasketFooterBinding extends ViewDataBinding {
  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton checkoutButton;

  @NonNull
  public final android.widget.TextView totalTextView;

  @NonNull
  public final android.widget.TextView vatIndication;

  @Nullable
  protected java.lang.String mTotalPrice;

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Each id maps to a slot in the array that mapBindings fills. Slot 0 is the root, so the count
    // passed below is 4, and the constructor's casts must use these same slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.checkout_button, 1);
    sViewsWithIds.put(R.id.total_text_view, 2);
    sViewsWithIds.put(R.id.vat_indication, 3);
  }

  private long mDirtyFlags = -1;

  public ViewBasketFooterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ViewBasketFooterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.checkoutButton = (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton) bindings[1];
    this.totalTextView = (android.widget.TextView) bindings[2];
    this.vatIndication = (android.widget.TextView) bindings[3];
    ((View) bindings[0]).setTag(null);
    // The layout tag was dropped from the root just above, once the views had been collected; the
    // root now carries this binding instead.
    setRootTag(root);
    invalidateAll();
  }

  
  public void setTotalPrice(@Nullable java.lang.String totalPrice) {
    // Null is accepted and replaces any earlier price; the field is written outside the lock, and
    // only the flag update is synchronized.
    this.mTotalPrice = totalPrice;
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
    // Returns false for every id, so a generic variable setter cannot fill mTotalPrice; only
    // setTotalPrice does.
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
  }
}
