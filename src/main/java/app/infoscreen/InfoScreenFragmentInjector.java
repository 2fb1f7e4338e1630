package app.infoscreen;

/**
 * InfoScreenFragment casts its generated component to this type to fill its members, so the
 * fragment component implements it.
 */
public interface InfoScreenFragmentInjector {
    void inject(InfoScreenFragment infoScreenFragment);
}
