// Stand-in for the OneTrust headless SDK (com.onetrust.cmp:native-sdk): OTCallback.
package com.onetrust.otpublishers.headless.Public;

import com.onetrust.otpublishers.headless.Public.Response.OTResponse;

/** Outcome of startSDK, delivered on the main thread. */
public interface OTCallback {
  void onSuccess(OTResponse response);

  void onFailure(OTResponse response);
}
