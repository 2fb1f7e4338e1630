/*
 * Wraps one headless OneTrust SDK instance and connects consent changes to the rest of the app.
 * init hands bundled offline data to the SDK and starts it. On success or failure, it collects the
 * first-party SDK ids from the domain group data into a shared static list and then notifies the
 * stored CartCallbacks through onFinished. start adds a UI event listener, builds the broadcast
 * receivers and registers one for each listed id that matches a known category. Each receiver
 * turns the status extra into a boolean and passes it to crash reporting, performance collection
 * or a callback method. Receivers and listeners call the stored callback without a check, so
 * setCallback must run before they fire.
 */
package de.lorbevik.business.android.aldi_at_ahead.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.config.BuildConfig;

import com.annimon.stream.Stream;
import com.google.firebase.perf.FirebasePerformance;
import com.microsoft.appcenter.crashes.Crashes;
import com.onetrust.otpublishers.headless.Public.OTCallback;
import com.onetrust.otpublishers.headless.Public.OTEventListener;
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import com.onetrust.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason;
import com.onetrust.otpublishers.headless.Public.Response.OTResponse;

import de.lorbevik.business.android.aldi_at_ahead.AppConfig;
import de.lorbevik.business.android.aldi_at_ahead.data.utils.CartCallbacks;

