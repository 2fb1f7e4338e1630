package de.lorbevik.business.android.aldi_at_ahead.utils;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;

/**
 * Routes the system back press of an activity to a {@link RefreshListener}.
 */
public final class BackPressHandler {

    private BackPressHandler() {
    }

    /**
     * The callback is tied to the activity's lifecycle, so it is dropped when the activity is
     * destroyed. The callback added last handles the back press.
     */
    public static void registerBackPressListener(ComponentActivity activity, RefreshListener listener) {
        activity.getOnBackPressedDispatcher().addCallback(activity, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                listener.onRefresh();
            }
        });
    }
}
