/*
 * Abstract holder for a search bar, with an icon and an editable text input and no bindable
 * variables. Subclasses pass both views to the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class SearchBarBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatEditText searchInput;

  protected SearchBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView icon, AppCompatEditText searchInput) {
    // No observable fields exist beyond _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.searchInput = searchInput;
  }
}
