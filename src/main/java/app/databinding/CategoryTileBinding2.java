/*
 * Binds a layout whose root is a CategoryTile and which has no variables. The public constructor
 * collects views through mapBindings. The private constructor passes slot 0 to the base class,
 * registers the binding on the root and marks it dirty. executeBindings has nothing to write into
 * views, so it only clears dirtyFlags, which is the value hasPendingBindings reports on.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.tiles.CategoryTile;

public class CategoryTileBinding2 extends CategoryTileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final android.util.SparseIntArray viewIdToIndex = null;

    /**
     * Starts at -1 so the binding counts as pending before the first executeBindings.
     * invalidateAll sets it to 1 and each pass resets it to 0, always while holding the lock on
     * this.
     */
    private long dirtyFlags = -1L;

    public CategoryTileBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of length 1, so only slot 0 exists for the private
        // constructor to read.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 1, includedLayouts, viewIdToIndex));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // The flag is set under the lock before requestRebind schedules executeBindings, so the
        // scheduled pass sees it.
        requestRebind();
    }

    private CategoryTileBinding2(DataBindingComponent bindingComponent, View root, Object[] uncheckedBindings) {
        super(bindingComponent, root, 0
                , (CategoryTile) uncheckedBindings[0]);
        // tile is the base field holding the tile from slot 0. Its tag is cleared before
        // setRootTag sets the binding tag.
        this.tile.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing it; no field in this class holds a variable.
        switch (variableId) {
            default:
                return true;
        }
    }
}
