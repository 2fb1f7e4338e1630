/*
 * Yields the bound Fragment as a ProductListPageFragment: get pulls it from the Fragment provider,
 * and create casts it through FragmentModule.provideProductListPageFragment.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import androidx.fragment.app.Fragment;

import dagger.internal.Preconditions;

import productlist.ProductListPageFragment;

import javax.inject.Provider;

public final class ProductListPageFragmentProvider implements Provider<ProductListPageFragment> {

    /**
     * Needed because the module's provide methods are instance methods.
     */
    private final FragmentModule module;

    private final Provider<Fragment> fragmentProvider;

    public ProductListPageFragmentProvider(FragmentModule module, Provider<Fragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public ProductListPageFragment get() {
        return create(module, fragmentProvider.get());
    }

    public static ProductListPageFragment create(FragmentModule module, Fragment fragment) {
        // A null from the module becomes a NullPointerException from checkNotNullFromProvides; a
        // mismatched Fragment becomes a ClassCastException.
        return Preconditions.checkNotNullFromProvides(module.provideProductListPageFragment(fragment));
    }
}
