package de.lorbevik.business.android.aldi_at_ahead;

public interface ApplicationInjector {
    void injectApplication(AldiBaseApplication application);
}
