package app.language;

/**
 * The result of generatedComponent() is cast to this in LanguageSelectionHiltFragment to fill the
 * fragment's members.
 */
public interface LanguageSelectionFragmentInjector {

    void inject(LanguageSelectionFragment languageSelectionFragment);
}
