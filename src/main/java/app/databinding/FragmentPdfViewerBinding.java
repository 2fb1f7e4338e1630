/*
 * Gives typed access to layout fragment_pdf_viewer: a loader view, previous and next Buttons, and
 * an ImageView named pdfImage. It has no bindable variables, so the screen code drives the views
 * directly after getting an instance from inflate or bind. Each factory method passes
 * R.layout.fragment_pdf_viewer on to ViewDataBinding.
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
 * Binding of layout fragment_pdf_viewer: the views the screen code takes.
 */
public abstract class FragmentPdfViewerBinding extends ViewDataBinding {
  /**
   * Typed as the project's own loader component rather than a platform widget.
   */
  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLoader loadingView;

  @NonNull
  public final android.widget.Button nextButton;

  @NonNull
  public final android.widget.ImageView pdfImage;

  @NonNull
  public final android.widget.Button previousButton;

  /**
   * The parameters come in the order loadingView, nextButton, pdfImage, previousButton. This
   * matches the field order, which is alphabetical, so next comes before previous.
   */
  protected FragmentPdfViewerBinding(Object _bindingComponent, View _root, int _localFieldCount, de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLoader loadingView, android.widget.Button nextButton, android.widget.ImageView pdfImage, android.widget.Button previousButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingView = loadingView;
    this.nextButton = nextButton;
    this.pdfImage = pdfImage;
    this.previousButton = previousButton;
  }

  @NonNull
  public static FragmentPdfViewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, using the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPdfViewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPdfViewerBinding>inflateInternal(inflater, R.layout.fragment_pdf_viewer, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPdfViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, using the default binding component. The
    // caller places the returned root.
    return ViewDataBinding.<FragmentPdfViewerBinding>inflateInternal(inflater, R.layout.fragment_pdf_viewer, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPdfViewerBinding bind(@NonNull View view) {
    return (FragmentPdfViewerBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_pdf_viewer);
  }
}
