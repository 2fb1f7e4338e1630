/*
 * Binds a titled horizontal list in layout view_preiskick_carousel, finding its title and list by
 * id under the root view instead of receiving them in the constructor. setText stores the string
 * and writes it straight into the title view. The inflate and bind helpers go through
 * DataBindingUtil, which returns the binding the layout maps to.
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
 * Binding of layout view_preiskick_carousel (tag "layout/view_preiskick_carousel_0"): a titled horizontal list (the price-kick carousel), looked up by id; the title shows the text variable.
 */
public abstract class TitleListBinding extends ViewDataBinding {
  /**
   * Field initializers run after the super constructor, so getRoot() is already set when
   * findViewById runs; an id absent from the layout would leave the field null.
   */
  @NonNull
  public final android.widget.TextView title = getRoot().findViewById(R.id.title);

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView itemsList = getRoot().findViewById(R.id.items_list);

  @Nullable
  protected String mText;

  protected TitleListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Writes the view directly instead of through a rebind, so the title changes at once.
   */
  public void setText(String text) {
    this.mText = text;
    title.setText(text);
  }

  @Nullable
  public String getText() {
    return mText;
  }

  @NonNull
  public static TitleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.view_preiskick_carousel, root, attachToRoot);
  }

  @NonNull
  public static TitleListBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.view_preiskick_carousel, null, false);
  }

  @NonNull
  public static TitleListBinding bind(@NonNull View view) {
    // DataBindingUtil.bind returns the binding for the layout the view was inflated from, and
    // inference types the result as TitleListBinding.
    return DataBindingUtil.bind(view);
  }
}
