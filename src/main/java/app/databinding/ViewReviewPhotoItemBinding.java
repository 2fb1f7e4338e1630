/*
 * Binding for a review photo row whose root is one AppCompatImageView, passed to the superclass as
 * image. setImageUrl, and setVariable with id 59, store the URL in imageLabel. executeBindings
 * only clears the dirty flags and writes nothing to the view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ViewReviewPhotoItemBinding extends ImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with all bits set; the constructor's invalidateAll sets it to 2, and the first
     * executeBindings clears it, after which hasPendingBindings returns false.
     */
    private long mDirtyFlags = -1L;

    public ViewReviewPhotoItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        // acquire lock for recycling
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    private ViewReviewPhotoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is the root image view, the only view mapped (count 1).
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[0]);
        this.image.setTag(null);
        setRootTag(root);
        // invalidate after setting any in-progress bindings.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (59 == variableId) {
            setImageUrl((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setImageUrl(@Nullable String imageUrl) {
        // Only stores the value: it sets no dirty bit and requests no rebind.
        this.imageLabel = imageUrl;
    }
}
