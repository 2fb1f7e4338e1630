package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base;

/**
 * Starts the state view model of a screen's error layout; what it builds is a
 * {@link ScreenStateViewModel}.
 */
public final class ErrorViewModel {

    private ErrorViewModel() {
    }

    public static ScreenStateViewModel.Builder builder() {
        return ScreenStateViewModel.builder();
    }
}
