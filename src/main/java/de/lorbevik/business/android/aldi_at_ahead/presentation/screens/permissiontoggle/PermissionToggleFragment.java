/*
 * Drives one permission screen, made of a toolbar, a labelled switch and an HTML description;
 * subclasses give the key, label and title. Once the view flipper is set up, the switch shows
 * checkedInitially. When content renders, the presenter is given the key and answers through the
 * PermissionToggleView methods. The presenter chooses which listener the switch gets:
 * attachCheckListener installs handleToggleChange, while setToggleState installs this class. Both
 * listeners route a change by mode: select-all opens a dialog, crash-tracking sets crash
 * reporting, and otherwise the choice goes to the presenter.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.permissiontoggle;

import android.widget.CompoundButton;

import androidx.annotation.NonNull;

import com.microsoft.appcenter.crashes.Crashes;
import com.microsoft.appcenter.utils.HandlerUtils;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.DialogFactory;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.ToolbarViewModel;
import de.lorbevik.business.android.aldi_hu.R;

import app.databinding.ToggleRowBindingBase;

import consent.ConsentHandler;

import javax.inject.Inject;

public abstract class PermissionToggleFragment extends HiltBaseFragment<ToggleRowBindingBase> implements PermissionToggleView, CompoundButton.OnCheckedChangeListener {

    /**
     * Filled in onAttach via injectIfNeeded, so it must not be used before the fragment attaches.
     */
    @Inject
    PermissionTogglePresenter presenter;

    private ToggleRowBindingBase binding9;
    /**
     * Handed to the presenter in onContentRendered before the toggle loads.
     */
    protected boolean optedOut;
    protected boolean selectAllMode = false;
    /**
     * Set when a select-all dialog opens. The next change event, for example from revertToggle,
     * only clears it instead of opening another dialog.
     */
    private boolean dialogShowing = false;
    protected boolean checkedInitially = false;
    protected boolean crashTrackingMode = false;
    protected boolean crashTrackingEnabled = false;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_permission_toggle_screen;
    }

    @Override
    protected void bindBinding(@NonNull ToggleRowBindingBase binding) {
        binding9 = binding;
    }

    @Override
    public BasePresenter<?, ?> getPresenter() {
        return presenter;
    }

    @Override
    protected void initViewFlipper() {
        super.initViewFlipper();
        setupToolbar(ToolbarViewModel.builder()
                .title(getTitle())
                .navigationIcon(R.drawable.ic_arrow_left, getString(R.string.accessibility_back_button))
                .build());
        binding9.permissionLabel.setText(getLabel());
        onOfflineStateChanged(isOffline);
        // Shows the subclass's initial value until the presenter calls setToggleState.
        binding9.permissionSwitch.setChecked(checkedInitially);
    }

    @Override
    protected void onContentRendered() {
        // Stays in LOADING until the presenter's description callback or load error switches to
        // CONTENT.
        renderState(BasePresenter.ContentState.LOADING);
        presenter.setAnalyticsOptedOut(optedOut);
        presenter.loadToggle(getToggleKey());
    }

    public abstract String getToggleKey();

    public abstract String getLabel();

    public abstract String getTitle();

    @Override
    public void setToggleState(boolean isChecked) {
        // Posted to the UI thread so callers on other threads are handled; the listener below is
        // set right away on the calling thread.
        HandlerUtils.runOnUiThread(() -> setSwitchChecked(isChecked));
        binding9.permissionSwitch.setOnCheckedChangeListener(this);
    }

    private void setSwitchChecked(boolean isChecked) {
        binding9.permissionSwitch.setChecked(isChecked);
    }

    @Override
    public void showConsentDialog(boolean isChecked) {
        // Only a granted choice reaches the consent handler; false does nothing.
        if (isChecked)
            ConsentHandler.getInstance().onConsentGranted(getActivity());
    }

    @Override
    public void attachCheckListener() {
        binding9.permissionSwitch.setOnCheckedChangeListener(PermissionToggleFragment.this::handleToggleChange);
    }

    private void handleToggleChange(@NonNull CompoundButton compoundButton, boolean isChecked) {
        // Example (online, select-all): the user checks the switch, the confirm dialog opens, and
        // confirming calls updateConsent(true), whose clearView resets dialogShowing.
        if (selectAllMode) {
            if (!dialogShowing) {
                if (isOffline) {
                    showOfflineSelectAllDialog(isChecked);
                } else {
                    showSelectAllDialog(isChecked);
                }
            } else dialogShowing = false;

        } else if (crashTrackingMode) {
            if (crashTrackingEnabled) {
                Crashes.setEnabled(isChecked);
            }
        } else
            presenter.onToggleChanged(isChecked);
    }

    private void showSelectAllDialog(boolean isChecked) {
        dialogShowing = true;
        // With no host activity no dialog appears, but dialogShowing stays true, so the next
        // change only clears it.
        if (getActivity() != null) {
            DialogFactory.INSTANCE.createRatingReviewPromptDialog(requireActivity(), () -> confirmConsent(isChecked), getString(R.string.label_ratingreview_selectall_dialog_description)).show();
        }
    }

    private void showOfflineSelectAllDialog(boolean isChecked) {
        dialogShowing = true;
        if (getActivity() != null) {
            DialogFactory.INSTANCE.createTitleOkDialog(requireActivity(), () -> revertToggle(isChecked), getString(R.string.label_ratingreview_selectall_offline_dialog_description)).show();
        }
    }


    private void confirmConsent(boolean isChecked) {
        presenter.updateConsent(isChecked);
    }

    private void revertToggle(boolean isChecked) {
        // Restores the prior state; that change reaches the listener while dialogShowing is true,
        // so it only clears the flag. Example: offline, the user checks, OK unchecks again.
        binding9.permissionSwitch.setChecked(!isChecked);
    }

    @Override
    public void clearDialogShown() {
        dialogShowing = false;
    }

    @Override
    public void setDescriptionText(@NonNull String description) {
        TextFormatUtils.setHtmlText(binding9.permissionDescription, description);
    }

    /**
     * Same routing as handleToggleChange, except that crash-tracking mode also passes the change
     * to the presenter.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (selectAllMode) {
            if (!dialogShowing) {
                if (isOffline) {
                    showOfflineSelectAllDialog(isChecked);
                } else {
                    showSelectAllDialog(isChecked);
                }
            } else dialogShowing = false;

        } else if (crashTrackingMode) {
            if (crashTrackingEnabled) {
                Crashes.setEnabled(isChecked);
            }
            presenter.onToggleChanged(isChecked);
        } else
            presenter.onToggleChanged(isChecked);
    }

}
