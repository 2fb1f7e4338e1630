package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_hu.R;

/**
 * Binding of the included "online only" product tag; callers use only its root.
 */
public abstract class OnlineOnlyProductTagBinding extends ViewDataBinding {
  protected OnlineOnlyProductTagBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
