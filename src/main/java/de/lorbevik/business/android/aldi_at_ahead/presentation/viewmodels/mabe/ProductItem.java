package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe;

import androidx.annotation.NonNull;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import java.util.Objects;

/**
 * A product list row that views bind to. Code, name, formatted spec and description are fixed,
 * while selected, highlighted and available can change. Available starts true and highlighted
 * comes from the constructor; setAvailable and setHighlighted notify data-binding observers, and
 * setSelected does not. Because the flags take no part in equality, changing them leaves an item's
 * place in a hash set intact.
 */
public class ProductItem extends BaseObservable {

    @NonNull
    private String code;
    @NonNull
    private String name;
    @NonNull
    private ProductSpec spec;
    private boolean selected;
    @NonNull
    private String description;
    private boolean highlighted;
    private boolean available;

    public ProductItem(@NonNull String code,
                       @NonNull String name, @NonNull ProductSpec spec,
                       boolean selected, boolean highlighted, @NonNull String description) {

        this.code = code;
        this.name = name;
        this.spec = spec;
        this.selected = selected;
        this.description = description;
        this.highlighted = highlighted;
        // Every new item starts available, and only setAvailable changes that.
        this.available = true;
    }

    /**
     * Items are compared by their code only.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        ProductItem item = (ProductItem) obj;
        // Objects.equals lets two null codes count as equal instead of throwing.
        return Objects.equals(code, item.code);
    }

    /**
     * @see ProductItem#equals(Object)
     */
    @Override
    public int hashCode() {
        return Objects.hash(code);
    }

    public void setAvailable(boolean isAvailable) {
        available = isAvailable;
        // Raises a change with a fixed binding id so bound views re-read the value; without it
        // they would keep showing the old state.
        notifyPropertyChanged(38);
    }

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
        // Same pattern as setAvailable, with its own fixed id, so views bound to the highlight
        // refresh.
        notifyPropertyChanged(100);
    }

    @NonNull
    public String getDescription() {
        return description;
    }

    @NonNull
    public ProductSpec getSpec() {
        return spec;
    }

    @NonNull
    public String getCode() {
        return code;
    }

    @Bindable
    public boolean isAvailable() {
        return available;
    }

    @Bindable
    public boolean isHighlighted() {
        return highlighted;
    }

    @NonNull
    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        // No change notification is raised here, so bound views see the new value only when they
        // next read it.
        this.selected = selected;
    }
}
