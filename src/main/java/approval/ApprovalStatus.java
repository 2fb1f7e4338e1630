package approval;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Locale;

/**
 * A product's approval state in the shop backend ("approved", "discontinued", ...). A discontinued
 * product can no longer be bought.
 */
public enum ApprovalStatus {
    APPROVED,
    DISCONTINUED,
    UNAPPROVED,
    CHECK,
    UNKNOWN;

    /**
     * The status for a backend value, ignoring case; null or any other value is UNKNOWN.
     */
    @NonNull
    public static ApprovalStatus fromStatus(@Nullable String status) {
        if (status == null) {
            return UNKNOWN;
        }
        for (ApprovalStatus value : values()) {
            if (value.name().equals(status.trim().toUpperCase(Locale.ROOT))) {
                return value;
            }
        }
        return UNKNOWN;
    }
}
