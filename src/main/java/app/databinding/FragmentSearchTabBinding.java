/*
 * Gives typed access to the views of layout fragment_search_tab. It carries two bindable
 * variables: an error view model typed as Object and a String label for the near-me area. The
 * views include a search bar and a consent block as nested bindings, a ViewAnimator named
 * contentSwitcher, two ConstraintLayout Groups, two RecyclerViews for recent searches and
 * suggestions, a PrimaryButton and several TextViews. Each variable is read through a getter over
 * its protected field and written through an abstract setter that a subclass provides. Instances
 * come from inflate or bind with R.layout.fragment_search_tab.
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
 * Binding of layout fragment_search_tab: the views the screen code takes.
 */
public abstract class FragmentSearchTabBinding extends ViewDataBinding {
  /**
   * A nested binding of an included layout. Its views are reached through its own fields.
   */
  @NonNull
  public final databinding.ViewSearchConsentBinding consentLayout;

  /**
   * A ViewAnimator shows one of its children at a time, chosen through its displayed-child index.
   */
  @NonNull
  public final android.widget.ViewAnimator contentSwitcher;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so hiding this
   * Group hides all its members together.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group favouriteStoreGroup;

  @NonNull
  public final android.widget.TextView favouriteStoreLabel;

  @NonNull
  public final android.widget.TextView favouriteStoreText;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton nearMeButton;

  @NonNull
  public final android.view.View nearMeLayout;

  @NonNull
  public final android.widget.TextView queryLabel;

  @NonNull
  public final androidx.constraintlayout.widget.Group recentSearchGroup;

  @NonNull
  public final android.widget.TextView recentSearchHeader;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recentSearchList;

  @NonNull
  public final android.widget.TextView recentSearchShowAll;

  /**
   * Also a nested binding rather than a view.
   */
  @NonNull
  public final databinding.ViewSearchBarRowBinding searchBar;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView suggestionsList;

  /**
   * Typed as Object and null until a subclass stores a value, so readers must cast.
   */
  @Bindable
  protected java.lang.Object mErrorViewModel;

  /**
   * Null until set, since no constructor argument initialises it.
   */
  @Bindable
  protected java.lang.String mNearMeLabel;

  /**
   * Takes fourteen views after the three base-class arguments, in field order, and assigns each
   * one once.
   */
  protected FragmentSearchTabBinding(Object _bindingComponent, View _root, int _localFieldCount, databinding.ViewSearchConsentBinding consentLayout, android.widget.ViewAnimator contentSwitcher, androidx.constraintlayout.widget.Group favouriteStoreGroup, android.widget.TextView favouriteStoreLabel, android.widget.TextView favouriteStoreText, de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton nearMeButton, android.view.View nearMeLayout, android.widget.TextView queryLabel, androidx.constraintlayout.widget.Group recentSearchGroup, android.widget.TextView recentSearchHeader, androidx.recyclerview.widget.RecyclerView recentSearchList, android.widget.TextView recentSearchShowAll, databinding.ViewSearchBarRowBinding searchBar, androidx.recyclerview.widget.RecyclerView suggestionsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.consentLayout = consentLayout;
    this.contentSwitcher = contentSwitcher;
    this.favouriteStoreGroup = favouriteStoreGroup;
    this.favouriteStoreLabel = favouriteStoreLabel;
    this.favouriteStoreText = favouriteStoreText;
    this.nearMeButton = nearMeButton;
    this.nearMeLayout = nearMeLayout;
    this.queryLabel = queryLabel;
    this.recentSearchGroup = recentSearchGroup;
    this.recentSearchHeader = recentSearchHeader;
    this.recentSearchList = recentSearchList;
    this.recentSearchShowAll = recentSearchShowAll;
    this.searchBar = searchBar;
    this.suggestionsList = suggestionsList;
  }

  /**
   * Abstract, so a subclass decides how the value is stored and applied to the layout.
   */
  public abstract void setErrorViewModel(@Nullable java.lang.Object errorViewModel);

  @Nullable
  public java.lang.Object getErrorViewModel() {
    return mErrorViewModel;
  }

  public abstract void setNearMeLabel(@Nullable java.lang.String nearMeLabel);

  @Nullable
  public java.lang.String getNearMeLabel() {
    return mNearMeLabel;
  }

  @NonNull
  public static FragmentSearchTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSearchTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path reaches inflateInternal with R.layout.fragment_search_tab; only this
    // overload lets the caller choose the component.
    return ViewDataBinding.<FragmentSearchTabBinding>inflateInternal(inflater, R.layout.fragment_search_tab, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchTabBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FragmentSearchTabBinding>inflateInternal(inflater, R.layout.fragment_search_tab, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSearchTabBinding bind(@NonNull View view) {
    return (FragmentSearchTabBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_search_tab);
  }
}
