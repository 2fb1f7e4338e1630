/*
 * Entry point that injects a StoreLocatorFragment's members from its component.
 */
package app.storelocator;

public interface FragmentInjectorBuilder {
    void inject(StoreLocatorFragment fragmentComponentBuilderEntryPoint);
}
