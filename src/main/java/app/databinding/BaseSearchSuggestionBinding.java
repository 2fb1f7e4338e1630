/*
 * Holds one suggestion container view, passed in by a concrete subclass's constructor and exposed
 * as a final field. There are no bindable variables and no inflate helpers.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the my-list search suggestion binding (layout fragment_search_suggestion): the
 * suggestion container.
 */
public abstract class BaseSearchSuggestionBinding extends ViewDataBinding {
  /**
   * Set once in the constructor and never replaced, so callers may keep the reference for the
   * binding's lifetime.
   */
  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list.search.SearchSuggestionContainerView searchSuggestionContainer;

  protected BaseSearchSuggestionBinding(Object _bindingComponent, View _root, int _localFieldCount, de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list.search.SearchSuggestionContainerView searchSuggestionContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchSuggestionContainer = searchSuggestionContainer;
  }
}
