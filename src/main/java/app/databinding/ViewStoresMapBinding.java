/*
 * Wraps a layout whose only mapped view is a Google Maps MapView, handed to the superclass as
 * mapView. There are no variables: executeBindings just clears the dirty flag that invalidateAll
 * sets, and setVariable stores nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.MapView;

public class ViewStoresMapBinding extends MapBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;

    public ViewStoresMapBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 1 view is mapped, with no includes and no views found only by id.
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
            // With no variables, bit 0 alone marks a full invalidation.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    private ViewStoresMapBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (MapView) bindings[0]);
        // The binding only holds the MapView; a MapView needs its lifecycle calls forwarded by its
        // host, and none are made here.
        this.mapView.setTag(null);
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
        // Returns true for any variableId without storing a value.
        return variableSet;
    }

}
