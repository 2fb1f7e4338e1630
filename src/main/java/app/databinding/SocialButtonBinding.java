package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/** Views of layout button_social that the social sign-in buttons set: background, icon, text. */
public abstract class SocialButtonBinding extends ViewDataBinding {
  public final View container;
  public final ImageView icon;
  public final TextView textView;

  protected SocialButtonBinding(Object bindingComponent, View root, int localFieldCount,
      View container, ImageView icon, TextView textView) {
    super(bindingComponent, root, localFieldCount);
    this.container = container;
    this.icon = icon;
    this.textView = textView;
  }
}
