// Stand-in for the OneTrust headless SDK (com.onetrust.cmp:native-sdk): OTPublishersHeadlessSDK.
// It downloads nothing and shows no consent UI. Consent per category/SDK id is kept in the
// SharedPreferences of the given Context, taken from the offline data the app sets and the
// choices saved with saveConsent.
package com.onetrust.otpublishers.headless.Public;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.onetrust.otpublishers.headless.Public.DataModel.OTSdkParams;
import com.onetrust.otpublishers.headless.Public.Response.OTResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Consent status values: 1 given, 0 not given, -1 unknown (no choice saved yet and no such id).
 * A saved choice is broadcast per id whose status changed: action = the id, int extra
 * OTT_EVENT_STATUS = the status, limited to the app's own package.
 */
public class OTPublishersHeadlessSDK {
  /** Interaction types, as OTConsentInteractionType names them. */
  static final String BANNER_ALLOW_ALL = "Banner - Allow All";
  static final String BANNER_REJECT_ALL = "Banner - Reject All";
  static final String BANNER_CLOSE = "Banner - Close";
  static final String PC_ALLOW_ALL = "Preference Center - Allow All";
  static final String PC_REJECT_ALL = "Preference Center - Reject All";
  static final String PC_CONFIRM = "Preference Center - Confirm";

  static final String EVENT_STATUS = "OTT_EVENT_STATUS";

  private static final String PREFS = "ot_standin_consent";
  private static final String KEY_STATUS = "status.";
  /** Status of ids that the data does not list, set by a saved choice. */
  private static final String KEY_OTHER_IDS = "other";
  private static final String KEY_SAVED = "consent_saved";
  private static final String KEY_DATE = "consent_date";
  private static final String KEY_DOMAIN_DATA = "domain_data";

  private final Context context;
  private final SharedPreferences prefs;
  private final List<OTEventListener> listeners = new CopyOnWriteArrayList<>();
  private final Map<String, Integer> pendingGroupConsent = new LinkedHashMap<>();
  private JSONObject offlineData;

  public OTPublishersHeadlessSDK(Context context) {
    Context app = context.getApplicationContext();
    this.context = app != null ? app : context;
    this.prefs = this.context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
  }

  /** Data used by startSDK in place of a download: {"otData": {...}}. */
  public synchronized void setOTOfflineData(JSONObject offlineData) {
    this.offlineData = offlineData;
  }

  /**
   * Takes the domain data (the object holding "Groups") from the offline data, keeps it, and
   * reports on the main thread: success with that data, or failure when neither offline data nor
   * data kept from an earlier start exists.
   */
  public void startSDK(String storageLocation, String domainIdentifier, String languageCode,
      OTSdkParams params, OTCallback callback) {
    OTResponse response;
    boolean success;
    synchronized (this) {
      JSONObject otData = offlineData == null ? null : offlineData.optJSONObject("otData");
      JSONObject domainData = otData == null ? null : findDomainData(otData, 0);
      if (domainData != null) {
        prefs.edit().putString(KEY_DOMAIN_DATA, domainData.toString()).apply();
      }
      String kept = prefs.getString(KEY_DOMAIN_DATA, null);
      success = kept != null;
      response = success
          ? new OTResponse("OT_SUCCESS", 200, "Data from offline data of " + domainIdentifier, kept)
          : new OTResponse("OT_ERROR", 1, "No offline data set for " + domainIdentifier
              + " and nothing can be downloaded", null);
    }
    if (callback != null) {
      new Handler(Looper.getMainLooper()).post(() -> {
        if (success) {
          callback.onSuccess(response);
        } else {
          callback.onFailure(response);
        }
      });
    }
  }

  /** The kept domain data (with "Groups"); an empty object before any successful start. */
  public synchronized JSONObject getDomainGroupData() {
    String kept = prefs.getString(KEY_DOMAIN_DATA, null);
    if (kept != null) {
      try {
        return new JSONObject(kept);
      } catch (JSONException ignored) {
        // kept data is written by startSDK only; fall through to empty
      }
    }
    return new JSONObject();
  }

