/*
 * Builds an AvailabilityNote from a string map by looking up five fixed keys.
 */
package app.ui.mapper;

import androidx.annotation.NonNull;

import app.availability.AvailabilityNote;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.Mapper;

import java.util.Map;

import javax.inject.Inject;

public class AvailabilityNoteMapper extends Mapper<Map<String, String>, AvailabilityNote> {

    @NonNull
    @Override
    public AvailabilityNote map(@NonNull Map<String, String> arg) {
        // The arguments are positional, so their order must match the AvailabilityNote
        // constructor; a key missing from the map yields null for that field.
        return new AvailabilityNote(arg.get("preiskick_availability_note"), arg.get("preiskick_availability_note_more_info_button"), arg.get("information_title"), arg.get("preiskick_availability_note_more_info_text"), arg.get("preiskick_availability_note_more_info_title"));
    }

    @Inject
    public AvailabilityNoteMapper() {
    }
}
