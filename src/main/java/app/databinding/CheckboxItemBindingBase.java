/*
 * Holds a checkbox row's checkbox, text and root layout, plus a bindable checked value; it has no
 * factories, so instances come only from subclass constructors.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base of the checkbox row: the checkbox, its text and the root layout; checked is its variable.
 */
public abstract class CheckboxItemBindingBase extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatCheckBox checkbox;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView checkboxText;

  /**
   * Boxed Boolean, so it can be null as well as true or false; this class declares no getter or
   * setter for it.
   */
  @Bindable
  protected java.lang.Boolean checked;

  /**
   * Views are taken in a fixed order: checkbox, root layout, then text.
   */
  protected CheckboxItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatCheckBox checkbox, androidx.constraintlayout.widget.ConstraintLayout rootLayout, androidx.appcompat.widget.AppCompatTextView checkboxText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.rootLayout = rootLayout;
    this.checkboxText = checkboxText;
  }
}
