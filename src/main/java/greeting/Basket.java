/*
 * Holds a home tile with its greeting slot, cart products, active flag, optional slider metadata
 * and a note. Only items and note have setters; the other fields keep their constructor values.
 */
package greeting;

import androidx.annotation.NonNull;

import java.util.List;

import app.model.CartProduct;
import app.model.HeroSliderResponseTileModel;
import app.model.HomeHighlightedTileModel;

public class Basket {

    @NonNull
    private GreetingModel slot;

    private final HeroSliderResponseTileModel meta ;

    @NonNull
    private final HomeHighlightedTileModel info;

    @NonNull
    private List<CartProduct> items;

    @NonNull
    private String note;

    @NonNull
    private boolean active;

    public Basket(@NonNull HomeHighlightedTileModel info, @NonNull GreetingModel slot,@NonNull List<CartProduct> items, boolean active,HeroSliderResponseTileModel slidermeta) {
        this.info = info;
        this.slot = slot;
        this.items = items;
        // The note starts empty and changes only through setNote.
        this.note = "";
        this.active = active;
        this.meta = slidermeta ;
    }

    @NonNull
    public GreetingModel getSlot() {
        return slot;
    }

    public HeroSliderResponseTileModel getMeta() {
        return meta;
    }

    @NonNull
    public HomeHighlightedTileModel getInfo() {
        return info;
    }

    @NonNull
    public List<CartProduct> getItems() {
        return items;
    }

    @NonNull
    public String getNote() {
        return note;
    }

    public boolean isActive() {
        return active;
    }

    /**
     * Replaces the list reference itself, and getItems returns that same reference, so callers
     * share one list.
     */
    public void setItems(List<CartProduct> items) {
        this.items = items;
    }

    public void setNote(@NonNull String note) {
        this.note = note;
    }
}
