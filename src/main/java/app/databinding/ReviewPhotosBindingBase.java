/*
 * Holds the three views of the photo viewer screen: a close control, a text counter and a pager
 * that moves through the photos. A concrete subclass finds these views and passes them to the
 * constructor, and the fields then stay fixed for the life of the binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the review photo viewer binding (layout activity_image_list_viewer): close button,
 * photo counter and the photo pager.
 */
public abstract class ReviewPhotosBindingBase extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView closeButton;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView counterText;

  @NonNull
  public final androidx.viewpager.widget.ViewPager viewPager;

  protected ReviewPhotosBindingBase(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView closeButton, androidx.appcompat.widget.AppCompatTextView counterText, androidx.viewpager.widget.ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.counterText = counterText;
    this.viewPager = viewPager;
  }
}
