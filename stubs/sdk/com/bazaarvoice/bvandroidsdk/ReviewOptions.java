// Stand-in for the Bazaarvoice Android SDK (conversations): ReviewOptions (the sort fields of a
// reviews display request).
package com.bazaarvoice.bvandroidsdk;

/** Options of a reviews display request. */
public final class ReviewOptions {

  private ReviewOptions() {
  }

  /** Fields the reviews can be sorted by. */
  public enum Sort {
    Rating("rating"),
    SubmissionTime("submissionTime"),
    Helpfulness("helpfulness");

    private final String key;

    Sort(String key) {
      this.key = key;
    }

    String getKey() {
      return key;
    }
  }
}
