/*
 * Declares the views and two bindable labels of the filter screen; it has no inflate or bind
 * methods, so instances come from a concrete subclass created elsewhere. A subclass hands the
 * found views into the protected constructor and implements the two label setters, storing into
 * mDoneText and mClearText, which the getters then read.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the filter screen binding (layout activity_filter): done and clear buttons with their
 * bound labels, the facet list, the offline banner (toolbarLayout), the loading overlay and the
 * toolbar.
 */
public abstract class FilterActivityBinding extends ViewDataBinding {
  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton doneButton;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.SecondaryButton clearButton;

  @NonNull
  public final android.view.View divider;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView facetList;

  /**
   * Included layout binding, not a view, for the offline banner; its views are reached through it.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final android.view.View overlayBackground;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLoader overlayLogo;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.aldi_toolbar.AldiToolbar toolbar;

  /**
   * Label for the done button; like mClearText, it stays null until its setter runs.
   */
  @Bindable
  protected String mDoneText;

  @Bindable
  protected String mClearText;

  /**
   * divider and overlayBackground are both plain View, so passing them in swapped order compiles
   * and binds the wrong view.
   */
  protected FilterActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton doneButton, de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.SecondaryButton clearButton, android.view.View divider, androidx.recyclerview.widget.RecyclerView facetList, ToolbarBinding toolbarLayout, android.view.View overlayBackground, de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLoader overlayLogo, de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.aldi_toolbar.AldiToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.doneButton = doneButton;
    this.clearButton = clearButton;
    this.divider = divider;
    this.facetList = facetList;
    this.toolbarLayout = toolbarLayout;
    this.overlayBackground = overlayBackground;
    this.overlayLogo = overlayLogo;
    this.toolbar = toolbar;
  }

  /**
   * Abstract: storing the text and scheduling its display is up to the subclass.
   */
  public abstract void setDoneText(@Nullable String doneText);

  @Nullable
  public String getDoneText() {
    return mDoneText;
  }

  public abstract void setClearText(@Nullable String clearText);

  /**
   * Returns whatever the subclass setter last stored, which may be null.
   */
  @Nullable
  public String getClearText() {
    return mClearText;
  }
}
