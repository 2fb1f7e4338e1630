/*
 * Binds a single ImageView to a URL string. setUrl, or setVariable with the url id, stores the
 * string, raises bit 0 and requests a rebind. executeBindings then takes and clears the flags and,
 * when bit 0 or the full-invalidate bit 1 is set, hands the view and URL to
 * ImageBindingAdapters.bindFitXY.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import app.databinding.adapters.ImageBindingAdapters;

public class ImageUrlBinding extends ImageUrlBindingBase {
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @androidx.annotation.NonNull
    private final android.widget.ImageView imageView;

    private long dirtyFlags = -1;

    public ImageUrlBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // One slot, holding the root ImageView.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ImageUrlBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.imageView = (android.widget.ImageView) bindings[0];
        this.imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 means full invalidate. Assigning it drops a pending url bit, but bit 1 alone
            // still passes the 0x3 mask in executeBindings.
            dirtyFlags = 0x2L;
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

    // 16 is the binding variable id of the url
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id leaves the URL unchanged and returns false, telling the caller the variable
        // was not taken.
        if (16 == variableId) {
            // The cast throws ClassCastException for a value that is not a String, while null
            // passes through.
            setUrl((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUrl(@Nullable java.lang.String Url) {
        this.url = Url;
        synchronized(this) {
            // OR keeps bit 1 set if a full invalidate is still pending.
            dirtyFlags |= 0x1L;
        }
        // Listeners registered for the url property are notified before the rebind is queued.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and reset under the lock, and the binding runs outside it. A
            // setUrl that arrives during the bind sets the flag again and gets its own pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String url = this.url;
        // Example: after setUrl the flags are 0x1, and 0x1 & 0x3 = 0x1, so the image is bound.
        // Right after construction they are 0x2, also non-zero. With flags at 0, nothing is
        // applied.
        if ((dirtyFlags & 0x3L) != 0) {
            ImageBindingAdapters.bindFitXY(this.imageView, url);
        }
    }
    /* flag mapping
        flag 0 (0x1L): url
        flag 1 (0x2L): null
        flag mapping end*/
}
