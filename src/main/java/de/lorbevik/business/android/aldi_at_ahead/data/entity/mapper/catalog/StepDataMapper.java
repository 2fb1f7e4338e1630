/*
 * Maps one StepEntity into a CatalogFilterItem of position, title and description, using 0 or ""
 * for missing values. CatalogItemDetailsPageMapper sorts the results by that position, so a step
 * without a position comes before every step with a positive one.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.catalog;

import androidx.annotation.NonNull;

import api.model.StepEntity;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.EntityMapper;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog.CatalogFilterItem;
import de.lorbevik.business.android.aldi_at_ahead.utils.CommonUtils;

import javax.inject.Inject;

public class StepDataMapper extends EntityMapper<StepEntity, CatalogFilterItem> {

  @NonNull
  @Override
  public CatalogFilterItem map(@NonNull StepEntity stepEntity) {
    return new CatalogFilterItem(CommonUtils.getOrDefault(stepEntity.getPosition(), 0),
        CommonUtils.getOrDefault(stepEntity.getTitle(), ""),
        CommonUtils.getOrDefault(stepEntity.getDescription(), ""));
  }

  @Inject
  public StepDataMapper() {

  }
}
