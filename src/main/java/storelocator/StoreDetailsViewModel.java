package storelocator;

import androidx.annotation.Nullable;
import androidx.databinding.BaseObservable;

import java.util.List;

import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.AvailabilityStatus;

/**
 * A store as the store details sheet of the stock check shows it: address, today's status text,
 * the product's stock in it, the closing notice, the info lines and the pickup service. Observable,
 * so a bound sheet is refreshed when the whole model reports a change.
 */
public class StoreDetailsViewModel extends BaseObservable {
    @Nullable
    private final String address;
    @Nullable
    private final String statusText;
    @Nullable
    private final String description;
    @Nullable
    private final List<String> infoList;
    @Nullable
    private final AvailabilityStatus availabilityStatus;
    /** Date the store closes or closed; null or empty when no closure is announced. */
    @Nullable
    private final String closingDate;
    private final boolean closed;
    private final boolean closingSoon;
    /** Whether the store offers the service at all, and whether it is active for this product. */
    private final boolean serviceEnabled;
    private final boolean serviceActive;
    @Nullable
    private final String serviceLabel;
    private final boolean secondaryButtonVisible;

    public StoreDetailsViewModel(@Nullable String address, @Nullable String statusText,
            @Nullable String description, @Nullable List<String> infoList,
            @Nullable AvailabilityStatus availabilityStatus, @Nullable String closingDate,
            boolean closed, boolean closingSoon, boolean serviceEnabled, boolean serviceActive,
            @Nullable String serviceLabel, boolean secondaryButtonVisible) {
        this.address = address;
        this.statusText = statusText;
        this.description = description;
        this.infoList = infoList;
        this.availabilityStatus = availabilityStatus;
        this.closingDate = closingDate;
        this.closed = closed;
        this.closingSoon = closingSoon;
        this.serviceEnabled = serviceEnabled;
        this.serviceActive = serviceActive;
        this.serviceLabel = serviceLabel;
        this.secondaryButtonVisible = secondaryButtonVisible;
    }

    @Nullable
    public String getAddress() {
        return address;
    }

    @Nullable
    public String getStatusText() {
        return statusText;
    }

    @Nullable
    public String getDescription() {
        return description;
    }

    @Nullable
    public List<String> getInfoList() {
        return infoList;
    }

    @Nullable
    public AvailabilityStatus getAvailabilityStatus() {
        return availabilityStatus;
    }

    @Nullable
    public String getClosingDate() {
        return closingDate;
    }

    public boolean isClosed() {
        return closed;
    }

    public boolean isClosingSoon() {
        return closingSoon;
    }

    public boolean isServiceEnabled() {
        return serviceEnabled;
    }

    public boolean isServiceActive() {
        return serviceActive;
    }

    @Nullable
    public String getServiceLabel() {
        return serviceLabel;
    }

    public boolean isSecondaryButtonVisible() {
        return secondaryButtonVisible;
    }
}
