// Stand-in for the Bazaarvoice Android SDK (conversations): ReviewResponse, one page of reviews.
package com.bazaarvoice.bvandroidsdk;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

/** A page of reviews with the paging numbers the service answered with. */
public class ReviewResponse {
  @SerializedName("HasErrors")
  private boolean hasErrors;
  @SerializedName("Offset")
  private Integer offset;
  @SerializedName("Limit")
  private Integer limit;
  @SerializedName("TotalResults")
  private Integer totalResults;
  @SerializedName("Results")
  private List<Review> results;

  public boolean getHasErrors() {
    return hasErrors;
  }

  public Integer getOffset() {
    return offset;
  }

  public Integer getLimit() {
    return limit;
  }

  public Integer getTotalResults() {
    return totalResults;
  }

  public List<Review> getResults() {
    return results == null ? Collections.emptyList() : results;
  }
}
