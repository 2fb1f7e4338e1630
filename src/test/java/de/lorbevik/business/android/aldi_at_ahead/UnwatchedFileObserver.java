package de.lorbevik.business.android.aldi_at_ahead;

import android.os.FileObserver;
import java.io.File;
import java.util.List;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The tests' FileObserver (robolectric.properties): Robolectric's own opens an inotify watch
 * service for every observer made and never closes it, so a run that starts the main screen (whose
 * error log is a FileObserver) more than the system's inotify limit allows fails. The app starts
 * no watching, so this one opens nothing.
 */
@Implements(FileObserver.class)
public class UnwatchedFileObserver {
  @Implementation
  protected static void __staticInitializer__() {}

  @Implementation
  protected void __constructor__(List<File> files, int mask) {}

  @Implementation
  protected void startWatching() {}

  @Implementation
  protected void stopWatching() {}
}
