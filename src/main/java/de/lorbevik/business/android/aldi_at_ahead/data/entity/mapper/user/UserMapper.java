/*
 * Converts a user details response into SubscriptionData in two stages. It first copies the first
 * preferred store's id, name and address parts into instance fields, each null leaf becoming "".
 * It then reads the newsletter configuration from PreferenceStore and derives three consent flags
 * by matching the user's preference entries against the configured item codes and the config code.
 * The instance fields are reset at the start of map and read back when the result is built, so
 * they carry state only within one call.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.user;

import androidx.annotation.NonNull;

import app.config.CustomerItem;

import com.annimon.stream.Stream;

import configuration.ConfigurationModel;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.EntityMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.StoreEntity;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.UserDetailsResponse;
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils;
import de.lorbevik.business.android.aldi_at_ahead.utils.CommonUtils;

import userentity.ConsentEntry;

import settings.repository.PreferenceStore;

import favourite.store.SubscriptionData;

import javax.inject.Inject;

/**
 * Mapper for transforming the given {@link UserDetailsResponse} object to a {@link SubscriptionData}
 */
public class UserMapper extends EntityMapper<UserDetailsResponse, SubscriptionData> {

    /**
     * Store fields are instance state; each is reset to "" at the start of every map call.
     */
    String favouriteStoreId = "";
    String favouriteStoreName = "";
    String favouriteStoreAddress = "";
    String favouriteStoreStreetLine = "";
    String favouriteStoreIsoCode = "";
    String favouriteStorePostalCode = "";
    String favouriteStoreTown = "";
    /**
     * Consent flags are reset to false at the start of every map call and change only when their
     * preconditions in map hold.
     */
    boolean isSubscribedToNewsletter = false;
    boolean isSubscribedToDirectMarketing = false;
    boolean isSubscribedToNewsLetterAndDirectMarketing = false;
    /**
     * Source of the ConfigurationModel whose newsletter config supplies the item codes and the
     * config code that consent entries are matched against.
     */
    @NonNull
    private PreferenceStore remoteConfiguration;

    @Inject
    public UserMapper(@NonNull PreferenceStore remoteConfiguration) {
        this.remoteConfiguration = remoteConfiguration;
    }

    @NonNull
    @Override
    public SubscriptionData map(@NonNull UserDetailsResponse value) {

        // blockingGet waits on the calling thread until the Single emits; if it fails, the error
        // is thrown out of map and no SubscriptionData is built.
        ConfigurationModel configurationModel = remoteConfiguration.getHistory().blockingGet();

        // Clearing first keeps a store value or flag from the previous call out of this result
        // when the branches below do not overwrite it.
        favouriteStoreId = "";
        favouriteStoreName = "";
        favouriteStoreAddress = "";
        favouriteStoreIsoCode = "";
        favouriteStoreStreetLine = "";
        favouriteStorePostalCode = "";
        favouriteStoreTown = "";
        isSubscribedToNewsletter = false;
        isSubscribedToDirectMarketing = false;
        isSubscribedToNewsLetterAndDirectMarketing = false;

        // Only entry 0 is read. An empty list, a null first entry or a non-null entry with a null
        // store leaves all store fields cleared.
        if (CollectionUtils.isNotEmpty(value.getPreferredPosEntries()) && value.getPreferredPosEntries().get(0) != null) {
            StoreEntity preferredStore = value.getPreferredPosEntries().get(0).getStore();
            if (preferredStore != null) {
                // firstNonNull turns each missing leaf into "", so a store with a null name gives
                // name "" while the other fields keep their own values.
                favouriteStoreId = CommonUtils.firstNonNull(preferredStore.getId(), "");
                favouriteStoreName = CommonUtils.firstNonNull(preferredStore.getName(), "");
                favouriteStoreAddress = CommonUtils.firstNonNull(preferredStore.getAddress().getFormattedAddress(), "");
                favouriteStoreIsoCode = CommonUtils.firstNonNull(preferredStore.getAddress().getCountry().getIsoCode(), "");
                favouriteStoreStreetLine = CommonUtils.firstNonNull(preferredStore.getAddress().getStreetLine(), "");
                favouriteStorePostalCode = CommonUtils.firstNonNull(preferredStore.getAddress().getPostalCode(), "");
                favouriteStoreTown = CommonUtils.firstNonNull(preferredStore.getAddress().getTown(), "");
            }
        } else {
            favouriteStoreId = "";
            favouriteStoreName = "";
            favouriteStoreAddress = "";
            favouriteStoreIsoCode = "";
            favouriteStoreStreetLine = "";
            favouriteStorePostalCode = "";
            favouriteStoreTown = "";
        }

        // Without a newsletter config all three flags stay false. With a config but null items,
        // the two newsletter-based flags stay false and only the direct-marketing flag can be set.
        if (configurationModel.getNewsletterConfig() != null) {
            if (configurationModel.getNewsletterConfig().getItems() != null) {
                // Empty preferences or an empty item list leave the newsletter flag false without
                // streaming anything.
                if (CollectionUtils.isNotEmpty(value.getPreferences()) && CollectionUtils.isNotEmpty(configurationModel.getNewsletterConfig().getItems())) {
                    isSubscribedToNewsletter = hasNewsletterConsent(value, configurationModel);
                }
                if (CollectionUtils.isNotEmpty(value.getPreferences()) && CollectionUtils.isNotEmpty(configurationModel.getNewsletterConfig().getItems())) {
                    isSubscribedToNewsLetterAndDirectMarketing = hasNewsletterAndDirectMarketingConsent(value, configurationModel);
                }
            }
            // The direct-marketing flag depends only on the config code, not on the item list.
            if (CollectionUtils.isNotEmpty(value.getPreferences()) && configurationModel.getNewsletterConfig().getCode() != null) {
                isSubscribedToDirectMarketing = hasDirectMarketingConsent(value, configurationModel);
            }
        }

        // Argument order is the slot order that UserRepositoryImpl reads back and writes, so
        // reordering here changes which getter returns which value.
        return new SubscriptionData(value.getUid(), value.getFirstName(), value.getCommunityAccount(), isSubscribedToNewsletter,
                isSubscribedToDirectMarketing, isSubscribedToNewsLetterAndDirectMarketing, favouriteStoreId,
                favouriteStoreName, favouriteStoreAddress, value.getSalesforceId(), value.getMobileHandshake(), favouriteStoreIsoCode,
                favouriteStoreStreetLine, favouriteStorePostalCode, favouriteStoreTown);
    }

