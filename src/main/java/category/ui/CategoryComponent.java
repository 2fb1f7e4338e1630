package category.ui;

/**
 * HiltBaseFragment.injectFragment casts the fragment's generated component to this type.
 */
public interface CategoryComponent {
    void injectFragment(CategoryFragment categoryFragment);
}
