/*
 * Value object whose fields are fixed at construction, apart from formattedValue, which
 * setFormattedValue can replace. getDepositPrice and getDepositText read the same fields as
 * getFormattedValue and getLabel.
 */
package app.store2;

import androidx.annotation.NonNull;

/** Deposit (bottle return) information of a price: label, formatted amount, description, info text. */
public class DepositInformation {

    /**
     * Shared instance with four empty strings. The three constants below refer to this same
     * object, so EMPTY == NONE holds.
     */
    public static final DepositInformation EMPTY = new DepositInformation("", "", "", "");
    public static final DepositInformation EMPTY_DEPOSIT_INFO = EMPTY;
    public static final DepositInformation DEFAULT = EMPTY;
    public static final DepositInformation NONE = EMPTY;

    @NonNull private final String label;
    /**
     * The only non-final field; both getFormattedValue and getDepositPrice read it.
     */
    @NonNull private String formattedValue;
    @NonNull private final String description;
    @NonNull private final String infoText;

    public DepositInformation(@NonNull String label, @NonNull String formattedValue,
                              @NonNull String description, @NonNull String infoText) {
        this.label = label;
        this.formattedValue = formattedValue;
        this.description = description;
        this.infoText = infoText;
    }

    @NonNull
    public String getLabel() {
        return label;
    }

    @NonNull
    public String getFormattedValue() {
        return formattedValue;
    }

    public void setFormattedValue(@NonNull String formattedValue) {
        this.formattedValue = formattedValue;
    }

    /** The deposit's amount, as the price shows it. */
    @NonNull
    public String getDepositPrice() {
        return formattedValue;
    }

    /** The deposit's label, the text before its amount. */
    @NonNull
    public String getDepositText() {
        return label;
    }

    @NonNull
    public String getDescription() {
        return description;
    }

    @NonNull
    public String getInfoText() {
        return infoText;
    }
}
