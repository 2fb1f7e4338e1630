/*
 * Yields the bound Fragment as a RecipesFragment via FragmentModule.provideRecipesFragment, with
 * Dagger's null check on the result.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import androidx.fragment.app.Fragment;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipes.recipes.RecipesFragment;

import javax.inject.Provider;

public final class RecipesFragmentProvider
        implements Provider<RecipesFragment> {
    private final FragmentModule module;
    /**
     * Queried on every get, so nothing is fetched at construction.
     */
    private final Provider<Fragment> fragmentProvider;

    public RecipesFragmentProvider(FragmentModule module, Provider<Fragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public RecipesFragment get() {
        return create(module, fragmentProvider.get());
    }

    public static RecipesFragment create(FragmentModule module, Fragment fragment) {
        // Example: a bound RecipesFragment comes back unchanged; a bound BasketFragment throws
        // ClassCastException in the module.
        return Preconditions.checkNotNullFromProvides(module.provideRecipesFragment(fragment));
    }
}
