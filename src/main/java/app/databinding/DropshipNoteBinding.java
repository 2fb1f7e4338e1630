/*
 * Provides the note text and the note button, both plain TextViews, of the view_dropship_note
 * layout, with inflate and bind entry points. All inflate paths call
 * ViewDataBinding.inflateInternal with that layout id, and the shorter ones fill in the default
 * component, a null parent or no attaching. The protected constructor stores the views a subclass
 * hands in.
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
 * Binding of layout view_dropship_note: the views the screen code takes.
 */
public abstract class DropshipNoteBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView noteButton;

  @NonNull
  public final android.widget.TextView noteText;

  /**
   * noteButton is a TextView, not a button class, so click handling and styling are whatever the
   * caller sets on it.
   */
  protected DropshipNoteBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView noteButton, android.widget.TextView noteText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noteButton = noteButton;
    this.noteText = noteText;
  }

  @NonNull
  public static DropshipNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DropshipNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DropshipNoteBinding>inflateInternal(inflater, R.layout.view_dropship_note, root, attachToRoot, component);
  }

  @NonNull
  public static DropshipNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root, since there is no parent and attachToRoot is false.
    return ViewDataBinding.<DropshipNoteBinding>inflateInternal(inflater, R.layout.view_dropship_note, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DropshipNoteBinding bind(@NonNull View view) {
    // Reuses any binding already stored on the view; otherwise it binds the view as this layout,
    // and the cast fails for another layout.
    return (DropshipNoteBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_dropship_note);
  }
}
