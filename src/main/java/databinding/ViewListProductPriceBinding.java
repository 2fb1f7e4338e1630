/*
 * Fills the price block of a product row from plain values pushed in through the setters of
 * app.databinding.ListProductPriceBinding. Each setter stores its value and calls markDirty with
 * one bit, so the next executeBindings redraws only the views whose inputs changed. The bits are
 * 0x1 for the price and tax flag, 0x2 for the was price, 0x4 for the comparison price, 0x8 for the
 * sales unit, 0x10 for the three deposit inputs and 0x20 for the bundle flag. invalidateAll sets
 * 0x40, which every mask below includes, so the first pass writes all six views.
 */
package databinding;

import android.graphics.Paint;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_hu.R;

/**
 * Binding of layout view_list_product_price (tag "layout/view_list_product_price_0"): finds the views by id; variables are kept for the screen
 * code to read. The price-kick prices show the values a product row's binding sets: the price (with
 * the asterisk while tax is included), the struck-through was price, the comparison price, the
 * sales unit, the deposit while its type shows, and the bundle note; a price or note without a
 * value is hidden.
 */
public class ViewListProductPriceBinding extends app.databinding.ListProductPriceBinding {
  @NonNull
  public final android.widget.TextView wasPriceLabel;

  @NonNull
  public final android.widget.TextView wasPriceValue;

  @NonNull
  public final android.widget.TextView preiskickWasPriceText;

  @NonNull
  public final android.widget.TextView preiskickPriceText;

  @NonNull
  public final android.widget.TextView preiskickComparisonPriceText;

  @NonNull
  public final android.widget.TextView salesUnitText;

  @NonNull
  public final android.widget.TextView depositLabel;

  @NonNull
  public final android.widget.TextView bundleLabel;

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.was_price_label, 1);
    sViewsWithIds.put(R.id.was_price_value, 2);
    sViewsWithIds.put(R.id.preiskick_was_price, 3);
    sViewsWithIds.put(R.id.preiskick_price, 4);
    sViewsWithIds.put(R.id.preiskick_comparison_price, 5);
    sViewsWithIds.put(R.id.sales_unit, 6);
    sViewsWithIds.put(R.id.deposit_label, 7);
    sViewsWithIds.put(R.id.bundle_label, 8);
  }

  private long mDirtyFlags = -1;

  public ViewListProductPriceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots: the root at 0 and the eight price views at 1 to 8, by the ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ViewListProductPriceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.wasPriceLabel = (android.widget.TextView) bindings[1];
    this.wasPriceValue = (android.widget.TextView) bindings[2];
    this.preiskickWasPriceText = (android.widget.TextView) bindings[3];
    this.preiskickPriceText = (android.widget.TextView) bindings[4];
    this.preiskickComparisonPriceText = (android.widget.TextView) bindings[5];
    this.salesUnitText = (android.widget.TextView) bindings[6];
    this.depositLabel = (android.widget.TextView) bindings[7];
    this.bundleLabel = (android.widget.TextView) bindings[8];
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setPreiskickPrice(@Nullable String preiskickPrice) {
    this.mPreiskickPrice = preiskickPrice;
    markDirty(0x1L);
  }

  @Override
  public void setPreiskickWasPrice(@Nullable String preiskickWasPrice) {
    this.mPreiskickWasPrice = preiskickWasPrice;
    markDirty(0x2L);
  }

  @Override
  public void setPreiskickComparisonPrice(@Nullable String preiskickComparisonPrice) {
    this.mPreiskickComparisonPrice = preiskickComparisonPrice;
    markDirty(0x4L);
  }

  @Override
  public void setSalesUnit(@Nullable String salesUnit) {
    this.mSalesUnit = salesUnit;
    markDirty(0x8L);
  }

  @Override
  public void setDepositText(@Nullable String depositText) {
    this.mDepositText = depositText;
    markDirty(0x10L);
  }

  @Override
  public void setDepositPrice(@Nullable String depositPrice) {
    this.mDepositPrice = depositPrice;
    markDirty(0x10L);
  }

  @Override
  public void setShowDepositType(boolean showDepositType) {
    this.mShowDepositType = showDepositType;
    markDirty(0x10L);
  }

  @Override
  public void setTaxIncluded(boolean taxIncluded) {
    this.mTaxIncluded = taxIncluded;
    markDirty(0x1L);
  }

  @Override
  public void setBundle(boolean bundle) {
    this.mBundle = bundle;
    markDirty(0x20L);
  }

  /**
   * The bit is ORed in under the same lock executeBindings takes to copy and clear the flags. A
   * bit set while a pass is running is therefore kept for the next pass rather than lost.
   */
  private void markDirty(long flag) {
    synchronized(this) {
      mDirtyFlags |= flag;
    }
    requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x40L;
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
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x41L) != 0) {
      // Example: price "4,99" with taxIncluded true shows "4,99" followed by the price_asterisk
      // string. With taxIncluded false, or with an empty or null price, the value is shown as
      // given, and an empty one hides the view.
      showText(preiskickPriceText, TextUtils.isEmpty(mPreiskickPrice) || !mTaxIncluded ? mPreiskickPrice
          : mPreiskickPrice + preiskickPriceText.getResources().getString(R.string.price_asterisk));
    }
    if ((dirtyFlags & 0x42L) != 0) {
      showText(preiskickWasPriceText, mPreiskickWasPrice);
      // The strike-through bit is ORed into the existing paint flags, so repeating this on every
      // change keeps the other flags and never adds the bit twice.
      preiskickWasPriceText.setPaintFlags(preiskickWasPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }
    if ((dirtyFlags & 0x44L) != 0) {
      showText(preiskickComparisonPriceText, mPreiskickComparisonPrice);
    }
    if ((dirtyFlags & 0x48L) != 0) {
      showText(salesUnitText, mSalesUnit);
    }
    if ((dirtyFlags & 0x50L) != 0) {
      // The deposit line shows only while showDepositType is true and a deposit price exists, and
      // a null deposit text counts as empty. Example: text null and price "0,25" give " 0,25",
      // which is trimmed to "0,25". In every other case null is passed, which hides the label.
      showText(depositLabel, mShowDepositType && !TextUtils.isEmpty(mDepositPrice)
          ? TextUtils.concat(mDepositText != null ? mDepositText : "", " ", mDepositPrice).toString().trim() : null);
    }
    if ((dirtyFlags & 0x60L) != 0) {
      // The bundle label gets no text here; only its visibility follows the flag, and GONE keeps
      // it from taking space.
      bundleLabel.setVisibility(mBundle ? View.VISIBLE : View.GONE);
    }
  }

  /** Shows the text, or hides the view while there is none. */
  private static void showText(android.widget.TextView view, @Nullable String text) {
    view.setText(text);
    // GONE rather than INVISIBLE, so a missing value frees its space in the row. Both null and ""
    // count as empty.
    view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
  }
}
