/*
 * Binds the delivery-returns layout: a ScrollView root holding a header text and a RecyclerView.
 * Both are found through mapBindings and passed to DeliveryReturnsBindingBase, while the root
 * stays in this class. No variables or observable fields are bound, so a rebind only clears the
 * pending flag.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import de.lorbevik.business.android.aldi_hu.R;

public class DeliveryReturnsBinding extends DeliveryReturnsBindingBase {
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // header_tv takes slot 1 and delivery_returns_recyclerview takes slot 2. The constructor
        // reads them back from those slots.
        sViewsWithIds.put(R.id.header_tv, 1);
        sViewsWithIds.put(R.id.delivery_returns_recyclerview, 2);
    }

    // views
    @androidx.annotation.NonNull
    private final android.widget.ScrollView rootLayout;
    private long dirtyFlags = -1;

    public DeliveryReturnsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Three slots: the root at 0 plus the two mapped ids.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DeliveryReturnsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The RecyclerView (slot 2) is passed before the header (slot 1) to match the base's
        // parameter order.
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]);
        // The cast throws ClassCastException if the layout root is not a ScrollView.
        this.rootLayout = (android.widget.ScrollView) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets bit 0, so hasPendingBindings returns true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Nothing is stored, and true is returned for every variableId.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so no field change triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
