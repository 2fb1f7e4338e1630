/*
 * Reduces each CatalogItem to its name; ProductViewModelMapper uses it to turn a product's
 * categories into a list of names.
 */
package catalog.mapping;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog.CatalogItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.Mapper;

import javax.inject.Inject;

public class ProductNameMapper extends Mapper<CatalogItem, String> {
  @Inject
  public ProductNameMapper() {}

  @Override
  @NonNull
  public String map(@NonNull CatalogItem catalogItem) {
    return catalogItem.getName();
  }
}
