/*
 * Binds the store locator screen: a container of five included layouts (map, list, no-results,
 * details, closed details) plus a sort bar and a refresh button. Three variables drive views: the
 * secondary text sets the sort bar label, the closed flag picks the refresh button's height, and
 * the query is forwarded to the details include. Each setter sets its own bit and requests a
 * rebind, while changes reported by the view model or an include set bits 0x1 to 0x20.
 * executeBindings applies only the parts whose bits are set, then runs all five includes.
 * invalidateAll, hasPendingBindings and setLifecycleOwner all cascade to the includes.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.databinding.adapters.ButtonBindingAdapters;
import app.databinding.adapters.ListBindingAdapters;
import de.lorbevik.business.android.aldi_hu.R;

public class StoresLayoutBinding extends FragmentStoreLocatorBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Twelve slots; the five includes sit under slot 1 and land in slots 4 to 8, with each
        // name matched to its layout resource.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1
                , new String[]{"view_stores_map", "view_stores_list", "view_no_stores_found", "view_store_details", "view_closed_store_details"}
                , new int[]{4, 5, 6, 7, 8}
                , new int[]{de.lorbevik.business.android.aldi_hu.R.layout.view_stores_map, de.lorbevik.business.android.aldi_hu.R.layout.view_stores_list, de.lorbevik.business.android.aldi_hu.R.layout.view_no_stores_found, de.lorbevik.business.android.aldi_hu.R.layout.view_store_details, de.lorbevik.business.android.aldi_hu.R.layout.view_closed_store_details});
        // The ids here fill slots 9 to 11; slots 2 and 3 (refresh button and sort bar) are found
        // by their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.stock_check_info_container, 9);
        sViewsWithIds.put(R.id.stock_check_info, 10);
        sViewsWithIds.put(R.id.message_container, 11);
    }

    private long mDirtyFlags = -1L;

    public StoresLayoutBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private StoresLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observed local fields: the view model and the five includes, numbered
        // 0 to 5 in onFieldChange.
        super(bindingComponent, root, 6
                , (app.databinding.ClosedStoreDetailsBinding) bindings[8]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
                , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.sort_filter_bar.SortFilterBar) bindings[3]
                , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.InfoMessageContainer) bindings[11]
                , (app.databinding.NoStoresFoundBinding) bindings[6]
                , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.StoreRefreshButton) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (app.databinding.ContentScreenBinding) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (app.databinding.StoresListBinding) bindings[5]
                , (app.databinding.MapBinding) bindings[4]);
        // Each include is registered as a child so that its changes are reported back and it is
        // rebound with this binding.
        setContainedBinding(this.closedStoreDetails);
        this.coordinatorLayout.setTag(null);
        this.sortFilterBar.setTag(null);
        setContainedBinding(this.noStoresFound);
        this.storeRefreshButton.setTag(null);
        setContainedBinding(this.storeDetails);
        this.storesContainer.setTag(null);
        setContainedBinding(this.storesList);
        setContainedBinding(this.storesMap);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work in any include counts, so a change deep in the map or list keeps this
        // binding pending.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (storesMap.hasPendingBindings()) {
            return true;
        }
        if (storesList.hasPendingBindings()) {
            return true;
        }
        if (noStoresFound.hasPendingBindings()) {
            return true;
        }
        if (storeDetails.hasPendingBindings()) {
            return true;
        }
        if (closedStoreDetails.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 512 is 0x200, the full refresh bit; the bits below it are 0x1 to 0x20 for the
            // observed fields, 0x40 secondary text, 0x80 closed and 0x100 query.
            mDirtyFlags = 512L;
        }
        // Refreshes every include too, so one call redraws the whole screen.
        storesMap.invalidateAll();
        storesList.invalidateAll();
        noStoresFound.invalidateAll();
        storeDetails.invalidateAll();
        closedStoreDetails.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids map as 37 view model, 42 secondary text, 64 closed and 31 query; any other id
        // returns false.
        if (37 == variableId) {
            setViewModel((de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.BaseViewModel) variable);
        } else if (42 == variableId) {
            setSecondaryText((String) variable);
        } else if (64 == variableId) {
            setClosed((Boolean) variable);
        } else if (31 == variableId) {
            setQuery((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.BaseViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public void setSecondaryText(@Nullable String SecondaryText) {
        this.mSecondaryText = SecondaryText;
        synchronized (this) {
            // Read in executeBindings through mask 0x240 to relabel the sort bar.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public void setClosed(@Nullable Boolean Closed) {
        this.mClosed = Closed;
        synchronized (this) {
            // Read through mask 0x280 to choose the refresh button's height.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    public void setQuery(@Nullable String Query) {
        this.mQuery = Query;
        synchronized (this) {
            // Read through mask 0x300 to pass the query on to the details include.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Every include receives the same owner, so lifecycle-aware data inside them is observed
        // too.
        storesMap.setLifecycleOwner(lifecycleOwner);
        storesList.setLifecycleOwner(lifecycleOwner);
        noStoresFound.setLifecycleOwner(lifecycleOwner);
        storeDetails.setLifecycleOwner(lifecycleOwner);
        closedStoreDetails.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field id sets a different bit (0 to 0x1 up to 5 to 0x20); unknown ids report
        // no change.
        switch (localFieldId) {
            case 0:
                return onChangeStoreDetails((app.databinding.ContentScreenBinding) object, fieldId);
            case 1:
                return onChangeViewModel((de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.BaseViewModel) object, fieldId);
            case 2:
                return onChangeNoStoresFound((app.databinding.NoStoresFoundBinding) object, fieldId);
            case 3:
                return onChangeStoresList((app.databinding.StoresListBinding) object, fieldId);
            case 4:
                return onChangeStoresMap((app.databinding.MapBinding) object, fieldId);
            case 5:
                return onChangeClosedStoreDetails((app.databinding.ClosedStoreDetailsBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeStoreDetails(app.databinding.ContentScreenBinding ContentScreenBinding, int fieldId) {
        // Only field id 0 counts as a change; it returns true so the caller schedules a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.BaseViewModel ViewModel, int fieldId) {
        // Bit 0x2 is set here, but no mask in executeBindings tests it, so this only leaves a
        // pending state.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeNoStoresFound(app.databinding.NoStoresFoundBinding NoStoresFoundBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStoresList(app.databinding.StoresListBinding StoresListBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStoresMap(app.databinding.MapBinding MapBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeClosedStoreDetails(app.databinding.ClosedStoreDetailsBinding closedStoreDetailsBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and clear under the lock so setter calls during the pass land in the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        final java.lang.String secondaryText = mSecondaryText;
        final java.lang.Boolean closed = mClosed;
        final java.lang.String query = mQuery;
        // Stays 0 unless the closed or full refresh bit is set, and then it is used only under
        // that same mask.
        float dimensionFloat_0 = 0f;
        if ((dirtyFlags & 0x280L) != 0) {

            boolean ClosedJavaLangBooleanFalse = false;
            // safeUnbox turns a null Boolean into false, so an unset closed flag takes the open
            // branch.
            ClosedJavaLangBooleanFalse = (androidx.databinding.ViewDataBinding.safeUnbox(closed));
            if ((dirtyFlags & 0x280L) != 0) {
                if (ClosedJavaLangBooleanFalse) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }

            // the dimension resource depends on the closed state
            dimensionFloat_0 = ClosedJavaLangBooleanFalse ? storeRefreshButton.getResources().getDimension(de.lorbevik.business.android.aldi_hu.R.dimen.two_eighty_dp) : storeRefreshButton.getResources().getDimension(de.lorbevik.business.android.aldi_hu.R.dimen.feature_tile_height);
        }

        // 0x240 = 0x200 | 0x40: runs on a full refresh or a new secondary text.
        if ((dirtyFlags & 0x240L) != 0) {
            ButtonBindingAdapters.bindSortFilterBarText(this.sortFilterBar, secondaryText);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            // Same 0x280 mask as the computation above, so the height set is always the freshly
            // computed one.
            ListBindingAdapters.bindListHeight(this.storeRefreshButton, dimensionFloat_0);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            // 0x300 = 0x200 | 0x100; the query is handed on as a variable of the details include.
            this.storeDetails.setQuery(query);
        }
        // The includes run after this binding's own views, so a query passed above is bound in the
        // same pass.
        executeBindingsOn(storesMap);
        executeBindingsOn(storesList);
        executeBindingsOn(noStoresFound);
        executeBindingsOn(storeDetails);
        executeBindingsOn(closedStoreDetails);
    }
}
