/*
 * Maps one PriceEntity into a CatalogPrice carrying position, name, quantity, unit, code and note,
 * putting 0, "" or 0.0 in place of any missing value; CatalogItemDetailsPageMapper applies it to
 * each ingredient entry.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.catalog;

import androidx.annotation.NonNull;

import api.model.PriceEntity;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.EntityMapper;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog.CatalogPrice;
import de.lorbevik.business.android.aldi_at_ahead.utils.CommonUtils;

import javax.inject.Inject;

public class IngredientDataMapper extends EntityMapper<PriceEntity, CatalogPrice> {

  @Override
  @NonNull
  public CatalogPrice map(@NonNull PriceEntity priceEntity) {

    return new CatalogPrice(CommonUtils.getOrDefault(priceEntity.getPosition(), 0),
        CommonUtils.getOrDefault(priceEntity.getName(), ""),
        CommonUtils.getOrDefault(priceEntity.getQuantity(), 0.0),
        CommonUtils.getOrDefault(priceEntity.getUnit(), ""),
        CommonUtils.getOrDefault(priceEntity.getCode(), ""),
        CommonUtils.getOrDefault(priceEntity.getNote(), "")
    );
  }

  /**
   * No-argument constructor for injection; the mapper holds no state.
   */
  @Inject
  public IngredientDataMapper() {
  }
}
