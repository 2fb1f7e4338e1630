package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base of an image view loaded center-cropped from a url; mImageUrl is its variable.
 */
public abstract class ImageViewBindingBase extends ViewDataBinding {
  @Bindable
  protected java.lang.String mImageUrl;

  protected ImageViewBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
