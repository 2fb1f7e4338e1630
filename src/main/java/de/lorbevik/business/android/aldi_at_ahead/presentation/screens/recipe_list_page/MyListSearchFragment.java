/*
 * Members injector for RecipeListFragment. injectMembers takes one presenter from the provider per
 * call and assigns it directly to the fragment's package-private presenter field, which is why
 * this class sits in the same package.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_list_page;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyListSearchFragment implements MembersInjector<RecipeListFragment> {
  private final Provider<RecipeListPresenter> presenterProvider;

  public MyListSearchFragment(Provider<RecipeListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(RecipeListFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(RecipeListFragment instance, RecipeListPresenter presenter) {
    instance.presenter = presenter;
  }
}
