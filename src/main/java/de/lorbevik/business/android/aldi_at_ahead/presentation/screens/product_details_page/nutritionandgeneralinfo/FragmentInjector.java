/*
 * Cast target for the fragment's component; inject fills the fragment's @Inject fields.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.nutritionandgeneralinfo;

public interface FragmentInjector {
		void inject(NutritionAndGeneralInfoFragment NutritionAndGeneralInfoFragment);
	}
