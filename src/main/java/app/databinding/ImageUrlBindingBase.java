package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base of an image view loaded from a url; url is its variable.
 */
public abstract class ImageUrlBindingBase extends ViewDataBinding {
  @Bindable
  protected java.lang.String url;

  protected ImageUrlBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
