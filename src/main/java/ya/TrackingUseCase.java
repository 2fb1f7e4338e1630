package ya;

import javax.inject.Inject;

/**
 * Placeholder dependency of the analytics interactor: it holds no state and offers no calls yet,
 * because the interactor only keeps a reference to it.
 */
public class TrackingUseCase {

    @Inject
    public TrackingUseCase() {
    }
}
