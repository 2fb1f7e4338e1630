// Stand-in for the Bazaarvoice Android SDK (conversations): BazaarException, a failed display
// call.
package com.bazaarvoice.bvandroidsdk;

/** A display call that could not be answered: service unreachable, an error answer or garbage. */
public class BazaarException extends Exception {

  BazaarException(String message) {
    super(message);
  }

  BazaarException(String message, Throwable cause) {
    super(message, cause);
  }
}
