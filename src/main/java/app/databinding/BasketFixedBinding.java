/*
 * Turns a second quantity control layout into a typed binding. It has the same kinds of views as
 * the button_basket binding, but its container and guideline carry different names. The static
 * helpers inflate or bind the layout into the concrete subclass, which passes the views to the
 * constructor. Without bindable variables, screen code handles the clicks and the counter text
 * directly on the fields.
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
 * Binding of layout button_basket_fixed: the views the screen code takes.
 */
public abstract class BasketFixedBinding extends ViewDataBinding {
  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button_small.PrimaryButtonSmall addButton;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout container;

  /**
   * Editable text rather than a number, so readers must parse it and deal with empty or
   * non-numeric text.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText counter;

  /**
   * An invisible constraint anchor. Moving it shifts or resizes the views constrained to it.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Guideline counterSizeGuide;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView removeButton;

  protected BasketFixedBinding(Object _bindingComponent, View _root, int _localFieldCount, de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button_small.PrimaryButtonSmall addButton, androidx.constraintlayout.widget.ConstraintLayout container, androidx.appcompat.widget.AppCompatEditText counter, androidx.constraintlayout.widget.Guideline counterSizeGuide, androidx.appcompat.widget.AppCompatImageView removeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.container = container;
    this.counter = counter;
    this.counterSizeGuide = counterSizeGuide;
    this.removeButton = removeButton;
  }

  /**
   * Uses the default component, which is null unless one has been registered with DataBindingUtil.
   */
  @NonNull
  public static BasketFixedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BasketFixedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BasketFixedBinding>inflateInternal(inflater, R.layout.button_basket_fixed, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attach, so the root gets no container layout params and the
   * caller must add it.
   */
  @NonNull
  public static BasketFixedBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<BasketFixedBinding>inflateInternal(inflater, R.layout.button_basket_fixed, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BasketFixedBinding bind(@NonNull View view) {
    return (BasketFixedBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.button_basket_fixed);
  }
}
