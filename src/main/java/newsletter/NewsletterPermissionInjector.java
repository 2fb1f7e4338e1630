package newsletter;

import app.newsletter.permission.NewsPermissionFragment;

/**
 * BaseNewsPermissionFragment casts its generated component to this type to fill the members of
 * NewsPermissionFragment, so the fragment component implements it.
 */
public interface NewsletterPermissionInjector {
    void inject(NewsPermissionFragment fragment);
}
