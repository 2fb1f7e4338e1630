package de.lorbevik.business.android.aldi_at_ahead.di;

import dagger.Binds;
import dagger.Module;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry.EntryActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry.EntryView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.language.activities.LanguageActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.language.activities.LanguageView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.splash.SplashActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.splash.SplashView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.walkthrough.WalkthroughActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.walkthrough.WalkthroughView;

/**
 * This module declares a binding between an interface and its implementation on the Activity level.
 * <p>
 * This binding resolves to Binds<interface, implementation>
 */
@Module
public abstract class ActivityBindingsModule {

    @Binds
    abstract SplashView bindSplash(SplashActivity activity);

    /**
     * EntryActivity is also bound to EntryNavigator in FilterAndVideoBindingsModule, so it must
     * implement both interfaces.
     */
    @Binds
    abstract EntryView bindEntry(EntryActivity activity);

    @Binds
    abstract LanguageView bindLanguage(LanguageActivity activity);

  @Binds
  abstract WalkthroughView bindWalkthrough(WalkthroughActivity walkthroughActivity);

  @Binds
  abstract MainView bindMain(MainActivity mainActivity);
}
