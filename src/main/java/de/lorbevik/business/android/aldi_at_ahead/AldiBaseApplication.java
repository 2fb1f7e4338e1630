package de.lorbevik.business.android.aldi_at_ahead;

import android.content.res.Resources;
import android.os.Build;
import android.util.Base64;

import androidx.appcompat.app.AppCompatDelegate;

import app.config.BuildConfig;
import debug.DebugDataSource;
import app.view.inflate.InterceptorRegistry;
import app.locale.AnalyticsTracker;
import app.repository.TokenRepository;

import com.adobe.marketing.mobile.LoggingMode;
import com.adobe.marketing.mobile.MobileCore;
import com.google.android.libraries.places.api.Places;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;

import dev.b3nedikt.reword.RewordInterceptor;

import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.DisplayUtils;
import de.lorbevik.business.android.aldi_at_ahead.utils.AnalyticsInitializer;
import de.lorbevik.business.android.aldi_at_ahead.utils.OneTrustManager;

import java.nio.charset.StandardCharsets;

import javax.inject.Inject;

public abstract class AldiBaseApplication extends HiltBaseApplication {

    @Inject
    DebugDataSource sessionTracker;
    @Inject
    TokenRepository configProvider;

    private void initAnalytics() {
        // sessionTracker is started only when AppConfig.isDebug is false.
        if (Boolean.TRUE.equals(!AppConfig.isDebug)) {
            sessionTracker.start();
        }
    }

    private void initTwitter() {
        com.twitter.sdk.android.core.Twitter.initialize(
                new com.twitter.sdk.android.core.TwitterConfig.Builder(this)
                        .twitterAuthConfig(new com.twitter.sdk.android.core.TwitterAuthConfig(
                                BuildConfig.getInstance().getTwitterConsumerKey(),
                                BuildConfig.getInstance().getTwitterConsumerSecret()))
                        .debug(false)
                        .build()
        );
    }

    private void applyNightMode() {
        // API level 30 and below follow the system night mode. Later levels always use light mode.
        if (Build.VERSION.SDK_INT <= 30) {
            AppCompatDelegate.setDefaultNightMode(
                    AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            );
        } else {
            AppCompatDelegate.setDefaultNightMode(
                    AppCompatDelegate.MODE_NIGHT_NO
            );
        }
    }

    /**
     * The default FirebaseApp that the Firebase SDKs (performance, remote config, messaging) look
     * up. The build has no google-services configuration, so it is made here from placeholder ids,
     * before anything else runs. The API key is a placeholder in the form that Firebase
     * installations checks (39 characters starting with "A"): without one, performance monitoring
     * throws on a background thread once the user consents to it.
     */
    private void initFirebase() {
        if (FirebaseApp.getApps(this).isEmpty()) {
            FirebaseApp.initializeApp(this, new FirebaseOptions.Builder()
                    .setApplicationId("1:000000000000:android:0000000000000000")
                    .setProjectId("placeholder-project")
                    .setApiKey("AIza00000000000000000000000000000000000")
                    .build());
        }
    }

    @Override
    public void onCreate() {
        initFirebase();
        super.onCreate();
        // Night mode is applied first, before any later startup step.
        applyNightMode();

        // MobileCore receives the application before its log level is set.
        MobileCore.setApplication(this);
        MobileCore.setLogLevel(LoggingMode.VERBOSE);

        initAnalytics();
        AnalyticsInitializer.initialize(this);
        initTwitter();
        initPresentationUtils();
        AnalyticsTracker.initialize(this);
        InterceptorRegistry.setInterceptors(RewordInterceptor.INSTANCE);
        // Base64.decode throws IllegalArgumentException on malformed input, which would abort
        // onCreate here.
        Places.initializeWithNewPlacesApiEnabled(getApplicationContext(), getPlacesApiKey());
        // configProvider is available here only because injection happened in the superclass
        // onCreate. OneTrust takes the selected app language as its language code.
        OneTrustManager.init(this, configProvider.getLanguage());
    }

    // The Places key is stored Base64-encoded.
    private String getPlacesApiKey() {
        return new String(
                Base64.decode(BuildConfig.getInstance().getGooglePlacesKey(), Base64.DEFAULT),
                StandardCharsets.UTF_8);
    }

    private void initPresentationUtils() {
        DisplayUtils.updateDisplayMetrics(this);
    }

    /**
     * Every resource lookup made through this application returns AnalyticsTracker's wrapper
     * around the base resources.
     */
    @Override
    public Resources getResources() {
        return AnalyticsTracker.wrapResources(this, super.getResources());
    }

}
