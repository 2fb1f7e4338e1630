package de.lorbevik.business.android.aldi_at_ahead.utils;

import static org.junit.Assert.assertFalse;

import android.app.Application;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The signature check stays in force: a build not signed by the maker is refused. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SignatureCheckTest {

  @Test
  public void unsignedBuildIsRefused() {
    assertFalse(AppConfigUtils.isSignatureValid(RuntimeEnvironment.getApplication()));
  }
}
