/*
 * Holder pairing a key and label with an event listener target and a count; values are set once in
 * the constructor and only read through getters.
 */
package app.model;

import view.EventListener;

public class ItemRef {
    private String key;
    private EventListener target;
    private int count;
    private String label;

    public ItemRef(String key, EventListener target, int count, String label) {
        this.key = key;
        this.target = target;
        this.count = count;
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public EventListener getTarget() {
        return target;
    }

    public int getCount() {
        return count;
    }

    public String getKey() {
        return key;
    }

}
