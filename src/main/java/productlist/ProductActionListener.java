package productlist;

/**
 * Told by the presenters when a product's basket quantity changes, for tracking and limit notices.
 */
public interface ProductActionListener {

    void onLimitReached();

    void onItemAdded(String productCode, double price, int quantityAdded);

    void onItemQuantityChanged(String productCode, double price, int quantityChange, int quantity);
}
