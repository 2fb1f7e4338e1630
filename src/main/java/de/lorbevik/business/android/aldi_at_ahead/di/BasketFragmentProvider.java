/*
 * Yields the current Fragment as a BasketFragment: get asks the Fragment provider on every call
 * and passes the result to create, which hands the cast to FragmentModule.provideBasketFragment.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import androidx.fragment.app.Fragment;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket.BasketFragment;

import javax.inject.Provider;

public final class BasketFragmentProvider implements Provider<BasketFragment> {

    private final FragmentModule module;

    private final Provider<Fragment> fragmentProvider;

    public BasketFragmentProvider(FragmentModule module, Provider<Fragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public BasketFragment get() {
        return create(module, fragmentProvider.get());
    }

    public static BasketFragment create(FragmentModule module, Fragment fragment) {
        // A Fragment of the wrong type fails in the module's cast with ClassCastException; a null
        // Fragment makes the check throw NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideBasketFragment(fragment));
    }
}
