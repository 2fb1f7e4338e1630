/*
 * Header view for a menu that switches between a guest face and a signed-in face held in a flipper
 * inside the inflated layout. Callers choose the face with showGuestState or setLoggedInHeader,
 * and both methods also refill the labels from string resources. A click anywhere on the root view
 * is passed on to one optional listener.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.headers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.WindowUtils;
import de.lorbevik.business.android.aldi_hu.R;

import app.databinding.AbstractUserGuestBinding;

import viewmodels.HeaderModel;

/**
 * Responsible to present data on MoreMenu header. State - guest/logged menu is handled internally.
 */
public class MoreHeader extends ConstraintLayout {

    private AbstractUserGuestBinding binding;

    /**
     * Holds at most one listener. setListener replaces it, and null turns click forwarding off.
     */
    private HeaderClickListener listener;

    public MoreHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MoreHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        ContextThemeWrapper themeWrapper = new ContextThemeWrapper(getContext(), R.style.AppTheme);
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(this.getContext()).cloneInContext(themeWrapper),
                R.layout.view_more_header, this, true);

        setListeners();
    }

    private void setListeners() {
        // The click action is registered once at construction, but the listener is looked up at
        // click time, so setListener works before or after this.
        WindowUtils.setOnClickAction(binding.rootView, this::notifyListener);
    }

    private void notifyListener() {
        if (listener != null) {
            listener.onClick();
        }
    }

    public void showGuestState() {
        binding.setSignInText(binding.rootView.getContext().getString(R.string.moremenu_signin_button));
        // Child 0 is the guest face. The index is set only when another child is showing, so
        // repeated calls leave the flipper as it is.
        if (binding.flipper.getDisplayedChild() != 0) {
            binding.flipper.setDisplayedChild(0);
        }
        binding.guestLabel.setText(binding.guestLabel.getContext().getString(R.string.moremenu_guest_label));
        binding.subtitleLabel.setText(binding.subtitleLabel.getContext().getString(R.string.moremenu_subtitle_label));
    }

    /**
     * The model goes to the binding, which fills the signed-in fields. Child 1 is the signed-in
     * face, and the guest and subtitle labels are refilled too, so both faces stay current.
     */
    public void setLoggedInHeader(@NonNull HeaderModel model) {
        binding.setHeaderModel(model);
        binding.setSignInText(binding.rootView.getContext().getString(R.string.moremenu_signin_button));
        if (binding.flipper.getDisplayedChild() != 1) {
            binding.flipper.setDisplayedChild(1);
        }
        binding.guestLabel.setText(binding.guestLabel.getContext().getString(R.string.moremenu_guest_label));
        binding.loggedLabel.setText(binding.loggedLabel.getContext().getString(R.string.moremenu_logged_label));
        binding.subtitleLabel.setText(binding.subtitleLabel.getContext().getString(R.string.moremenu_subtitle_label));
    }

    public void setListener(HeaderClickListener listener) {
        this.listener = listener;
    }

    public interface HeaderClickListener {
        void onClick();
    }
}
