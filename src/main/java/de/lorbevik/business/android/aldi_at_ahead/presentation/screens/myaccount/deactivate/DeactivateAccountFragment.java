/*
 * Screen that explains account deactivation and starts it from one button, acting as the view for
 * DeactivateAccountPresenter. A click asks the presenter to load the signed-in user; the presenter
 * then calls back either navigateToPasswordConfirmation or showCloseAccountDialog, whose
 * confirmation returns to the presenter. When the presenter reports a finished close, the
 * deactivation dialog appears with navigateToHome as its callback.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.deactivate;

import android.view.View;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.LandingFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.DialogFactory;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.NavigationScreen;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.ToolbarViewModel;
import de.lorbevik.business.android.aldi_hu.R;

import app.databinding.FragmentDeactivateAccountBinding;

import javax.inject.Inject;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link DeactivateAccountFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class DeactivateAccountFragment extends DeactivateAccountBaseFragment<FragmentDeactivateAccountBinding>
  implements DeactivateAccountView {

    /**
     * Holds the binding passed to bindBinding; initViewFlipper and setupClickListeners dereference
     * it, so they must run after that call.
     */
    private FragmentDeactivateAccountBinding binding;

    /**
     * Filled by DeactivateAccountFragment_MembersInjector when the base class injects on attach.
     */
    @Inject
    DeactivateAccountPresenter presenter;


    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment DeactivateAccountFragment.
     */
    public static DeactivateAccountFragment newInstance() {
        return new DeactivateAccountFragment();
    }

    @Override
    protected void bindBinding(@NonNull FragmentDeactivateAccountBinding binding) {
        this.binding = binding;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_deactivate_account;
    }

    @Override
    protected void initViewFlipper() {
        super.initViewFlipper();
        binding.informationTitle1.setText(getString(R.string.deactivateaccount_information1title_label));
        binding.informationText1.setText(getString(R.string.deactivateaccount_information1text_label));
        binding.informationTitle2.setText(getString(R.string.deactivateaccount_information2title_label));
        binding.informationText2.setText(getString(R.string.deactivateaccount_information2text_label));
        binding.deactivateButton.setText(getString(R.string.deactivateacount_deactivate_button));
        setupToolbar(ToolbarViewModel.builder()
          .title(getString(R.string.deactivateaccount_screentitle_label))
          .navigationIcon(R.drawable.ic_arrow_left, getString(R.string.accessibility_back_button)).build());
    }

    @Override
    protected void setupClickListeners() {
        super.setupClickListeners();
        // Deactivation starts with a user lookup, not with a dialog.
        binding.deactivateButton.setOnClickListener(this::onDeactivateClicked);
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void showDeactivateAccountDialog() {
        // Skips the dialog when the fragment has no activity, since requireActivity would throw in
        // that case.
        if (getActivity() != null) {
            DialogFactory.INSTANCE.createDeactivateAccountDialog(requireActivity(), this::navigateToHome).show();
        }
    }

    @Override
    public void showCloseAccountDialog() {
        if (getActivity() != null) {
            // Same guard; confirming this dialog hands control back to the presenter through
            // onCloseAccountConfirmed.
            DialogFactory.INSTANCE.createCloseAccountDialog(requireActivity(), this::onCloseAccountConfirmed).show();
        }
    }

    private void onDeactivateClicked(View view) {
        // Only loads the user; which dialog or screen follows is decided in the presenter.
        presenter.loadAuthModel();
    }

    private void onCloseAccountConfirmed() {
        presenter.onCloseAccountConfirmed();
    }


    @Override
    public void navigateToHome() {
        // Opens the home deep link first, then, only when this fragment sits inside a
        // LandingFragment, clears that parent's back stack.
        handleDeeplink(NavigationScreen.HOME.link, null);
        if (getParentFragment() instanceof LandingFragment) {
            ((LandingFragment) getParentFragment()).clearBackStack();
        }
    }

    @Override
    public void navigateToPasswordConfirmation() {
        pushFragmentWithDelay(PasswordConfirmationFragment.newInstance(), "DeactivatePasswordConfirmationFragment");
    }

}
