package greeting;

import androidx.annotation.NonNull;

import org.threeten.bp.LocalDateTime;

/**
 * Holds a key, a LocalDateTime time and a display value. Nothing changes them after construction.
 */
public class TimeSlot {

    @NonNull
    private String key;
    @NonNull
    private LocalDateTime time;
    @NonNull
    private String value;

    public TimeSlot(@NonNull String key, @NonNull LocalDateTime time, @NonNull String timeValue) {
        this.key = key;
        this.time = time;
        this.value = timeValue;
    }

    @NonNull
    public String getKey() {
        return key;
    }

    @NonNull
    public String getValue() {
        return value;
    }

    @NonNull
    public LocalDateTime getTime() {
        return time;
    }
}
