package catalog;

import productlist.CatalogProductListFragment;

/**
 * Injects the members of a CatalogProductListFragment, the catalog product list; the fragment
 * component implements it.
 */
public interface CatalogProduct {
  void inject(CatalogProductListFragment catalogProductListFragment);
}
