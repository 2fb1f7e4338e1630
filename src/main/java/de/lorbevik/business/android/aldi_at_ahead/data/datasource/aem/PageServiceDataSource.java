package de.lorbevik.business.android.aldi_at_ahead.data.datasource.aem;

import app.entity.HomeResponseWrapper;

import content.ShopResponse;

import io.reactivex.Single;

import mobileentity.MobileItem;

import platform.PlatformResponse;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Reads content pages of the page service. The page path (e.g. "homescreen.infinity") is
 * appended to the base URL.
 */
public interface PageServiceDataSource {

    /** The home page; the variant names an alternative version of the page (e.g. "_preiskick"). */
    @GET("{page}")
    Single<HomeResponseWrapper> retrieveHomePageConfiguration(@Path(value = "page", encoded = true) String page,
                                                              @Query("variant") String variant);

    @GET("{page}")
    Single<ShopResponse> retrieveShopLandingPageConfigurationForAT(@Path(value = "page", encoded = true) String page);

    @GET("{page}")
    Single<ShopResponse> retrieveShopLandingPageConfigurationForDE(@Path(value = "page", encoded = true) String page);

    @GET("{page}")
    Single<MobileItem> retrieveRecipeLandingPageConfiguration(@Path(value = "page", encoded = true) String page);

    @GET("{page}")
    Single<PlatformResponse> retrievePreiskickPageService(@Path(value = "page", encoded = true) String page);
}
