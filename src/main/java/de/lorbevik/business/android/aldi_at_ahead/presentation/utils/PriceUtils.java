package de.lorbevik.business.android.aldi_at_ahead.presentation.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Was-price display for product cards, whose price view also carries the was-price's legal note.
 */
public final class PriceUtils {

    private PriceUtils() {
    }

    /**
     * Fills the was-price label and value for the given type, and adds the legal note that
     * explains the "**" mark on a line under the price that priceView shows (a product card's
     * price view); the price stays as it is when the type has no note. The texts are the ones
     * {@link TextFormatUtils#setWasPriceViews} gives.
     */
    public static void showWasPrice(@NonNull Context context,
                                    @NonNull TextFormatUtils.WasPriceType wasPriceType,
                                    @NonNull AppCompatTextView wasPriceLabelView,
                                    @NonNull AppCompatTextView wasPriceValueView,
                                    @NonNull String wasPriceValue,
                                    @NonNull TextView priceView,
                                    @Nullable String lastCampaignDate) {
        AppCompatTextView legalText = new AppCompatTextView(context);
        TextFormatUtils.setWasPriceViews(context, wasPriceType, wasPriceLabelView, wasPriceValueView,
                wasPriceValue, legalText, lastCampaignDate);
        if (legalText.getVisibility() == View.VISIBLE && legalText.length() > 0) {
            priceView.setText(TextUtils.concat(priceView.getText(), "\n", legalText.getText()));
        }
    }
}
