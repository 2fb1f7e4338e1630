/*
 * Yields the bound Fragment as a ChangeEmailFragment; get fetches the Fragment and create passes
 * it to FragmentModule.provideChangeEmailFragment, whose cast decides the type.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import androidx.fragment.app.Fragment;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.changeemail.ChangeEmailFragment;

import javax.inject.Provider;

public final class ChangeEmailFragmentProvider implements Provider<ChangeEmailFragment> {
    private final FragmentModule module;

    private final Provider<Fragment> fragmentProvider;

    public ChangeEmailFragmentProvider(FragmentModule module, Provider<Fragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public ChangeEmailFragment get() {
        return create(module, fragmentProvider.get());
    }

    public static ChangeEmailFragment create(
            FragmentModule module,
            Fragment fragment) {
        // Dagger's checkNotNullFromProvides turns a null from the module into a
        // NullPointerException here, so null never reaches the injection site.
        return Preconditions.checkNotNullFromProvides(module.provideChangeEmailFragment(fragment));
    }
}
