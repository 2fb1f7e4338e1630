/*
 * Yields the bound Fragment as a ChangePasswordFragment by chaining the Fragment provider, the
 * cast in FragmentModule.provideChangePasswordFragment and Dagger's null check.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import androidx.fragment.app.Fragment;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.changepassword.ChangePasswordFragment;

import javax.inject.Provider;

public final class ChangePasswordFragmentProvider implements Provider<ChangePasswordFragment> {

    /**
     * The module's provide methods are instance methods, so create needs this instance passed in.
     */
    private final FragmentModule module;

    private final Provider<Fragment> fragmentProvider;

    public ChangePasswordFragmentProvider(FragmentModule module, Provider<Fragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public ChangePasswordFragment get() {
        return create(module, fragmentProvider.get());
    }

    public static ChangePasswordFragment create(
            FragmentModule module,
            Fragment fragment) {
        // Throws ClassCastException if the Fragment is some other screen type.
        return Preconditions.checkNotNullFromProvides(module.provideChangePasswordFragment(fragment));
    }
}
