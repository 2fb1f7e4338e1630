/*
 * Process-wide registry, created lazily in getInstance, that keeps a list of observers and
 * notifies them in list order. replaceObserver keeps at most one ProductDetailsFragment entry by
 * swapping a new fragment in at the old one's slot, while any other observer is appended.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;
import com.annimon.stream.Collectors;

public class ProductDetailsObserverRegistry {

    static ProductDetailsObserverRegistry instance;
    List<ProductDetailsObserver> observers = new ArrayList<>();

    private ProductDetailsObserverRegistry() {

    }

    public static ProductDetailsObserverRegistry getInstance() {
        if (instance == null) {
            instance = new ProductDetailsObserverRegistry();
        }
        return instance;
    }

    public void clearObservers() {
        List<ProductDetailsObserver> observers = this.observers;
        if (observers != null) {
            observers.clear();
        }
    }

    public void replaceObserver(ProductDetailsObserver newObserver) {
        List<ProductDetailsObserver> toRemove = Stream.of(observers)
                .filter(previousObserver -> isSameKind(newObserver, previousObserver))
                .collect(Collectors.toList());
        if (toRemove.size() > 0) {
            // Example: for the list [A, F1] with F1 a fragment, adding fragment F2 gives [A, F2],
            // and adding a non-fragment B then gives [A, F2, B]. Adding B a second time appends a
            // duplicate.
            observers.set(observers.indexOf(toRemove.get(0)), newObserver);
        } else {
            observers.add(newObserver);
        }
    }

    private static void notifyObserver(ProductDetailsObserver observer) {
        observer.onDataChanged();
    }

    private static boolean isSameKind(ProductDetailsObserver newObserver, ProductDetailsObserver previousObserver) {
        return (newObserver instanceof ProductDetailsFragment) && (previousObserver instanceof ProductDetailsFragment);
    }

    public void notifyAllObservers() {
        // Notifies in list order, with no removal or filtering.
        Stream.of(observers).forEach(ProductDetailsObserverRegistry::notifyObserver);
    }
}
