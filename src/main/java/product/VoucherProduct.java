package product;

import androidx.annotation.Nullable;

/** The product a voucher PIN redeems: its name, image and (formatted) price. */
public class VoucherProduct {

    @Nullable private String name;
    @Nullable private String imageUrl;
    @Nullable private String price;

    public VoucherProduct(@Nullable String name, @Nullable String imageUrl, @Nullable String price) {
        this.name = name;
        this.imageUrl = imageUrl;
        this.price = price;
    }

    @Nullable public String getName() { return name; }
    @Nullable public String getImageUrl() { return imageUrl; }
    @Nullable public String getPrice() { return price; }
}
