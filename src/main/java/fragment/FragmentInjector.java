package fragment;

import dagger.MembersInjector;

public final class FragmentInjector {

    /**
     * Writes the field directly, so reviewPresenter must not be private.
     */
    public static void injectField(WriteRatingFragment instance, ReviewSubmissionPresenter field) {
        instance.reviewPresenter = field;
    }
}
