/*
 * Binds the loader overlay layout: a ConstraintLayout root over a FrameLayout fragment container,
 * an InfoMessageContainer, a background view and a loader view. mapBindings finds them,
 * LoaderOverlayBindingBase receives them, and the root is kept here. No variables are bound, so
 * the dirty flag only marks a pending rebind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import de.lorbevik.business.android.aldi_hu.R;

public class LoaderOverlayBinding extends LoaderOverlayBindingBase {
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slots 1 to 4 here match the casts in the constructor one for one.
        sViewsWithIds.put(R.id.fragment_container, 1);
        sViewsWithIds.put(R.id.message_container, 2);
        sViewsWithIds.put(R.id.overlay_background, 3);
        sViewsWithIds.put(R.id.overlay_logo, 4);
    }

    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private long dirtyFlags = -1;

    public LoaderOverlayBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Five slots: the root plus four mapped ids.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LoaderOverlayBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots happen to go in order from 1 to 4, matching the base's parameters. The root at
        // slot 0 stays in this class.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[1]
                , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.InfoMessageContainer) bindings[2]
                , (android.view.View) bindings[3]
                , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLoader) bindings[4]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared once mapBindings has used it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag and marks a full rebind.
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
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so false is always returned and no rebind follows.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The rebind has nothing to apply beyond resetting the flags.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
