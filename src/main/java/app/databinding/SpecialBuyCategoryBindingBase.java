/*
 * Holds the two views of a special buy category row, its root layout and the category text, which
 * a concrete subclass passes in. The class has no variables or factories, so the text is set by
 * whatever code holds the binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base of the special buy category row: the root layout and the category text.
 */
public abstract class SpecialBuyCategoryBindingBase extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  @NonNull
  public final android.widget.TextView specialbuyCategoryText;

  protected SpecialBuyCategoryBindingBase(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout rootLayout, android.widget.TextView specialbuyCategoryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.specialbuyCategoryText = specialbuyCategoryText;
  }
}
