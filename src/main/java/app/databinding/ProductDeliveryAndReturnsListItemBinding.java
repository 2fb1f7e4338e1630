/*
 * Holds the seven views of one delivery-and-returns row and the item shown in it. A subclass finds
 * the views and passes them to the constructor, which keeps them in final fields. The subclass
 * also implements setItem, which stores the item that getItem returns. The static inflate methods
 * build a row from layout product_delivery_and_returns_list_item, and bind attaches to a view
 * already made from that layout.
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
 * Binding of layout product_delivery_and_returns_list_item: the views the screen code takes and its variables.
 */
public abstract class ProductDeliveryAndReturnsListItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout itemContainer;

  @NonNull
  public final android.widget.ImageView itemIcon;

  @NonNull
  public final android.widget.TextView itemTitle;

  @NonNull
  public final android.widget.TextView itemPrice;

  @NonNull
  public final android.widget.TextView itemDeliveryDate;

  @NonNull
  public final android.widget.TextView itemReturnDate;

  @NonNull
  public final android.widget.TextView itemStatus;

  @Bindable
  protected model.DeliveryReturnItem mItem;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass watches; the
   * views arrive already found, in the order of this parameter list.
   */
  protected ProductDeliveryAndReturnsListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout itemContainer, android.widget.ImageView itemIcon, android.widget.TextView itemTitle, android.widget.TextView itemPrice, android.widget.TextView itemDeliveryDate, android.widget.TextView itemReturnDate, android.widget.TextView itemStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemContainer = itemContainer;
    this.itemIcon = itemIcon;
    this.itemTitle = itemTitle;
    this.itemPrice = itemPrice;
    this.itemDeliveryDate = itemDeliveryDate;
    this.itemReturnDate = itemReturnDate;
    this.itemStatus = itemStatus;
  }

  public abstract void setItem(@Nullable model.DeliveryReturnItem item);

  @Nullable
  public model.DeliveryReturnItem getItem() {
    return mItem;
  }

  @NonNull
  public static ProductDeliveryAndReturnsListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component, so callers without a component of their own
    // get the same result as the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProductDeliveryAndReturnsListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProductDeliveryAndReturnsListItemBinding>inflateInternal(inflater, R.layout.product_delivery_and_returns_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static ProductDeliveryAndReturnsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the row takes no layout parameters from a
    // parent until the caller adds it to a container.
    return ViewDataBinding.<ProductDeliveryAndReturnsListItemBinding>inflateInternal(inflater, R.layout.product_delivery_and_returns_list_item, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProductDeliveryAndReturnsListItemBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one; the layout id
    // tells the library which binding class to build for it.
    return (ProductDeliveryAndReturnsListItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.product_delivery_and_returns_list_item);
  }
}
