/*
 * Gives typed access to the single TextView, copyText, of layout fragment_info_screen. It holds no
 * bindable variables. Instances come from the inflate overloads or from bind, and all go through
 * ViewDataBinding with R.layout.fragment_info_screen.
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
 * Binding of layout fragment_info_screen: the views the screen code takes.
 */
public abstract class FragmentInfoScreenBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView copyText;

  /**
   * Passes the binding component, the root view and the count of local fields to the base class,
   * then keeps the one TextView.
   */
  protected FragmentInfoScreenBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView copyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.copyText = copyText;
  }

  @NonNull
  public static FragmentInfoScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil. Use the four-argument overload to
    // pass a component explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentInfoScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentInfoScreenBinding>inflateInternal(inflater, R.layout.fragment_info_screen, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInfoScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FragmentInfoScreenBinding>inflateInternal(inflater, R.layout.fragment_info_screen, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentInfoScreenBinding bind(@NonNull View view) {
    // The cast narrows the ViewDataBinding returned by the base method to this type.
    return (FragmentInfoScreenBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_info_screen);
  }
}
