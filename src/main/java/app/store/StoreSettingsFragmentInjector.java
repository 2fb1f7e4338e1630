package app.store;

/**
 * StoreSettingsFragment.onAttach casts the fragment's generated component to this type to fill
 * its members, so that component must implement it.
 */
public interface StoreSettingsFragmentInjector {
    void inject(StoreSettingsFragment storeSettingsFragment);
}
