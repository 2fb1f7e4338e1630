/*
 * Binds the stock text view of view_product_stock to an availability status. setAvailabilityStatus
 * stores the value, sets its dirty bit and asks for a rebind, and executeBindings later hands the
 * text view and the stored status to StockBindingAdapters.bindStockText. The dirty bits are
 * changed and read under the binding's own lock. The constructor marks everything dirty, so the
 * first pass binds even before any status is set, passing null in that case.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_hu.R;

/**
 * Binding of layout view_product_stock: the stock text, which shows the availability status set
 * on it.
 */
public class ViewProductStockBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView stockText;

  @Bindable
  protected de.lorbevik.business.android.aldi_at_ahead.presentation.utils.AvailabilityStatus mAvailabilityStatus;

  private ViewProductStockBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView stockText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stockText = stockText;
  }

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // stock_text is collected into slot 1 of the mapped array; slot 0 is reserved for the root,
    // hence two slots in the constructor's mapping call.
    sViewsWithIds.put(R.id.stock_text, 1);
  }

  private long mDirtyFlags = -1;

  public ViewProductStockBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ViewProductStockBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    this(bindingComponent, root, 0, (android.widget.TextView) bindings[1]);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    boolean variableSet = true;
    // The status can only be set through setAvailabilityStatus; by variable id nothing is
    // accepted, and false comes back.
    variableSet = false;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  public void setAvailabilityStatus(@Nullable de.lorbevik.business.android.aldi_at_ahead.presentation.utils.AvailabilityStatus availabilityStatus) {
    this.mAvailabilityStatus = availabilityStatus;
    synchronized(this) {
      // OR-ing keeps the other pending bits: an invalidateAll that has not yet run leaves 0x2 |
      // 0x1 = 0x3.
      mDirtyFlags |= 0x1L;
    }
    super.requestRebind();
  }

  @Nullable
  public de.lorbevik.business.android.aldi_at_ahead.presentation.utils.AvailabilityStatus getAvailabilityStatus() {
    return mAvailabilityStatus;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // 0x1 the availability status, 0x2 everything.
    if ((dirtyFlags & 0x3L) != 0) {
      app.databinding.adapters.StockBindingAdapters.bindStockText(this.stockText, mAvailabilityStatus);
    }
  }
}
