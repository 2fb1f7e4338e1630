/*
 * Maps a TimeSlotResponse to a TimeSlot by copying its start time, end time and greeting, in that
 * order, into the constructor.
 */
package app.mapper;

import androidx.annotation.NonNull;

import app.entity.TimeSlotResponse;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.EntityMapper;

import greeting.TimeSlot;

import javax.inject.Inject;

public class ContentMapper extends EntityMapper<TimeSlotResponse, TimeSlot> {

  @Inject
  public ContentMapper() {
    // empty
  }

  @Override
  @NonNull
  public TimeSlot map(@NonNull TimeSlotResponse context) {
    return new TimeSlot(context.getStartTime(), context.getEndTime(), context.getGreeting());
  }
}
