/*
 * Holds typed references to the views of layout fragment_deactivate_account: two pairs of title
 * and text TextViews and one Button named deactivateButton. Screen code gets an instance through
 * inflate or bind, and all of these end in the ViewDataBinding base class with
 * R.layout.fragment_deactivate_account. The four-argument inflate lets the caller choose the
 * binding component; the others take the default from DataBindingUtil.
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
 * Binding of layout fragment_deactivate_account: the views the screen code takes.
 */
public abstract class FragmentDeactivateAccountBinding extends ViewDataBinding {
  /**
   * The fields come in numbered pairs, informationTitle1 with informationText1 and
   * informationTitle2 with informationText2, and the constructor sets each TextView once.
   */
  @NonNull
  public final android.widget.TextView informationTitle1;

  @NonNull
  public final android.widget.TextView informationText1;

  @NonNull
  public final android.widget.TextView informationTitle2;

  @NonNull
  public final android.widget.TextView informationText2;

  @NonNull
  public final android.widget.Button deactivateButton;

  protected FragmentDeactivateAccountBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView informationTitle1, android.widget.TextView informationText1, android.widget.TextView informationTitle2, android.widget.TextView informationText2, android.widget.Button deactivateButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.informationTitle1 = informationTitle1;
    this.informationText1 = informationText1;
    this.informationTitle2 = informationTitle2;
    this.informationText2 = informationText2;
    this.deactivateButton = deactivateButton;
  }

  @NonNull
  public static FragmentDeactivateAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, with the component fixed to the default from
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDeactivateAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDeactivateAccountBinding>inflateInternal(inflater, R.layout.fragment_deactivate_account, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDeactivateAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FragmentDeactivateAccountBinding>inflateInternal(inflater, R.layout.fragment_deactivate_account, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDeactivateAccountBinding bind(@NonNull View view) {
    // Wraps a view already inflated from fragment_deactivate_account. The cast narrows the base
    // class result to this type.
    return (FragmentDeactivateAccountBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_deactivate_account);
  }
}
