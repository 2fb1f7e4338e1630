package greeting;

import androidx.annotation.NonNull;

import org.threeten.bp.h_2;

/**
 * Holds a start, an end and a label. The order of start and end is not checked here.
 */
public class DateRange {

    @NonNull
    private h_2 start;
    @NonNull
    private h_2 end;
    @NonNull
    private String label;

    public DateRange(@NonNull h_2 start, @NonNull h_2 end, @NonNull String label) {
        this.start = start;
        this.end = end;
        this.label = label;
    }

    @NonNull
    public h_2 getEnd() {
        return end;
    }

    @NonNull
    public String getLabel() {
        return label;
    }

    @NonNull
    public h_2 getStart() {
        return start;
    }
}
