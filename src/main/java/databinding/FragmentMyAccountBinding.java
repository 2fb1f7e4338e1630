/*
 * Binds the my account layout directly on ViewDataBinding. The public constructor maps the root
 * and seven id'd TextViews into an eight-slot array. The private one stores slots 1 to 7 in the
 * public final fields, in the order of the id table. No variable or observable is bound; the
 * dirty-flag word only tracks whether a bind pass is due and is guarded by the object lock.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_hu.R;

/**
 * Binding of layout fragment_my_account (tag "layout/fragment_my_account_0"): the account summary
 * (name and e-mail), the rows that open the account pages and the details error text.
 */
public class FragmentMyAccountBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once in the private constructor from its slot: name 1, email
   * 2, details row 3, change email 4, change password 5, deactivate 6, error text 7.
   */
  @NonNull
  public final android.widget.TextView changeEmailRow;

  @NonNull
  public final android.widget.TextView changePasswordRow;

  @NonNull
  public final android.widget.TextView deactivateRow;

  @NonNull
  public final android.widget.TextView detailsErrorText;

  @NonNull
  public final android.widget.TextView emailText;

  @NonNull
  public final android.widget.TextView myDetailsRow;

  @NonNull
  public final android.widget.TextView nameText;

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.name_text, 1);
    sViewsWithIds.put(R.id.email_text, 2);
    sViewsWithIds.put(R.id.my_details_row, 3);
    sViewsWithIds.put(R.id.change_email_row, 4);
    sViewsWithIds.put(R.id.change_password_row, 5);
    sViewsWithIds.put(R.id.deactivate_row, 6);
    sViewsWithIds.put(R.id.details_error_text, 7);
  }

  private long mDirtyFlags = -1;

  public FragmentMyAccountBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 is the array length: slot 0 for the root plus the seven ids, whose slot numbers 1 to 7
    // come from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private FragmentMyAccountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 tells the base class to watch no observable fields, which matches onFieldChange
    // returning false.
    super(bindingComponent, root, 0);
    this.nameText = (android.widget.TextView) bindings[1];
    this.emailText = (android.widget.TextView) bindings[2];
    this.myDetailsRow = (android.widget.TextView) bindings[3];
    this.changeEmailRow = (android.widget.TextView) bindings[4];
    this.changePasswordRow = (android.widget.TextView) bindings[5];
    this.deactivateRow = (android.widget.TextView) bindings[6];
    this.detailsErrorText = (android.widget.TextView) bindings[7];
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Runs after all fields are set, so the bind pass it schedules sees a complete binding.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    variableSet = false;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
