package storelocator;

import app.storelocator.FragmentInjectorBuilder;

/**
 * The fragment component's injector of the store locator: BaseBindingHiltFragment casts the
 * generated component to FragmentInjectorBuilder to fill StoreLocatorFragment's members.
 */
public interface StoreLocatorFragmentInjector extends FragmentInjectorBuilder {
}
