package de.lorbevik.business.android.aldi_at_ahead;

import android.app.Activity;

import dagger.BindsInstance;
import dagger.Subcomponent;

import de.lorbevik.business.android.aldi_at_ahead.di.ActivityBindingsModule;

/**
 * Activity-level component. ActivityBindingModule, which ActivityRetainedSubcomponent includes,
 * declares it as a child of the retained component, so it sees retained and application bindings.
 * FragmentBindingModule and ViewBindingModule in turn make the fragment and view components its
 * children, giving them access to activity bindings. Each implemented injector interface
 * contributes the inject method for one activity or screen. A screen whose injector is not listed
 * here has no inject method on this component.
 */
@dagger.hilt.android.scopes.ActivityScoped
@Subcomponent(
  modules = {
      de.lorbevik.business.android.aldi_at_ahead.di.FilterAndVideoBindingsModule.class,
      de.lorbevik.business.android.aldi_at_ahead.di.ActivityModule.class,
      FragmentBindingModule.class,
      ViewBindingModule.class,
      dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule.class,
      dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
      ActivityBindingsModule.class
  }
)
public abstract class ActivitySubcomponent implements dagger.hilt.android.components.ActivityComponent,
    dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
    dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    dagger.hilt.android.internal.managers.ViewComponentManager.ViewComponentBuilderEntryPoint,
    dagger.hilt.internal.GeneratedComponent,
    de.lorbevik.business.android.aldi_at_ahead.presentation.screens.checkout.requestemail.CheckoutRequestEmailInjector,
    de.lorbevik.business.android.aldi_at_ahead.presentation.screens.confirmationemail.ConfirmationEmailActivityInjector,
    de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry.EntryActivityComponent,
    de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry.SessionExpiredComponent,
    de.lorbevik.business.android.aldi_at_ahead.presentation.screens.filter.FilterComponent,
    de.lorbevik.business.android.aldi_at_ahead.presentation.screens.login.LoginActivityInjector,
    de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainComponent,
    de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.image_viewer.ImageViewerInjector,
    de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.image_viewer.ImageViewerPagerInjector,
    de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.productvideo.YoutubeVideoInjector,
    de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.threesixtyimage.ThreeSixtyImageInjector,
    de.lorbevik.business.android.aldi_at_ahead.presentation.screens.rating.RatingsActivityComponent,
    de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.SearchActivityInjector,
    de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.SettingsActivityInjector,
    de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.language.activities.LanguageActivityInjector,
    de.lorbevik.business.android.aldi_at_ahead.presentation.screens.social_login.SocialLoginInjector,
    de.lorbevik.business.android.aldi_at_ahead.presentation.screens.sorting.SortingInjector,
    de.lorbevik.business.android.aldi_at_ahead.presentation.screens.splash.SplashInjector,
    de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.checkbox.CheckboxSubfilterInjector,
    de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.radio.RadioSubfilterInjector,
    de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.rating.RatingSubfilterInjector,
    de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.slider.SliderSubfilterInjector,
    de.lorbevik.business.android.aldi_at_ahead.presentation.screens.tamperdetectionscreen.TamperDetectionActivityComponent,
    de.lorbevik.business.android.aldi_at_ahead.presentation.screens.walkthrough.WalkthroughActivityComponent,
    de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.checkout.CheckoutActivityInjector,
    de.lorbevik.business.android.aldi_at_ahead.presentation.screens.dropshipvoucher.main.RedeemVoucherActivityInjector,
    de.lorbevik.business.android.aldi_at_ahead.presentation.screens.pdf_viewer.PdfViewerActivityInjector,
    de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.productvideo.ProductVideoInjector,
    de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.RegistrationActivityInjector,
    de.lorbevik.business.android.aldi_at_ahead.presentation.screens.resetpassword.ResetPasswordActivityInjector,
    de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.mydetails.SSOWebViewActivitySubcomponent {

  // activity() binds the given Activity through @BindsInstance, so any binding in this graph can
  // depend on Activity. Dagger builders reject a null instance unless it is marked nullable.
  // Calling build without supplying one throws IllegalStateException.
  @Subcomponent.Builder
  interface Builder extends dagger.hilt.android.internal.builders.ActivityComponentBuilder {
    @Override
    dagger.hilt.android.internal.builders.ActivityComponentBuilder activity(@BindsInstance Activity activity);
  }
}
