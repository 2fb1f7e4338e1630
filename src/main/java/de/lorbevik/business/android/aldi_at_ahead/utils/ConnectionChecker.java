/*
 * Answers whether the device's active network offers internet capability, either as a single query
 * or as an RxJava stream fed by a default-network callback. Both paths go through isConnected,
 * which reads the active network again on each call.
 */
package de.lorbevik.business.android.aldi_at_ahead.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import androidx.annotation.NonNull;

import io.reactivex.Observable;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Tells whether the device has a network with internet access, now or as a stream of changes.
 */
@Singleton
public class ConnectionChecker {

    @NonNull
    private final ConnectivityManager connectivityManager;

    @Inject
    public ConnectionChecker(@NonNull Context context) {
        // Uses the application context, so the shared instance holds no reference to an activity.
        connectivityManager =
                (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public boolean isConnected() {
        Network network = connectivityManager.getActiveNetwork();
        // With no active network at all, the answer is false.
        if (network == null) {
            return false;
        }
        NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
        // This capability means the network reports internet access; it does not prove that a
        // request will succeed.
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    /**
     * Same answer as isConnected.
     */
    public boolean isOnline() {
        return isConnected();
    }

    /**
     * Emits the current state at once and again on every network change, until disposed.
     */
    @NonNull
    public Observable<Boolean> observeConnection() {
        return Observable.create(emitter -> {
            ConnectivityManager.NetworkCallback callback = new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(@NonNull Network network) {
                    // Ignores the network argument and queries again, so the emitted value
                    // reflects the active network at that moment. Equal values can be emitted
                    // several times in a row.
                    emitter.onNext(isConnected());
                }

                @Override
                public void onLost(@NonNull Network network) {
                    emitter.onNext(isConnected());
                }

                @Override
                public void onCapabilitiesChanged(@NonNull Network network,
                                                  @NonNull NetworkCapabilities networkCapabilities) {
                    emitter.onNext(isConnected());
                }
            };
            // Emitted before the callback is registered, so a subscriber gets a value even if the
            // network never changes.
            emitter.onNext(isConnected());
            connectivityManager.registerDefaultNetworkCallback(callback);
            // Unregisters the callback when the stream is disposed, so the system service no
            // longer holds it or the emitter.
            emitter.setCancellable(() -> connectivityManager.unregisterNetworkCallback(callback));
        });
    }
}
