/*
 * Defines the calls a presenter makes on the dropship voucher screen, on top of BaseView: an empty
 * state or a voucher's code, value and date, toggles for submit and loading, outcome feedback,
 * keyboard hiding and closing.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.dropshipvoucher.main;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView;
import de.lorbevik.business.android.aldi_at_ahead.utils.ErrorType;

public interface DropshipVoucherView extends BaseView {

    void showEmptyState();

    void showVoucherDetails(@NonNull String voucherCode, @NonNull String voucherValue, @NonNull String voucherDate);

    void setSubmitEnabled(boolean enabled);

    void setLoading(boolean loading);

    void hideKeyboard();

    void showSuccess();

    void showError();

    void showVoucher(ErrorType errorType);
    void close();
}
