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

/**
 * Tag row binding: text, icon and container views plus a ProductTag variable.
 */
public abstract class ProductInfoBinding2 extends ViewDataBinding {
  @NonNull
  public final TextView text;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView icon;

  @Bindable
  protected ProductTag viewModel;

  protected ProductInfoBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView text, ConstraintLayout container, ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
    this.container = container;
    this.icon = icon;
  }

  /**
   * Null is accepted; the subclass decides what an absent tag shows.
   */
  public abstract void setViewModel(@Nullable ProductTag viewModel);
}
