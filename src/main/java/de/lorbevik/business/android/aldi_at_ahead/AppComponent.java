package de.lorbevik.business.android.aldi_at_ahead;

import dagger.Component;

import de.lorbevik.business.android.aldi_at_ahead.di.AldiGlideModule;
import de.lorbevik.business.android.aldi_at_ahead.di.AppModule;
import de.lorbevik.business.android.aldi_at_ahead.di.TwitterIdentityModule;

import javax.inject.Singleton;

@Component(
  modules = {
      AldiGlideModule.class,
      AppModule.class,
      dagger.hilt.android.internal.modules.ApplicationContextModule.class,
      ActivityRetainedBindingModule.class,
      ServiceBindingModule.class,
      dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
      de.lorbevik.business.android.aldi_at_ahead.di.modules.NetworkModule.class,
      de.lorbevik.business.android.aldi_at_ahead.di.modules.RepositoryBindingsModule.class,
      de.lorbevik.business.android.aldi_at_ahead.di.modules.AppProvidersModule.class,
      TwitterIdentityModule.class
  }
)
@Singleton
public abstract class AppComponent implements dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint,
    dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint,
    dagger.hilt.internal.GeneratedComponent,
    ApplicationInjector {

}
