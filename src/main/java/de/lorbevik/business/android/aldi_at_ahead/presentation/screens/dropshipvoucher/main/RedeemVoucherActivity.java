/*
 * Screen where the user types a voucher PIN, sees the product it unlocks and confirms it, driven
 * by a presenter through the view callbacks. onCreate binds the layout and reads whether the
 * screen was opened from the product details page, which decides the toolbar style. It then wires
 * the listeners and asks the presenter for the initial state. The presenter swaps fragments in the
 * single container: first PIN entry, then confirmation after a successful redeem. Errors appear
 * inside the entry fragment, found by its tag, and the action button's text and enabled state
 * follow each step.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.dropshipvoucher.main;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import databinding.ActivityDropshipVoucherBinding;
import app.databinding.ToolbarBinding;
import app.dropship.DropshipVoucherEntryFragment;

import analytics2.PageEventTracker;
import analytics2.ProductEventTracker;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.dropshipvoucher.confirmation.ConfirmationFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.ProductDetailsObserverRegistry;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.DialogFactory;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.KeyboardVisibilityListener;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PermissionUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewAnimations;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.ToolbarViewModel;
import de.lorbevik.business.android.aldi_at_ahead.utils.BackPressHandler;
import de.lorbevik.business.android.aldi_at_ahead.utils.ErrorType;
import de.lorbevik.business.android.aldi_at_ahead.utils.RefreshListener;
import de.lorbevik.business.android.aldi_hu.R;

import javax.inject.Inject;

public class RedeemVoucherActivity extends HiltBaseActivity<RedeemVoucherPresenter>
    implements DropshipVoucherView, DropshipVoucherEntryFragment.VoucherListener, RedeemVoucherView, RefreshListener {

  /**
   * Intent extra key shared by createIntent and onCreate; a missing extra reads as false.
   */
  private static final String FROM_PDP_SCREEN = "from_pdp_screen";

  @Inject
  RedeemVoucherPresenter presenter;
  private KeyboardVisibilityListener keyboardVisibilityListener;
  /**
   * Only setLoading assigns this, and setSubmitEnabled casts it back. It keeps pointing at the
   * last entry fragment created even while the confirmation fragment is shown.
   */
  private Fragment entryFragment;
  private boolean fromPdpScreen;
  /**
   * Kept so showVoucherDetails can rebuild the toolbar with the same colors and title.
   */
  private ToolbarViewModel toolbarViewModel;
  private ActivityDropshipVoucherBinding binding;

  public static Intent createIntent(Context context, boolean isFromPdp) {
    Intent intent = new Intent(context, RedeemVoucherActivity.class);
    intent.putExtra(FROM_PDP_SCREEN, isFromPdp);
    return intent;
  }

  /**
   * From the product details page, the status bar and toolbar are blue with a white title and a
   * white back arrow. Otherwise the status bar is white and the toolbar uses the builder's default
   * colors with a plain arrow icon.
   */
  private void setupToolbar(boolean isFromPdpScreen) {
    if (isFromPdpScreen) {
      applyStatusBarColor(R.color.midBlue);
      toolbarViewModel = ToolbarViewModel.builder()
          .backgroundColor(R.color.midBlue)
          .titleColor(R.color.white)
          .title(getString(R.string.redeemdropship_screentitle_label))
          .leftIcon(R.drawable.icon_arrow_left_white, getString(R.string.accessibility_back_button))
          .build();
      binding.toolbar.setViewModel(toolbarViewModel);
    } else {
      applyStatusBarColor(R.color.white);
      toolbarViewModel = ToolbarViewModel.builder()
          .title(getString(R.string.redeemdropship_screentitle_label))
          .leftIcon(R.drawable.ic_arrow_left, getString(R.string.accessibility_back_button))
          .build();
      binding.toolbar.setViewModel(toolbarViewModel);
    }
  }

  private void setupListeners() {
    binding.toolbar.setOnClickListenerLeftIcon(this::onBackClick);
    binding.actionButton.setOnClickListener(this::onRedeemButtonClick);
    // Created here but registered only from onResume to onPause, so it reacts to layout changes
    // only while the screen is resumed.
    keyboardVisibilityListener = new KeyboardVisibilityListener(binding.getRoot(), binding.actionButton);
  }

  private void showVoucherEntryError(@NonNull String message) {
    // The tag must match the one used in setLoading. If the entry fragment is no longer in the
    // manager, for example after the confirmation fragment replaced it, the message is dropped and
    // the button keeps its state.
    DropshipVoucherEntryFragment existingFragment = (DropshipVoucherEntryFragment) getSupportFragmentManager()
        .findFragmentByTag("DropshipVoucherEntry");
    if (existingFragment != null) {
      existingFragment.showError(message);
      // Every entry error also disables the action button; onRedeem or setSubmitEnabled turns it
      // back on.
      binding.actionButton.setEnabled(false);
    }
  }

  /**
   * Shows the PIN entry step: it resets the button label and puts a new entry fragment in the
   * container, sliding it in only when shouldAnimate is true. The presenter's initial load passes
   * false.
   */
  @Override
  public void setLoading(boolean shouldAnimate) {
    binding.actionButton.setText(getString(R.string.redeemdropship_findproduct_label));
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

    if (shouldAnimate) {
      transaction.setCustomAnimations(R.anim.slide_left_in, R.anim.slide_right_out, R.anim.slide_right_in,
          R.anim.slide_left_out);
    }

    entryFragment = DropshipVoucherEntryFragment.newInstance();
    // commit is asynchronous, so the fragment may not be attached yet when this returns, even
    // though entryFragment already refers to it.
    transaction.replace(R.id.fragment_container, entryFragment, "DropshipVoucherEntry").commit();
  }

  @Override
  public void trackLandingPage(@NonNull String deviceId, Boolean pinLockStatus) {
    PageEventTracker.trackPageView("Dropship Landing Page", "", null, null, deviceId, pinLockStatus, "");
  }

  /**
   * Re-enables the button unless the presenter found a future lock date at start-up. pinBlocked is
   * read directly because both classes share this package.
   */
  @Override
  public void onRedeem() {
    if (!presenter.pinBlocked) {
      binding.actionButton.setEnabled(true);
    }
  }

  /**
   * Product detail observers are notified before finishing. The close transition is then set to
   * slide animations, and that overrideActivityTransition call needs API 34.
   */
  @Override
  @RequiresApi(api = Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
  public void close() {
    ProductDetailsObserverRegistry.getInstance().notifyAllObservers();
    finish();
    PermissionUtils.INSTANCE.overrideActivityTransition(this, OVERRIDE_TRANSITION_CLOSE,
        R.anim.slide_left_in, R.anim.slide_right_out);
  }

  @Override
  public void showVoucherDetails(@NonNull String productName, @NonNull String productImage,
      @NonNull String productPrice) {
    // Once the product is shown, the presenter's submitCount is non-zero, so the next press of
    // this relabelled button closes the screen.
    binding.actionButton.setText(getString(R.string.redeemdropship_confirmproduct_label));
    // The same toolbar without its back icon: the confirmation step cannot go back.
    toolbarViewModel = ToolbarViewModel.builder()
        .backgroundColor(toolbarViewModel.getBackgroundColor())
        .titleColor(toolbarViewModel.getTitleColor())
        .title(toolbarViewModel.getTitle())
        .build();
    binding.toolbar.setViewModel(toolbarViewModel);
    // Replacing the entry fragment means later entry errors find no fragment under the entry tag.
    // The slide directions are the opposite of those in setLoading.
    getSupportFragmentManager().beginTransaction()
        .setCustomAnimations(R.anim.slide_right_in, R.anim.slide_left_out, R.anim.slide_left_in, R.anim.slide_right_out)
        .replace(R.id.fragment_container,
            ConfirmationFragment.newInstance(productName, productImage, productPrice),
            "DropshipVoucherConf")
        .commit();
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    // super.onCreate fires HiltBaseActivity's context listener, which injects presenter, so
    // presenter is usable only after this line.
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_dropship_voucher);
    if (getIntent() != null) {
      fromPdpScreen = getIntent().getBooleanExtra(FROM_PDP_SCREEN, false);
    }
    initToolbar();
    setupListeners();
    // Runs last because the presenter calls back into setLoading and setSubmitEnabled, which need
    // binding, and showVoucherDetails later reads toolbarViewModel.
    presenter.loadInitialState();
  }

  @Override
  public void onPause() {
    super.onPause();
    // Balances the add in onResume, so the listener is never registered twice.
    binding.getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(keyboardVisibilityListener);
  }

  @Override
  public void onResume() {
    super.onResume();
    BackPressHandler.registerBackPressListener(this, this);
    binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(keyboardVisibilityListener);
  }

  @Override
  protected void onStart() {
    super.onStart();
    presenter.observeConnection();
  }

  /**
   * Toggles the PIN input and the action button together. It needs entryFragment from setLoading,
   * which loadInitialState provides by showing the entry screen before it checks the lock date.
   */
  @Override
  public void setSubmitEnabled(boolean enabled) {
    ((DropshipVoucherEntryFragment) entryFragment).setInputEnabled(enabled);
    binding.actionButton.setEnabled(enabled);
  }

  /**
   * Shows a maintenance dialog whose OK action does nothing. The presenter calls this for redeem
   * errors with an unknown code and HTTP status 503.
   */
  @Override
  public void showSuccess() {
    String title = getString(R.string.app_maintenance_alert_title_text);
    String description = getString(R.string.app_maintenance_alert_description_text);
    DialogFactory.INSTANCE.createMaintenanceDialog(
        this,
        getDrawable(R.drawable.maintenance),
        title,
        description,
        getString(R.string.label_okbutton),
        () -> {
        }
    ).show();
  }

  /**
   * Maps each lock or PIN error type to its message in the entry fragment; any other type is
   * ignored.
   */
  @Override
  public void showVoucher(ErrorType status) {
    switch (status) {
      case TECHNICAL_ERROR:
        showVoucherEntryError(getString(R.string.label_pin_technical_error_message));
        break;
      case TRY_AGAIN_HRS:
        showVoucherEntryError(getString(R.string.label_pin_locked_day_error_message));
        break;
      case TRY_AGAIN_MINS:
        showVoucherEntryError(getString(R.string.label_pin_locked_minutes_error_message));
        break;
      case PIN_ALREADY_BURNT:
        showVoucherEntryError(getString(R.string.label_pin_already_redeemed_error_message));
        break;
      case PIN_REDEEM_PERIOD_EXPIRED:
        showVoucherEntryError(getString(R.string.label_pin_expired_error_message));
        break;
      default:
        break;
    }
  }

  private void onRedeemButtonClick(View view) {
    presenter.onRedeemClick();
  }

  private void initToolbar() {
    setupToolbar(fromPdpScreen);
  }

  private void onBackClick(View view) {
    presenter.onCloseRequested();
  }

  @Override
  public void onPinChanged(@NonNull String newValue) {
    presenter.setPin(newValue);
  }

  @Override
  protected ToolbarBinding getBinding() {
    return binding.toolbarContainer;
  }

  @Override
  public void logError(String message) {
    ProductEventTracker.trackPinVoucherError(message);
  }

  @Override
  protected @NonNull RedeemVoucherPresenter getPresenter() {
    return presenter;
  }

  @Override
  public void showError() {
    // Used for redeem error code 6.
    showVoucherEntryError(getString(R.string.redeemdropship_errorpinalreadyinbasket_label));
  }

  @Override
  public void hideOverlay() {
    ViewAnimations.hideLoader(binding.loaderOverlay, binding.loaderAnimation);
  }

  @Override
  public void hideKeyboard() {
    // Shows the empty-PIN message; the presenter calls this when redeem is pressed with no PIN
    // entered.
    showVoucherEntryError(getString(R.string.redeemdropship_erroremptypin_label));
  }

  @Override
  public void onRefresh() {
    // A refresh request closes the screen the same way as the toolbar back icon.
    presenter.onCloseRequested();
  }

  @Override
  public void showOverlay() {
    ViewAnimations.showLogoLoader(binding.loaderOverlay, binding.loaderAnimation);
  }

  @Override
  public void showPinValue(String pin) {
    // Tracks the confirmed product's price, which the presenter has stripped down to digits, dots
    // and commas.
    ProductEventTracker.trackPinVoucherAdded(pin);
  }

  @Override
  public void showEmptyState() {
    // Shows the invalid-PIN message, used for PINs shorter than 16 characters and for redeem error
    // codes 1 to 4 and 12.
    showVoucherEntryError(getString(R.string.redeemdropship_errorinvalidpin_label));
  }
}
