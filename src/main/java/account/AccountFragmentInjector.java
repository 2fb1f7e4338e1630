package account;

/**
 * The fragment component implements this; MyAccountBaseFragment casts generatedComponent() to it
 * to fill the members of {@link MyAccountFragment}.
 */
public interface AccountFragmentInjector {
    void injectAccountFragment(MyAccountFragment fragment);
}
