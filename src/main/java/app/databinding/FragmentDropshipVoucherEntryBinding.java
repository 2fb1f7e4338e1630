/*
 * Wraps layout fragment_dropship_voucher_entry in a typed object with two views: a TextView of
 * instructions and an EditTextLayout named pinInput. It defines no bindable variables. Inflate
 * builds the view tree and bind wraps one already built; both end in ViewDataBinding with
 * R.layout.fragment_dropship_voucher_entry.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_hu.R;

/**
 * Binding of layout fragment_dropship_voucher_entry: the views the screen code takes.
 */
public abstract class FragmentDropshipVoucherEntryBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView instructionsText;

  /**
   * Typed as the project's EditTextLayout component rather than a platform widget, so its API
   * comes from that class.
   */
  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextLayout pinInput;

  protected FragmentDropshipVoucherEntryBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView instructionsText, de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextLayout pinInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.instructionsText = instructionsText;
    this.pinInput = pinInput;
  }

  @NonNull
  public static FragmentDropshipVoucherEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDropshipVoucherEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDropshipVoucherEntryBinding>inflateInternal(inflater, R.layout.fragment_dropship_voucher_entry, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDropshipVoucherEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null root and attachToRoot false, the root view comes back detached, and layout
    // attributes that depend on a parent are not resolved here.
    return ViewDataBinding.<FragmentDropshipVoucherEntryBinding>inflateInternal(inflater, R.layout.fragment_dropship_voucher_entry, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDropshipVoucherEntryBinding bind(@NonNull View view) {
    // Expects a view whose tree came from fragment_dropship_voucher_entry, since that layout id is
    // what is passed to the base class.
    return (FragmentDropshipVoucherEntryBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_dropship_voucher_entry);
  }
}
