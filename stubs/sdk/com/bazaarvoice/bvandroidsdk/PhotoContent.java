// Stand-in for the Bazaarvoice Android SDK (conversations): PhotoContent, the sizes of a photo.
package com.bazaarvoice.bvandroidsdk;

import com.google.gson.annotations.SerializedName;

/** The URLs of a photo's normal and thumbnail sizes; null where the size is missing. */
public class PhotoContent {
  @SerializedName("normal")
  private Size normal;
  @SerializedName("thumbnail")
  private Size thumbnail;

  private static class Size {
    @SerializedName("Url")
    private String url;
  }

  public String getNormalUrl() {
    return normal == null ? null : normal.url;
  }

  public String getThumbnailUrl() {
    return thumbnail == null ? null : thumbnail.url;
  }
}
