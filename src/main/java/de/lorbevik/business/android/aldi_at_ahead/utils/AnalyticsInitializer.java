/*
 * Sets up the Adobe Mobile SDK in one static call. It picks the configuration source from an app
 * flag, registers a fixed list of SDK extensions, and hands onInitialised to the SDK as the
 * completion callback. Any exception thrown along the way is caught and logged as a warning, so
 * setup failures do not reach the caller.
 */
package de.lorbevik.business.android.aldi_at_ahead.utils;

import android.content.Context;

import app.config.BuildConfig;

import com.adobe.marketing.mobile.Analytics;
import com.adobe.marketing.mobile.CampaignClassic;
import com.adobe.marketing.mobile.Extension;
import com.adobe.marketing.mobile.Identity;
import com.adobe.marketing.mobile.Lifecycle;
import com.adobe.marketing.mobile.Media;
import com.adobe.marketing.mobile.MobileCore;
import com.adobe.marketing.mobile.Signal;
import com.adobe.marketing.mobile.Target;
import com.adobe.marketing.mobile.UserProfile;

import de.lorbevik.business.android.aldi_at_ahead.AppConfig;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class AnalyticsInitializer {

    private AnalyticsInitializer() {}

    public static void initialize(Context context) {
        try {
          // Boolean.TRUE.equals treats a null flag as false, so a missing flag falls back to the
          // configuration file found in the assets for this context.
          if (Boolean.TRUE.equals(AppConfig.CONFIGURE_WITH_APP_ID)) {
            MobileCore.configureWithAppID(BuildConfig.getInstance().getAdobeCampaignClassicKey());
          } else {
            MobileCore.configureWithFileInAssets(AppConfigUtils.findAdbConfigFile(context));
          }
          // The list is rebuilt on every call and holds exactly these eight extension classes.
          List<Class<? extends Extension>> extensions = new ArrayList<>();
          extensions.add(Lifecycle.EXTENSION);
          extensions.add(Signal.EXTENSION);
          extensions.add(Identity.EXTENSION);
          extensions.add(UserProfile.EXTENSION);
          extensions.add(Analytics.EXTENSION);
          extensions.add(CampaignClassic.EXTENSION);
          extensions.add(Target.EXTENSION);
          extensions.add(Media.EXTENSION);

          // onInitialised is passed as the callback the SDK invokes once registration finishes.
          MobileCore.registerExtensions(  extensions, AnalyticsInitializer::onInitialised);
      } catch (Exception e) {
          // Only the message is logged, without the stack trace.
          Timber.w(e.getMessage());
        }
    }

    /**
     * The callback's value is ignored; the method only logs.
     */
    private static void onInitialised(Object value) {
        Timber.d("SDK Initialised");
    }
}
