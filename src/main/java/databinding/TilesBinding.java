/*
 * Abstract binding for the fragment_home layout that exposes an InfoMessageContainer and a
 * RecyclerView to the screen code. The static inflate and bind helpers all resolve to
 * fragment_home and use the default DataBindingUtil component unless one is passed in. A concrete
 * subclass picked by the data binding mapper supplies the two views through the protected
 * constructor.
 */
package databinding;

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
 * Binding of layout fragment_home: the views the screen code takes.
 */
public abstract class TilesBinding extends ViewDataBinding {
  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.InfoMessageContainer infoMessage;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  protected TilesBinding(Object _bindingComponent, View _root, int _localFieldCount, de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.InfoMessageContainer infoMessage, androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoMessage = infoMessage;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static TilesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload so all inflation shares one inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TilesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TilesBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static TilesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so parent layout params are not applied to the inflated root.
    return ViewDataBinding.<TilesBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TilesBinding bind(@NonNull View view) {
    // Expects a view already inflated from fragment_home; the cast relies on that.
    return (TilesBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_home);
  }
}
