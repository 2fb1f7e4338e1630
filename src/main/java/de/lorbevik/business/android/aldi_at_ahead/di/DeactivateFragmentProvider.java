/*
 * Yields the bound Fragment as a DeactivateAccountFragment: get pulls the Fragment, and create
 * casts it via FragmentModule.provideDeactivateFragment and applies Dagger's null check.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import androidx.fragment.app.Fragment;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.deactivate.DeactivateAccountFragment;

import javax.inject.Provider;

public final class DeactivateFragmentProvider implements Provider<DeactivateAccountFragment> {

    private final FragmentModule module;

    /**
     * Held as a provider, not a Fragment, so the Fragment is looked up on every get instead of at
     * construction.
     */
    private final Provider<Fragment> fragmentProvider;

    public DeactivateFragmentProvider(FragmentModule module, Provider<Fragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public DeactivateAccountFragment get() {
        return create(module, fragmentProvider.get());
    }

    public static DeactivateAccountFragment create(
            FragmentModule module,
            Fragment fragment) {
        // A Fragment that does not match throws ClassCastException.
        return Preconditions.checkNotNullFromProvides(module.provideDeactivateFragment(fragment));
    }
}
