package productlist;

/** Injects the members of a product list page (the fragment component implements it). */
public interface ProductListPageFragmentInjector {

  void inject(ProductListPageFragment productListPageFragment);

}
