/*
 * Built in two steps: the constructor fixes the page contexts and the asking screen, both non-null
 * and final, while mboxName and keywords stay null until their setters run, so a reader sees null
 * for any value whose setter was not called.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.request_object;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.NavigationScreen;

import java.util.List;

import recommendation.PageContext;

/**
 * Request for recommendations: the page contexts, the screen asking, and the mbox name and
 * comma-joined keywords set afterwards.
 */
public class RecommendationsRequest {

    @NonNull
    private final List<PageContext> contexts;

    @NonNull
    private final NavigationScreen screen;

    /**
     * Mutable and unannotated, unlike the two final fields; null until setMboxName is called.
     */
    private String mboxName;

    private String keywords;

    public RecommendationsRequest(@NonNull List<PageContext> contexts, @NonNull NavigationScreen screen) {
        this.contexts = contexts;
        this.screen = screen;
    }

    @NonNull
    public List<PageContext> getContexts() {
        return contexts;
    }

    @NonNull
    public NavigationScreen getScreen() {
        return screen;
    }

    public String getMboxName() {
        return mboxName;
    }

    public void setMboxName(String mboxName) {
        this.mboxName = mboxName;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }
}
