/*
 * Static helpers that assign the presenter and the Twitter auth client straight into an
 * EntryActivity's fields. Those fields must therefore be visible from this package.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry;

import com.twitter.sdk.android.core.identity.TwitterAuthClient;

import dagger.MembersInjector;

public final class EntryActivityInjector {
    public static void injectPresenter(EntryActivity instance,
                                       EntryPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectTwitterSession(EntryActivity activity, TwitterAuthClient event) {
        activity.twitterAuthClient = event;
    }
}
