// Stand-in for the Bazaarvoice Android SDK (conversations): SortOrder of a display request.
package com.bazaarvoice.bvandroidsdk;

/** Direction of a display sort. */
public enum SortOrder {
  ASC("asc"),
  DESC("desc");

  private final String key;

  SortOrder(String key) {
    this.key = key;
  }

  String getKey() {
    return key;
  }
}
