/*
 * Exposes the views of the search suggestion panel, along with factories that inflate the layout
 * or bind an existing view. The panel has a text field, a done control, and two included bindings
 * for the character counter and the suggestion list. Because the counter and the list are included
 * layouts, their inner views are reached through the nested bindings.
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
 * Binding of layout view_search_suggestion: the views the screen code takes.
 */
public abstract class SearchSuggestionBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so only generic view calls such as click listeners work on it without a
   * cast.
   */
  @NonNull
  public final android.view.View btnDone;

  @NonNull
  public final databinding.ViewTextLimitLayoutBinding counterLayout;

  @NonNull
  public final databinding.ViewSuggestionRecyclerviewBinding suggestionsLayout;

  @NonNull
  public final android.widget.EditText textSearchView;

  protected SearchSuggestionBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View btnDone, databinding.ViewTextLimitLayoutBinding counterLayout, databinding.ViewSuggestionRecyclerviewBinding suggestionsLayout, android.widget.EditText textSearchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDone = btnDone;
    this.counterLayout = counterLayout;
    this.suggestionsLayout = suggestionsLayout;
    this.textSearchView = textSearchView;
  }

  @NonNull
  public static SearchSuggestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which may be null when none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchSuggestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchSuggestionBinding>inflateInternal(inflater, R.layout.view_search_suggestion, root, attachToRoot, component);
  }

  @NonNull
  public static SearchSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller adds the root to the hierarchy.
    return ViewDataBinding.<SearchSuggestionBinding>inflateInternal(inflater, R.layout.view_search_suggestion, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchSuggestionBinding bind(@NonNull View view) {
    // The view must have been inflated from this layout for the cast to hold.
    return (SearchSuggestionBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_search_suggestion);
  }
}
