/*
 * Builds the language repository over the test application's "prefs" shared preferences and
 * checks, through the get and set use cases, that the stored language reads as hu before any write
 * and as en after one.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.LanguageRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.utils.PreferencesStorage;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The language screen stores the chosen language; the app reads it back, Hungarian until then. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LanguageSelectionTest {

  @Test
  public void chosenLanguageIsReadBackAndHungarianIsTheDefault() {
    LanguageRepositoryImpl repository = new LanguageRepositoryImpl(new PreferencesStorage(
        RuntimeEnvironment.getApplication().getSharedPreferences("prefs", Context.MODE_PRIVATE)));
    GetLanguageUseCase get = new GetLanguageUseCase(repository);
    // blockingGet waits for the single, so this reads the stored value before anything has been
    // written.
    assertEquals("hu", get.execute().blockingGet());

    // blockingAwait finishes the write before the next read.
    new SetLanguageUseCase(repository).executeWith("en").blockingAwait();
    assertEquals("en", get.execute().blockingGet());
  }
}
