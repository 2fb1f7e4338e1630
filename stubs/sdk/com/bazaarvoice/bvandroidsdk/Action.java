// Stand-in for the Bazaarvoice Android SDK (conversations): Action of a submission request.
package com.bazaarvoice.bvandroidsdk;

/** Submit stores the content; Preview only validates it. */
public enum Action {
  Submit,
  Preview
}
