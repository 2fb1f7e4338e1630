package de.lorbevik.business.android.aldi_at_ahead.di;

import android.app.Activity;

import dagger.Module;
import dagger.Provides;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry.EntryActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.language.activities.LanguageActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.splash.SplashActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.walkthrough.WalkthroughActivity;

/**
 * Narrows the one Activity bound in an activity graph to the concrete screen type a dependent asks
 * for. No method builds anything: each returns the object it receives, so lifetime and scoping
 * follow the Activity binding itself.
 */
@Module
public class ActivityModule {

    /**
     * Every cast in this module throws ClassCastException when the bound Activity is a different
     * screen. A dependency on a screen type is therefore only valid inside that screen's own
     * graph, and a mismatch shows up at runtime rather than at build time.
     */
    @Provides
    public SplashActivity asSplashActivity(Activity activity) {
        return (SplashActivity) activity;
    }

    @Provides
    public WalkthroughActivity asWalkthroughActivity(Activity activity) {
        return (WalkthroughActivity) activity;
    }

    /**
     * EntryActivity and SessionExpiredActivity are bound separately. Dagger matches exact types,
     * so a graph for one screen never satisfies a request for the other.
     */
    @Provides
    public EntryActivity asEntryActivity(Activity activity) {
        return (EntryActivity) activity;
    }

    @Provides
    public LanguageActivity asLanguageActivity(Activity activity) {
        return (LanguageActivity) activity;
    }

    /**
     * MainActivity is narrowed like every other screen. Injecting it into a class hosted by
     * another Activity fails with ClassCastException when the graph resolves.
     */
    @Provides
    public MainActivity asMainActivity(Activity activity) {
        return (MainActivity) activity;
    }
}
