package app.more;

/**
 * BaseBindingFragment.onAttach casts the fragment's generated component to this type to fill the
 * members of MoreFragment, so that component must implement it.
 */
public interface MoreFragmentInjector {

  void inject(MoreFragment moreFragment);
}
