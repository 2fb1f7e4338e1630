/*
 * Builds the application-wide services: one encrypted SharedPreferences that both CredentialCrypto
 * and the PreferenceStore sit on, the application Context from which assets, the files directory
 * and the places client are derived, and the messaging, installation, scheduler and review
 * clients. The graph resolves them in chains: Application to Context, Context to
 * SharedPreferences, SharedPreferences to CredentialCrypto, and CredentialCrypto to AuthManager.
 * Only the IP address and DisposableBag providers lack @Singleton, so those two yield a fresh
 * value per injection. Every method is static or abstract, so the module needs no instance.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;

import androidx.annotation.NonNull;
import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;

import com.bazaarvoice.bvandroidsdk.BVConversationsClient;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.messaging.FirebaseMessaging;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import app.scheduler.DefaultSchedulers;
import app.scheduler.FirebaseTokenProvider;
import app.scheduler.SchedulerProvider;
import app.scheduler.AndroidSchedulerProvider;
import app.scheduler.SchedulerSource;
import de.lorbevik.business.android.aldi_at_ahead.data.utils.PreferenceStore;
import de.lorbevik.business.android.aldi_at_ahead.utils.CredentialCrypto;
import de.lorbevik.business.android.aldi_at_ahead.data.utils.PreferencesStorage;

import auth.AuthManager;
import encryption.RsaEncryptionProvider;
import messaging.PushMessagingManager;
import timber.log.Timber;
import disposable.DisposableBag;

import java.io.File;
import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.security.GeneralSecurityException;
import java.util.Enumeration;

import javax.inject.Named;
import javax.inject.Singleton;

@Module
public interface AppModule {
    @Provides
    @Singleton
    static SharedPreferences provideEncryptedPreferences(Context context) {
        try {
            // Keys are encrypted with AES256-SIV and values with AES256-GCM, both under a master
            // key built with the AES256-GCM scheme.
            MasterKey mainKey = new MasterKey.Builder(context)
                    .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                    .build();
            return EncryptedSharedPreferences.create(
                    context,
                    "aldi_secure_preference",
                    mainKey,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            );
        } catch (GeneralSecurityException | IOException e) {
            // Either failure is logged and rethrown unchecked, so the first consumer needing the
            // preferences, directly or through CredentialCrypto or PreferenceStore, fails at
            // injection rather than receiving a fallback store.
            Timber.e(e);
            throw new IllegalStateException("Could not create encrypted preferences", e);
        }
    }

    /**
     * Requests for SchedulerProvider are served by the AndroidSchedulerProvider binding. Binds methods
     * must stay abstract, which the interface form allows.
     */
    @Binds
    SchedulerProvider bindStore(AndroidSchedulerProvider defaultSchedulerStore);

    // Picks a non-loopback IPv4 address of the device, or an empty string if none is found.
    @Provides
    @Named("ipAddress")
    static String provideIpAddress() {
        String ipAddress = "";
        try {
            Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
            while (en.hasMoreElements()) {
                NetworkInterface intf = en.nextElement();
                Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses();
                while (enumIpAddr.hasMoreElements()) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        if (inetAddress instanceof Inet4Address) {
                            ipAddress = inetAddress.getHostAddress();
                            break;
                        }
                    }
                }
            }

        } catch (Exception ex) {
        }
        // Exceptions raised while enumerating are swallowed, so the caller gets whatever was found
        // before the failure.
        return ipAddress;
    }

    @Provides
    @Singleton
    static CredentialCrypto provideAppPreferences(@NonNull SharedPreferences sharedPreferences) {
        CredentialCrypto credentialStorage = new CredentialCrypto(sharedPreferences);
        // ensureKeystoreKey runs before encryptStoredValues, and both finish before the instance
        // is returned, so every consumer, including provideSecondaryPreferences below, receives a
        // CredentialCrypto on which both calls have already run.
        credentialStorage.ensureKeystoreKey();
        credentialStorage.encryptStoredValues();
        return credentialStorage;
    }

    @Provides
    @Singleton
    static PlacesClient providePlacesClient(Context context) {
        return Places.createClient(context);
    }

    /**
     * The review client the product loader and the review submissions share; the generated graph
     * built it with no inputs.
     */
    @Provides
    @Singleton
    static BVConversationsClient provideBVConversationsClient() {
        return new BVConversationsClient();
    }

    @Provides
    @Singleton
    static AssetManager provideAssetManager(Context context) {
        return context.getAssets();
    }

    @Provides
    @Singleton
    static FirebaseInstallations provideFirebaseInstallations() {
        return FirebaseInstallations.getInstance();
    }

    @Provides
    @Singleton
    static Context provideContext(Application application) {
        // Returns the application Context, not the Application object, so the Context consumers
        // here never hold an Activity.
        return application.getApplicationContext();
    }

    @Provides
    @Singleton
    static FirebaseMessaging provideFirebaseMessaging() {
        return FirebaseMessaging.getInstance();
    }

    @Provides
    @Singleton
    static SchedulerSource provideDefaultStore() {
        // SchedulerSource is a separate key from SchedulerProvider: this one is served by a new
        // DefaultSchedulers, the other by the AndroidSchedulerProvider binding.
        return new DefaultSchedulers();
    }

    @Provides
    @Singleton
    static AuthManager provideSecondaryPreferences(@NonNull CredentialCrypto oldPreferencesStorage) {
        // Because it takes the singleton CredentialCrypto, this provider runs only after that
        // helper's setup calls have completed.
        return new RsaEncryptionProvider(oldPreferencesStorage);
    }

    @Provides
    @Singleton
    static PushMessagingManager providePushMessagingManager(@NonNull FirebaseMessaging messaging) {
        return new FirebaseTokenProvider(messaging);
    }

    @Provides
    static DisposableBag provideDisposableBag() {
        // Unscoped, so each injection site gets its own bag and holders never share one.
        return new DisposableBag();
    }

    @Provides
    @Singleton
    static PreferenceStore providePreferenceStore(@NonNull SharedPreferences preferences) {
        // Built on the same encrypted SharedPreferences instance that CredentialCrypto receives.
        return new PreferencesStorage(preferences);
    }

    @Provides
    @Named("filesDir")
    @Singleton
    static File provideFilesDir(Context context) {
        return context.getFilesDir();
    }
}
