// Stand-in for the Bazaarvoice Android SDK (conversations): BVHostedAuthenticationProvider.
package com.bazaarvoice.bvandroidsdk;

/**
 * Hosted authentication of a submitter: either a user authentication string (UAS) from an earlier
 * confirmation, or an email address with the callback URL that a confirmation mail links to.
 */
public class BVHostedAuthenticationProvider {
  private final String uas;
  private final String userEmail;
  private final String callbackUrl;

  public BVHostedAuthenticationProvider(String uas) {
    this.uas = uas;
    this.userEmail = null;
    this.callbackUrl = null;
  }

  public BVHostedAuthenticationProvider(String userEmail, String callbackUrl) {
    this.uas = null;
    this.userEmail = userEmail;
    this.callbackUrl = callbackUrl;
  }

  public String getUas() {
    return uas;
  }

  public String getCallbackUrl() {
    return callbackUrl;
  }

  String getUserEmail() {
    return userEmail;
  }
}
