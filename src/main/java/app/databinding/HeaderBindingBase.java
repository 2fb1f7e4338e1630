/*
 * Binds view_mylist_tickoff_header and exposes its constraint barrier, header title and root
 * ConstraintLayout. It has no bindable variables, so callers work on the views directly. The
 * inflate overloads create instances from the layout, and bind creates one from an existing view.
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
 * Binding of layout view_mylist_tickoff_header: the views the screen code takes.
 */
public abstract class HeaderBindingBase extends ViewDataBinding {
  /**
   * A Barrier lines up against the farthest edge of the views it references; holding it here lets
   * code change those references at runtime.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Barrier barrier;

  @NonNull
  public final android.widget.TextView headerTitle;

  /**
   * Typed as ConstraintLayout, so constraint changes on the header need no cast.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  protected HeaderBindingBase(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.Barrier barrier, android.widget.TextView headerTitle, androidx.constraintlayout.widget.ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.headerTitle = headerTitle;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static HeaderBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeaderBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The shared target of the inflate overloads; the layout id is fixed here.
    return ViewDataBinding.<HeaderBindingBase>inflateInternal(inflater, R.layout.view_mylist_tickoff_header, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderBindingBase inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<HeaderBindingBase>inflateInternal(inflater, R.layout.view_mylist_tickoff_header, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeaderBindingBase bind(@NonNull View view) {
    // Binds an existing header view by layout id and casts the result.
    return (HeaderBindingBase) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_mylist_tickoff_header);
  }
}
