/*
 * Yields the bound Fragment as a NutritionAndGeneralInfoFragment via
 * FragmentModule.provideNutritionFragment, whose name is shorter than the type it casts to.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import androidx.fragment.app.Fragment;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.nutritionandgeneralinfo.NutritionAndGeneralInfoFragment;

import javax.inject.Provider;

public final class NutritionFragmentProvider implements Provider<NutritionAndGeneralInfoFragment> {
    private final FragmentModule module;
    private final Provider<Fragment> fragmentProvider;

    public NutritionFragmentProvider(FragmentModule module, Provider<Fragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public NutritionAndGeneralInfoFragment get() {
        // Fetches the Fragment now, then casts and null-checks it in create.
        return create(module, fragmentProvider.get());
    }

    public static NutritionAndGeneralInfoFragment create(FragmentModule module, Fragment fragment) {
        // A bound Fragment of another screen type makes the cast throw ClassCastException before
        // the null check runs.
        return Preconditions.checkNotNullFromProvides(module.provideNutritionFragment(fragment));
    }
}
