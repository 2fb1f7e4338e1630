/*
 * Holds the views of the store search page and two bindable values, a base view model and the
 * search query, for code that fills the page. The constructor receives each view already found and
 * keeps it in a public final field, so callers reach views directly without lookups. The two
 * bindable fields are written only through the abstract setters, which a concrete subclass
 * implements. There are no getters or inflate helpers here, so instances come from that subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base of the store search page: favourite store, recent searches, suggestions, the empty and service-error states and the search button; baseViewModel and searchQuery are its variables.
 */
public abstract class StoreSearchPageBinding extends ViewDataBinding {
  /**
   * Nested binding of an included empty-state layout; its own views are reached through it, not
   * through this class.
   */
  @NonNull
  public final databinding.LayoutEmptyStateBinding layoutEmptyState;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView favouriteMark;

  @NonNull
  public final android.view.View favouriteSeparator;

  /**
   * Setting visibility on a ConstraintLayout Group applies it to each view the group references,
   * so this field and recentSearchGroup switch whole sections rather than single views.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group favouriteStoreGroup;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView favouriteStoreText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView favouriteStoreTitle;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.SecondaryButton secondaryButton;

  @NonNull
  public final android.widget.ImageView poweredGoogle;

  @NonNull
  public final androidx.constraintlayout.widget.Group recentSearchGroup;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recentSearchList;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout recentSearchState;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView recentSearchTitle;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView searchingText;

  /**
   * Nested binding of an included error layout; like layoutEmptyState, its views are reached
   * through it.
   */
  @NonNull
  public final databinding.ViewGoogleServiceDisabledErrorBinding googleServiceDisabledError;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView suggestionsList;

  @NonNull
  public final android.view.View viewEmptyState;

  /**
   * A ViewFlipper shows one child at a time, so switching states means changing its displayed
   * child, and the order of its children in the layout fixes which index shows which state.
   */
  @NonNull
  public final android.widget.ViewFlipper searchContainer;

  @Bindable
  protected de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.BaseViewModel baseViewModel;

  @Bindable
  protected java.lang.String searchQuery;

  protected StoreSearchPageBinding(Object _bindingComponent, View _root, int _localFieldCount, databinding.LayoutEmptyStateBinding layoutEmptyState, androidx.appcompat.widget.AppCompatImageView favouriteMark, android.view.View favouriteSeparator, androidx.constraintlayout.widget.Group favouriteStoreGroup, androidx.appcompat.widget.AppCompatTextView favouriteStoreText, androidx.appcompat.widget.AppCompatTextView favouriteStoreTitle, de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.SecondaryButton secondaryButton, android.widget.ImageView poweredGoogle, androidx.constraintlayout.widget.Group recentSearchGroup, androidx.recyclerview.widget.RecyclerView recentSearchList, androidx.constraintlayout.widget.ConstraintLayout recentSearchState, androidx.appcompat.widget.AppCompatTextView recentSearchTitle, androidx.appcompat.widget.AppCompatTextView searchingText, databinding.ViewGoogleServiceDisabledErrorBinding googleServiceDisabledError, androidx.recyclerview.widget.RecyclerView suggestionsList, android.view.View viewEmptyState, android.widget.ViewFlipper searchContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutEmptyState = layoutEmptyState;
    this.favouriteMark = favouriteMark;
    this.favouriteSeparator = favouriteSeparator;
    this.favouriteStoreGroup = favouriteStoreGroup;
    this.favouriteStoreText = favouriteStoreText;
    this.favouriteStoreTitle = favouriteStoreTitle;
    this.secondaryButton = secondaryButton;
    this.poweredGoogle = poweredGoogle;
    this.recentSearchGroup = recentSearchGroup;
    this.recentSearchList = recentSearchList;
    this.recentSearchState = recentSearchState;
    this.recentSearchTitle = recentSearchTitle;
    this.searchingText = searchingText;
    this.googleServiceDisabledError = googleServiceDisabledError;
    this.suggestionsList = suggestionsList;
    this.viewEmptyState = viewEmptyState;
    this.searchContainer = searchContainer;
  }

  /**
   * A null view model is accepted.
   */
  public abstract void setBaseViewModel(@Nullable de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.BaseViewModel baseViewModel);

  /**
   * A null query is accepted and kept in searchQuery for layout expressions.
   */
  public abstract void setSearchQuery(@Nullable java.lang.String searchQuery);
}
