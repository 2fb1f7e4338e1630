/*
 * Yields the current Fragment as a CategoryFragment by handing the Fragment provider's value to
 * create, which calls FragmentModule.provideCategoryFragment.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import androidx.fragment.app.Fragment;

import category.ui.CategoryFragment;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CategoryFragmentProvider implements Provider<CategoryFragment> {

    private final FragmentModule module;

    private final Provider<Fragment> fragmentProvider;

    public CategoryFragmentProvider(FragmentModule module, Provider<Fragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public CategoryFragment get() {
        // Reads the Fragment provider on each call and caches nothing, so each get reflects the
        // Fragment bound at that moment.
        return create(module, fragmentProvider.get());
    }

    public static CategoryFragment create(
            FragmentModule module,
            Fragment fragment) {
        return Preconditions.checkNotNullFromProvides(module.provideCategoryFragment(fragment));
    }
}
