package model;

import androidx.annotation.NonNull;

/**
 * One ordered product on the delivery-and-returns screen: what is shown of it (name, image,
 * quantity, price, delivery and return dates, status), its product code, by which the screen
 * picks the items it shows, and the page a tap on it opens.
 */
public class DeliveryReturnItem {

    @NonNull private final String title;
    @NonNull private final String imageUrl;
    private final int quantity;
    @NonNull private final String price;
    @NonNull private final String deliveryDate;
    @NonNull private final String returnDate;
    @NonNull private final String status;
    @NonNull private final String productCode;
    @NonNull private final String linkUrl;

    public DeliveryReturnItem(@NonNull String title, @NonNull String imageUrl, int quantity,
                              @NonNull String price, @NonNull String deliveryDate,
                              @NonNull String returnDate, @NonNull String status,
                              @NonNull String productCode, @NonNull String linkUrl) {
        this.title = title;
        this.imageUrl = imageUrl;
        this.quantity = quantity;
        this.price = price;
        this.deliveryDate = deliveryDate;
        this.returnDate = returnDate;
        this.status = status;
        this.productCode = productCode;
        this.linkUrl = linkUrl;
    }

    @NonNull public String getTitle() { return title; }
    @NonNull public String getImageUrl() { return imageUrl; }
    public int getQuantity() { return quantity; }
    @NonNull public String getPrice() { return price; }
    @NonNull public String getDeliveryDate() { return deliveryDate; }
    @NonNull public String getReturnDate() { return returnDate; }
    @NonNull public String getStatus() { return status; }
    @NonNull public String getProductCode() { return productCode; }
    @NonNull public String getLinkUrl() { return linkUrl; }

    /** The name the screen's tag is matched against: the product code. */
    @NonNull
    public String getTagName() {
        return productCode;
    }

    /** What a tap on the item hands on to be opened: the link of its delivery or returns page. */
    @NonNull
    public String getTagId() {
        return linkUrl;
    }
}
