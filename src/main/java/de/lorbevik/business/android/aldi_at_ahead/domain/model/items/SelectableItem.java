/*
 * Base class for items with a selected flag that starts false and is read and changed through its
 * getter and setter.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.model.items;

public class SelectableItem {

    private boolean selected;

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
