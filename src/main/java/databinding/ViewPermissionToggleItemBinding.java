package databinding;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.lorbevik.business.android.aldi_hu.R;

/**
 * Binding of layout view_permission_toggle_item: one permission section of the newsletter
 * permission screen (a toggle, and under it a divider, a tappable sub text and a spacer that stay
 * hidden until the screen has a sub text to show).
 */
public final class ViewPermissionToggleItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CompoundButton toggle;

  @NonNull
  public final View filterDivider;

  @NonNull
  public final TextView filterText;

  @NonNull
  public final View filterSpace;

  private ViewPermissionToggleItemBinding(@NonNull View rootView, @NonNull CompoundButton toggle,
      @NonNull View filterDivider, @NonNull TextView filterText, @NonNull View filterSpace) {
    this.rootView = rootView;
    this.toggle = toggle;
    this.filterDivider = filterDivider;
    this.filterText = filterText;
    this.filterSpace = filterSpace;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Binds the views of an inflated (or included) view_permission_toggle_item. */
  @NonNull
  public static ViewPermissionToggleItemBinding bind(@NonNull View rootView) {
    CompoundButton toggle = ViewBindings.findChildViewById(rootView, R.id.toggle);
    View filterDivider = ViewBindings.findChildViewById(rootView, R.id.filter_divider);
    TextView filterText = ViewBindings.findChildViewById(rootView, R.id.filter_text);
    View filterSpace = ViewBindings.findChildViewById(rootView, R.id.filter_space);
    if (toggle == null || filterDivider == null || filterText == null || filterSpace == null) {
      throw new NullPointerException("Missing required view in view_permission_toggle_item: "
          + rootView.getResources().getResourceName(rootView.getId()));
    }
    return new ViewPermissionToggleItemBinding(rootView, toggle, filterDivider, filterText, filterSpace);
  }
}
