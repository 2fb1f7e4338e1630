/*
 * Gives screen code final references to a menu screen's header, menu list, scroll container,
 * content layout and text views, all passed in by a concrete subclass's constructor. There are no
 * bindable variables, so screen code fills every view directly through these fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the more screen binding (layout fragment_more): crash trigger, header, menu list,
 * content layout (more_view), scroll container, sign-out and version texts.
 */
public abstract class BaseMoreScreenBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView crash;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.headers.MoreHeader headerView;

  /**
   * The RecyclerView shows nothing until screen code attaches a layout manager and an adapter to
   * it.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvMenuItems;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout moreView;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiNestedScrollView svContainer;

  /**
   * crash is typed TextView, which also accepts an AppCompatTextView, and tvLogout and tvVersion
   * share a type. Because of this, the positions in the constructor must be kept exactly.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvLogout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvVersion;

  protected BaseMoreScreenBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView crash, de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.headers.MoreHeader headerView, androidx.recyclerview.widget.RecyclerView rvMenuItems, androidx.constraintlayout.widget.ConstraintLayout moreView, de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiNestedScrollView svContainer, androidx.appcompat.widget.AppCompatTextView tvLogout, androidx.appcompat.widget.AppCompatTextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.crash = crash;
    this.headerView = headerView;
    this.rvMenuItems = rvMenuItems;
    this.moreView = moreView;
    this.svContainer = svContainer;
    this.tvLogout = tvLogout;
    this.tvVersion = tvVersion;
  }
}
