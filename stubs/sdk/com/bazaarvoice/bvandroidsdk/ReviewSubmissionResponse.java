// Stand-in for the Bazaarvoice Android SDK (conversations): ReviewSubmissionResponse.
package com.bazaarvoice.bvandroidsdk;

/** A successful review submission. */
public class ReviewSubmissionResponse {
  private final String submissionId;

  ReviewSubmissionResponse(String submissionId) {
    this.submissionId = submissionId;
  }

  /** The backend's id of this submission; null for a preview. */
  public String getSubmissionId() {
    return submissionId;
  }
}
