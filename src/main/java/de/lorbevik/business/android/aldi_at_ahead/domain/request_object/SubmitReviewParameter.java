/*
 * Bundles what a review submission needs: the review content and author details, the Bazaarvoice
 * SDK callback that receives the ReviewSubmissionResponse, a hosted authentication provider and a
 * callback URL. The constructor sets every field once and the getters expose them. The content
 * fields carry Gson names, while the callback, provider, review id, submission id and callback URL
 * carry none.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.request_object;

import androidx.annotation.NonNull;

import com.bazaarvoice.bvandroidsdk.BVHostedAuthenticationProvider;
import com.bazaarvoice.bvandroidsdk.ConversationsSubmissionCallback;
import com.bazaarvoice.bvandroidsdk.ReviewSubmissionResponse;
import com.google.gson.annotations.SerializedName;

public class SubmitReviewParameter {
    
    @SerializedName("id")
    @NonNull
    private String id;
    
    /**
     * Kept as the int passed in; this class applies no range check to it.
     */
    @SerializedName("rating")
    private int rating;
    
    @SerializedName("title")
    @NonNull
    private String title;
    
    @SerializedName("text")
    @NonNull
    private String text;
    
    @SerializedName("age")
    @NonNull
    private String age;
    
    @SerializedName("gender")
    @NonNull
    private String gender;
    
    @SerializedName("username")
    @NonNull
    private String username;
    
    @SerializedName("email")
    @NonNull
    private String email;

    /**
     * final and set once, so getReviewSubmissionCallback returns the same callback object for the
     * whole life of this parameter.
     */
    @NonNull
    private final ConversationsSubmissionCallback<ReviewSubmissionResponse> reviewSubmissionResponseConversationsSubmissionCallback;

    /**
     * Set only in the constructor and returned by getBvHostedAuthenticationProvider; no method
     * here changes it.
     */
    private BVHostedAuthenticationProvider bvHostedAuthenticationProvider;

    private String reviewId;

    private String submissionId;

    private String callbackUrl;
    
    
    /**
     * Stores every argument as given, without copying or checking it.
     */
    public SubmitReviewParameter(@NonNull String id, int rating, @NonNull String title,
            @NonNull String text, @NonNull String age, @NonNull String gender,
            @NonNull String username, @NonNull String email,
            ConversationsSubmissionCallback<ReviewSubmissionResponse> reviewSubmissionResponseConversationsSubmissionCallback,
            BVHostedAuthenticationProvider bvHostedAuthenticationProvider, String reviewId, String submissionId,
            String callbackUrl) {
        
        this.id = id;
        this.rating = rating;
        this.title = title;
        this.text = text;
        this.age = age;
        this.gender = gender;
        this.username = username;
        this.email = email;
        this.reviewSubmissionResponseConversationsSubmissionCallback =
                reviewSubmissionResponseConversationsSubmissionCallback;
        this.bvHostedAuthenticationProvider = bvHostedAuthenticationProvider;
        this.reviewId = reviewId;
        this.submissionId = submissionId;
        this.callbackUrl = callbackUrl;
    }

    @NonNull
    public String getAge() {
        return age;
    }

    @NonNull
    public BVHostedAuthenticationProvider getBvHostedAuthenticationProvider() {
        return bvHostedAuthenticationProvider;
    }

    public String getCallbackUrl() {
        return callbackUrl;
    }

    @NonNull
    public String getEmail() {
        return email;
    }

    @NonNull
    public String getGender() {
        return gender;
    }

    @NonNull
    public String getId() {
        return id;
    }

    public int getRating() {
        return rating;
    }

    @NonNull
    public ConversationsSubmissionCallback<ReviewSubmissionResponse> getReviewSubmissionCallback() {
        return reviewSubmissionResponseConversationsSubmissionCallback;
    }

    @NonNull
    public String getText() {
        return text;
    }

    @NonNull
    public String getTitle() {
        return title;
    }

    @NonNull
    public String getUsername() {
        return username;
    }
}
