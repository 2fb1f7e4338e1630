/*
 * Provider for StoreListMapper: each get asks its three providers for their instances and hands
 * them to create, which builds a new mapper every time.
 */
package app.store.view;

import javax.inject.Provider;

public final class LoaderFactory implements Provider<StoreListMapper> {
  private final Provider<ProductItemMapper> productItemMapperProvider;
  private final Provider<ProductMapper> productMapperProvider;
  private final Provider<FacetSorter> facetSorterProvider;

  public LoaderFactory(Provider<ProductItemMapper> productItemMapperProvider,
      Provider<ProductMapper> productMapperProvider, Provider<FacetSorter> facetSorterProvider) {
    this.productItemMapperProvider = productItemMapperProvider;
    this.productMapperProvider = productMapperProvider;
    this.facetSorterProvider = facetSorterProvider;
  }

  @Override
  public StoreListMapper get() {
    return create(productItemMapperProvider.get(), productMapperProvider.get(), facetSorterProvider.get());
  }

  public static StoreListMapper create(ProductItemMapper productItemMapper, ProductMapper productMapper, Object obj) {
    // The third argument arrives typed as Object and is cast back to FacetSorter, so create must
    // be given a FacetSorter or the cast throws ClassCastException.
    return new StoreListMapper(productItemMapper, productMapper, (FacetSorter) obj);
  }
}
