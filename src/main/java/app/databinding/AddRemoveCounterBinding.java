/*
 * Declares typed handles for a counter built from an add button, a text input and a remove image,
 * laid out in a ConstraintLayout with a guideline. The class name differs from its layout: every
 * inflate and bind call here uses the button_basket_big resource. No bindable variables are
 * declared, so screen code reads and writes the count through counterInput itself and wires both
 * buttons. Each factory hands the default binding component to the library, which returns the
 * concrete subclass that fills the fields.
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
 * Binding of layout button_basket_big: the views the screen code takes.
 */
public abstract class AddRemoveCounterBinding extends ViewDataBinding {
  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button_small.PrimaryButtonSmall addButton;

  /**
   * An editable text field; parsing its text as a count and checking its range is left to the
   * screen code.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText counterInput;

  /**
   * A constraint guideline, exposed so code can move it at runtime; it draws nothing.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Guideline guideline;

  /**
   * The ConstraintLayout inside the tree that holds the other views, exposed separately from the
   * binding's root.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layout;

  /**
   * An image view used as the remove control; click handling is attached by the screen code.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView removeButton;

  protected AddRemoveCounterBinding(Object _bindingComponent, View _root, int _localFieldCount, de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button_small.PrimaryButtonSmall addButton, androidx.appcompat.widget.AppCompatEditText counterInput, androidx.constraintlayout.widget.Guideline guideline, androidx.constraintlayout.widget.ConstraintLayout layout, androidx.appcompat.widget.AppCompatImageView removeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.counterInput = counterInput;
    this.guideline = guideline;
    this.layout = layout;
    this.removeButton = removeButton;
  }

  /**
   * Delegates with the default binding component; attachToRoot decides whether root receives the
   * inflated tree.
   */
  @NonNull
  public static AddRemoveCounterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AddRemoveCounterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AddRemoveCounterBinding>inflateInternal(inflater, R.layout.button_basket_big, root, attachToRoot, component);
  }

  /**
   * Inflates the button_basket_big resource with no parent and no attaching.
   */
  @NonNull
  public static AddRemoveCounterBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<AddRemoveCounterBinding>inflateInternal(inflater, R.layout.button_basket_big, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be inflated from button_basket_big, not from a layout named after this class, or
   * the cast does not fit.
   */
  @NonNull
  public static AddRemoveCounterBinding bind(@NonNull View view) {
    return (AddRemoveCounterBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.button_basket_big);
  }
}
