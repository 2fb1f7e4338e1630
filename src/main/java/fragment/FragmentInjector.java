package fragment;

import dagger.MembersInjector;

public final class FragmentInjector implements MembersInjector<WriteRatingFragment> {

    /**
     * Writes the field directly, so presenter must not be private.
     */
    public static void injectField(WriteRatingFragment instance, ReviewSubmissionPresenter field) {
        instance.presenter = field;
    }
}
