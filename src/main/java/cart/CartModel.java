package cart;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import app.store2.Country;
import basket.BasketItemUpdate;

/** The shopping cart as the app keeps it: code, unit count, total price, entries, guid. */
public class CartModel {

    @NonNull private final String code;
    private final int unitsCount;
    @Nullable private final Country country;
    @NonNull private List<BasketItemUpdate> entries;
    @Nullable private final String guid;
    @Nullable private final String timeStamp;
    private final boolean amendmentMode;

    /**
     * @param unitsCount    number of units in the cart
     * @param country       the cart's total price (may be null for a cart made locally)
     * @param amendmentMode true while an order is being amended
     */
    public CartModel(@NonNull String code, int unitsCount, @Nullable Country country,
                     @Nullable List<BasketItemUpdate> entries, @Nullable String guid,
                     @Nullable String timeStamp, boolean amendmentMode) {
        this.code = code;
        this.unitsCount = unitsCount;
        this.country = country;
        this.entries = entries != null ? entries : new ArrayList<>();
        this.guid = guid;
        this.timeStamp = timeStamp;
        this.amendmentMode = amendmentMode;
    }

    @NonNull public String getCode() { return code; }

    public int getUnitsCount() { return unitsCount; }

    /** Same as {@link #getUnitsCount()}. */
    public int getCount() { return unitsCount; }

    /** Same as {@link #getUnitsCount()}. */
    public int getTotalUnits() { return unitsCount; }

    /** The cart's total price. */
    @Nullable public Country getCountry() { return country; }

    @NonNull public List<BasketItemUpdate> getEntries() { return entries; }

    /** Same as {@link #getEntries()}. */
    @NonNull public List<BasketItemUpdate> getItems() { return entries; }

    /** Same as {@link #getEntries()}. */
    @NonNull public List<BasketItemUpdate> getCartItems() { return entries; }

    public void setEntries(@NonNull List<BasketItemUpdate> entries) { this.entries = entries; }

    @Nullable public String getGuid() { return guid; }

    @Nullable public String getTimeStamp() { return timeStamp; }

    public boolean isAmendmentMode() { return amendmentMode; }

    /** Same as {@link #isAmendmentMode()}. */
    public boolean getAmendmentActive() { return amendmentMode; }
}
