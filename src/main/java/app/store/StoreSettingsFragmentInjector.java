package app.store;

/**
 * StoreSettingsFragment casts its generated component to this type to fill its members, so the
 * fragment component implements it.
 */
public interface StoreSettingsFragmentInjector {
    void inject(StoreSettingsFragment storeSettingsFragment);
}
