/*
 * Holds four views of the PIN entry layout for a subclass to supply: separators above and below,
 * the redeem-voucher instructions text and the PIN input layout.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base of the PIN entry layout: the separators, the instructions and the PIN field.
 */
public abstract class PinEntryBindingBase extends ViewDataBinding {
  @NonNull
  public final android.view.View bottomSeparator;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextLayout pinEdittext;

  @NonNull
  public final android.widget.TextView redeemVoucherInstructions;

  @NonNull
  public final android.view.View topSeparator;

  /**
   * bottomSeparator and topSeparator share the View type, so only the argument order keeps them
   * apart. A swap in the subclass compiles silently.
   */
  protected PinEntryBindingBase(Object _bindingComponent, View _root, int _localFieldCount, android.view.View bottomSeparator, de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextLayout pinEdittext, android.widget.TextView redeemVoucherInstructions, android.view.View topSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSeparator = bottomSeparator;
    this.pinEdittext = pinEdittext;
    this.redeemVoucherInstructions = redeemVoucherInstructions;
    this.topSeparator = topSeparator;
  }
}
