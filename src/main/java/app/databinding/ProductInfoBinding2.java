/*
 * Abstract binding base for a sorting item: a row with a name text, a selection icon and its root
 * layout. It also holds a bindable product tag that subclasses set through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.ProductTag;

public abstract class ProductInfoBinding2 extends ViewDataBinding {
  @NonNull
  public final TextView sortingItemName;

  @NonNull
  public final ConstraintLayout sortingItemRoot;

  @NonNull
  public final ImageView sortingItemSelectedIcon;

  /**
   * Bindable, so changes can be announced by property id; it stays null until assigned.
   */
  @Bindable
  protected ProductTag mViewModel;

  protected ProductInfoBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView sortingItemName, ConstraintLayout sortingItemRoot, ImageView sortingItemSelectedIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sortingItemName = sortingItemName;
    this.sortingItemRoot = sortingItemRoot;
    this.sortingItemSelectedIcon = sortingItemSelectedIcon;
  }

  public abstract void setViewModel(@Nullable ProductTag viewModel);

  /**
   * Returns the stored tag as is, possibly null; reading it does not trigger a rebind.
   */
  @Nullable
  public ProductTag getViewModel() {
    return mViewModel;
  }
}
