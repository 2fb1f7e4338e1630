/*
 * Injection entry point; BaseHiltFragment casts its generated component to this type before
 * injecting.
 */
package app.base;

public interface FragmentInjector {
    void inject(ZenneTixFragment fragment);
}
