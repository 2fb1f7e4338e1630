/*
 * Maps one store weekday into an opening-hours row holding the day name, an hours text joined from
 * the morning and afternoon texts, the weekday value and a "closed" or "open" status; mapList only
 * defers to the list mapping of the Mapper base class.
 */
package app.store.view;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import storeviewmodel.OpeningHoursViewModel;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.Mapper;

import store.StoreWeekDay;

import java.util.List;

import javax.inject.Inject;

public class SummaryMapper extends Mapper<StoreWeekDay, OpeningHoursViewModel> {

    @Inject
    public SummaryMapper() {
    }

    @NonNull
    @Override
    public OpeningHoursViewModel map(@NonNull StoreWeekDay item) {
        // The backend's texts for the opening and closing time make the hours text.
        return new OpeningHoursViewModel(
                item.getName(),
                joinSummary(item.getMorningText(), item.getAfternoonText()),
                item.getWeekDay(),
                item.isClosed() ? "closed" : "open");
    }

    @NonNull
    @Override
    public List<OpeningHoursViewModel> mapList(@Nullable List<StoreWeekDay> items) {
        return super.mapList(items);
    }

    // Builds "open - close", leaving out whichever side is missing.
    private String joinSummary(@Nullable String openHour, @Nullable String closeHour) {
        StringBuilder summary = new StringBuilder();
        if (openHour != null) {
            summary.append(openHour);
        }
        // The separator is always appended, so a missing side leaves it bare: "08:00" with no
        // afternoon text gives "08:00 - ", and both null give " - ".
        summary.append(" - ");
        if (closeHour != null) {
            summary.append(closeHour);
        }
        return summary.toString();
    }
}
