/*
 * Contract the fragment implements: the presenter pairs showHeader with a non-empty-header check
 * and showNutrients with a non-empty-list check.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.nutritionandgeneralinfo;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.ProductInfo;

import java.util.List;

public interface NutritionAndGeneralInfoView extends BaseView {

    void showHeader(@NonNull String header);

    void showNutrients(@NonNull List<ProductInfo> urls);

}