    /**
     * The first preference entry whose id equals the config code decides; later entries with the
     * same id are ignored, and no match gives false. With code X and entries X not consented, then
     * X consented, the result is false.
     */
    private boolean hasDirectMarketingConsent(@NonNull UserDetailsResponse value, ConfigurationModel configurationModel) {
        return Stream.of(value.getPreferences())
                .filter(consent -> matchesConfigId(configurationModel, consent))
                .findFirst()
                .mapToBoolean(ConsentEntry::isConsented)
                .orElse(false);
    }

    /**
     * The combined switch sets the newsletter and the direct marketing preference together, so it
     * is on only when both are consented.
     */
    private boolean hasNewsletterAndDirectMarketingConsent(@NonNull UserDetailsResponse value, ConfigurationModel configurationModel) {
        // The && skips the direct-marketing stream whenever the newsletter check is already false.
        return hasNewsletterConsent(value, configurationModel) && hasDirectMarketingConsent(value, configurationModel);
    }

    /**
     * Uses the first preference entry whose id is any configured item code. With item codes A and
     * B and entries B not consented, then A consented, entry B is met first and the result is
     * false even though A is consented.
     */
    private boolean hasNewsletterConsent(@NonNull UserDetailsResponse value, ConfigurationModel configurationModel) {
        return Stream.of(value.getPreferences())
                .filter(consent -> matchesNewsletterIds(configurationModel, consent))
                .findFirst()
                .mapToBoolean(ConsentEntry::isConsented)
                .orElse(false);
    }

    /**
     * The entry id is the receiver; an entry without an id or a null config id never matches.
     */
    private static boolean matchesConfigId(ConfigurationModel configurationModel, ConsentEntry consent) {
        return consent.getId() != null && consent.getId().equals(configurationModel.getNewsletterConfig().getCode());
    }

    /**
     * True when the entry id equals the item id or the config id.
     */
    private static boolean matchesEitherId(ConsentEntry consent, ConfigurationModel configurationModel, String id) {
        return id.equals(consent.getId())
                || (consent.getId() != null && consent.getId().equals(configurationModel.getNewsletterConfig().getCode()));
    }

    private static boolean matchesNewsletterAndDirectIds(ConfigurationModel configurationModel, ConsentEntry consent) {
        return Stream.of(configurationModel.getNewsletterConfig().getItems())
                .map(CustomerItem::getCode)
                .anyMatch(id -> matchesEitherId(consent, configurationModel, id));
    }

    /**
     * anyMatch stops at the first item code equal to the entry id and returns false for an empty
     * item list.
     */
    private static boolean matchesNewsletterIds(ConfigurationModel configurationModel, ConsentEntry consent) {
        return Stream.of(configurationModel.getNewsletterConfig().getItems())
                .map(CustomerItem::getCode)
                .anyMatch(id -> matchesEntryId(consent, id));
    }

    private static boolean matchesEntryId(ConsentEntry consent, String id) {
        // The item code is the receiver, so an entry with a null id gives false.
        return id.equals(consent.getId());
    }
}
