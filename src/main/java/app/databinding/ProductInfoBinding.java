/*
 * Binds a product-info header whose one variable, a String title, is fed to the icon image.
 * setTitle stores the string, raises dirty bit 1, notifies property 82 and asks for a rebind;
 * invalidateAll raises bit 2 instead. On each pass executeBindings swaps the flags out under the
 * lock. If either bit is set, it passes the icon view and the title to
 * ImageBindingAdapters.bindRoundedImage. The texts, guidelines and container are held only as view
 * references.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.adapters.ImageBindingAdapters;
import de.lorbevik.business.android.aldi_hu.R;

public class ProductInfoBinding extends HeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final android.util.SparseIntArray viewIdToIndex = new android.util.SparseIntArray();

    static {
        // Slot 0 (container) and slot 1 (icon) are not in this table. Both come from binding tags,
        // which the constructor clears.
        viewIdToIndex.put(R.id.start_guideline, 2);
        viewIdToIndex.put(R.id.end_guideline, 3);
        viewIdToIndex.put(R.id.product_name, 4);
        viewIdToIndex.put(R.id.product_info_text, 5);
    }

    private long dirtyFlags = -1L;

    public ProductInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: container, icon and the four id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIdToIndex));
    }

    @Override
    public void setTitle(@Nullable java.lang.String title) {
        this.mTitle = title;
        synchronized (this) {
            // Bit 1 marks a changed title. It is ORed in, so a pending bit 2 from invalidateAll
            // stays set.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        final java.lang.String title = this.mTitle;

        // Runs after setTitle (bit 1) or invalidateAll (bit 2). A null title reaches the adapter
        // unchanged.
        if ((dirtyFlags & 3) != 0) {
            ImageBindingAdapters.bindRoundedImage(this.icon, title);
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
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    private ProductInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor, not slot order: slot 2 first, then the icon from
        // slot 1, and the container from slot 0 last.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.Guideline) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (androidx.constraintlayout.widget.Guideline) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]);
        icon.setTag(null);
        container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        final boolean variableSet;
        // Only id 82 is accepted; a non-String value fails the cast. Any other id returns false.
        if (82 == variableId) {
            setTitle((java.lang.String) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
