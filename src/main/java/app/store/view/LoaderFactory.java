package app.store.view;

import javax.inject.Provider;

public final class LoaderFactory implements Provider<StoreListMapper> {
  public static StoreListMapper create(ProductItemMapper productItemMapper, ProductMapper productMapper, Object obj) {
    // The third argument must be a FacetSorter; anything else throws ClassCastException.
    return new StoreListMapper(productItemMapper, productMapper, (FacetSorter) obj);
  }
}
