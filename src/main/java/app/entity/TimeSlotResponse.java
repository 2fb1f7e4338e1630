package app.entity;

import com.google.gson.annotations.SerializedName;

import org.threeten.bp.LocalDateTime;

/**
 * One calendar entry of a highlighted tile as delivered by the content service; ContentMapper turns
 * it into a TimeSlot (start as key, end as time, greeting as value).
 */
public class TimeSlotResponse {
    @SerializedName("startTime") private String startTime;
    @SerializedName("endTime") private LocalDateTime endTime;
    @SerializedName("greeting") private String greeting;

    public String getStartTime() { return startTime; }
    public LocalDateTime getEndTime() { return endTime; }
    public String getGreeting() { return greeting; }
}
