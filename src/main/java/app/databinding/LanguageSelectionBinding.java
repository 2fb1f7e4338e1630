/*
 * Holds the language RecyclerView and the save button of fragment_language_selection for a
 * subclass; it offers no factories or variables.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_hu.R;

/**
 * Language selection content (layout fragment_language_selection): the language list and the save
 * button.
 */
public abstract class LanguageSelectionBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView languageRecyclerView;

  @NonNull
  public final android.widget.Button saveButton;

  /**
   * Stores the list and the button the subclass passes in, after the super call that Java requires
   * first.
   */
  protected LanguageSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView languageRecyclerView, android.widget.Button saveButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.languageRecyclerView = languageRecyclerView;
    this.saveButton = saveButton;
  }
}