  /** The saved status of an SDK or category id: 1, 0, or -1 while unknown. */
  public synchronized int getConsentStatusForSDKId(String sdkId) {
    String key = KEY_STATUS + sdkId;
    if (prefs.contains(key)) {
      return prefs.getInt(key, -1);
    }
    return prefs.getInt(KEY_OTHER_IDS, -1);
  }

  /** A toggle in the preference center: applied by the next saveConsent. */
  public synchronized void updatePurposeConsent(String groupId, boolean consent) {
    pendingGroupConsent.put(groupId, consent ? 1 : 0);
  }

  /**
   * Saves consent for the given interaction: "... - Allow All" gives 1 to every id, "... - Reject
   * All" 0 to every id but those of always-active groups; any other interaction (Confirm, Close)
   * keeps each category's status, with pending updatePurposeConsent changes applied and the
   * data's default for a category not decided yet. The SDK ids of a category follow it.
   */
  public void saveConsent(String interactionType) {
    Map<String, Integer> changed = new LinkedHashMap<>();
    synchronized (this) {
      boolean allowAll = interactionType != null && interactionType.endsWith("Allow All");
      boolean rejectAll = interactionType != null && interactionType.endsWith("Reject All");
      SharedPreferences.Editor editor = prefs.edit();
      for (Category category : categories()) {
        int status;
        if (allowAll) {
          status = 1;
        } else if (rejectAll) {
          status = category.alwaysActive ? 1 : 0;
        } else if (pendingGroupConsent.containsKey(category.id)) {
          status = category.alwaysActive ? 1 : pendingGroupConsent.get(category.id);
        } else if (prefs.contains(KEY_STATUS + category.id)) {
          status = prefs.getInt(KEY_STATUS + category.id, 0);
        } else {
          status = category.defaultStatus;
        }
        List<String> ids = new ArrayList<>(category.sdkIds);
        ids.add(0, category.id);
        for (String id : ids) {
          if (!prefs.contains(KEY_STATUS + id) || prefs.getInt(KEY_STATUS + id, -1) != status) {
            changed.put(id, status);
          }
          editor.putInt(KEY_STATUS + id, status);
        }
      }
      int other = allowAll ? 1 : rejectAll ? 0 : prefs.getInt(KEY_OTHER_IDS, 0);
      editor.putInt(KEY_OTHER_IDS, other)
          .putBoolean(KEY_SAVED, true)
          .putLong(KEY_DATE, System.currentTimeMillis())
          .apply();
      pendingGroupConsent.clear();
    }
    for (Map.Entry<String, Integer> entry : changed.entrySet()) {
      Intent intent = new Intent(entry.getKey());
      intent.putExtra(EVENT_STATUS, entry.getValue());
      intent.setPackage(context.getPackageName());
      context.sendBroadcast(intent);
    }
  }

  /** True until a choice has been saved. */
  public synchronized boolean shouldShowBanner() {
    return !prefs.getBoolean(KEY_SAVED, false);
  }

  /** Shows nothing: this stand-in has no banner. */
  public void setupUI(Activity activity, int uiType) {
  }

  /** Shows nothing: this stand-in has no preference center. */
  public void showPreferenceCenterUI(Activity activity) {
  }

  /** Forgets saved consent, pending changes and kept data. */
  public synchronized void clearOTSDKData() {
    prefs.edit().clear().apply();
    pendingGroupConsent.clear();
  }

  public void addEventListener(OTEventListener listener) {
    listeners.add(listener);
  }

