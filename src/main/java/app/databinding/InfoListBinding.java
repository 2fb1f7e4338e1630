/*
 * Abstract holder for a list screen: an empty-state view, a RecyclerView, an InfoMessageContainer
 * and a hint text, plus a bindable BasketProductViewModel. Subclasses pass the four views into the
 * constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.basket.BasketProductViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.InfoMessageContainer;

public abstract class InfoListBinding extends ViewDataBinding {
  @NonNull
  public final View emptyView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final InfoMessageContainer infoContainer;

  @NonNull
  public final AppCompatTextView hint;

  @Bindable
  protected BasketProductViewModel mInfoModel;

  protected InfoListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View emptyView, RecyclerView list, InfoMessageContainer infoContainer,
      AppCompatTextView hint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.list = list;
    this.infoContainer = infoContainer;
    this.hint = hint;
  }
}
