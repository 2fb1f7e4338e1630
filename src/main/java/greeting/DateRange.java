/*
 * Pairs a label with a start and end LocalTime, which are times of day without a date. There are
 * no setters, so values stay as constructed; start and end are not checked against each other.
 */
package greeting;

import androidx.annotation.NonNull;

import org.threeten.bp.LocalTime;

public class DateRange {

    @NonNull
    private LocalTime start;
    @NonNull
    private LocalTime end;
    @NonNull
    private String label;

    public DateRange(@NonNull LocalTime start, @NonNull LocalTime end, @NonNull String label) {
        this.start = start;
        this.end = end;
        this.label = label;
    }

    @NonNull
    public LocalTime getEnd() {
        return end;
    }

    @NonNull
    public String getLabel() {
        return label;
    }

    @NonNull
    public LocalTime getStart() {
        return start;
    }
}
