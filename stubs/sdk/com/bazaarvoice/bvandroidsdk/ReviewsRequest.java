// Stand-in for the Bazaarvoice Android SDK (conversations): ReviewsRequest, a page of the reviews
// of one product.
package com.bazaarvoice.bvandroidsdk;

/** Which reviews to load: product, page (limit and offset) and sort. */
public class ReviewsRequest {
  private final String productId;
  private final int limit;
  private final int offset;
  private final ReviewOptions.Sort sort;
  private final SortOrder sortOrder;

  private ReviewsRequest(Builder builder) {
    this.productId = builder.productId;
    this.limit = builder.limit;
    this.offset = builder.offset;
    this.sort = builder.sort;
    this.sortOrder = builder.sortOrder;
  }

  String getProductId() {
    return productId;
  }

  int getLimit() {
    return limit;
  }

  int getOffset() {
    return offset;
  }

  ReviewOptions.Sort getSort() {
    return sort;
  }

  SortOrder getSortOrder() {
    return sortOrder;
  }

  /** Builds a request for one product; without a sort the service's default order applies. */
  public static class Builder {
    private final String productId;
    private final int limit;
    private final int offset;
    private ReviewOptions.Sort sort;
    private SortOrder sortOrder;

    public Builder(String productId, int limit, int offset) {
      this.productId = productId;
      this.limit = limit;
      this.offset = offset;
    }

    public Builder addSort(ReviewOptions.Sort sort, SortOrder sortOrder) {
      this.sort = sort;
      this.sortOrder = sortOrder;
      return this;
    }

    public ReviewsRequest build() {
      return new ReviewsRequest(this);
    }
  }
}
