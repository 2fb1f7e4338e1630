/*
 * Unlike the other bindings here, the views are found by id in field initializers instead of being
 * handed to the constructor. The static entry points go straight through DataBindingUtil, which
 * picks the concrete binding for the layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_hu.R;

/**
 * Binding of layout view_product_filter_list (tag "layout/view_product_filter_list_0"): the chips of the selected filters over a product list (flexboxLayout) and the show more / show less links, looked up by id.
 */
public abstract class ExpandableTextBindingBase extends ViewDataBinding {
  /**
   * Field initializers run after the super constructor has stored the root, so getRoot() is set at
   * this point; an id missing from the tree gives null.
   */
  @NonNull
  public final com.google.android.flexbox.FlexboxLayout flexboxLayout = getRoot().findViewById(R.id.flexbox_layout);

  @NonNull
  public final android.widget.TextView showMore = getRoot().findViewById(R.id.show_more);

  @NonNull
  public final android.widget.TextView showLess = getRoot().findViewById(R.id.show_less);

  /**
   * Takes no views, because the field initializers fill them from the root.
   */
  protected ExpandableTextBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ExpandableTextBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.view_product_filter_list, root, attachToRoot);
  }

  @NonNull
  public static ExpandableTextBindingBase inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.view_product_filter_list, null, false);
  }

  @NonNull
  public static ExpandableTextBindingBase bind(@NonNull View view) {
    // The return type is inferred from this method, so a view from another layout fails at the
    // cast the compiler inserts here.
    return DataBindingUtil.bind(view);
  }
}
