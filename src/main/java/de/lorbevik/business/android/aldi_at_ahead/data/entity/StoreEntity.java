package de.lorbevik.business.android.aldi_at_ahead.data.entity;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import productentity.Stock;

import java.util.List;

/**
 * A store (point of service) as the backend sends it inside the customer's profile: its id, its
 * display name and its address. The store list and store details also send its number, type,
 * comment, position, opening hours, services and, from the stock check, a product's stock there.
 */
public class StoreEntity {

    @SerializedName("name")
    @Nullable
    private String id;

    @SerializedName("displayName")
    @Nullable
    private String name;

    @SerializedName("address")
    @Nullable
    private AddressEntity address;

    @SerializedName("storeNumber")
    @Nullable
    private String number;

    @SerializedName("storeType")
    @Nullable
    private String type;

    @SerializedName("description")
    @Nullable
    private String description;

    @SerializedName("closingDate")
    @Nullable
    private String closingDate;

    @SerializedName("timeZone")
    @Nullable
    private String timezone;

    @SerializedName("selfService")
    @Nullable
    private Boolean selfService;

    @SerializedName("delivery")
    @Nullable
    private Boolean delivery;

    @SerializedName("geoPoint")
    @Nullable
    private CoordinatesEntity coordinates;

    @SerializedName("openingHours")
    @Nullable
    private OpeningHoursEntity sections;

    @SerializedName("features")
    @Nullable
    private FeaturesEntity keyed;

    @SerializedName("stock")
    @Nullable
    private Stock stock;

    @Nullable
    public String getId() {
        return id;
    }

    @Nullable
    public String getName() {
        return name;
    }

    @Nullable
    public String getNumber() {
        return number;
    }

    @Nullable
    public String getType() {
        return type;
    }

    /** The store's comment (e.g. a note on parking or access). */
    @Nullable
    public String getDescription() {
        return description;
    }

    /** The day the store closes for good; null while it stays open. */
    @Nullable
    public String getClosingDate() {
        return closingDate;
    }

    @Nullable
    public String getTimezone() {
        return timezone;
    }

    @Nullable
    public Boolean getSelfService() {
        return selfService;
    }

    @Nullable
    public Boolean getDelivery() {
        return delivery;
    }

    @Nullable
    public CoordinatesEntity getCoordinates() {
        return coordinates;
    }

    /** Opening hours: the regular week days and the special days. */
    @Nullable
    public OpeningHoursEntity getSections() {
        return sections;
    }

    /** The store's services (badges), one keyed item each. */
    @Nullable
    public FeaturesEntity getKeyed() {
        return keyed;
    }

    /** The asked product's stock in this store; sent by the stock check only. */
    @Nullable
    public Stock getStock() {
        return stock;
    }

    /** The address; a store sent without one gets an empty address, whose fields are all null. */
    public AddressEntity getAddress() {
        return address != null ? address : new AddressEntity();
    }

    /** A store's postal address. */
    public static class AddressEntity {

        @SerializedName("formattedAddress")
        @Nullable
        private String formattedAddress;

        @SerializedName("line1")
        @Nullable
        private String streetLine;

        @SerializedName("postalCode")
        @Nullable
        private String postalCode;

        @SerializedName("town")
        @Nullable
        private String town;

        @SerializedName("country")
        @Nullable
        private CountryEntity country;

        @SerializedName("phone")
        @Nullable
        private String phone;

        @Nullable
        public String getPhone() {
            return phone;
        }

        @Nullable
        public String getFormattedAddress() {
            return formattedAddress;
        }

        @Nullable
        public String getStreetLine() {
            return streetLine;
        }

        @Nullable
        public String getPostalCode() {
            return postalCode;
        }

        @Nullable
        public String getTown() {
            return town;
        }

        /** The country; an address sent without one gets an empty country (iso code null). */
        public CountryEntity getCountry() {
            return country != null ? country : new CountryEntity();
        }
    }

    /** The country of an address. */
    public static class CountryEntity {

        @SerializedName("isocode")
        @Nullable
        private String isoCode;

        @Nullable
        public String getIsoCode() {
            return isoCode;
        }
    }

    /** A store's position. */
    public static class CoordinatesEntity {

        @SerializedName("latitude")
        private double latitude;

        @SerializedName("longitude")
        private double longitude;

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }
    }

    /** A store's opening hours. */
    public static class OpeningHoursEntity {

        @SerializedName("weekDayOpeningList")
        @Nullable
        private List<StoreWeekDayEntity> weekDays;

        @SerializedName("specialDayOpeningList")
        @Nullable
        private List<SpecialDayEntity> specialDays;

        @Nullable
        public List<StoreWeekDayEntity> getWeekDays() {
            return weekDays;
        }

        @Nullable
        public List<SpecialDayEntity> getSpecialDays() {
            return specialDays;
        }
    }

    /** A store's services, as keyed items. */
    public static class FeaturesEntity {

        @SerializedName("entry")
        @Nullable
        private List<KeyedEntity> items;

        @Nullable
        public List<KeyedEntity> getItems() {
            return items;
        }
    }
}
