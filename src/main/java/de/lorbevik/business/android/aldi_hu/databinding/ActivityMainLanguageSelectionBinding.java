/*
 * Binding for the language selection layout. It exposes that layout's FrameLayout as a typed,
 * non-null field, so code can place the language selection fragment into it without looking up the
 * view.
 */
package de.lorbevik.business.android.aldi_hu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_hu.R;

/**
 * Language screen (layout activity_main_language_selection): the container that hosts the
 * language selection fragment.
 */
public abstract class ActivityMainLanguageSelectionBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout container;

  /**
   * The constructor is protected on an abstract class, so only a subclass creates the binding; the
   * container is stored exactly as given.
   */
  protected ActivityMainLanguageSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }
}
