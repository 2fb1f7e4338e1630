package app.store2;

/** The price of a catalog product; the same data as the domain price record. */
public class ProductPrice extends Country {

    public static final ProductPrice EMPTY = new ProductPrice();
}
