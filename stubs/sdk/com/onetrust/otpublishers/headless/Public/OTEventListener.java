// Stand-in for the OneTrust headless SDK (com.onetrust.cmp:native-sdk): OTEventListener.
package com.onetrust.otpublishers.headless.Public;

import com.onetrust.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason;

/** Consent UI events. The stand-in shows no UI; it calls these on simulated user choices. */
public abstract class OTEventListener {
  public abstract void onShowBanner(OTUIDisplayReason reason);

  public abstract void onHideBanner();

  public abstract void onBannerClickedRejectAll();

  public abstract void onBannerClickedAcceptAll();

  public abstract void onShowPreferenceCenter(OTUIDisplayReason reason);

  public abstract void onPreferenceCenterAcceptAll();

  public abstract void onPreferenceCenterRejectAll();

  public abstract void onHidePreferenceCenter();

  public abstract void onPreferenceCenterConfirmChoices();

  public abstract void onShowVendorList();

  public abstract void onHideVendorList();

  public abstract void onVendorListVendorConsentChanged(String vendorId, int consentStatus);

  public abstract void onVendorListVendorLegitimateInterestChanged(String vendorId, int status);

  public abstract void onVendorConfirmChoices();

  public abstract void onPreferenceCenterPurposeConsentChanged(String purposeId, int consentStatus);

  public abstract void onPreferenceCenterPurposeLegitimateInterestChanged(String purposeId, int status);

  public abstract void allSDKViewsDismissed(String interactionType);
}
