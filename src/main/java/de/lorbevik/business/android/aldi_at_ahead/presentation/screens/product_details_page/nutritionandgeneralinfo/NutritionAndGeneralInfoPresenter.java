/*
 * Turns a header and a nutrient list into calls on NutritionAndGeneralInfoView. loadNutrients
 * hands applyIfTrue a condition plus a callback that calls the matching view method. The view and
 * AppStartupInteractor come in through the injected constructor and are passed to BasePresenter.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.nutritionandgeneralinfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.AppStartupInteractor;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.ProductInfo;
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils;

import java.util.List;

import javax.inject.Inject;

public class NutritionAndGeneralInfoPresenter extends BasePresenter<NutritionAndGeneralInfoView, AppStartupInteractor> {

    @Inject
    NutritionAndGeneralInfoPresenter(@NonNull final NutritionAndGeneralInfoView view,
                                     @NonNull final AppStartupInteractor interactor) {
        super(view, interactor);
    }

    public void loadNutrients(@Nullable final String header, final List<ProductInfo> nutrients) {
        // Nothing is dispatched for a null or empty list. With three nutrients and a null header,
        // only the nutrient callback is paired with a true condition.
        if (nutrients != null && nutrients.size() > 0) {
            applyIfTrue(TextFormatUtils.isNotNullOrEmpty(header), view -> NutritionAndGeneralInfoPresenter.dispatchHeader(header, view));
            applyIfTrue(CollectionUtils.isNotEmpty(nutrients), view -> NutritionAndGeneralInfoPresenter.dispatchNutrients(nutrients, view));
        }
    }

    private static void dispatchHeader(final String header, final NutritionAndGeneralInfoView view) {
        view.showHeader(header);
    }

    private static void dispatchNutrients(final List nutrients, final NutritionAndGeneralInfoView view) {
        view.showNutrients(nutrients);
    }

}
