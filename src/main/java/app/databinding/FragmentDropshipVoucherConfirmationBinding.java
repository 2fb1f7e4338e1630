/*
 * Exposes the views of layout fragment_dropship_voucher_confirmation as final fields: a title
 * label, a product ImageView, name and price labels, and a description label. The binding has no
 * bindable variables, so screen code fills each view itself after getting an instance from inflate
 * or bind. Each factory method ends in ViewDataBinding with
 * R.layout.fragment_dropship_voucher_confirmation. The overloads without a component argument use
 * the default from DataBindingUtil.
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
 * Binding of layout fragment_dropship_voucher_confirmation: the views the screen code takes.
 */
public abstract class FragmentDropshipVoucherConfirmationBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView titleLabel;

  /**
   * The only ImageView here; every other field is a TextView.
   */
  @NonNull
  public final android.widget.ImageView productImageView;

  @NonNull
  public final android.widget.TextView productNameLabel;

  @NonNull
  public final android.widget.TextView productPriceLabel;

  @NonNull
  public final android.widget.TextView descriptionLabel;

  /**
   * Only subclasses can call this. The five views arrive in the same order the fields are
   * declared, and each is assigned once.
   */
  protected FragmentDropshipVoucherConfirmationBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView titleLabel, android.widget.ImageView productImageView, android.widget.TextView productNameLabel, android.widget.TextView productPriceLabel, android.widget.TextView descriptionLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleLabel = titleLabel;
    this.productImageView = productImageView;
    this.productNameLabel = productNameLabel;
    this.productPriceLabel = productPriceLabel;
    this.descriptionLabel = descriptionLabel;
  }

  @NonNull
  public static FragmentDropshipVoucherConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDropshipVoucherConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument may be null. It is passed on to inflateInternal together with the
    // layout id, the parent and the attach flag.
    return ViewDataBinding.<FragmentDropshipVoucherConfirmationBinding>inflateInternal(inflater, R.layout.fragment_dropship_voucher_confirmation, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDropshipVoucherConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FragmentDropshipVoucherConfirmationBinding>inflateInternal(inflater, R.layout.fragment_dropship_voucher_confirmation, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDropshipVoucherConfirmationBinding bind(@NonNull View view) {
    return (FragmentDropshipVoucherConfirmationBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_dropship_voucher_confirmation);
  }
}
