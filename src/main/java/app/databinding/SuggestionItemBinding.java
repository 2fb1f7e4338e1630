/*
 * Wraps one suggestion row of layout view_suggestion_list: a text view and the row's layout view,
 * plus a view model typed only as Object. The static helpers inflate or bind that layout with the
 * default binding component. setViewModel is left to a subclass, and getViewModel returns whatever
 * was stored.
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
 * Binding of layout view_suggestion_list: the views the screen code takes.
 */
public abstract class SuggestionItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView myListAddedText;

  @NonNull
  public final android.view.View suggestionItemLayout;

  /**
   * Because this is typed Object, nothing is checked about the model when it is stored, and
   * callers of getViewModel must cast it.
   */
  @Bindable
  protected java.lang.Object mViewModel;

  protected SuggestionItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView myListAddedText, android.view.View suggestionItemLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.myListAddedText = myListAddedText;
    this.suggestionItemLayout = suggestionItemLayout;
  }

  public abstract void setViewModel(@Nullable java.lang.Object viewModel);

  @Nullable
  public java.lang.Object getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SuggestionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component may be null and is passed to inflateInternal unchanged.
   */
  @NonNull
  public static SuggestionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SuggestionItemBinding>inflateInternal(inflater, R.layout.view_suggestion_list, root, attachToRoot, component);
  }

  @NonNull
  public static SuggestionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent and the default component.
    return ViewDataBinding.<SuggestionItemBinding>inflateInternal(inflater, R.layout.view_suggestion_list, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SuggestionItemBinding bind(@NonNull View view) {
    // The cast assumes view is the root of a view_suggestion_list inflation.
    return (SuggestionItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_suggestion_list);
  }
}
