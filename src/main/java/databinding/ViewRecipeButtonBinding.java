/*
 * Sets the text of view_recipe_button's root TextView from the buttonText variable. setButtonText
 * stores the string, marks it dirty and asks for a rebind. The next executeBindings copies it into
 * the view when that bit or the all-views bit is set.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout view_recipe_button (tag "layout/view_recipe_button_0"): a full-width button
 * whose label is the buttonText variable.
 */
public class ViewRecipeButtonBinding extends ViewDataBinding {
  @NonNull
  private final android.widget.TextView mboundView0;

  @Nullable
  private java.lang.String mButtonText;

  private long mDirtyFlags = -1;

  public ViewRecipeButtonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // No include table and no id map are passed, so the one-slot array holds only the root, which
    // is the TextView itself.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }

  private ViewRecipeButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (android.widget.TextView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void setButtonText(@Nullable java.lang.String buttonText) {
    this.mButtonText = buttonText;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Nullable
  public java.lang.String getButtonText() {
    return mButtonText;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // buttonText can be set only through setButtonText; setVariable rejects every id.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // A null text, which is also the state before setButtonText is first called, leaves the
      // button with empty text.
      mboundView0.setText(mButtonText);
    }
  }
}
