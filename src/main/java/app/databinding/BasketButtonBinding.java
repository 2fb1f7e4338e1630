/*
 * Turns a quantity control layout into a typed binding. The static helpers inflate or bind the
 * layout into the concrete subclass, which passes the add button, counter field, remove icon,
 * guideline and container to the constructor. With no bindable variables, screen code wires the
 * clicks and the counter text directly on these fields.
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
 * Binding of layout button_basket: the views the screen code takes.
 */
public abstract class BasketButtonBinding extends ViewDataBinding {
  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button_small.PrimaryButtonSmall addButton;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;

  /**
   * Holds editable text, not a number. Code that needs a quantity must parse it and handle empty
   * or non-numeric input.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText counter;

  /**
   * A Guideline is an invisible constraint anchor, and moving it shifts every view constrained to
   * it.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Guideline guideline;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView removeButton;

  protected BasketButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button_small.PrimaryButtonSmall addButton, androidx.constraintlayout.widget.ConstraintLayout constraintLayout, androidx.appcompat.widget.AppCompatEditText counter, androidx.constraintlayout.widget.Guideline guideline, androidx.appcompat.widget.AppCompatImageView removeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.constraintLayout = constraintLayout;
    this.counter = counter;
    this.guideline = guideline;
    this.removeButton = removeButton;
  }

  @NonNull
  public static BasketButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All inflate overloads reach inflateInternal with this layout id. Only the parent, the attach
   * flag and the component vary.
   */
  @NonNull
  public static BasketButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BasketButtonBinding>inflateInternal(inflater, R.layout.button_basket, root, attachToRoot, component);
  }

  @NonNull
  public static BasketButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<BasketButtonBinding>inflateInternal(inflater, R.layout.button_basket, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a button_basket inflation.
   */
  @NonNull
  public static BasketButtonBinding bind(@NonNull View view) {
    return (BasketButtonBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.button_basket);
  }
}
