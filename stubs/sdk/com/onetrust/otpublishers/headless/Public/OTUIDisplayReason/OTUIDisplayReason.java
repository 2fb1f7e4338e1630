// Stand-in for the OneTrust headless SDK (com.onetrust.cmp:native-sdk): OTUIDisplayReason.
package com.onetrust.otpublishers.headless.Public.OTUIDisplayReason;

/** Why a consent view was shown. */
public class OTUIDisplayReason {
  private final int responseCode;
  private final String responseMessage;

  public OTUIDisplayReason(int responseCode, String responseMessage) {
    this.responseCode = responseCode;
    this.responseMessage = responseMessage;
  }

  @Override
  public String toString() {
    return "OTUIDisplayReason{" + responseCode + ", " + responseMessage + "}";
  }
}
