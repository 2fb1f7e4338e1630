/*
 * Product review contract built on bvandroidsdk types. Authenticating a user for a product yields
 * a FormSubmission. Submitting a review completes, and also hands the SDK response to the given
 * callback, using the hosted authentication provider. Reviews are read a page at a time.
 */
package app.repository;

import review.ReviewList;

import com.bazaarvoice.bvandroidsdk.BVHostedAuthenticationProvider;
import com.bazaarvoice.bvandroidsdk.ConversationsSubmissionCallback;
import com.bazaarvoice.bvandroidsdk.ReviewSubmissionResponse;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.bv.FormSubmission;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.SortingOption;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface ReviewSubmissionRepository {

  Single<FormSubmission> authenticateUser(
      String userId,
      String productId,
      String productTitle,
      String userEmail,
      String userNickName,
      String containsAge,
      String age);

  Completable submitReview(
      String locale,
      int rating,
      String reviewTitle,
      String reviewText,
      String nickName,
      String userEmail,
      String productId,
      String userId,
      ConversationsSubmissionCallback<ReviewSubmissionResponse> callback,
      BVHostedAuthenticationProvider bvHostedAuthenticationProvider,
      String errorMessage);

  /**
   * reviewLimit and reviewOffset select one page of results, and reviewSortBy sets their order.
   */
  Single<ReviewList> getReviews(
      String productId,
      SortingOption reviewSortBy,
      int reviewLimit,
      int reviewOffset);
}
