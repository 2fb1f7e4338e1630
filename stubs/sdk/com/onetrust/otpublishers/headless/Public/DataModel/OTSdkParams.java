// Stand-in for the OneTrust headless SDK (com.onetrust.cmp:native-sdk): OTSdkParams, the optional
// start parameters (the app passes none).
package com.onetrust.otpublishers.headless.Public.DataModel;

/** Optional parameters of startSDK; the stand-in reads none. */
public class OTSdkParams {
}
