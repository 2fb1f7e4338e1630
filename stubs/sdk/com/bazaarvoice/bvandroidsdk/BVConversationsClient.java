// Stand-in for the Bazaarvoice Android SDK (conversations): BVConversationsClient. Submissions go
// to the project's backend stand-in (stubs/backend) instead of the Bazaarvoice API.
package com.bazaarvoice.bvandroidsdk;

/**
 * Prepares calls to the backend. Its base URL is the system property {@code backend.url}
 * (default {@value #DEFAULT_BASE_URL}) unless one is given.
 */
public class BVConversationsClient {
  public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8089/";

  private final String baseUrl;

  public BVConversationsClient() {
    this(System.getProperty("backend.url", DEFAULT_BASE_URL));
  }

  public BVConversationsClient(String baseUrl) {
    this.baseUrl = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
  }

  public ConversationsSubmissionCall<ReviewSubmissionResponse> prepareCall(
      ReviewSubmissionRequest request) {
    return new ConversationsSubmissionCall<>(
        baseUrl + "data/submitreview.json",
        request.toJson(),
        body -> new ReviewSubmissionResponse(
            body.has("SubmissionId") && !body.get("SubmissionId").isJsonNull()
                ? body.get("SubmissionId").getAsString()
                : null));
  }

  /** A page of the reviews of one product, from the backend's reviews listing. */
  public LoadCallDisplay<ReviewsRequest, ReviewResponse> prepareCall(ReviewsRequest request) {
    StringBuilder url = new StringBuilder(baseUrl).append("data/reviews.json?productId=")
        .append(java.net.URLEncoder.encode(request.getProductId(), java.nio.charset.StandardCharsets.UTF_8))
        .append("&offset=").append(request.getOffset())
        .append("&limit=").append(request.getLimit());
    if (request.getSort() != null) {
      url.append("&sort=").append(request.getSort().getKey());
      if (request.getSortOrder() != null) {
        url.append(':').append(request.getSortOrder().getKey());
      }
    }
    return new LoadCallDisplay<>(url.toString(), ReviewResponse.class);
  }
}
