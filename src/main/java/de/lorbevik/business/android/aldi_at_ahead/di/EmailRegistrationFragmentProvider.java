/*
 * Yields the bound Fragment as a RegistrationEmailFragment through
 * FragmentModule.provideEmailRegistrationFragment, then Dagger's null check; get and create differ
 * only in where the Fragment comes from.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import androidx.fragment.app.Fragment;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.email.RegistrationEmailFragment;

import javax.inject.Provider;

public final class EmailRegistrationFragmentProvider implements Provider<RegistrationEmailFragment> {

    private final FragmentModule module;

    private final Provider<Fragment> fragmentProvider;

    public EmailRegistrationFragmentProvider(FragmentModule module, Provider<Fragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public RegistrationEmailFragment get() {
        return create(module, fragmentProvider.get());
    }

    public static RegistrationEmailFragment create(
            FragmentModule module,
            Fragment fragment) {
        // Example: a bound RegistrationEmailFragment passes the cast and the check and comes back
        // as the same reference; a bound HomeFragment throws ClassCastException.
        return Preconditions.checkNotNullFromProvides(module.provideEmailRegistrationFragment(fragment));
    }
}
