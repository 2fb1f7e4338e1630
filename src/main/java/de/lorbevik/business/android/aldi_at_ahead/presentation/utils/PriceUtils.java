package de.lorbevik.business.android.aldi_at_ahead.presentation.utils;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Was-price display for product cards whose legal-text view is a plain TextView.
 */
public final class PriceUtils {

    private PriceUtils() {
    }

    /**
     * Fills the was-price label and value for the given type, and writes the legal note that
     * explains the "**" mark into legalTextView (hidden when the type has none). The texts are the
     * ones {@link TextFormatUtils#setWasPriceViews} gives.
     */
    public static void showWasPrice(@NonNull Context context,
                                    @NonNull TextFormatUtils.WasPriceType wasPriceType,
                                    @NonNull AppCompatTextView wasPriceLabelView,
                                    @NonNull AppCompatTextView wasPriceValueView,
                                    @NonNull String wasPriceValue,
                                    @NonNull TextView legalTextView,
                                    @Nullable String lastCampaignDate) {
        AppCompatTextView legalText = new AppCompatTextView(context);
        TextFormatUtils.setWasPriceViews(context, wasPriceType, wasPriceLabelView, wasPriceValueView,
                wasPriceValue, legalText, lastCampaignDate);
        legalTextView.setText(legalText.getText());
        legalTextView.setVisibility(legalText.getVisibility());
    }
}
