/*
 * Fragment with a PIN input and instructions text for redeeming a dropship voucher; it reports
 * edits to its host context. onAttach requires the host to implement VoucherListener. onCreateView
 * inflates the themed layout, wires the input callbacks and applies any disable request made
 * earlier through setInputEnabled. Text changes forward the PIN, clearing the field or gaining
 * focus triggers onRedeem, and showError shows a message on the input.
 */
package app.dropship;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextLayout;
import de.lorbevik.business.android.aldi_hu.R;

import app.databinding.FragmentDropshipVoucherEntryBinding;

public class DropshipVoucherEntryFragment extends Fragment {

    private FragmentDropshipVoucherEntryBinding binding;

    private VoucherListener listener;

    /**
     * Records a disable request so that onCreateView can apply it if no view exists yet.
     */
    boolean pendingDisabled = false;

    public void showError(@NonNull String msg) {
        binding.pinInput.showError(msg);
        // Focus is cleared after the error is shown. Focusing the field again removes the error
        // through the callback set in bindListener.
        binding.pinInput.clearFocus();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must implement VoucherListener; any other host fails here with an
        // exception.
        if (context instanceof VoucherListener) {
            listener = (VoucherListener) context;
        } else {
            throw new IllegalStateException(context.toString() + " must implement DropshipVoucherEntryFragment.LandingScreenAdapterListener");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflater is re-themed with AppTheme over the activity, so the layout styling does
        // not depend on the inflater it was given.
        LayoutInflater contextInflater = inflater.cloneInContext(new ContextThemeWrapper(getActivity(), R.style.AppTheme));
        binding = DataBindingUtil.inflate(contextInflater, R.layout.fragment_dropship_voucher_entry, container, false);
        bindListener();
        // Applies a disable recorded before the view existed and then resets the flag. Example:
        // setInputEnabled(false) followed by onCreateView gives a disabled input, but a second
        // recreation starts enabled.
        if (pendingDisabled) {
            binding.pinInput.setEnabled(false);
            pendingDisabled = false;
        } else {
            binding.pinInput.setEnabled(true);
        }
        binding.pinInput.setHint(getString(R.string.redeemdropship_pin_placeholder));
        binding.pinInput.setTitle(getString(R.string.redeemdropship_pin_label));
        binding.instructionsText.setText(getString(R.string.redeemdropship_instructions_label));
        return binding.getRoot();
    }


    public void setInputEnabled(boolean value) {
        // The request is always recorded, so a call made before onCreateView still takes effect.
        // If a view already exists, it is applied at once.
        pendingDisabled = !value;
        if (binding != null && binding.pinInput != null) {
            binding.pinInput.setEnabled(value);
        }
    }

    public static Fragment newInstance() {
        return new DropshipVoucherEntryFragment();
    }

    private void bindListener() {

        binding.pinInput.setListener(new EditTextLayout.EditTextListener() {

            @Override
            public void onTextChanged(String text) {
                listener.onPinChanged(text);
            }

            @Override
            public void onCleared() {
                listener.onPinChanged("");
                listener.onRedeem();
            }

            @Override
            public void onFocusChanged(boolean hasFocus) {
                // Only gaining focus counts: it removes the error and asks the host to redeem.
                // Losing focus does nothing.
                if (hasFocus) {
                    binding.pinInput.clearError();
                    listener.onRedeem();
                }
            }
        });
    }

    /**
     * Callbacks the hosting context implements to receive PIN edits and redeem requests.
     */
    public interface VoucherListener {
        void onPinChanged(@NonNull String value);

        void onRedeem();
    }
}
