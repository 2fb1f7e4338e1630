/*
 * Drives the voucher PIN screen. loadInitialState shows the entry step and checks a stored lock
 * date to decide whether the button starts blocked. It also requests a product lookup, whose date
 * may trigger a retry-wait message. setPin records each edit, and onRedeemClick validates the PIN
 * and sends it to the interactor. A successful redeem counts up, reports the price and shows the
 * product, after which the next press closes the screen. API errors are mapped by code to view
 * messages and logged.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.dropshipvoucher.main;

import androidx.annotation.NonNull;

import api.ApiException;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.LockDateInteractor;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils;
import de.lorbevik.business.android.aldi_at_ahead.utils.DateAndAssetUtils;
import de.lorbevik.business.android.aldi_at_ahead.utils.ErrorType;

import javax.inject.Inject;

import lookup.ProductLookup;
import pin.PinRepository;
import pin.RedeemPinTracker;
import product.VoucherProduct;

public class RedeemVoucherPresenter extends BasePresenter<DropshipVoucherView, LockDateInteractor> {

  private final String retryMessage = "Please try again in a couple of minutes";
  /**
   * Set by checkStoredPin at start-up and read by the activity's onRedeem.
   */
  protected boolean pinBlocked = false;
  /**
   * 24 hours in seconds: a retry interval of at least 86400 shows the hours message, and anything
   * shorter shows the minutes message.
   */
  int retryDelaySeconds = 24 * 60 * 60;
  final int serviceUnavailableCode = 503;
  /**
   * Holds the lock date read in loadInitialState, not the typed PIN, which lives in enteredPin.
   */
  String pin;
  String errorMessage;
  @NonNull
  private PinRepository pinRepository;
  @NonNull
  private RedeemVoucherView confirmationView;
  /**
   * Counts successful redeems; any non-zero value turns the next redeem press into a close.
   */
  private int submitCount = 0;
  private RedeemPinTracker tracker;
  private String enteredPin = "";

  @Inject
  protected RedeemVoucherPresenter(
      @NonNull DropshipVoucherView voucherView,
      @NonNull LockDateInteractor interactor,
      @NonNull RedeemVoucherView confirmationView,
      @NonNull PinRepository pinRepository,
      RedeemPinTracker redeemPinTracker) {
    super(voucherView, interactor);

    this.pinRepository = pinRepository;
    this.confirmationView = confirmationView;
    this.tracker = redeemPinTracker;
  }

  private static void notifyProductConfirmed(VoucherProduct product, DropshipVoucherView view) {
    view.showVoucherDetails(product.getName(), product.getImageUrl(), product.getPrice());
  }

  private static void disableRedeemButton(DropshipVoucherView view) {
    view.setSubmitEnabled(false);
  }

  private static void enableRedeemButton(DropshipVoucherView view) {
    view.setSubmitEnabled(true);
  }

  private static void showTryAgainHours(DropshipVoucherView dropshipVoucherView) {
    dropshipVoucherView.showVoucher(ErrorType.TRY_AGAIN_HRS);
  }

  private static void showTryAgainMinutes(DropshipVoucherView dropshipVoucherView) {
    dropshipVoucherView.showVoucher(ErrorType.TRY_AGAIN_MINS);
  }

  private static void showEntryScreen(DropshipVoucherView dropshipVoucherView) {
    dropshipVoucherView.setLoading(false);
  }

  private static void showTechnicalError(DropshipVoucherView dropshipVoucherViewView) {
    dropshipVoucherViewView.showVoucher(ErrorType.TECHNICAL_ERROR);
  }

  private static void showTechnicalErrorAlt(DropshipVoucherView view) {
    view.showVoucher(ErrorType.TECHNICAL_ERROR);
  }

  private static void disableRedeemButtonQuietly(DropshipVoucherView view) {
    view.setSubmitEnabled(false);
  }

  private static void showPinAlreadyBurnt(DropshipVoucherView voucherView) {
    voucherView.showVoucher(ErrorType.PIN_ALREADY_BURNT);
  }

  private static void showPinExpired(DropshipVoucherView view) {
    view.showVoucher(ErrorType.PIN_REDEEM_PERIOD_EXPIRED);
  }

  private static void showMaintenanceAlert(DropshipVoucherView view) {
    view.showSuccess();
  }

  /**
   * Returns true only when the stored lock date lies in the future, and disables the button in
   * that case. A past lock date re-enables the button and is cleared. A missing one leaves the
   * button as it is.
   */
  private boolean checkStoredPin() {
    String savedLockDate = interactor.getLockDate();
    if (savedLockDate != null) {
      if (DateAndAssetUtils.isFutureDateTime(savedLockDate)) {
        applyToView(RedeemVoucherPresenter::disableRedeemButton);
        return true;
      } else {
        applyToView(RedeemVoucherPresenter::enableRedeemButton);
        interactor.clearLockDate();
      }
    }
    return false;
  }

  private void handleRetryDelay(String intervalSeconds) {
    // Example: "3600" is below 86400 and shows the minutes message, while "90000" shows the hours
    // message. A non-numeric string makes parseInt throw NumberFormatException.
    long seconds = Integer.parseInt(intervalSeconds);
    if (seconds >= retryDelaySeconds) {
      applyToView(RedeemVoucherPresenter::showTryAgainHours);
    } else {
      applyToView(RedeemVoucherPresenter::showTryAgainMinutes);
    }
  }

  /**
   * Compares the lookup's date with the stored lock date. When isAfterOneHourFrom holds, the retry
   * interval picks the wait message and true keeps the button disabled; otherwise the lock date is
   * cleared. If either value is null, both steps are skipped and false is returned.
   */
  private boolean verifyPinAndHandleRetry(String savedPin) {
    if (savedPin != null && pin != null) {
      if (DateAndAssetUtils.isAfterOneHourFrom(savedPin, pin)) {
        String interval = interactor.getSubjectInterval();
        handleRetryDelay(interval);
        return true;
      } else {
        interactor.clearLockDate();
      }
    }
    return false;
  }

  private void onConfirmPinSuccess(VoucherProduct result) throws Exception {
    // Incremented before the details are shown, so the following confirm press closes the screen
    // instead of redeeming again.
    submitCount++;
    String formattedCode = result.getPrice();
    // Keeps only digits, dots and commas, so a price such as "€ 12,99" is reported as "12,99".
    String numericOnly = formattedCode.replaceAll("[^0123456789.,]", "");
    confirmationView.showPinValue(numericOnly);
    applyToView(view -> notifyProductConfirmed(result, view));
  }

  /**
   * Handles errors during PIN redemption.
   */
  private void handleRedeemError(ApiException.ApiError error) {
    // A missing error or code returns before logging, so nothing is shown or tracked.
    if (error == null || error.getErrorCode() == null) {
      return;
    }
    String errorCode = error.getErrorCode();
    // Codes 1 to 4 and 12 show the invalid-PIN message, 5 a technical error, 6 showError, 7 to 10
    // a retry wait, 11 already redeemed and 13 expired. Any other code is split by HTTP status.
    switch (errorCode) {
      case "1":
      case "2":
      case "3":
      case "4":
      case "12":
        applyToView(DropshipVoucherView::showEmptyState);
        break;
      case "5":
        applyToView(RedeemVoucherPresenter::showTechnicalErrorAlt);
        break;
      case "6":
        applyToView(DropshipVoucherView::showError);
        break;
      case "7":
      case "8":
      case "9":
      case "10":
        // Retry codes first disable the button. Then, only when an interval is known,
        // handleRetryDelay picks the hours or minutes message.
        String interval = interactor.getSubjectInterval();
        errorMessage = retryMessage;
        applyToView(RedeemVoucherPresenter::disableRedeemButtonQuietly);
        if (interval != null) {
          handleRetryDelay(interval);
        }
        break;
      case "11":
        applyToView(RedeemVoucherPresenter::showPinAlreadyBurnt);
        break;
      case "13":
        applyToView(RedeemVoucherPresenter::showPinExpired);
        break;
      default:
        // An unknown code with status 503 shows the maintenance dialog through showSuccess; other
        // statuses get the technical error.
        if (error.getStatus() == serviceUnavailableCode) {
          applyToView(RedeemVoucherPresenter::showMaintenanceAlert);
        } else {
          applyToView(RedeemVoucherPresenter::showTechnicalError);
        }
        break;
    }
    // Every error with a code, including unknown codes, is logged with its message.
    confirmationView.logError(error.getMessage());
  }

  private void ignoreError(Throwable throwable) {
    // no-op
  }

  private void onPinRedeemFailed() throws Exception {
    applyToView(BaseView::hideOverlay);
  }

  /**
   * Called to start the PIN redemption process.
   */
  private void requestPinRedemption() {
    // The overlay shown here is hidden by onPinRedeemFailed, the last callback passed below.
    applyToView(BaseView::showOverlay);
    interactor.requestLockDate(
        enteredPin,
        this::onConfirmPinSuccess,
        this::handleRedeemError,
        pinRepository::handle,
        this::onPinRedeemFailed
    );
  }

  private <T> void onProductLookupResult(ProductLookup productLookup) {
    // Acts only when a lock date was stored at start-up; otherwise the lookup result is ignored.
    if (pin != null) {
      applyToView(view -> handleProductResult(productLookup, view));
    }
  }

  private void handleProductResult(
      ProductLookup productLookup,
      DropshipVoucherView view) {
    boolean retryRequired = verifyPinAndHandleRetry(productLookup.getDate());
    // A required retry keeps the input and the button disabled; otherwise both are enabled.
    view.setSubmitEnabled(!retryRequired);
  }

  public void onCloseRequested() {
    applyToView(DropshipVoucherView::close);
  }

  public void onRedeemClick() {
    // After a successful redeem, this same button confirms the product and closes the screen.
    if (submitCount != 0) {
      applyToView(DropshipVoucherView::close);
      return;
    }
    // Example: empty input shows the empty-PIN message, "1234" shows the invalid-PIN message, and
    // any input of 16 or more characters is sent for redemption; no other format check happens
    // here.
    if (TextFormatUtils.isNullOrEmpty(enteredPin)) {
      applyToView(DropshipVoucherView::hideKeyboard);
    } else if (enteredPin.length() < 16) {
      applyToView(DropshipVoucherView::showEmptyState);
    } else {
      requestPinRedemption();
    }
  }

  public void loadInitialState() {
    // Tracks the landing page with the session id and online state from BasePresenter before
    // anything else changes.
    confirmationView.trackLandingPage(getAdobeSessionId(), isOnline());
    applyToView(RedeemVoucherPresenter::showEntryScreen);
    // Runs after showEntryScreen because the setSubmitEnabled calls inside need the entry fragment
    // that setLoading creates.
    pinBlocked = checkStoredPin();
    // Read after checkStoredPin, which may already have cleared an expired lock date.
    pin = interactor.getLockDate();
    // Lookup errors are ignored, and results go to onProductLookupResult.
    interactor.requestSubjectInterval(
        this::onProductLookupResult,
        this::ignoreError,
        tracker::track
    );
  }

  public void setPin(@NonNull String pin) {
    enteredPin = pin;
  }
}
