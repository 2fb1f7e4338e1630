// Stand-in for the Bazaarvoice Android SDK (conversations): Review, one review of a display
// response.
package com.bazaarvoice.bvandroidsdk;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

/** One published review. */
public class Review {
  @SerializedName("Id")
  private String id;
  @SerializedName("ProductId")
  private String productId;
  @SerializedName("Rating")
  private Integer rating;
  @SerializedName("Title")
  private String title;
  @SerializedName("ReviewText")
  private String reviewText;
  @SerializedName("UserNickname")
  private String userNickname;
  @SerializedName("SubmissionTime")
  private String submissionTime;
  @SerializedName("TotalPositiveFeedbackCount")
  private Integer totalPositiveFeedbackCount;
  @SerializedName("TotalNegativeFeedbackCount")
  private Integer totalNegativeFeedbackCount;
  @SerializedName("Photos")
  private List<Photo> photos;

  public String getId() {
    return id;
  }

  public String getProductId() {
    return productId;
  }

  public Integer getRating() {
    return rating;
  }

  public String getTitle() {
    return title;
  }

  public String getReviewText() {
    return reviewText;
  }

  public String getUserNickname() {
    return userNickname;
  }

  public String getSubmissionTime() {
    return submissionTime;
  }

  public Integer getTotalPositiveFeedbackCount() {
    return totalPositiveFeedbackCount;
  }

  public Integer getTotalNegativeFeedbackCount() {
    return totalNegativeFeedbackCount;
  }

  public List<Photo> getPhotos() {
    return photos == null ? Collections.emptyList() : photos;
  }
}
