package de.lorbevik.business.android.aldi_at_ahead.di;

import dagger.Binds;
import dagger.Module;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry.EntryActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry.EntryNavigator;

/**
 * This module declares a binding between an interface and its implementation on the Activity level.
 * <p>
 * This binding resolves to Binds<interface, implementation>
 */
@Module
public interface FilterAndVideoBindingsModule {

    /**
     * Only one binding per interface may exist in the component, so EntryNavigator and
     * RedeemVoucherNavigator must not be bound again elsewhere.
     */
    @Binds
    EntryNavigator bindEntryNavigator(EntryActivity activity);

}
