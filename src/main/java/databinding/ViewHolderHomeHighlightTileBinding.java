/*
 * Binds the home highlight tile layout, whose eight views with ids (a RecyclerView, several text
 * views, a HeroSlider, a PrimaryButton and an ImageView) go to the CarouselBindingBase superclass.
 * mapBindings fills nine slots with the root first, and the constructor passes slots 1 to 8 in the
 * order the superclass takes them, casting each to its widget type. Nothing is bound from
 * variables: invalidateAll only marks the binding dirty and schedules a pass, and executeBindings
 * only clears that mark.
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
 * Binding of layout view_holder_home_highlight_tile (tag "layout/view_holder_home_highlight_tile_0"): finds the views by id; variables are kept for the screen
 * code to read.
 */
public class ViewHolderHomeHighlightTileBinding extends app.databinding.CarouselBindingBase {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.carousel_dates, 1);
    sViewsWithIds.put(R.id.carousel_header_text, 2);
    sViewsWithIds.put(R.id.cta_button, 3);
    sViewsWithIds.put(R.id.hero_slider, 4);
    sViewsWithIds.put(R.id.highlight_title, 5);
    sViewsWithIds.put(R.id.on_sale_label, 6);
    sViewsWithIds.put(R.id.tile_button, 7);
    // Slot numbers run from 1 to 8 in alphabetical order of the id names. Slot 0 is kept for the
    // root, which gives the 9 passed to mapBindings.
    sViewsWithIds.put(R.id.tile_image, 8);
  }

  /**
   * Holds the single bit 0x1 once constructed; the initial -1 keeps every bit set before that.
   */
  private long mDirtyFlags = -1;

  public ViewHolderHomeHighlightTileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ViewHolderHomeHighlightTileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.heroslider.HeroSlider) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton) bindings[7]
        , (android.widget.ImageView) bindings[8]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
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
    // Returns false for every id, since this layout declares no variables to set.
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
