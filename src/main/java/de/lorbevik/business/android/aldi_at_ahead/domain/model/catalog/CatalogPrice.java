package de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog;

import androidx.annotation.NonNull;

/**
 * One ingredient of a recipe: its position, name (the label), amount and unit, the code of the
 * product that supplies it, and the amount as free text (e.g. "1-2", "a pinch"; "" for none),
 * which the screens show in place of the number when it is set.
 */
public class CatalogPrice {

    private final int position;
    @NonNull private final String label;
    private final double amount;
    @NonNull private final String unit;
    @NonNull private final String code;
    @NonNull private final String amountText;

    public CatalogPrice(int position, @NonNull String label, double amount, @NonNull String unit,
                        @NonNull String code, @NonNull String amountText) {
        this.position = position;
        this.label = label;
        this.amount = amount;
        this.unit = unit;
        this.code = code;
        this.amountText = amountText;
    }

    public int getPosition() {
        return position;
    }

    @NonNull
    public String getLabel() {
        return label;
    }

    public double getAmount() {
        return amount;
    }

    @NonNull
    public String getAmountText() {
        return amountText;
    }

    @NonNull
    public String getUnit() {
        return unit;
    }

    @NonNull
    public String getCode() {
        return code;
    }

    /**
     * The heading the ingredient is listed under. The ingredient data carries none, so all
     * ingredients form one list without headings.
     */
    @NonNull
    public String getGroup() {
        return "";
    }
}
