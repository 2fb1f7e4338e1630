/*
 * Gson fills the private fields by reflection, matching each JSON key named in @SerializedName,
 * and the getters return the raw values unchanged. Nothing is checked or defaulted here, so a
 * missing key leaves its field null, including the two limits and the calendar list.
 */
package homeentity;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import app.config.WebviewOptions;
import app.entity.TimeSlotResponse;

import org.threeten.bp.LocalDateTime;

import java.util.List;

/**
 * The highlighted tile of the home content as it arrives from the content service. Every field
 * may be absent; HomeHighlightedTileDataMapper supplies the defaults.
 */
public class HomeHighlightedTileEntity {
    @SerializedName("highlightedTheme") private String highlightedTheme;
    @SerializedName("ctaButtonText") private String ctaButtonText;
    @SerializedName("categoryId") private String categoryId;
    /**
     * Reading this as a LocalDateTime depends on the Gson instance being able to convert the JSON
     * value to that type.
     */
    @SerializedName("date") private LocalDateTime date;
    @SerializedName("fileReference") private String fileReference;
    /**
     * A boxed Integer, so an absent key stays null instead of 0; unboxing either limit to int
     * without a null check throws NullPointerException.
     */
    @SerializedName("pastOnSaleDatesMaxNum") private Integer pastOnSaleDatesMaxNum;
    @SerializedName("futureOnSaleDatesMaxNum") private Integer futureOnSaleDatesMaxNum;
    /**
     * An absent calendar key gives null, not an empty list, so code that iterates it must check
     * for null first.
     */
    @SerializedName("calendar") private List<TimeSlotResponse> calendar;
    @SerializedName("ctaTextColor") private String ctaTextColor;
    @SerializedName("ctaBackgroundColor") private String ctaBackgroundColor;
    @SerializedName("themeTextColor") private String themeTextColor;
    @SerializedName("themeBackgroundColor") private String themeBackgroundColor;
    @SerializedName("dateTextColor") private String dateTextColor;
    @SerializedName("dateBackgroundColor") private String dateBackgroundColor;
    /**
     * The Java name differs from the wire key "trackingID"; the annotation, not the field name,
     * decides which key is read, so renaming the field does not change the key.
     */
    @SerializedName("trackingID") private String trackingId;
    @SerializedName("linkToScreen") private String linkToScreen;
    @SerializedName("linkPath") private String linkPath;
    @SerializedName("webviewOptions") private WebviewOptions webviewOptions;

    public String getHighlightedTheme() { return highlightedTheme; }
    public String getCtaButtonText() { return ctaButtonText; }
    public String getCategoryId() { return categoryId; }
    public LocalDateTime getDate() { return date; }
    @Nullable public String getFileReference() { return fileReference; }
    public Integer getPastOnSaleDatesMaxNum() { return pastOnSaleDatesMaxNum; }
    public Integer getFutureOnSaleDatesMaxNum() { return futureOnSaleDatesMaxNum; }
    @Nullable public List<TimeSlotResponse> getCalendar() { return calendar; }
    @Nullable public String getCtaTextColor() { return ctaTextColor; }
    @Nullable public String getCtaBackgroundColor() { return ctaBackgroundColor; }
    @Nullable public String getThemeTextColor() { return themeTextColor; }
    @Nullable public String getThemeBackgroundColor() { return themeBackgroundColor; }
    @Nullable public String getDateTextColor() { return dateTextColor; }
    @Nullable public String getDateBackgroundColor() { return dateBackgroundColor; }
    @Nullable public String getTrackingId() { return trackingId; }
    @Nullable public String getLinkToScreen() { return linkToScreen; }
    @Nullable public String getLinkPath() { return linkPath; }
    @Nullable public WebviewOptions getWebviewOptions() { return webviewOptions; }
}
