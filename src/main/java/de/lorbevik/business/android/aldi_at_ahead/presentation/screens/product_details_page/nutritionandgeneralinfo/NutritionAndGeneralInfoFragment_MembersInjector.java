/*
 * Assigns the presenter directly to the fragment's package-private field; sharing the package is
 * what permits that access.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.nutritionandgeneralinfo;

import dagger.MembersInjector;

public final class NutritionAndGeneralInfoFragment_MembersInjector {
    public static void injectPresenter(NutritionAndGeneralInfoFragment instance, NutritionAndGeneralInfoPresenter presenter) {
        instance.presenter = presenter;
    }
}
