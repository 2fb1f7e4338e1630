/*
 * Yields the bound Fragment as a RecipeDetailsPageFragment: get fetches the Fragment at call time,
 * and create casts and null-checks it.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import androidx.fragment.app.Fragment;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_details_page.RecipeDetailsPageFragment;

import javax.inject.Provider;

public final class RecipeDetailsFragmentProvider
        implements Provider<RecipeDetailsPageFragment> {
    private final FragmentModule module;
    /**
     * Read lazily in get, not in the constructor.
     */
    private final Provider<Fragment> fragmentProvider;

    public RecipeDetailsFragmentProvider(FragmentModule module, Provider<Fragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public RecipeDetailsPageFragment get() {
        return create(module, fragmentProvider.get());
    }

    public static RecipeDetailsPageFragment create(FragmentModule module, Fragment fragment) {
        // ClassCastException here means the bound Fragment is not a RecipeDetailsPageFragment;
        // NullPointerException means the Fragment provider gave null.
        return Preconditions.checkNotNullFromProvides(module.provideRecipeDetailsFragment(fragment));
    }
}
