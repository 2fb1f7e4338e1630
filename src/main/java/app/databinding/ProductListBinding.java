/*
 * Binds a filter screen: a clear button and a done button whose labels come from two string
 * variables, plus an included layout held as a child binding. Each setter sets its own dirty bit
 * and asks for a rebind, and a change reported by the child sets bit 0x1. executeBindings takes
 * the flags, updates only the buttons whose bits are set, and then runs the child's pending
 * bindings. invalidateAll, hasPendingBindings and setLifecycleOwner all pass through to the child
 * so both stay in step.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.databinding.adapters.ButtonBindingAdapters;
import de.lorbevik.business.android.aldi_hu.R;

public class ProductListBinding extends FilterActivityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    static {
        // Nine slots in total; the include sits under the root (index 0) and lands in slot 3, with
        // its layout given by the matching resource.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0
                , new String[]{"view_offline_online_bar"}
                , new int[]{3}
                , new int[]{de.lorbevik.business.android.aldi_hu.R.layout.view_offline_online_bar});
        // The ids listed here fill slots 4 to 8; slots 1 and 2 are the two buttons, which are
        // found by their binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.filter_list, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.divider, 6);
        sViewsWithIds.put(R.id.overlay_background, 7);
        sViewsWithIds.put(R.id.overlay_logo, 8);
    }

    private long mDirtyFlags = -1L;

    public ProductListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ProductListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; field 0 is the included layout, handled in
        // onFieldChange.
        super(bindingComponent, root, 1
                , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton) bindings[2]
                , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.SecondaryButton) bindings[1]
                , (android.view.View) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (app.databinding.ToolbarBinding) bindings[3]
                , (android.view.View) bindings[7]
                , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLoader) bindings[8]
                , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.aldi_toolbar.AldiToolbar) bindings[5]);
        this.doneButton.setTag(null);
        this.clearButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the included binding as a child so its changes reach onFieldChange and it is
        // rebound with this one.
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checking the child as well means a pending change in the included layout also counts as
        // pending here.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit map: 0x1 child changed, 0x2 clear text, 0x4 done text, 0x8 full refresh.
            mDirtyFlags = 0x8L;
        }
        // Invalidates the child as well, so a full refresh reaches every view.
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 24 sets the clear button text and id 12 the done button text; any other id returns
        // false.
        if (24 == variableId) {
            setClearText((String) variable);
        } else if (12 == variableId) {
            setDoneText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child needs the same owner as this binding to observe lifecycle-aware data.
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setClearText(@Nullable String Subtitle) {
        this.mClearText = Subtitle;
        synchronized (this) {
            // Bit 0x2 is what executeBindings tests (through mask 0xa) to update the clear button.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setDoneText(@Nullable String Title) {
        this.mDoneText = Title;
        synchronized (this) {
            // Bit 0x4 is tested through mask 0xc to update the done button.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the included binding registered in the constructor; other ids
                // are ignored.
                return onChangeOfflineBar((app.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeOfflineBar(app.databinding.ToolbarBinding offlineBar, int fieldId) {
        // Only field id 0 counts as a change here; it marks bit 0x1 and returns true so a rebind
        // follows.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Swapping the flags out under the lock keeps setter calls from other threads for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        final String Subtitle = mClearText;
        final String Title = mDoneText;
        // 0xc = 0x8 | 0x4: a full refresh or new done text, e.g. flags 0x4 updates only this
        // button.
        if ((dirtyFlags & 0xcL) != 0) {
            ButtonBindingAdapters.bindPrimaryButtonViewText(this.doneButton, Title);
        }
        // 0xa = 0x8 | 0x2, so the clear button updates on a full refresh or when its own text
        // changes.
        if ((dirtyFlags & 0xaL) != 0) {
            ButtonBindingAdapters.bindSecondaryButtonViewText(this.clearButton, Subtitle);
        }
        // Runs the child's pending bindings last, whether or not any of this binding's bits were
        // set.
        executeBindingsOn(toolbarLayout);
    }
}
