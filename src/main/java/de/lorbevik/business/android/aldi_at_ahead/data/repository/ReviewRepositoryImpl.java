/*
 * Handles product reviews under ReviewSubmissionRepository. It loads pages of reviews and maps
 * them to a ReviewList, submits a new review through the Bazaarvoice conversations client, and
 * asks the BV data source for a user authentication value. Each operation uses its own injected
 * collaborator and none changes shared fields.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.repository;

import androidx.annotation.NonNull;

import com.bazaarvoice.bvandroidsdk.Action;
import com.bazaarvoice.bvandroidsdk.BVConversationsClient;
import com.bazaarvoice.bvandroidsdk.BVHostedAuthenticationProvider;
import com.bazaarvoice.bvandroidsdk.ConversationsSubmissionCallback;
import com.bazaarvoice.bvandroidsdk.ReviewSubmissionRequest;
import com.bazaarvoice.bvandroidsdk.ReviewSubmissionResponse;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.BVDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.bv.FormSubmission;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.review.ReviewMapper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.SortingOption;

import io.reactivex.Completable;
import io.reactivex.Single;

import javax.inject.Inject;

import app.contract.ProductLoader;
import app.repository.ReviewSubmissionRepository;
import review.ReviewList;
import settings.repository.PreferenceStore;

public class ReviewRepositoryImpl implements ReviewSubmissionRepository {

    @NonNull
    private ProductLoader reviewListDataSource;
    @NonNull
    private ReviewMapper reviewMapper;
    @NonNull
    private BVConversationsClient bvConversationsClient;

    BVDataSource bvDataSource;

    @Inject
    ReviewRepositoryImpl(@NonNull ProductLoader reviewDataSource,
                         @NonNull ReviewMapper reviewMapper,
                         @NonNull BVConversationsClient bvConversationsClient,
                         @NonNull BVDataSource bvDataSource,
                         @NonNull PreferenceStore preferenceStore) {
        reviewListDataSource = reviewDataSource;
        this.reviewMapper = reviewMapper;
        this.bvConversationsClient = bvConversationsClient;
        this.bvDataSource = bvDataSource;
    }

    /**
     * Generation of a paginated request for  reviews
     *
     * @param reviewUrl reviewUrl
     * @return The mapped list of reviews
     */
    @Override
    @NonNull
    public Single<ReviewList> getReviews(String reviewUrl, SortingOption sortingOption, int page, int pageOffSetMultiplier) {
        // pageOffSetMultiplier is passed unchanged, and the fourth argument is page times that
        // value: page 2 with 10 passes 10 and 20, and page 0 always passes 0.
        return reviewListDataSource.loadProducts(reviewUrl,
                sortingOption, pageOffSetMultiplier, page * pageOffSetMultiplier)
                .map(reviewMapper::map);
    }


    @Override
    public Completable submitReview(String productId, int rating, String title, String name, String age, String gender,
                                    String nickname, String email,
                                    ConversationsSubmissionCallback<ReviewSubmissionResponse> reviewSubmissionResponseConversationsSubmissionCallBack,
                                    BVHostedAuthenticationProvider bvHostedAuthenticationProvider, String userId) {

        // A provider whose getUas is null is replaced by one built from the email and user id;
        // otherwise the given provider is reused. A null provider argument throws
        // NullPointerException here.
        if (bvHostedAuthenticationProvider.getUas() == null) {
            bvHostedAuthenticationProvider = new BVHostedAuthenticationProvider(email, userId);
        }
        // The request is built when submitReview is called, not on subscription, with terms
        // agreement and the publication email alert always on; age and gender are sent as context
        // data values.
        ReviewSubmissionRequest request = new ReviewSubmissionRequest.Builder(Action.Submit, productId)
                .authenticationProvider(bvHostedAuthenticationProvider)
                .reviewText(name)
                .title(title)
                .rating(rating)
                .addContextDataValueString("Age", age)
                .addContextDataValueString("Geschlecht", gender)
                .userNickname(nickname)
                .agreedToTermsAndConditions(true)
                .sendEmailAlertWhenPublished(true)
                .userEmail(email)
                .build();

        // The Completable completes when sendReviewRequest returns, so the submission result
        // arrives through the callback, and each new subscription sends the request again.
        return Completable.fromAction(() -> sendReviewRequest(request, reviewSubmissionResponseConversationsSubmissionCallBack));
    }

    private void sendReviewRequest(ReviewSubmissionRequest reviewRequest,
                                   ConversationsSubmissionCallback<ReviewSubmissionResponse> feedCallback) throws Exception {
        bvConversationsClient
                .prepareCall(reviewRequest)
                .loadAsync(feedCallback);
    }

    /**
     * Argument order differs from the data source call: clientSecret moves to third place and
     * fullName to fourth, so keep both signatures in step when editing.
     */
    @Override
    public Single<FormSubmission> authenticateUser(String clientSecret, String bvClientId, String userId, String firstName,
                                                   String lastName, String imei, String fullName) {
        return bvDataSource.createUserAuthenticateString(bvClientId, userId, clientSecret, fullName, firstName, lastName, imei);
    }
}
