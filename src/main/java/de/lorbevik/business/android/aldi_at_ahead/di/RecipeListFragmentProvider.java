/*
 * Yields the bound Fragment as a RecipeListFragment by reading the Fragment provider in get and
 * casting through the module in create.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import androidx.fragment.app.Fragment;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_list_page.RecipeListFragment;

import javax.inject.Provider;

public final class RecipeListFragmentProvider
        implements Provider<RecipeListFragment> {
    private final FragmentModule module;
    private final Provider<Fragment> fragmentProvider;

    public RecipeListFragmentProvider(FragmentModule module, Provider<Fragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public RecipeListFragment get() {
        return create(module, fragmentProvider.get());
    }

    public static RecipeListFragment create(FragmentModule module, Fragment fragment) {
        // Only a RecipeListFragment or a subclass passes the cast; any other Fragment throws
        // ClassCastException, and a null Fragment fails the null check.
        return Preconditions.checkNotNullFromProvides(module.provideRecipeListFragment(fragment));
    }
}
