package app.newsletter.permission;

/**
 * BaseNewsPermissionFragment casts its generated component to this type to inject the fragment.
 */
public interface NewsPermissionFragmentInjector {
    void inject(NewsPermissionFragment fragment);
}
