/*
 * Yields the bound Fragment as an IngredientsFragment: get asks the Fragment provider at call
 * time, and create casts it through FragmentModule.provideIngredientsFragment.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import androidx.fragment.app.Fragment;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.ingredients.IngredientsFragment;

import javax.inject.Provider;

public final class IngredientsFragmentProvider implements Provider<IngredientsFragment> {

    private final FragmentModule module;

    /**
     * Kept as a provider so that no Fragment is fetched until get runs.
     */
    private final Provider<Fragment> fragmentProvider;

    public IngredientsFragmentProvider(FragmentModule module, Provider<Fragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public IngredientsFragment get() {
        return create(module, fragmentProvider.get());
    }

    /**
     * Static, so code already holding a Fragment can skip the provider. The cast result passes
     * through Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static IngredientsFragment create(FragmentModule module,
                                             Fragment fragment) {
        // Example: with an IngredientsFragment bound, the same reference is returned; with any
        // other Fragment subclass, the module's cast throws ClassCastException.
        return Preconditions.checkNotNullFromProvides(module.provideIngredientsFragment(fragment));
    }
}
