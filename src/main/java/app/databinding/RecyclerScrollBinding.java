package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base of a scrolling list screen: the shopping list's recycler view inside its scroll view.
 */
public abstract class RecyclerScrollBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView myShoppingList;

  @NonNull
  public final androidx.core.widget.NestedScrollView scrollView;

  protected RecyclerScrollBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView myShoppingList, androidx.core.widget.NestedScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.myShoppingList = myShoppingList;
    this.scrollView = scrollView;
  }
}
