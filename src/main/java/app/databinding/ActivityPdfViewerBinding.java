/*
 * Declares typed handles for the PDF viewer layout and the static ways to get them. The inflate
 * overloads build a new view tree from the layout resource, while bind wraps a tree that already
 * exists. Every route passes the default binding component to the library's inflateInternal or
 * bind. That call returns the concrete subclass, which fills toolbar and toolbarLayout.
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
 * Binding of layout activity_pdf_viewer: the views the screen code takes.
 */
public abstract class ActivityPdfViewerBinding extends ViewDataBinding {
  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.aldi_toolbar.AldiToolbar toolbar;

  /**
   * A binding object for a layout included inside this one, not a view; its own views are reached
   * through it.
   */
  @NonNull
  public final app.databinding.ToolbarBinding toolbarLayout;

  protected ActivityPdfViewerBinding(Object _bindingComponent, View _root, int _localFieldCount, de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.aldi_toolbar.AldiToolbar toolbar, app.databinding.ToolbarBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
  }

  /**
   * Delegates with the default binding component; attachToRoot true adds the tree to root, while
   * false only borrows root for layout parameters.
   */
  @NonNull
  public static ActivityPdfViewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPdfViewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPdfViewerBinding>inflateInternal(inflater, R.layout.activity_pdf_viewer, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, so the caller must place the returned root view
   * itself.
   */
  @NonNull
  public static ActivityPdfViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ActivityPdfViewerBinding>inflateInternal(inflater, R.layout.activity_pdf_viewer, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated activity_pdf_viewer tree, since the result is cast to
   * this type.
   */
  @NonNull
  public static ActivityPdfViewerBinding bind(@NonNull View view) {
    return (ActivityPdfViewerBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_pdf_viewer);
  }
}
