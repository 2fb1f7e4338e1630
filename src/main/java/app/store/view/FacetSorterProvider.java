/*
 * Provider that builds a new FacetSorter on each get call, with no caching or scoping.
 */
package app.store.view;

import javax.inject.Provider;

public final class FacetSorterProvider implements Provider<FacetSorter> {
  @Override
  public FacetSorter get() {
    return newInstance();
  }

  public static FacetSorter newInstance() {
    return new FacetSorter();
  }
}
