// Stand-in for the Bazaarvoice Android SDK (conversations): Error, a request-level error.
package com.bazaarvoice.bvandroidsdk;

/** A request-level error such as ERROR_DUPLICATE_SUBMISSION. */
public class Error {
  private final String code;
  private final String message;

  Error(String code, String message) {
    this.code = code;
    this.message = message;
  }

  public String getCode() {
    return code;
  }

  public String getMessage() {
    return message;
  }
}
