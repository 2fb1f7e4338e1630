/*
 * Binding for a nested scroll view showing product texts, a reference group, a badges list,
 * dividers and guidelines, with no variables. It maps thirteen slots from the view tree and hands
 * all of them, root included, to the superclass. It schedules one initial pass, which only clears
 * its pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiNestedScrollView;
import de.lorbevik.business.android.aldi_hu.R;

public class ProductDetailBinding extends ProductDetailBindingBase {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

  @Nullable
  private static final SparseIntArray SPARSE_VIEW_IDS = new SparseIntArray();
  static {
    // Slot 0 is the scroll view root; views found by id use slots 1 to 12 in the order listed.
    SPARSE_VIEW_IDS.put(R.id.start_guideline, 1);
    SPARSE_VIEW_IDS.put(R.id.end_guideline, 2);
    SPARSE_VIEW_IDS.put(R.id.start_guideline1, 3);
    SPARSE_VIEW_IDS.put(R.id.end_guideline1, 4);
    SPARSE_VIEW_IDS.put(R.id.reference, 5);
    SPARSE_VIEW_IDS.put(R.id.product_description, 6);
    SPARSE_VIEW_IDS.put(R.id.legal_text, 7);
    SPARSE_VIEW_IDS.put(R.id.reference_title, 8);
    SPARSE_VIEW_IDS.put(R.id.reference_text, 9);
    SPARSE_VIEW_IDS.put(R.id.badges_divider, 10);
    SPARSE_VIEW_IDS.put(R.id.badges, 11);
    SPARSE_VIEW_IDS.put(R.id.bottom_divider, 12);
  }

  private long dirtyFlags = -1L;
  public ProductDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
    // mapBindings fills 13 slots: one per id entry above, plus the root.
    this(bindingComponent, view, mapBindings(bindingComponent, view, 13, INCLUDES, SPARSE_VIEW_IDS));
  }
  private ProductDetailBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // Arguments follow the superclass constructor's order, not slot order. The badges list in slot
    // 11 comes first, and the root in slot 0 is eleventh.
    super(bindingComponent, view, 0
        , (RecyclerView) bindings[11]
        , (View) bindings[10]
        , (View) bindings[12]
        , (Guideline) bindings[2]
        , (Guideline) bindings[4]
        , (TextView) bindings[7]
        , (TextView) bindings[6]
        , (Group) bindings[5]
        , (TextView) bindings[9]
        , (TextView) bindings[8]
        , (AldiNestedScrollView) bindings[0]
        , (Guideline) bindings[1]
        , (Guideline) bindings[3]
        );
    // Clears the root's mapping tag, and setRootTag attaches this binding to the root view.
    this.rootLayout.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets the only flag bit. executeBindings clears it without touching any view, since the
      // layout declares no variables.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
