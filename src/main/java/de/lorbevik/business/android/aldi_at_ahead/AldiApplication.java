package de.lorbevik.business.android.aldi_at_ahead;

import androidx.lifecycle.ProcessLifecycleOwner;

import applifecycle.ProcessObserver;
import app.timezone.TzdbLoader;

/**
 * Lifecycle observer registration runs before initLibraries, so the observer is in place before
 * TzdbLoader starts.
 */
public class AldiApplication extends AldiBaseApplication {

    ProcessObserver appLifecycleObserver;
    private boolean inForeground;

    private void initProcessObserver() {
        appLifecycleObserver = new ProcessObserver();
        ProcessLifecycleOwner.get().getLifecycle().addObserver(appLifecycleObserver);
    }

    /**
     * Returns the observer, creating and registering one on the first call if none exists yet.
     */
    public ProcessObserver getProcessObserver() {
        if (appLifecycleObserver == null) {
            initProcessObserver();
        }
        return appLifecycleObserver;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initProcessObserver();
        initLibraries();
    }

    private void initLibraries() {
        TzdbLoader.init(this);
    }

    /**
     * This class only stores the flag; it never sets it itself.
     */
    public boolean getInForeground() {
        return inForeground;
    }

    public void setInForeground(boolean inForeground) {
        this.inForeground = inForeground;
    }
}
