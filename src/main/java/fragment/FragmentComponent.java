/*
 * Component contract with a single member-injection method for WriteRatingFragment, which
 * BaseHiltFragment.inject calls.
 */
package fragment;

public interface FragmentComponent {
    void inject(WriteRatingFragment writeRatingFragment);
}
