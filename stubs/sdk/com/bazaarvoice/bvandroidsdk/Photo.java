// Stand-in for the Bazaarvoice Android SDK (conversations): Photo, one photo of a review.
package com.bazaarvoice.bvandroidsdk;

import com.google.gson.annotations.SerializedName;

/** A photo attached to a review, with the URLs of its sizes. */
public class Photo {
  @SerializedName("Id")
  private String id;
  @SerializedName("Caption")
  private String caption;
  @SerializedName("Sizes")
  private PhotoContent content;

  public String getId() {
    return id;
  }

  public String getCaption() {
    return caption;
  }

  public PhotoContent getContent() {
    return content;
  }
}
