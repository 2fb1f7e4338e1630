/*
 * Declares typed handles for a row of the additional service list: a CompoundButton switch, an
 * info view and one bindable view model, a ProductItem. Screen code sets the view model through
 * the abstract setter, and a concrete subclass decides how its fields reach the switch and the
 * info view. The getter returns what was last set. Each static factory inflates or binds the
 * row_additional_service resource through the library with the default binding component.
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
 * Binding of layout row_additional_service: the views the screen code takes.
 */
public abstract class AdditionalServiceBinding extends ViewDataBinding {
  /**
   * Typed as CompoundButton, so any checkable widget the layout places here fits this field.
   */
  @NonNull
  public final android.widget.CompoundButton serviceSwitch;

  /**
   * A plain View handle; its click behaviour is wired by the screen code or the subclass.
   */
  @NonNull
  public final android.view.View infoButton;

  /**
   * Holds the row's item; it is read by the concrete subclass's bindings, and writing it directly
   * skips their dirty marking.
   */
  @Bindable
  protected de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.ProductItem mViewModel;

  protected AdditionalServiceBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.CompoundButton serviceSwitch, android.view.View infoButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.serviceSwitch = serviceSwitch;
    this.infoButton = infoButton;
  }

  /**
   * The concrete subclass implements this, so when and how the switch and info view change depends
   * on that class.
   */
  public abstract void setViewModel(@Nullable de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.ProductItem viewModel);

  /**
   * Returns the last item given to setViewModel, or null before any was set.
   */
  @Nullable
  public de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.ProductItem getViewModel() {
    return mViewModel;
  }

  /**
   * Row inflation with the default component; for list rows root is usually the parent list and
   * attachToRoot false.
   */
  @NonNull
  public static AdditionalServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdditionalServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdditionalServiceBinding>inflateInternal(inflater, R.layout.row_additional_service, root, attachToRoot, component);
  }

  @NonNull
  public static AdditionalServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<AdditionalServiceBinding>inflateInternal(inflater, R.layout.row_additional_service, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be an inflated row_additional_service root, because the result is cast to this
   * type.
   */
  @NonNull
  public static AdditionalServiceBinding bind(@NonNull View view) {
    return (AdditionalServiceBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.row_additional_service);
  }
}
