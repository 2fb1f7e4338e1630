/*
 * Read-only holder of a subscriber's email, name, address, phone and consent flags: the
 * constructor sets every field, and the getters return them with no setters. The NonNull and
 * Nullable marks guide lint only; nothing here checks values at runtime.
 */
package favourite.store;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SubscriptionData {
    @NonNull
    private String email;
    /**
     * Three consent flags, stored as given and read through is-prefixed getters.
     */
    private boolean emailOptin;
    private boolean termsAccepted;
    private boolean optedIn;
    @NonNull
    private String city;
    @NonNull
    private String street;
    @Nullable
    private String houseNumber;
    @NonNull
    private String phoneNumber;
    @NonNull
    private String postalCode;
    @NonNull
    private String region;
    @Nullable
    private String firstName;
    @Nullable
    private String lastName;
    /**
     * referralCode, title and comment carry no nullability mark on either the field or the getter.
     */
    private String referralCode;
    private String title;
    private String comment;

    /**
     * Twelve String parameters sit side by side, so swapped arguments still compile. Callers must
     * follow this exact order, where phoneNumber comes before houseNumber and postalCode comes
     * before region, which differs from the field order.
     */
    public SubscriptionData(@NonNull String email, @NonNull String firstName, @NonNull String lastName, boolean emailOptin, boolean termsAccepted, boolean optedIn, @NonNull String city, @NonNull String street, @NonNull String phoneNumber, @Nullable String houseNumber, @NonNull String postalCode, @NonNull String region, String title, String comment, String referralCode) {
        this.email = email;
        this.firstName = firstName;
        this.lastName = lastName;
        this.emailOptin = emailOptin;
        this.termsAccepted = termsAccepted;
        this.optedIn = optedIn;
        this.city = city;
        this.street = street;
        this.houseNumber = houseNumber;
        this.phoneNumber = phoneNumber;
        this.postalCode = postalCode;
        this.region = region;
        this.title = title;
        this.comment = comment;
        this.referralCode = referralCode;
    }

    public String getComment() {
        return comment;
    }

    public String getTitle() {
        return title;
    }

    @Nullable
    public String getLastName() {
        return lastName;
    }

    @NonNull
    public String getPostalCode() {
        return postalCode;
    }

    public String getReferralCode() {
        return referralCode;
    }

    @NonNull
    public String getCity() {
        return city;
    }

    @NonNull
    public String getStreet() {
        return street;
    }

    @NonNull
    public String getPhoneNumber() {
        return phoneNumber;
    }

    @NonNull
    public String getRegion() {
        return region;
    }

    @Nullable
    public String getFirstName() {
        return firstName;
    }

    @Nullable
    public String getHouseNumber() {
        return houseNumber;
    }

    @NonNull
    public String getEmail() {
        return email;
    }

    public boolean isEmailOptin() {
        return emailOptin;
    }

    public boolean isTermsAccepted() {
        return termsAccepted;
    }

    public boolean isOptedIn() {
        return optedIn;
    }
}
