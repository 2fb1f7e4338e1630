/*
 * Gives screen code final references to an image screen's views, including a nested binding for an
 * included toolbar layout, all passed in by a concrete subclass's constructor. No bindable
 * variables exist, so screen code drives every view through these fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the 360 degree image binding (layout activity_three_sixty_image): close button, info
 * text, loader, the offline banner (toolbar), root container and the image.
 */
public abstract class BaseOfflineBarBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView closeButton;

  @NonNull
  public final android.widget.TextView messageText;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLoader loader;

  /**
   * A binding object rather than a view. Its getRoot gives the included layout's root view.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout container;

  @NonNull
  public final android.widget.ImageView threeSixtyImage;

  /**
   * closeButton and threeSixtyImage are both ImageView, so their constructor positions must not be
   * swapped.
   */
  protected BaseOfflineBarBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView closeButton, android.widget.TextView messageText, de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLoader loader, ToolbarBinding toolbar, androidx.constraintlayout.widget.ConstraintLayout container, android.widget.ImageView threeSixtyImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.messageText = messageText;
    this.loader = loader;
    this.toolbar = toolbar;
    this.container = container;
    this.threeSixtyImage = threeSixtyImage;
  }
}
