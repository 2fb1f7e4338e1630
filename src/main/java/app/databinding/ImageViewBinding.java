/*
 * Binds one image URL variable to a lone ImageView, loading it through a center-crop binding
 * adapter. setImageUrl stores the string, marks bit 0x1 and asks for a rebind, while invalidateAll
 * marks bit 0x2. executeBindings takes and clears the flags under the lock and calls the adapter
 * when either bit is set. Both the setter and setVariable with id 15 lead to the same path.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.databinding.adapters.ImageBindingAdapters;

public class ImageViewBinding extends ImageViewBindingBase {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Bit 0x1 means the URL changed and 0x2 means a full refresh; the initial all-ones value is
     * replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.ImageView imageView;

    public ImageViewBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: the ImageView is the root view and is found at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ImageViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        // The parent constructor takes no views here, so this class keeps its own reference to the
        // image view.
        this.imageView = (android.widget.ImageView) bindings[0];
        this.imageView.setTag(null);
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
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id leaves the state alone and returns false, so the caller knows the variable
        // does not belong to this layout.
        if (15 == variableId) {
            setImageUrl((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setImageUrl(@Nullable String ImageUrl) {
        this.mImageUrl  = ImageUrl;
        synchronized (this) {
            // OR-ing keeps bits that are already pending, such as 0x2 from an earlier
            // invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        // This only schedules a pass; the image is not loaded until executeBindings runs.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the flags in one locked step means a setter call made during this
            // pass sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        final String ImageUrl = mImageUrl;
        // 0x3 covers both cases: after invalidateAll (0x2) or a new URL (0x1) the adapter runs,
        // even when the URL is null.
        if ((dirtyFlags & 0x3L) != 0) {
            ImageBindingAdapters.bindCenterCrop(this.imageView, ImageUrl);
        }
    }
}
