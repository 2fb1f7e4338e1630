/*
 * Looks up the product description views by id and exposes them as public fields: the title and
 * code texts, the information LinearLayout, the description text and the notes text. mapBindings
 * fills six slots, with the root at 0 and the five ids of the static block at 1 to 5, and the
 * constructor casts each slot to its field. No data is bound here; executeBindings only clears the
 * flag, so the screen code fills these views itself.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_hu.R;

/**
 * Binding of layout fragment_product_description (tag "layout/fragment_product_description_0"): the product title and code, the information rows, the description and the notes.
 */
public class FragmentProductDescriptionBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final android.widget.TextView codeText;

  @NonNull
  public final android.widget.LinearLayout infosLayout;

  @NonNull
  public final android.widget.TextView descriptionText;

  @NonNull
  public final android.widget.TextView notesText;

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Each id's number is its index in the bindings array, and the count of 6 passed to
    // mapBindings is these five plus the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.description_title_text, 1);
    sViewsWithIds.put(R.id.description_code_text, 2);
    sViewsWithIds.put(R.id.description_infos_layout, 3);
    sViewsWithIds.put(R.id.description_text, 4);
    sViewsWithIds.put(R.id.description_notes_text, 5);
  }

  /**
   * -1 marks a new binding as pending until its first pass clears it.
   */
  private long mDirtyFlags = -1;

  public FragmentProductDescriptionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private FragmentProductDescriptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    // Each cast expects the id to name a view of that type in the layout; any other type fails
    // here with a ClassCastException.
    this.titleText = (android.widget.TextView) bindings[1];
    this.codeText = (android.widget.TextView) bindings[2];
    this.infosLayout = (android.widget.LinearLayout) bindings[3];
    this.descriptionText = (android.widget.TextView) bindings[4];
    this.notesText = (android.widget.TextView) bindings[5];
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules a pass, which only clears the flag again.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The lock pairs with the read in hasPendingBindings and the clear in executeBindings.
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // There are no variables: every id returns false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
