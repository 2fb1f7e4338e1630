/*
 * Fills the injected presenter field of a RecipeDetailsPageFragment with whatever the presenter
 * provider returns, in Dagger's MembersInjector form.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_details_page;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecipeDetailsPageMembersInjector implements MembersInjector<RecipeDetailsPageFragment> {
  private final Provider<RecipeDetailsPresenter> presenterProvider;

  public RecipeDetailsPageMembersInjector(Provider<RecipeDetailsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(RecipeDetailsPageFragment instance) {
    // Asks the provider for a presenter on each injection.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(RecipeDetailsPageFragment instance, RecipeDetailsPresenter presenter) {
    // Works because the presenter field is package-private and this class is in the same package.
    instance.presenter = presenter;
  }
}
