/*
 * Maps category data to a Category, passing the code and the name through CommonUtils.firstNonNull
 * with an empty-string fallback.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper;

import androidx.annotation.NonNull;

import javax.inject.Inject;

import productentity.CategoryData;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog.Category;
import de.lorbevik.business.android.aldi_at_ahead.utils.CommonUtils;

public class CategoryMapper  extends EntityMapper<CategoryData, Category>{

    @NonNull
    @Override
    public Category map(@NonNull CategoryData categoryData) {
        // For example, a null name with code "c1" is meant to yield a Category of "c1" and "".
        return new Category(CommonUtils.firstNonNull(categoryData.getCode(), ""),
                CommonUtils.firstNonNull(categoryData.getName(), "")
        );
    }

    @Inject
    public CategoryMapper() {
    }
}