  /**
   * Script that hands the saved consent to a web page's OneTrust script (to run after
   * "javascript:").
   */
  public synchronized String getOTConsentJSForWebView() {
    StringBuilder groups = new StringBuilder();
    for (Category category : categories()) {
      String key = KEY_STATUS + category.id;
      if (prefs.contains(key)) {
        if (groups.length() > 0) {
          groups.append(',');
        }
        groups.append(category.id).append(':').append(prefs.getInt(key, 0));
      }
    }
    String date = "";
    if (prefs.contains(KEY_DATE)) {
      SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT);
      format.setTimeZone(TimeZone.getTimeZone("UTC"));
      date = format.format(new Date(prefs.getLong(KEY_DATE, 0)));
    }
    return "(function(){window.OTExternalConsent={consentedDate:'" + date + "',groups:'"
        + groups + "',tcString:'',addtlConsent:''};})();";
  }

  /**
   * Not in the real SDK: what a tap in its consent UI does. Saves the choice as that UI would and
   * then tells the listeners, on the calling thread: "Banner - Allow All" calls
   * onBannerClickedAcceptAll, "Banner - Reject All" onBannerClickedRejectAll, "Banner - Close"
   * onHideBanner, and the three "Preference Center - ..." types onPreferenceCenterAcceptAll,
   * onPreferenceCenterRejectAll and onPreferenceCenterConfirmChoices.
   */
  public void simulateUserChoice(String interactionType) {
    saveConsent(interactionType);
    for (OTEventListener listener : listeners) {
      switch (interactionType) {
        case BANNER_ALLOW_ALL:
          listener.onBannerClickedAcceptAll();
          break;
        case BANNER_REJECT_ALL:
          listener.onBannerClickedRejectAll();
          break;
        case BANNER_CLOSE:
          listener.onHideBanner();
          break;
        case PC_ALLOW_ALL:
          listener.onPreferenceCenterAcceptAll();
          break;
        case PC_REJECT_ALL:
          listener.onPreferenceCenterRejectAll();
          break;
        case PC_CONFIRM:
          listener.onPreferenceCenterConfirmChoices();
          break;
        default:
          throw new IllegalArgumentException("Unknown interaction type: " + interactionType);
      }
    }
  }

  /** A consent category of the domain data and the SDK ids that follow it. */
  private static final class Category {
    final String id;
    final int defaultStatus;
    final boolean alwaysActive;
    final List<String> sdkIds = new ArrayList<>();

    Category(String id, String status) {
      this.id = id;
      String s = status == null ? "" : status.toLowerCase(Locale.ROOT);
      this.alwaysActive = s.equals("always active");
      this.defaultStatus = alwaysActive || s.equals("active") ? 1 : 0;
    }
  }

  /** The categories ("Groups" and their "SubGroups") of the kept domain data. */
  private List<Category> categories() {
    List<Category> result = new ArrayList<>();
    addCategories(getDomainGroupData().optJSONArray("Groups"), result, new HashMap<>());
    return result;
  }

  private static void addCategories(JSONArray groups, List<Category> out, Map<String, Boolean> seen) {
    if (groups == null) {
      return;
    }
    for (int i = 0; i < groups.length(); i++) {
      JSONObject group = groups.optJSONObject(i);
      if (group == null) {
        continue;
      }
      String id = group.optString("CustomGroupId", group.optString("OptanonGroupId", ""));
      if (!id.isEmpty() && seen.put(id, Boolean.TRUE) == null) {
        Category category = new Category(id, group.optString("Status", null));
        JSONArray cookies = group.optJSONArray("FirstPartyCookies");
        if (cookies != null) {
          for (int j = 0; j < cookies.length(); j++) {
            JSONObject cookie = cookies.optJSONObject(j);
            String sdkId = cookie == null ? "" : cookie.optString("SdkId", "");
            if (!sdkId.isEmpty()) {
              category.sdkIds.add(sdkId);
            }
          }
        }
        out.add(category);
      }
      addCategories(group.optJSONArray("SubGroups"), out, seen);
    }
  }

  /** The object holding "Groups": otData itself or one nested in it (domainData, DomainData ...). */
  private static JSONObject findDomainData(JSONObject object, int depth) {
    if (object.optJSONArray("Groups") != null) {
      return object;
    }
    if (depth >= 3) {
      return null;
    }
    JSONArray names = object.names();
    if (names == null) {
      return null;
    }
    for (int i = 0; i < names.length(); i++) {
      JSONObject child = object.optJSONObject(names.optString(i));
      JSONObject found = child == null ? null : findDomainData(child, depth + 1);
      if (found != null) {
        return found;
      }
    }
    return null;
  }
}
