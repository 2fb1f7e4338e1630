/*
 * Binds a dialog layout made of a scroll view, a text container, a title, a description and two
 * buttons, all passed to BaseDialogBinding, while the root LinearLayout stays private here. With
 * no variables and no observed fields, dirtyFlags only records that a first pass is due, and
 * executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_hu.R;

public class DialogLiefertBinding extends BaseDialogBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  @Nullable
  private static final SparseIntArray viewIdMap;

  private long dirtyFlags = -1;
  @NonNull
  private final LinearLayout contentContainer;

  public DialogLiefertBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7,
        includedLayouts, viewIdMap));
  }

  static {
    // No included layouts. The seven slots are the root at 0 plus the six ids below.
    includedLayouts = null;
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.dialog_scrollview, 1);
    viewIdMap.put(R.id.text_container, 2);
    // The title id is taken from the androidx.media R class, not from the app's own R.
    viewIdMap.put(androidx.media.R.id.title, 3);
    viewIdMap.put(R.id.description, 4);
    viewIdMap.put(R.id.button_2, 5);
    viewIdMap.put(R.id.button_1, 6);
  }

  private DialogLiefertBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components
            .general_button.SecondaryButton) bindings[6], (de.lorbevik.business
        .android.aldi_at_ahead.presentation.reusable_components.general_button
        .PrimaryButton) bindings[5], (android.widget.TextView) bindings[4], (android.widget
        .ScrollView) bindings[1], (android.widget.LinearLayout) bindings[2], (android.widget
        .TextView) bindings[3]);
    // Slot 0 is the root. It is not handed to the base class, and its binding tag is cleared once
    // mapping is done.
    this.contentContainer = (android.widget.LinearLayout) bindings[0];
    this.contentContainer.setTag(null);
    this.setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Only bit 0x1 exists; it marks that the one pass is due.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Any id is accepted and reported as set; nothing is stored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The constructor declared 0 local fields, so no change can arrive here.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
  }
}
