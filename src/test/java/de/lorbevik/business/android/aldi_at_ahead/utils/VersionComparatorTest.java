/*
 * Pins down VersionComparator.compareVersions, whose asserted results are 1, 0 or -1, on dotted
 * versions under Robolectric with a plain Application.
 */
package de.lorbevik.business.android.aldi_at_ahead.utils;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The splash screen's update check compares the served app version with the installed one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VersionComparatorTest {

  @Test
  public void numericPartsTrailingZerosAndTags() {
    // 10 beats 9, so parts compare as numbers. A trailing .0 is ignored, a missing part ranks
    // lower, a tagged version ranks below its plain one, and beta.1 ranks below beta.2+b7.
    assertEquals(1, VersionComparator.compareVersions("4.10", "4.9"));
    assertEquals(0, VersionComparator.compareVersions("4.4.1.0", "4.4.1"));
    assertEquals(-1, VersionComparator.compareVersions("4.4", "4.4.1"));
    assertEquals(1, VersionComparator.compareVersions("4.4.1", "4.4.1-beta"));
    assertEquals(-1, VersionComparator.compareVersions("4.4.1-beta.1", "4.4.1-beta.2+b7"));
  }
}