import io.reactivex.Single;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class OneTrustManager {

  /**
   * Production builds read "otsdk_offline_data_prod_hu.json" and all others read
   * "otsdk_offline_data_test_hu.json". Boolean.TRUE.equals treats a null flag as non-production.
   */
  private static String getOfflineDataFileName() {
    return Boolean.TRUE.equals(AppConfig.isProduction)
        ? String.format(
            "%s%s%s",
            "otsdk_offline_data_prod_",
            "hu".toLowerCase(Locale.ROOT),
            ".json")
        : String.format(
            "%s%s%s",
            "otsdk_offline_data_test_",
            "hu".toLowerCase(Locale.ROOT),
            ".json");
  }

  /**
   * Walks Groups[i].FirstPartyCookies[j].SdkId and returns the ids in that order, keeping
   * duplicates. Any JSONException, for example a group without FirstPartyCookies, discards the
   * partial list and returns an immutable empty list.
   */
  private static List<String> getFirstPartySdkIds(Context ctx) {
    try {
      final List<String> ids = new ArrayList<>();
      final JSONArray groups = getOneTrustSdk(ctx).getDomainGroupData().getJSONArray("Groups");
      for (int i = 0; i < groups.length(); i++) {
        final JSONArray cookies =
            groups.getJSONObject(i).getJSONArray("FirstPartyCookies");
        for (int j = 0; j < cookies.length(); j++) {
          ids.add(cookies.getJSONObject(j).getString("SdkId"));
        }
      }
      return ids;
    } catch (JSONException e) {
      Timber.e(e.getMessage());
    }
    return Collections.emptyList();
  }

  /**
   * Created lazily by getInstance and never reset, so the context passed on the first call is the
   * one the SDK is built with.
   */
  private static OneTrustManager instance;
  private final OTPublishersHeadlessSDK sdk;

  /**
   * Filled by init's SDK callback. start registers receivers only for ids in this list, so calling
   * start before that callback has run registers nothing.
   */
  private static List<String> sdkIds = new ArrayList<>();

  /**
   * Read at event time by receivers and listeners, so replacing it later redirects all of them.
   */
  private CartCallbacks callback;
  private BroadcastReceiver consentReceiver;
  private BroadcastReceiver crashReceiver;
  private BroadcastReceiver trackingReceiver;
  private BroadcastReceiver placeholderReceiver;
  private BroadcastReceiver performanceReceiver;
  private BroadcastReceiver sessionReceiver;
  private BroadcastReceiver dataReceiver;
  private BroadcastReceiver emptyReceiver;

  private OneTrustManager(Context context) {
    sdk = new OTPublishersHeadlessSDK(context);
  }

  /**
   * Synchronized so that concurrent first calls cannot build two SDK instances. Once the instance
   * exists, the context argument is ignored.
   */
  public static synchronized OneTrustManager getInstance(Context context) {
    if (instance == null) {
      instance = new OneTrustManager(context);
    }
    return instance;
  }

  /**
   * Start one trust SDK
   *
   * @param languageCode the language the consent texts are shown in
   */
  public static void init(final Context context, final Single<String> languageCode) {
    try {
      // Offline data is handed to the SDK before startSDK, so it is in place when startup begins.
      // A malformed asset is logged and startup continues without it.
      loadOfflineData(context);
    } catch (JSONException e) {
      Timber.e(e.getMessage());
    }
    // blockingGet holds the calling thread until the language Single emits, and throws if the
    // Single fails.
    getInstance(context)
        .sdk
        .startSDK(
            "cdn.cookielaw.org",
            BuildConfig.getInstance().getOnetrustAppId(),
            languageCode.blockingGet(),
            null,
            new OTCallback() {

              @Override
              public void onSuccess(@NonNull OTResponse response) {
                Timber.d("ONE TRUST SUCCESS :: " + response.getResponseData());
                // Success and failure run the same steps, so the id list is refreshed and
                // onFinished is called whether or not the SDK start succeeded. When no callback is
                // set, onFinished is skipped.
                setSdkIds(loadSdkIds(context));
                                                      getInstance(context).setCallback(getCallback(getInstance(context)));
                if (getCallback(getInstance(context)) != null) {
                  getCallback(getInstance(context)).onFinished();
                }
              }

              @Override
              public void onFailure(@NonNull OTResponse response) {
                Timber.d("ONE TRUST ERROR :: " + response);
                setSdkIds(loadSdkIds(context));
                                                      getInstance(context).setCallback(getCallback(getInstance(context)));
                if (getCallback(getInstance(context)) != null) {
                  getCallback(getInstance(context)).onFinished();
                }
              }
            });
  }

  /**
   * Only builds the receiver objects. registerReceiverFor passes these fields, so it must run
   * afterwards or it would hand over null receivers.
   */
  private void createReceivers() {

    consentReceiver =
        new BroadcastReceiver() {

          @Override
          public void onReceive(Context context, Intent intent) {
            if (intent != null) {
              // Status 1 counts as consent. A missing extra gives the default -1 and, like 0,
              // counts as no consent.
              boolean hasConsent =
                  intent.getIntExtra("OTT_EVENT_STATUS", -1)
                      == 1;
              // Needs a callback to be set already; this receiver reports its status through
              // onLoadingChanged.
              getCallback(getInstance(context)).onLoadingChanged(hasConsent);
            }
          }
        };

    crashReceiver =
        new BroadcastReceiver() {
          @Override
          public void onReceive(Context context, Intent intent) {
            if (intent != null) {
              boolean hasConsent =
                  intent.getIntExtra("OTT_EVENT_STATUS", -1)
                      == 1;
              // Follows the status both ways, so crash reporting is switched off again when consent
              // is withdrawn.
              Crashes.setEnabled(hasConsent);
            }
          }
        };
    trackingReceiver =
        new BroadcastReceiver() {

          @Override
          public void onReceive(Context context, Intent intent) {
            if (intent != null) {
              boolean hasConsent =
                  intent.getIntExtra("OTT_EVENT_STATUS", -1)
                      == 1;
              getCallback(getInstance(context)).onErrorChanged(hasConsent);
            }
          }
        };
    // Registered for its category but does nothing with the broadcasts it receives.
    placeholderReceiver =
        new BroadcastReceiver() {

          @Override
          public void onReceive(Context context, Intent intent) {
          }
        };
    performanceReceiver =
        new BroadcastReceiver() {

          @Override
          public void onReceive(Context context, Intent intent) {
            if (intent != null) {
              boolean hasConsent =
                  intent.getIntExtra("OTT_EVENT_STATUS", -1)
                      == 1;
              // Like crash reporting, collection follows the status both ways and is switched off
              // again when consent goes.
              FirebasePerformance.getInstance().setPerformanceCollectionEnabled(hasConsent);
            }
          }
        };
    sessionReceiver =
        new BroadcastReceiver() {
          @Override
          public void onReceive(Context context, Intent intent) {
            if (intent != null) {
              boolean hasConsent =
                  intent.getIntExtra("OTT_EVENT_STATUS", -1)
                      == 1;
              // Passed to onEmptyChanged; as with the other callback receivers, a callback must
              // already be set.
              getCallback(getInstance(context)).onEmptyChanged(hasConsent);
            }
          }
        };
    dataReceiver =
        new BroadcastReceiver() {

          @Override
          public void onReceive(Context context, Intent intent) {
            if (intent != null) {
              boolean hasConsent =
                  intent.getIntExtra("OTT_EVENT_STATUS", -1)
                      == 1;
              // Passed to onRefreshingChanged under the same callback precondition.
              getCallback(getInstance(context)).onRefreshingChanged(hasConsent);
            }
          }
        };
    // Also does nothing on receipt, like placeholderReceiver.
    emptyReceiver =
        new BroadcastReceiver() {

          @Override
          public void onReceive(Context context, Intent intent) {
          }
        };
  }

  // Registers the receiver that belongs to the given consent category id
  private void registerReceiverFor(
      Context ctx, String permissionAccess, String categoryId) {
    // Each category id also serves as the broadcast action its receiver listens for, and an id
    // that matches no case registers nothing. permissionAccess requires senders to hold that
    // permission, and RECEIVER_NOT_EXPORTED keeps other apps from reaching the receiver.
    switch (categoryId) {
      case "da15697e-8494-4a80-9f4f-032fe0247f4d":
        {
          int crashesFlags = ContextCompat.RECEIVER_NOT_EXPORTED;
          ContextCompat.registerReceiver(
              ctx,
              crashReceiver,
              new IntentFilter("da15697e-8494-4a80-9f4f-032fe0247f4d"),
              permissionAccess,
              null,
              crashesFlags);
          break;
        }
      case "9fc5ce3c-7da1-4c39-9142-09b215635f1a":
        {
          int trackingFlags = ContextCompat.RECEIVER_NOT_EXPORTED;
          ContextCompat.registerReceiver(
              ctx,
              trackingReceiver,
              new IntentFilter("9fc5ce3c-7da1-4c39-9142-09b215635f1a"),
              permissionAccess,
              null,
              trackingFlags);
          break;
        }
      case "d788dcbc-1ccf-488f-be2d-50cc1b30dcb5":
        {
          int performanceFlags = ContextCompat.RECEIVER_NOT_EXPORTED;
          ContextCompat.registerReceiver(
              ctx,
              performanceReceiver,
              new IntentFilter("d788dcbc-1ccf-488f-be2d-50cc1b30dcb5"),
              permissionAccess,
              null,
              performanceFlags);
          break;
        }
      case "d1b1aa4e-9803-4b00-9a16-ac080932650e":
        {
          int sessionFlags = ContextCompat.RECEIVER_NOT_EXPORTED;
          ContextCompat.registerReceiver(
              ctx,
              sessionReceiver,
              new IntentFilter("d1b1aa4e-9803-4b00-9a16-ac080932650e"),
              permissionAccess,
              null,
              sessionFlags);
          break;
        }
      case "d9a7a6c4-2fa8-4a31-a345-de04c28eaed6":
        {
          int dataFlags = ContextCompat.RECEIVER_NOT_EXPORTED;
          ContextCompat.registerReceiver(
              ctx,
              dataReceiver,
              new IntentFilter("d9a7a6c4-2fa8-4a31-a345-de04c28eaed6"),
              permissionAccess,
              null,
              dataFlags);
          break;
        }
      case "80f29ec5-1a8e-4e69-af7e-230c927977cf":
        {
          int placeholderFlags = ContextCompat.RECEIVER_NOT_EXPORTED;
          ContextCompat.registerReceiver(
              ctx,
              placeholderReceiver,
              new IntentFilter("80f29ec5-1a8e-4e69-af7e-230c927977cf"),
              permissionAccess,
              null,
              placeholderFlags);
          break;
        }
      case "7dee7bfe-4b8d-4819-837a-fc7a3205fbfa":
        {
          int emptyFlags = ContextCompat.RECEIVER_NOT_EXPORTED;
          ContextCompat.registerReceiver(
              ctx,
              emptyReceiver,
              new IntentFilter("7dee7bfe-4b8d-4819-837a-fc7a3205fbfa"),
              permissionAccess,
              null,
              emptyFlags);
          break;
        }
      case "da3599c4-aba6-4779-b496-0318c7ac05a5":
        {
          int consentFlags = ContextCompat.RECEIVER_NOT_EXPORTED;
          ContextCompat.registerReceiver(
              ctx,
              consentReceiver,
              new IntentFilter("da3599c4-aba6-4779-b496-0318c7ac05a5"),
              permissionAccess,
              null,
              consentFlags);
          break;
        }
    }
  }

  /**
   * Sizes the buffer from available(), reads once and decodes with the platform default charset.
   * Returns null if the asset cannot be opened or read; try-with-resources closes the stream on
   * both paths.
   */
  @Nullable
  static String readAssetFile(@NonNull Context context, @NonNull String filename) {

    String text = null;
    try (InputStream fin = context.getAssets().open(filename)) {
      int size = fin.available();
      byte[] buffer = new byte[size];
      int bytesRead = fin.read(buffer);
      Timber.d("bytes read for Asset file : " + bytesRead);
      text = new String(buffer);
    } catch (IOException e) {
      Timber.e("File read error = " + e.getMessage());
    }
    return text;
  }

  /**
   * The asset JSON is wrapped under the "otData" key. When the asset is missing or empty, an empty
   * object is still passed to the SDK. Invalid JSON throws JSONException before setOTOfflineData
   * is reached.
   */
  private static void loadOfflineData(Context context) throws JSONException {
    JSONObject offlineData = new JSONObject();
    String json = readAssetFile(context, getOfflineDataFileName());

    if (json != null && !TextUtils.isEmpty(json)) {
      offlineData.put("otData", new JSONObject(json));
    }
    getOneTrustSdk(context).setOTOfflineData(offlineData);
  }

    /**
     * Order matters: receivers must be created before they are registered, and sdkIds must already
     * be filled by init. Each call builds new receiver objects and replaces the fields.
     */
    public void start(Context context) {

        addEventListeners(context);
        createReceivers();
        Stream.of(sdkIds)
            .forEach(
                categoryId ->
                    registerReceiverFor(
                        context, "de.lorbevik.business.android.aldi_at_ahead.PERMISSION", categoryId));
    }

    /**
     * The null checks skip receivers that were never created, for example when start has not run.
     */
    public void unregisterReceivers(Context context) {
        if (consentReceiver != null && consentReceiver.isOrderedBroadcast()) {
            context.unregisterReceiver(consentReceiver);
        }
        if (crashReceiver != null && crashReceiver.isOrderedBroadcast()) {
            context.unregisterReceiver(crashReceiver);
        }
        if (trackingReceiver != null && trackingReceiver.isOrderedBroadcast()) {
            context.unregisterReceiver(trackingReceiver);
        }
        if (placeholderReceiver != null && placeholderReceiver.isOrderedBroadcast()) {
            context.unregisterReceiver(placeholderReceiver);
        }
        if (performanceReceiver != null && performanceReceiver.isOrderedBroadcast()) {
            context.unregisterReceiver(performanceReceiver);
        }
        if (sessionReceiver != null && sessionReceiver.isOrderedBroadcast()) {
            context.unregisterReceiver(sessionReceiver);
        }
        if (dataReceiver != null && dataReceiver.isOrderedBroadcast()) {
            context.unregisterReceiver(dataReceiver);
        }
        if (emptyReceiver != null && emptyReceiver.isOrderedBroadcast()) {
            context.unregisterReceiver(emptyReceiver);
        }
    }

    /**
     * Static accessors that the anonymous listener and receiver classes use to reach the
     * singleton's fields.
     */
    static CartCallbacks getCallback(OneTrustManager oneTrustManager) {
        return oneTrustManager.callback;
    }

    static OTPublishersHeadlessSDK getSdk(OneTrustManager oneTrustManager) {
        return oneTrustManager.sdk;
    }

    /**
     * Replaces the shared list as a whole. The parameter is a raw List, and start passes its
     * elements on as String category ids.
     */
    static void setSdkIds(List sdkIds) {
        OneTrustManager.sdkIds = sdkIds;
    }

    static List loadSdkIds(Context context) {
        return getFirstPartySdkIds(context);
    }

    /**
     * Status 1 means consent. Any other value the SDK returns, such as 0 or -1, gives false.
     */
    public static boolean hasConsent(Context context, String sdkId) {
        return getOneTrustSdk(context).getConsentStatusForSDKId(sdkId) == 1;
    }

    /**
     * Creates the singleton on first use, so calling this before init also builds the SDK with the
     * given context.
     */
    public static OTPublishersHeadlessSDK getOneTrustSdk(Context context) {
        return getInstance(context).sdk;
    }


    /**
     * Each consent action on the banner or preference center saves consent with a fixed
     * interaction label and then calls onStarted. Show, vendor-list and per-purpose events are
     * ignored, while onHideBanner also saves. A callback must be set before any saving event
     * fires.
     */
    public void addEventListeners(Context context) {

    getOneTrustSdk(context)
        .addEventListener(
            new OTEventListener() {

              @Override
              public void onShowBanner(OTUIDisplayReason reason) {
              }

              @Override
              public void onHideBanner() {
                // Closing the banner saves consent too, so a dismissal is recorded in the same way
                // as an explicit choice.
                getSdk(getInstance(context)).saveConsent("Banner - Close");
                getCallback(getInstance(context)).onStarted();
              }

              @Override
              public void onBannerClickedRejectAll() {
                getSdk(getInstance(context)).saveConsent("Banner - Reject All");
                getCallback(getInstance(context)).onStarted();
              }

              @Override
              public void onBannerClickedAcceptAll() {
                getSdk(getInstance(context)).saveConsent("Banner - Allow All");
                getCallback(getInstance(context)).onStarted();
              }

              @Override
              public void onShowPreferenceCenter(OTUIDisplayReason reason) {
              }

              @Override
              public void onPreferenceCenterAcceptAll() {
                // The label passed to saveConsent names the interaction; each consent action in
                // this listener passes a different fixed label.
                getSdk(getInstance(context)).saveConsent("Preference Center - Allow All");
                getCallback(getInstance(context)).onStarted();
              }

              @Override
              public void onPreferenceCenterRejectAll() {
                getSdk(getInstance(context)).saveConsent("Preference Center - Reject All");
                getCallback(getInstance(context)).onStarted();
              }

              @Override
              public void onHidePreferenceCenter() {

              }

              @Override
              public void onPreferenceCenterConfirmChoices() {
                getSdk(getInstance(context)).saveConsent("Preference Center - Confirm");
                getCallback(getInstance(context)).onStarted();
              }

              @Override
              public void onShowVendorList() {

              }

              @Override
              public void onHideVendorList() {

              }

              @Override
              public void onVendorListVendorConsentChanged(String vendorId, int status) {

              }

              @Override
              public void onVendorListVendorLegitimateInterestChanged(String vendorId, int status) {

              }

              @Override
              public void onVendorConfirmChoices() {

              }

              @Override
              public void onPreferenceCenterPurposeConsentChanged(String purposeId, int status) {

              }

              @Override
              public void onPreferenceCenterPurposeLegitimateInterestChanged(String purposeId, int status) {

              }

              @Override
              public void allSDKViewsDismissed(String error) {
              }
            });
  }

    /**
     * Stored on the singleton. init's handlers and every receiver and listener read it when they
     * fire.
     */
    public void setCallback(CartCallbacks callback) {
        this.callback = callback;
    }

}
