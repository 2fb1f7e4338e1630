/*
 * Yields the bound Fragment as a PasswordConfirmationFragment, reached through
 * FragmentModule.provideDeactivateConfirmFragment, whose name differs from the type it returns.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import androidx.fragment.app.Fragment;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.deactivate.PasswordConfirmationFragment;

import javax.inject.Provider;

public final class DeactivateConfirmFragmentProvider implements Provider<PasswordConfirmationFragment> {

    private final FragmentModule module;

    private final Provider<Fragment> fragmentProvider;

    public DeactivateConfirmFragmentProvider(FragmentModule module, Provider<Fragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public PasswordConfirmationFragment get() {
        // The Fragment comes from the provider at call time; create then casts it through the
        // module and rejects null.
        return create(module, fragmentProvider.get());
    }

    public static PasswordConfirmationFragment create(
            FragmentModule module,
            Fragment fragment) {
        // Renaming provideDeactivateConfirmFragment in FragmentModule breaks this call.
        return Preconditions.checkNotNullFromProvides(module.provideDeactivateConfirmFragment(fragment));
    }
}
