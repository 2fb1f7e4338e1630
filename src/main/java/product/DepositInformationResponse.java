/*
 * Plain data holder with no constructor or setters here, so its fields hold only what
 * deserialization writes; a getter returns null for any field not set.
 */
package product;

import androidx.annotation.Nullable;

/** Deposit information of a price as the backend sends it. */
public class DepositInformationResponse {

    @Nullable private String label;
    @Nullable private String formattedValue;
    @Nullable private String description;
    @Nullable private String infoText;

    @Nullable public String getLabel() { return label; }
    @Nullable public String getFormattedValue() { return formattedValue; }
    @Nullable public String getDescription() { return description; }
    @Nullable public String getInfoText() { return infoText; }
}
