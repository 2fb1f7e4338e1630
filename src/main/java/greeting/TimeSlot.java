package greeting;

import androidx.annotation.NonNull;

import org.threeten.bp.g_2;

/**
 * Holds a key, a g_2 time and a display value. Nothing changes them after construction.
 */
public class TimeSlot {

    @NonNull
    private String key;
    @NonNull
    private g_2 time;
    @NonNull
    private String value;

    public TimeSlot(@NonNull String key, @NonNull g_2 time, @NonNull String timeValue) {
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
    public g_2 getTime() {
        return time;
    }
}
